/*
 * Checks that the sticker content provider answers the queries an external app makes for an added
 * pack: the metadata list, metadata for one id, the sticker list and raw file streams. The pack is
 * built in memory through StickerPack and StickerPackStore. Every check then runs twice; the
 * second pass starts with the in-memory store empty, so the provider must rebuild the pack from
 * what was saved.
 */
package app.stickers.packs;

import static org.junit.Assert.assertEquals;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import testsupport.AppTest;

public class StickerContentProviderTest extends AppTest {
    private static final String AUTHORITY = "com.selrevex.funnychatsemoji.wastickersnew.stickercontentprovider";
    /**
     * Pack ids take the form <subcategory>-<main category>-<name>. The folder under
     * StickersToWhatsApp carries the same id.
     */
    private static final String ID = "11-1-Laughing Faces";
    /**
     * File names take the form <title>_<subcategory>_<index>.png, matching what the add screen
     * writes.
     */
    private static final List<String> STICKERS = Arrays.asList("Giggle_11_0.png", "Rofl_11_1.png", "Snort_11_2.png");

    @Test
    public void servesAnAddedPackAsWhatsAppAsksAlsoAfterReloadFromPrefs() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The files and the pack as FinalAddStickerActivity's add makes them.
        File folder = new File(app.getExternalFilesDir(null), "StickersToWhatsApp/" + ID);
        folder.mkdirs();
        StickerPack pack = new StickerPack(ID, "Laughing Faces", "selreVex", write(folder, "Tray.png"),
                "", "", "", "", "", app);
        // The pack goes into the shared store before its stickers are added, so the provider sees
        // the same object that addSticker then fills.
        StickerPackStore.stickerPacks.add(pack);
        for (String sticker : STICKERS) {
            pack.addSticker(write(folder, sticker), app);
        }
        Robolectric.setupContentProvider(StickerContentProvider.class, AUTHORITY);
        ContentResolver resolver = app.getContentResolver();

        for (String store : Arrays.asList("in memory", "reloaded from prefs")) {
            if (store.startsWith("reloaded")) {
                // A new process: the store starts empty.
                StickerPackStore.stickerPacks = new ArrayList<>();
            }
            try (Cursor all = resolver.query(uri("metadata"), null, null, null, null)) {
                assertEquals(store, 1, all.getCount());
                all.moveToFirst();
                assertEquals(ID, text(all, "sticker_pack_identifier"));
                assertEquals("Laughing Faces", text(all, "sticker_pack_name"));
                assertEquals("selreVex", text(all, "sticker_pack_publisher"));
                assertEquals("Tray.png", text(all, "sticker_pack_icon"));
                // 0 means the flag is off, so the other app may cache these stickers.
                assertEquals(0, all.getInt(all.getColumnIndexOrThrow("whatsapp_will_not_cache_stickers")));
            }
            // A known id gives one row, and an unknown id gives an empty cursor rather than null
            // or an error.
            try (Cursor one = resolver.query(uri("metadata", ID), null, null, null, null);
                 Cursor other = resolver.query(uri("metadata", "12-1-Silly Cats"), null, null, null, null)) {
                assertEquals(1, one.getCount());
                assertEquals(0, other.getCount());
            }
            List<String> names = new ArrayList<>();
            try (Cursor stickers = resolver.query(uri("stickers", ID), null, null, null, null)) {
                while (stickers.moveToNext()) {
                    names.add(text(stickers, "sticker_file_name"));
                    // The pack was built without emojis, so every sticker's emoji column is an
                    // empty string.
                    assertEquals("", text(stickers, "sticker_emoji"));
                }
            }
            // Names must come back in the order of the addSticker calls.
            assertEquals(store, STICKERS, names);
            for (String file : Arrays.asList("Rofl_11_1.png", "Tray.png")) {
                try (InputStream in = resolver.openInputStream(uri("stickers_asset", ID, file))) {
                    assertEquals(store, "picture " + file, new String(in.readAllBytes(), StandardCharsets.UTF_8));
                }
            }
        }
    }

    /**
     * Writes "picture <name>" as the file body, which lets a later read tell exactly which file
     * was served. Returns the absolute file Uri.
     */
    private static Uri write(File folder, String name) throws Exception {
        File file = new File(folder, name);
        Files.write(file.toPath(), ("picture " + name).getBytes(StandardCharsets.UTF_8));
        return Uri.fromFile(file.getAbsoluteFile());
    }

    private static Uri uri(String... path) {
        Uri.Builder builder = new Uri.Builder().scheme("content").authority(AUTHORITY);
        for (String segment : path) {
            builder.appendPath(segment);
        }
        return builder.build();
    }

    private static String text(Cursor cursor, String column) {
        return cursor.getString(cursor.getColumnIndexOrThrow(column));
    }
}
