/*
 * Loads one native ad into a given TemplateView after the SDK initializes. The AdLoader receives
 * two callbacks. The native-ad listener applies a default NativeTemplateStyle and binds the ad.
 * The AdListener switches visibility between the template and the fallback text view. The views
 * are the ones showNativeAd found in either the activity layout or a dialog.
 */
package app.ads.views;

import android.app.Activity;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.android.ads.nativetemplates.TemplateView;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Map;

public class NativeAdInitListener implements OnInitializationCompleteListener {
    public final Activity activity;
    public final String adUnitId;
    public final TemplateView templateView;
    public final TextView adTextView;


    public NativeAdInitListener(AdsBaseActivity owner, Activity activity, String adUnitId, TemplateView templateView, TextView adTextView) {
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.templateView = templateView;
        this.adTextView = adTextView;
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

        String adId = adUnitId;
        // Build the native ad loader for this ad unit
        AdLoader.Builder loaderBuilder = new AdLoader.Builder(activity, adId);
        // The ad is bound to the template before the destroyed check, so binding also happens for
        // a destroyed activity.
        NativeAd.OnNativeAdLoadedListener shownListener = new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                templateView.setStyles(styles);
                templateView.setNativeAd(nativeAd);
                if (activity.isDestroyed()) {
                    // The ad is destroyed only when the activity is already destroyed.
                    nativeAd.destroy();
                    Log.e("TAG", "on Ad Activity: Destroyed");

                } else {
                    Log.e("TAG", "onAdmobNativeAdShown: Shown");

                }
            }
        };
        loaderBuilder.forNativeAd(shownListener);


        // Failure hides the template and shows the fallback text; a successful load does the
        // reverse. Both views must be non-null, as the handlers call them without checks.
        AdListener ad = new AdListener() {

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                templateView.setVisibility(View.GONE);
                adTextView.setVisibility(View.VISIBLE);
                Log.e("TAG", "onAdmobNativeAdFailedToLoad: " + loadAdError.getMessage());

            }

            @Override

            public void onAdLoaded() {
                templateView.setVisibility(View.VISIBLE);
                adTextView.setVisibility(View.GONE);
                Log.e("TAG", "onAdmobNativeAdloaded: loaded");

            }

        };
        loaderBuilder.withAdListener(ad);


        AdLoader adLoader = loaderBuilder.build();

        // Every init callback sends a fresh request; no loader or ad is reused between calls.
        adLoader.loadAd(new AdRequest.Builder().build());

    }
}
