/*
 * Click listener that finishes the held MainActivity when any view it is attached to is clicked.
 */
package app.sticker.ui;

import android.view.View;

import com.selrevex.funnychatsemoji.wastickersnew.activities.MainActivity;

public final class FinishClickListener implements View.OnClickListener {

    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
    public FinishClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
