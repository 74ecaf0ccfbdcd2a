/* Stand-in for the FishBun album picker (not served here): loads one picture into an album cell. */
package com.sangcomz.fishbun.adapter.image;

import android.net.Uri;
import android.widget.ImageView;

public interface ImageAdapter {
    void loadImage(ImageView target, Uri loadUrl);
}
