/*
 * Click listener that finishes the held StickerGuideActivity, closing the guide screen on any
 * click.
 */
package app.sticker.ui;

import android.view.View;

import com.selrevex.funnychatsemoji.wastickersnew.activities.StickerGuideActivity;

public class StickerGuideCloseListener implements View.OnClickListener {
    public final StickerGuideActivity activity;

    public StickerGuideCloseListener(StickerGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
