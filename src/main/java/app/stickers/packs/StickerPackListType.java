package app.stickers.packs;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Subclassing keeps the generic element type, so Gson builds StickerPack objects.
 */
public class StickerPackListType extends TypeToken<ArrayList<StickerPack>> {
}
