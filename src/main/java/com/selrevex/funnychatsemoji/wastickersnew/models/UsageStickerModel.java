/*
 * Holds a guide slide's caption and picture resource id, both fixed by the constructor;
 * getImageRes supplies the id that the slide's image is drawn from.
 */
package com.selrevex.funnychatsemoji.wastickersnew.models;

/**
 * One slide of the guide: a caption and the picture resource it shows.
 */
public class UsageStickerModel {

    private String text;

    private int imageRes;

    public UsageStickerModel(String text, int imageRes) {
        this.text = text;
        this.imageRes = imageRes;
    }

    public int getImageRes() {
        return imageRes;
    }
}
