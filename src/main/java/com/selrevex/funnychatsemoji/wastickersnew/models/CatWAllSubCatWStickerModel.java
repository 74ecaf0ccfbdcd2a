/*
 * A data model filled by Gson, which sets the private fields by reflection from JSON. @Keep stops
 * code shrinking from renaming the fields, which would break that mapping.
 */
package com.selrevex.funnychatsemoji.wastickersnew.models;

import androidx.annotation.Keep;

import java.util.List;

/**
 * One pack of a category from "all-stickerwsubcats" with a strip of its stickers. A model named
 * "ad" is a placeholder row for a native ad.
 */
@Keep
public class CatWAllSubCatWStickerModel {

    private int id;

    private int categoryId;

    private String name;

    private List<Sticker> stickers;

    /**
     * Gson uses this constructor, so fields missing from the JSON keep their defaults of 0 or
     * null.
     */
    public CatWAllSubCatWStickerModel() {
    }

    /**
     * Builds a placeholder that has only a name, so id and categoryId stay 0 and stickers stays
     * null.
     */
    public CatWAllSubCatWStickerModel(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getName() {
        return name;
    }

    public List<Sticker> getStickers() {
        return stickers;
    }

    /**
     * url is a file name under the server's icons/ path.
     */
    @Keep
    public static class Sticker {

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
