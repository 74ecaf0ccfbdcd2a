/*
 * Hands the ads library's load result to AdInterstitialHelper's static slot, which
 * showInterstitial reads later.
 */
package app.ads.helper;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Keeps a loaded interstitial in AdInterstitialHelper's slot and clears the slot when loading fails.
 */
public class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        Log.e("TAG", "Admob interstitial Ad is loaded");
        AdInterstitialHelper.interstitialAd = interstitialAd;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.e("TAG", "Admob Interstitial Ad Load Failed: " + loadAdError.getMessage());
        // Clearing on failure also drops any older ad still held, so showInterstitial falls
        // through to starting its intent.
        AdInterstitialHelper.interstitialAd = null;
    }
}
