/*
 * Covers making a pack from scratch: the tab screen's create button, the name and author form, and
 * the builder. The builder turns picked pictures into sticker files and a tray, then hands the
 * pack to WhatsApp. Each pick passes through the choice dialog, the album and the cutout editor,
 * and pick answers each step with a canned result. The pack id reaches the database only after
 * WhatsApp answers OK.
 */
package com.selrevex.funnychatsemoji.wastickersnew.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.sangcomz.fishbun.ui.album.AlbumActivity;
import com.selrevex.funnychatsemoji.wastickersnew.R;
import com.selrevex.funnychatsemoji.wastickersnew.createsticker.StickerEditingActivity;
import com.selrevex.funnychatsemoji.wastickersnew.database.StickerDb;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import app.cutout.editor.ImageChoiceDialog;
import app.cutout.storage.PackEntity;
import testsupport.AppTest;

/** Making a pack: the tabs, the name and author screen, and the pack builder. */
public class CreatePackTest extends AppTest {

    /**
     * Runs before every test, so each screen starts past the privacy step.
     */
    @Before
    public void accepted() {
        privacyAccepted();
    }

    @Test
    public void tabsCreatePageOpensTheNewPackScreen() {
        StickerTabsActivity tabs = Robolectric.buildActivity(StickerTabsActivity.class).setup().visible().get();
        TabLayout tabLayout = tabs.findViewById(R.id.mainTabsLayout);
        // Two tabs in this order; the Gallery tests select index 1 and depend on it.
        assertEquals(2, tabLayout.getTabCount());
        assertEquals("Create", tabLayout.getTabAt(0).getText());
        assertEquals("Gallery", tabLayout.getTabAt(1).getText());

        tabs.findViewById(R.id.create_new_pack_btn).performClick();
        assertEquals(CreateStickerActivity.class.getName(),
                shadowOf(tabs).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyOrBlankFieldGivesToastElseDetailScreenWithBothNames() {
        CreateStickerActivity screen = Robolectric.buildActivity(CreateStickerActivity.class).setup().get();
        EditText name = screen.findViewById(R.id.new_pack_name_edt);
        EditText author = screen.findViewById(R.id.new_pack_author_edt);
        // An empty name and an author of spaces both fail, so blank input counts as empty.
        String[][] bad = {{"", "Ann"}, {"Cats", "   "}};
        for (String[] fields : bad) {
            name.setText(fields[0]);
            author.setText(fields[1]);
            screen.findViewById(R.id.create_pack_btn).performClick();
            assertEquals("please fill the fields", ShadowToast.getTextOfLatestToast());
            // Nothing is started on failure. getNextStartedActivity also removes the intent it
            // returns, so each pass starts with an empty queue.
            assertNull(shadowOf(screen).getNextStartedActivity());
        }

        // The name field still holds "Cats" from the second bad pair, so only the author needs a
        // valid value.
        author.setText("Ann");
        screen.findViewById(R.id.create_pack_btn).performClick();
        // The start can come after the click, so the test waits with peek, which leaves the intent
        // queued for the get below.
        assertTrue(idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null));
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(CreateStickerDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Cats", detail.getStringExtra("packName"));
        assertEquals("Ann", detail.getStringExtra("packAuthor"));
    }

    /** Native graphics: ImageView.setImageURI decodes the files (the legacy mode can't). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pickedPicturesBecomeStickersTrayAndAStoredPack() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), CreateStickerDetailActivity.class)
                .putExtra("packName", "Cats").putExtra("packAuthor", "Ann");
        CreateStickerDetailActivity builder = Robolectric.buildActivity(CreateStickerDetailActivity.class, start)
                .setup().visible().get();
        // Stickers are written to Cutouts/<name>_<author>, here Cats_Ann.
        File cutouts = new File(builder.getExternalFilesDir(null), "Cutouts/Cats_Ann");

        // Three picks, each through the first cell. After pick n, the file Cats_Ann_Ann_n.png
        // exists, so the names run from _0 to _2.
        for (int n = 0; n < 3; n++) {
            idleUntil(() -> builder.stickerRecycler.getChildCount() > 0);
            pick(builder, builder.stickerRecycler.getChildAt(0).findViewById(R.id.sticker_view_create));
            assertTrue(new File(cutouts, "Cats_Ann_Ann_" + n + ".png").isFile());
        }
        // Three stickers plus the cell that adds more give four children.
        assertTrue(idleUntil(() -> builder.stickerRecycler.getChildCount() == 4));
        // Add stays hidden while the tray is not yet set.
        assertEquals(View.GONE, builder.addWhatsAppContainer.getVisibility());

        // The tray is picked through the same flow, and add appears once it is set.
        pick(builder, builder.trayImage);
        assertTrue(idleUntil(() -> builder.addWhatsAppContainer.getVisibility() == View.VISIBLE));
        // Still three files: setting the tray adds no file to the cutouts folder.
        assertEquals(3, cutouts.list().length);

        builder.addWhatsAppContainer.performClick();
        IntentForResult whatsApp = shadowOf(builder).getNextStartedActivityForResult();
        // Request 200 is the WhatsApp add. The pack id is name and author joined by a dash,
        // Cats-Ann.
        assertEquals(200, whatsApp.requestCode);
        assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", whatsApp.intent.getAction());
        assertEquals("Cats-Ann", whatsApp.intent.getStringExtra("sticker_pack_id"));
        assertEquals("com.selrevex.funnychatsemoji.wastickersnew.stickercontentprovider",
                whatsApp.intent.getStringExtra("sticker_pack_authority"));

        // A cancel with no data stores nothing; an OK stores the id and changes the label to
        // Already Added.
        shadowOf(builder).receiveResult(whatsApp.intent, Activity.RESULT_CANCELED, null);
        assertTrue("a dismissed prompt stores nothing", StickerDb.getInstance(builder).getDao().getAll().isEmpty());
        shadowOf(builder).receiveResult(whatsApp.intent, Activity.RESULT_OK, new Intent());
        boolean stored = false;
        for (PackEntity pack : StickerDb.getInstance(builder).getDao().getAll()) {
            // Searches every stored row for the id instead of assuming it is the only one.
            stored |= "Cats-Ann".equals(pack.packId);
        }
        assertTrue(stored);
        assertEquals("Already Added", ((TextView) builder.findViewById(R.id.add_tetxC)).getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void reopeningAMadePackKeepsItsReachableStickerFiles() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Three Uris; the middle one points to a file that is never written.
        ArrayList<Uri> listed = new ArrayList<>(Arrays.asList(pngIn(app, "a.png"),
                Uri.fromFile(new File(app.getCacheDir(), "gone.png")), pngIn(app, "b.png")));
        Intent reopen = new Intent(app, CreateStickerDetailActivity.class).putExtra("from", "createdAdapter")
                .putExtra("editedname", "cats_ann").putParcelableArrayListExtra("listdata", listed);

        CreateStickerDetailActivity builder = Robolectric.buildActivity(CreateStickerDetailActivity.class, reopen)
                .setup().get();
        // Reopening keeps only the Uris whose files exist, in their original order, so the missing
        // one is dropped.
        assertEquals(Arrays.asList(listed.get(0), listed.get(2)), builder.stickerUris);
    }

    /** Taps the view, chooses the gallery, picks a picture in the album and returns a cutout from the editor. */
    private static void pick(CreateStickerDetailActivity builder, View tapped) throws Exception {
        tapped.performClick();
        // ImageChoiceDialog.dialog holds the dialog that was just shown. Its gallery choice opens
        // the album with request code 27.
        ImageChoiceDialog.dialog.findViewById(R.id.img_galery_chose).performClick();
        IntentForResult album = shadowOf(builder).getNextStartedActivityForResult();
        assertEquals(AlbumActivity.class.getName(), album.intent.getComponent().getClassName());
        assertEquals(27, album.requestCode);

        Uri picture = pngIn(builder, "picked.png");
        ArrayList<Uri> paths = new ArrayList<>();
        paths.add(picture);
        // The album answers with the picked Uris under intent_path. The builder then starts the
        // editor with that picture as its source, using request code 368.
        shadowOf(builder).receiveResult(album.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("intent_path", paths));
        IntentForResult editor = shadowOf(builder).getNextStartedActivityForResult();
        assertEquals(StickerEditingActivity.class.getName(), editor.intent.getComponent().getClassName());
        assertEquals(368, editor.requestCode);
        assertEquals(picture, editor.intent.getParcelableExtra("CUTOUT_EXTRA_SOURCE"));

        // The editor returns the cutout Uri under CUTOUT_EXTRA_RESULT. The builder turns it into a
        // sticker file or the tray, depending on which view was tapped.
        shadowOf(builder).receiveResult(editor.intent, Activity.RESULT_OK,
                new Intent().putExtra("CUTOUT_EXTRA_RESULT", pngIn(builder, "cutout.png")));
    }

    /**
     * Writes a blank 64x64 PNG into the cache dir and returns its file Uri; reusing a name
     * overwrites the earlier file.
     */
    private static Uri pngIn(Context context, String name) throws Exception {
        File file = new File(context.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }
}
