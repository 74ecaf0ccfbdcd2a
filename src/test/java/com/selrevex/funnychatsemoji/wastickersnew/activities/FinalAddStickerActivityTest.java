/*
 * Drives the pack screen for subcategory 11 of main category 1: opening it, adding it to WhatsApp,
 * and two failure paths. Add downloads the stickers and the tray into StickersToWhatsApp/<id>,
 * fills StickerPackStore and sends the enable intent. Only an OK result stores the id in the
 * database. An empty sticker list must still close the download dialog, and a pack left with fewer
 * than three stickers shows an error instead of sending the intent.
 */
package com.selrevex.funnychatsemoji.wastickersnew.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.selrevex.funnychatsemoji.wastickersnew.R;
import com.selrevex.funnychatsemoji.wastickersnew.database.StickerDb;
import com.selrevex.funnychatsemoji.wastickersnew.models.FinalStickerWTrayModel;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Arrays;
import java.util.stream.Collectors;

import app.stickers.packs.StickerPackStore;
import testsupport.AppTest;

public class FinalAddStickerActivityTest extends AppTest {
    /**
     * The id combines subcategory, main category and name from the extras used in open.
     */
    private static final String PACK_ID = "11-1-Laughing Faces";

    @Before
    public void freshStart() {
        privacyAccepted();
    }

    /**
     * Starts the screen with the ids and the name. It then waits until the sticker list has an
     * adapter, the tray is drawn and the progress bar is gone, which means loading is done.
     */
    private FinalAddStickerActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FinalAddStickerActivity.class)
                .putExtra("packMainCatId", 1).putExtra("SubCatId", 11).putExtra("packName", "Laughing Faces");
        FinalAddStickerActivity pack = Robolectric.buildActivity(FinalAddStickerActivity.class, intent)
                .setup().visible().get();
        assertTrue("stickers and tray shown", idleUntil(() -> pack.stickerRecycler.getAdapter() != null
                && pack.trayImage.getDrawable() != null && pack.progressBar.getVisibility() == View.GONE));
        return pack;
    }

    @Test
    public void addWritesThePackSendsItToWhatsAppAndAnOkResultStoresIt() {
        FinalAddStickerActivity pack = open();
        assertEquals("Laughing Faces", pack.packNameView.getText().toString());
        assertEquals(3, pack.stickerRecycler.getAdapter().getItemCount());

        pack.addContainer.performClick();
        // Downloading comes before the intent, so the test waits for the intent.
        assertTrue("intent sent", idleUntil(() -> shadowOf(pack).peekNextStartedActivityForResult() != null));
        ShadowActivity.IntentForResult sent = shadowOf(pack).getNextStartedActivityForResult();
        assertEquals(200, sent.requestCode);
        assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", sent.intent.getAction());
        assertEquals(PACK_ID, sent.intent.getStringExtra("sticker_pack_id"));
        assertEquals("com.selrevex.funnychatsemoji.wastickersnew.stickercontentprovider",
                sent.intent.getStringExtra("sticker_pack_authority"));
        assertEquals("Laughing Faces", sent.intent.getStringExtra("sticker_pack_name"));
        File folder = new File(pack.getExternalFilesDir(null), "StickersToWhatsApp/" + PACK_ID);
        // Only non-empty files count, so a zero-byte file fails the check, and sorting makes
        // listing order irrelevant. Sticker files take the form <title>_<subcategory>_<index>.png.
        assertEquals(Arrays.asList("Giggle_11_0.png", "Rofl_11_1.png", "Snort_11_2.png", "Tray.png"),
                Arrays.stream(folder.listFiles()).filter(f -> f.length() > 0).map(File::getName).sorted()
                        .collect(Collectors.toList()));
        // The first pack in the shared store is this one, with all three stickers.
        assertEquals(PACK_ID, StickerPackStore.stickerPacks.get(0).identifier);
        assertEquals(3, StickerPackStore.stickerPacks.get(0).stickers.size());

        // A cancel carrying validation_error is a rejection, and a cancel with null data is a
        // dismissal. Neither stores the id or changes the button label.
        shadowOf(pack).receiveResult(sent.intent, Activity.RESULT_CANCELED,
                new Intent().putExtra("validation_error", "rejected"));
        assertTrue("a rejected pack is not stored", StickerDb.getInstance(pack).getDao().getAll().isEmpty());
        shadowOf(pack).receiveResult(sent.intent, Activity.RESULT_CANCELED, null);
        assertTrue("a dismissed prompt stores nothing", StickerDb.getInstance(pack).getDao().getAll().isEmpty());
        assertEquals(pack.getString(R.string.add_to_whatsapp), pack.addButtonText.getText().toString());

        // An OK with null data is enough to store the id once and show Already Added.
        shadowOf(pack).receiveResult(sent.intent, Activity.RESULT_OK, null);
        assertEquals("Already Added", pack.addButtonText.getText().toString());
        assertEquals(Arrays.asList(PACK_ID), StickerDb.getInstance(pack).getDao().getAll().stream()
                .map(p -> p.packId).collect(Collectors.toList()));
    }

    @Test
    public void addWithNoStickersClosesTheDownloadDialog() {
        FinalAddStickerActivity pack = open();
        // Empties the list that add downloads from; the dialog must still close instead of staying
        // open.
        pack.stickers.clear();

        pack.addContainer.performClick();
        // The download dialog is the most recent dialog right after the click.
        Dialog downloading = ShadowDialog.getLatestDialog();
        assertTrue(idleUntil(() -> !downloading.isShowing()));
    }

    @Test
    public void aPackLeftWithFewerThanThreeStickersShowsInvalidAction() {
        FinalAddStickerActivity pack = open();
        // The server no longer has the third sticker's picture, so only two are downloaded.
        pack.stickers.set(2, new Gson().fromJson("{\"url\":\"gone.png\",\"title\":\"Gone\",\"subcatId\":11}",
                FinalStickerWTrayModel.Sticker.class));

        pack.addContainer.performClick();
        assertTrue("dialog shown", idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Invalid Action", shadowOf(dialog).getTitle().toString());
        // The store still holds the pack with its two stickers, but with fewer than three no
        // enable intent is sent.
        assertEquals(2, StickerPackStore.stickerPacks.get(0).stickers.size());
        assertNull(shadowOf(pack).getNextStartedActivityForResult());
    }
}
