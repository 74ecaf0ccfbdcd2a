/*
 * Read-only holder for one top category: numeric id, display name and icon file name. Nothing in
 * the class assigns the fields, so only reflective mapping fills them, and @Keep keeps their names
 * intact for it.
 */
package com.selrevex.funnychatsemoji.wastickersnew.models;

import androidx.annotation.Keep;

/**
 * One top category from "all-cats"; iconUrl is a file name under the server's icons/ path.
 */
@Keep
public class TotalMainCategories {

    private int id;

    private String name;

    private String iconUrl;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
