/*
 * Read-only holder for one trending pack, filled by reflective mapping like the other server
 * models. categoryId is a String while id is an int, so any comparison with an int category id
 * must convert one side first.
 */
package com.selrevex.funnychatsemoji.wastickersnew.models;

import androidx.annotation.Keep;

/**
 * One trending pack from "trending"; innerIcon is a file name under the server's icons/ path.
 */
@Keep
public class TrendingStickersModels {

    private int id;

    private String categoryId;

    private String name;

    private String innerIcon;

    public int getId() {
        return id;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getName() {
        return name;
    }

    public String getInnerIcon() {
        return innerIcon;
    }
}
