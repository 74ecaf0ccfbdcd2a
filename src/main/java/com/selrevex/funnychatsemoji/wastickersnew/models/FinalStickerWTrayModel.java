/*
 * Mirrors one pack's answer: Subcat carries the tray file name, and each Sticker carries its file
 * name, title and owning subcategory id. No field has a setter, so the values are set from outside
 * by reflection; the tests build a Sticker with Gson this way. @Keep stops code shrinking from
 * renaming the fields that this mapping matches by name.
 */
package com.selrevex.funnychatsemoji.wastickersnew.models;

import androidx.annotation.Keep;

import java.util.List;

/**
 * One pack from "sticker": its tray and all its stickers.
 */
@Keep
public class FinalStickerWTrayModel {

    private Subcat subcat;

    private List<Sticker> stickers;

    public Subcat getSubcat() {
        return subcat;
    }

    public List<Sticker> getStickers() {
        return stickers;
    }

    /**
     * tray is a file name under the server's icons/ path.
     */
    @Keep
    public static class Subcat {

        private String tray;

        public String getTray() {
            return tray;
        }
    }

    /**
     * url is a file name under the server's icons/ path.
     */
    @Keep
    public static class Sticker {

        private String url;

        private String title;

        /**
         * Subcategory id the sticker belongs to, for example 11 for the pack the tests open.
         */
        private int subcatId;

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }

        public int getSubcatId() {
            return subcatId;
        }
    }
}
