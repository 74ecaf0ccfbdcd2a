/*
 * A data model filled by Gson, which sets the private fields by reflection from JSON. @Keep on
 * each class stops code shrinking from renaming the fields, which would break that mapping.
 */
package com.selrevex.funnychatsemoji.wastickersnew.models;

import androidx.annotation.Keep;

import java.util.List;

/**
 * One category page from "all-catwsub" with its subcategories. A model named "ad" is a placeholder
 * row for a native ad.
 */
@Keep
public class CategoryWSubModel {

    private int categoryId;

    private String categoryName;

    private List<Subcategory> subcategories;

    /**
     * Gson uses this constructor, so keys missing from the JSON leave fields at 0 or null.
     */
    public CategoryWSubModel() {
    }

    /**
     * Builds a placeholder that has only a name, so categoryId stays 0 and subcategories stays
     * null.
     */
    public CategoryWSubModel(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public List<Subcategory> getSubcategories() {
        return subcategories;
    }

    /**
     * One sticker pack of the category; outerIcon is a file name under the server's icons/ path.
     */
    @Keep
    public static class Subcategory {

        private int id;

        /**
         * Unlike the outer int categoryId this field is a String, which Gson fills from a JSON
         * string or number alike.
         */
        private String categoryId;

        private String name;

        private String outerIcon;

        public int getId() {
            return id;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public String getName() {
            return name;
        }

        public String getOuterIcon() {
            return outerIcon;
        }
    }
}
