/*
 * Drives the Gallery tab end to end. Pack folders are written under files/Cutouts, one pack id is
 * stored as already added, and the tab is then shown. The test reads the rows, rebinds a row,
 * deletes a pack and starts an edit. Rows are found by their title text, not by position, so
 * listing order does not matter.
 */
package app.stickers.created;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.selrevex.funnychatsemoji.wastickersnew.R;
import com.selrevex.funnychatsemoji.wastickersnew.activities.CreateStickerDetailActivity;
import com.selrevex.funnychatsemoji.wastickersnew.activities.StickerTabsActivity;
import com.selrevex.funnychatsemoji.wastickersnew.database.StickerDb;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import app.cutout.storage.PackEntity;
import testsupport.AppTest;

/** The Gallery tab: made packs listed from files/Cutouts, edited and deleted. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CreatedStickersFragmentTest extends AppTest {

    @Test
    public void listsCutoutPacksAndDeleteRemovesFolderAndRow() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        privacyAccepted();
        File cutouts = new File(app.getExternalFilesDir(null), "Cutouts");
        File cats = pack(cutouts, "cats_ann", 2);
        File dogs = pack(cutouts, "dogs_bob", 1);
        File empty = pack(cutouts, "empty_pack", 0);
        // The stored id is the folder name dogs_bob with the underscore turned into a dash. That
        // match marks the Dogs row as added, which hides its edit button.
        StickerDb.getInstance(app).getDao().insert(new PackEntity("dogs-bob"));

        StickerTabsActivity tabs = Robolectric.buildActivity(StickerTabsActivity.class).setup().visible().get();
        ((TabLayout) tabs.findViewById(R.id.mainTabsLayout)).getTabAt(1).select();
        CreatedStickersFragment gallery = null;
        // The pager creates the fragment, so it is looked up among the activity's fragments; if
        // there are several, the last match is used.
        for (Fragment fragment : tabs.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CreatedStickersFragment) {
                gallery = (CreatedStickersFragment) fragment;
            }
        }
        RecyclerView list = gallery.recyclerView;
        // The rows may not exist yet right after the tab is selected, so the test waits for the
        // three children.
        assertTrue(idleUntil(() -> list.getChildCount() == 3));
        View catsRow = row(list, "Cats");
        // Each row has its own sticker list; the Cats folder holds two pngs, so its inner adapter
        // has two items.
        assertEquals(2, ((RecyclerView) catsRow.findViewById(R.id.cat_stickerRv)).getAdapter().getItemCount());
        View addedRow = row(list, "Dogs");
        assertEquals(View.GONE, addedRow.findViewById(R.id.edit_tv).getVisibility());
        // Binds the Dogs holder with the Cats position, as RecyclerView does when it reuses a row.
        // Edit must show again for a pack that is not added, so binding has to set visibility in
        // both directions.
        gallery.adapter.onBindViewHolder(list.getChildViewHolder(addedRow), list.getChildAdapterPosition(catsRow));
        assertEquals("a reused row offers edit", View.VISIBLE, addedRow.findViewById(R.id.edit_tv).getVisibility());

        // On this row view_all_tv starts deletion, and the dialog's continue button confirms it.
        catsRow.findViewById(R.id.view_all_tv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_continue).performClick();
        // Only the chosen folder is removed; the other pack and the empty folder stay on disk.
        assertFalse(cats.exists());
        assertTrue(dogs.isDirectory());
        assertTrue(empty.isDirectory());
        // The list loses exactly one row once the deleted pack is dropped.
        assertTrue(idleUntil(() -> list.getChildCount() == 2));
        View dogsRow = row(list, "Dogs");

        // Edit opens the builder with from set to createdAdapter, the raw folder name dogs_bob and
        // the pack's one sticker Uri. The builder then reopens the pack instead of starting a new
        // one.
        dogsRow.findViewById(R.id.edit_tv).performClick();
        Intent edit = shadowOf(tabs).getNextStartedActivity();
        assertEquals(CreateStickerDetailActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("createdAdapter", edit.getStringExtra("from"));
        assertEquals("dogs_bob", edit.getStringExtra("editedname"));
        assertEquals(1, edit.getParcelableArrayListExtra("listdata").size());
    }

    /**
     * Creates the folder and writes the given number of blank 32x32 PNGs named
     * <folder>_<index>.png; a count of zero leaves an empty folder.
     */
    private static File pack(File cutouts, String name, int stickers) throws Exception {
        File dir = new File(cutouts, name);
        dir.mkdirs();
        for (int i = 0; i < stickers; i++) {
            try (FileOutputStream out = new FileOutputStream(new File(dir, name + "_" + i + ".png"))) {
                Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        return dir;
    }

    /**
     * Looks only at the views currently attached to the list. It throws an AssertionError naming
     * the title when no attached row matches.
     */
    private static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (title.equals(((TextView) row.findViewById(R.id.subCat_title_tv)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row " + title);
    }
}
