/* Stand-in for the FishBun album picker (not served here): FishBun.with(activity) starts the builder
   (FishBunCreator); the image adapter it is given loads the album's thumbnails. */
package com.sangcomz.fishbun;

import android.app.Activity;

import com.sangcomz.fishbun.adapter.image.ImageAdapter;

public class FishBun {
    public static final int FISHBUN_REQUEST_CODE = 27;
    /**
     * The adapter of the last builder, read by AlbumActivity (it cannot travel in the intent).
     */
    public static ImageAdapter imageAdapter;

    public final Activity activity;

    private FishBun(Activity activity) {
        this.activity = activity;
    }

    public static FishBun with(Activity activity) {
        return new FishBun(activity);
    }

    public FishBunCreator setImageAdapter(ImageAdapter imageAdapter) {
        FishBun.imageAdapter = imageAdapter;
        return new FishBunCreator(activity);
    }
}
