/*
 * Empty marker interface taken by CategoryAdapter's constructor.
 */
package app.sticker.adapter;

public interface StickerListener {
}
