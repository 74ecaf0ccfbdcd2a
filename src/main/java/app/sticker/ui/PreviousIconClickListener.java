/*
 * Click listener that moves the activity's shared itemIndex back through its stickers list,
 * wrapping from the first item to the last. It then loads that sticker's icon into the given
 * ImageView.
 */
package app.sticker.ui;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.selrevex.funnychatsemoji.wastickersnew.activities.FinalAddStickerActivity;

import app.sticker.api.RetrofitClient;

public class PreviousIconClickListener implements View.OnClickListener {
    public final FinalAddStickerActivity activity;
    public final ImageView imageView;

    public PreviousIconClickListener(FinalAddStickerActivity activity, ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View view) {
        // At index 0 the expression uses size(), so with 4 stickers the index becomes 3; otherwise
        // it drops by one, so 2 becomes 1.
        this.activity.itemIndex = (this.activity.itemIndex == 0 ? this.activity.stickers.size() : this.activity.itemIndex) - 1;
        this.imageView.setImageResource(0);
        // Same URL and 250 by 250 pixel size as forward navigation, so both directions show icons
        // alike.
        Glide.with(this.activity).load(RetrofitClient.SERVER_URL + "icons/" + this.activity.stickers.get(this.activity.itemIndex).getUrl()).override(250, 250).into(this.imageView);
    }
}
