/*
 * Holds one downloaded pack's folder name and the Uris of the files inside it, both fixed by the
 * constructor and returned by the getters.
 */
package com.selrevex.funnychatsemoji.wastickersnew.models;

import android.net.Uri;

import java.util.ArrayList;

/**
 * One pack folder on disk: its name and the files in it. A model named "ad" with no paths is a
 * placeholder row for a native ad.
 */
public class DownloadedStickerModel {

    private String stickerCatName;

    private ArrayList<Uri> downloadPaths;

    public DownloadedStickerModel(String stickerCatName, ArrayList<Uri> downloadPaths) {
        this.stickerCatName = stickerCatName;
        // The caller's list is kept as the same object, so later changes to it show through
        // getDownloadPaths.
        this.downloadPaths = downloadPaths;
    }

    public String getStickerCatName() {
        return stickerCatName;
    }

    public ArrayList<Uri> getDownloadPaths() {
        return downloadPaths;
    }
}
