/*
 * Runnable that makes the splash activity's next button and animation visible. It then hands an
 * intent for MainActivity to the activity's startActivityAfterAd and finishes the splash activity.
 */
package app.sticker.ui;

import android.content.Intent;
import android.view.View;

import com.selrevex.funnychatsemoji.wastickersnew.activities.MainActivity;
import com.selrevex.funnychatsemoji.wastickersnew.activities.NewSplashStickerActivity;

public final class ShowMainRunnable implements Runnable {

    public final NewSplashStickerActivity activity;

    public ShowMainRunnable(NewSplashStickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        NewSplashStickerActivity activity = this.activity;

            activity.nextSplashButton.setVisibility(View.VISIBLE);
            activity.animationView.setVisibility(View.VISIBLE);
            activity.startActivityAfterAd(new Intent(activity, MainActivity.class));
            this.activity.finish();


            activity.finish();
        }
    }
