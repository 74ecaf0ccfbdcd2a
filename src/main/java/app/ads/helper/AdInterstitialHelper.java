/*
 * Shows a cached interstitial ad as a gate in front of starting an activity, so the next screen
 * still opens when the ad is shown, fails to show or is missing. The static slot is shared with
 * InterstitialLoadCallback, which fills it. Every callback here empties it, so the same ad object
 * is never shown twice.
 */
package app.ads.helper;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Holds the one interstitial that the screens load (InterstitialLoadCallback fills the slot) and
 * shows it before the next screen. The slot is cleared once the ad is used, so the screens load a
 * new one when they resume.
 */
public class AdInterstitialHelper {
    /**
     * Null means no ad is ready. The slot is written by InterstitialLoadCallback and by the
     * callbacks below.
     */
    public static InterstitialAd interstitialAd;

    /**
     * Shows the held interstitial and starts the intent when it is dismissed or fails to show. With
     * none held it starts the intent at once.
     */
    public static void showInterstitial(final Activity activity, final Intent intent) {
        if (interstitialAd != null) {
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    Log.e("TAG", "Ad was dismissed.");
                    interstitialAd = null;
                    // On success the next screen starts only after the user closes the ad.
                    activity.startActivity(intent);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    Log.e("TAG", "Admob Interstitial Ad failed to show." + adError.getMessage());
                    interstitialAd = null;
                    activity.startActivity(intent);
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    Log.e("TAG", "Admob Ad showed fullscreen content.");
                    // The slot is emptied as soon as the ad appears, not when it closes, so a
                    // second call while it is up goes straight to the else branch.
                    interstitialAd = null;
                }
            });
            interstitialAd.show(activity);
        } else {
            activity.startActivity(intent);
        }
    }
}
