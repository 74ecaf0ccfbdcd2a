/*
 * Loads an interstitial for one ad unit once the SDK initializes and hands the result to the
 * owning activity. After logging each adapter's status it calls InterstitialAd.load. Success
 * stores the ad in owner.interstitialAd and failure clears it, so startActivityAfterAd either
 * shows the latest ad or starts its intent at once.
 */
package app.ads.views;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Map;

public class InterstitialAdInitListener implements OnInitializationCompleteListener {

    public final AdsBaseActivity owner;
    /**
     * Used as the load context; showInterstitialAd passes the same activity for both owner and
     * activity.
     */
    public final Activity activity;
    public final String adUnitId;


    public InterstitialAdInitListener(AdsBaseActivity owner, Activity activity, String adUnitId) {
        this.owner = owner;
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
        Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
        for (String adapterClass : statusMap.keySet()) {
            AdapterStatus status = statusMap.get(adapterClass);
            Log.d("MyApp", String.format(
                    "Adapter name: %s, Description: %s, Latency: %d",
                    adapterClass, status.getDescription(), status.getLatency()));
        }

        AdRequest adRequest = new AdRequest.Builder().build();


        InterstitialAd.load(activity, adUnitId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.e("TAG", "Admob Interstitial Ad Load Failed: " + loadAdError.getMessage());
                owner.interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd admobInterstitial) {
                Log.e("TAG", "Admob interstitial Ad is loaded");
                owner.interstitialAd = admobInterstitial;

            }
        });
    }
}
