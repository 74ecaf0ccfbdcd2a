/*
 * Shows the splash animation, then runs ShowMainRunnable on the main thread after a fixed
 * 6.5-second delay. onAdsReady passes "main", so showAdsForScreen is skipped on this path; any
 * other argument shows the screen's ads first. getScreenName sets the layout, and the view lookups
 * in setupSplashScreen depend on it.
 */
package com.selrevex.funnychatsemoji.wastickersnew.activities;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.selrevex.funnychatsemoji.wastickersnew.R;

import app.sticker.ui.ShowMainRunnable;
import app.ads.views.AdsBaseActivity;

public class NewSplashStickerActivity extends AdsBaseActivity {
    public LottieAnimationView animationView;
    public LottieAnimationView nextSplashButton;



    @Override
    public void onAdsReady() {
        setupSplashScreen("main");
    }

    @Override
    public String getScreenName() {
        setContentView(R.layout.activity_new_splash_sticker);
        return "NewSplashStickerActivity";
    }
    public void startMainActivity(View v) {
    }

    public void setupSplashScreen(String intent) {

        if (!intent.equals("main")) {
            showAdsForScreen();
        }
        animationView = findViewById(R.id.animationView);
        nextSplashButton = findViewById(R.id.next_splash_btn);
        new Handler(Looper.getMainLooper()).postDelayed(new ShowMainRunnable(this), 6500);

    }

}
