/*
 * Holds the app-wide list of sticker packs in a static field and can replace it with the list
 * saved as JSON in the "NewSticker" preferences under "stickerPackOperation".
 */
package app.stickers.packs;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class StickerPackStore {

    public static ArrayList<StickerPack> stickerPacks = null;

    static {
        // The field initializer runs before this block, so the check always sees null and the list
        // starts out empty.
        if (stickerPacks == null) {
            Log.w("IS PACKS NULL?", "YES");
            stickerPacks = new ArrayList<>();
        } else {
            Log.w("IS PACKS NULL?", "NO");
        }
    }

    public static void loadStickerPacks(Context context) {

        SharedPreferences sharedPreferences = context.getSharedPreferences("NewSticker", Context.MODE_PRIVATE);

        Type type = new StickerPackListType().getType();

        // When nothing has been saved this is "", which Gson parses to null.
        String publishedStickets= sharedPreferences.getString("stickerPackOperation","");
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(Uri.class, new UriDeserializer())
                .create();

        ArrayList<StickerPack> unpublishedStickers = gson.fromJson(publishedStickets, type);

        // A null or empty result keeps the current list instead of clearing it.
        if (unpublishedStickers == null || unpublishedStickers.size() == 0){
            return;
        }
        stickerPacks = unpublishedStickers;
    }
}
