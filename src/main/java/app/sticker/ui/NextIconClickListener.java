/*
 * Click listener that moves the activity's shared itemIndex forward through its stickers list,
 * wrapping at the end. It then loads that sticker's icon into the given ImageView.
 */
package app.sticker.ui;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.selrevex.funnychatsemoji.wastickersnew.activities.FinalAddStickerActivity;

import app.sticker.api.RetrofitClient;

public class NextIconClickListener implements View.OnClickListener {
    public final FinalAddStickerActivity activity;
    public final ImageView imageView;

    public NextIconClickListener(FinalAddStickerActivity activity, ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View view) {
        // Needs a non-empty stickers list. With 4 stickers, index 3 wraps to 0; any other index
        // steps up by one.
        if (this.activity.itemIndex == this.activity.stickers.size() - 1) {
            this.activity.itemIndex = 0;
        } else {
            this.activity.itemIndex++;
        }
        this.imageView.setImageResource(0);
        // The icon URL is the server root plus icons/ plus the sticker's relative url, loaded at
        // 250 by 250 pixels.
        Glide.with(this.activity).load(RetrofitClient.SERVER_URL + "icons/" + this.activity.stickers.get(this.activity.itemIndex).getUrl()).override(250, 250).into(this.imageView);
    }
}
