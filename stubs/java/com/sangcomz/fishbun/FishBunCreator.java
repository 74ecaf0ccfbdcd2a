/* Stand-in for the FishBun album picker (not served here): the builder; startAlbum opens AlbumActivity
   for result (FishBun.FISHBUN_REQUEST_CODE) with the settings as intent extras. The stand-in has no camera
   tile, so setCamera is accepted and has no effect. */
package com.sangcomz.fishbun;

import android.app.Activity;
import android.content.Intent;

import com.sangcomz.fishbun.ui.album.AlbumActivity;

public class FishBunCreator {
    public final Activity activity;
    private final Intent intent;

    FishBunCreator(Activity activity) {
        this.activity = activity;
        this.intent = new Intent(activity, AlbumActivity.class);
    }

    public FishBunCreator setMaxCount(int count) {
        intent.putExtra(AlbumActivity.EXTRA_MAX_COUNT, count);
        return this;
    }

    public FishBunCreator setMinCount(int count) {
        intent.putExtra(AlbumActivity.EXTRA_MIN_COUNT, count);
        return this;
    }

    public FishBunCreator exceptGif(boolean isExcept) {
        intent.putExtra(AlbumActivity.EXTRA_EXCEPT_GIF, isExcept);
        return this;
    }

    /**
     * The argument is ignored and no extra is written; in FishBun, setCamera(true) puts a camera
     * tile in the album.
     */
    public FishBunCreator setCamera(boolean isCamera) {
        return this;
    }

    public FishBunCreator setActionBarTitle(String actionBarTitle) {
        intent.putExtra(AlbumActivity.EXTRA_TITLE, actionBarTitle);
        return this;
    }

    public FishBunCreator setActionBarColor(int actionbarColor, int statusBarColor, boolean isStatusBarLight) {
        intent.putExtra(AlbumActivity.EXTRA_BAR_COLOR, actionbarColor);
        intent.putExtra(AlbumActivity.EXTRA_STATUS_BAR_COLOR, statusBarColor);
        intent.putExtra(AlbumActivity.EXTRA_STATUS_BAR_LIGHT, isStatusBarLight);
        return this;
    }

    public FishBunCreator setActionBarTitleColor(int actionbarTitleColor) {
        intent.putExtra(AlbumActivity.EXTRA_TITLE_COLOR, actionbarTitleColor);
        return this;
    }

    public FishBunCreator setReachLimitAutomaticClose(boolean isAutomaticClose) {
        intent.putExtra(AlbumActivity.EXTRA_AUTO_CLOSE, isAutomaticClose);
        return this;
    }

    public void startAlbum() {
        activity.startActivityForResult(intent, FishBun.FISHBUN_REQUEST_CODE);
    }
}
