/*
 * Click listener that forwards a view click to the held FinalAddStickerActivity's onBackPressed,
 * so the view acts like the back button.
 */
package app.sticker.ui;

import android.view.View;

import com.selrevex.funnychatsemoji.wastickersnew.activities.FinalAddStickerActivity;

public final class BackPressListener implements View.OnClickListener {
    public final FinalAddStickerActivity activity;

    @Override
    public final void onClick(View v) {
        this.activity.onBackPressed();
    }

    public BackPressListener(FinalAddStickerActivity activity) {
        this.activity = activity;
    }
}
