/*
 * Builds and loads an adaptive-width banner after the Mobile Ads SDK finishes initializing.
 * showBannerAd supplies the container, ad unit id and fallback text view. onInitializationComplete
 * logs each adapter's status, adds a new AdView to the container, sizes it with getAdSize and
 * requests an ad. The attached listener shows the fallback text when loading fails and hides it
 * when an ad loads.
 */
package app.ads.views;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Map;

public class BannerAdInitListener implements OnInitializationCompleteListener {
    public final AdsBaseActivity activity;
    public final LinearLayout container;
    public final String adUnitId;
    public final TextView adTextView;

    public BannerAdInitListener(AdsBaseActivity activity, LinearLayout container, String adUnitId, TextView adTextView) {
        this.activity = activity;
        this.container = container;
        this.adUnitId = adUnitId;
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
        // The AdView is built with the application context, not the activity itself.
        AdView adView = new AdView(activity.getApplicationContext());
        container.addView(adView);

        adView.setAdUnitId(adUnitId);
        AdSize adSize = getAdSize(activity);
        adView.setAdSize(adSize);
        adView.loadAd(new AdRequest.Builder().build());


        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                adTextView.setVisibility(View.VISIBLE);
                Log.e("TAG", "admobBannerFails " + loadAdError.getMessage());
            }

            @Override
            public void onAdLoaded() {
                adTextView.setVisibility(View.GONE);
                Log.e("TAG", "admobBannerShown ");
            }
        });
    }

    /**
     * Width is the display width in dp; height is picked by width band, then limited by the screen
     * height. Example: 411 dp wide, 891 dp tall in portrait gives maxAdHeight min(90,
     * round(133.65)) = 90. The last band gives round(411 / 320 * 50) = round(64.2) = 64, and
     * clamping keeps 64, so the result is AdSize(411, 64).
     */
    private AdSize getAdSize(AdsBaseActivity activity) {
        Context context = activity;
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Truncates to whole dp: 1080 px at density 2.625 gives 411.43, which becomes 411.
        int adWidth = (int) (widthPixels / density);

        AdSize invalidSize = AdSize.INVALID;
        Resources resources = (context.getApplicationContext() != null ? context.getApplicationContext() : context)
                .getResources();
        DisplayMetrics displayMetrics;
        Configuration config;
        int deviceHeight;
        if (resources != null && (displayMetrics = resources.getDisplayMetrics()) != null
                && (config = resources.getConfiguration()) != null) {
            int orientation = config.orientation;
            // Uses heightPixels in portrait and widthPixels in any other orientation, converted to
            // dp and rounded.
            deviceHeight = Math.round((orientation == Configuration.ORIENTATION_PORTRAIT ? displayMetrics.heightPixels : displayMetrics.widthPixels)
                    / displayMetrics.density);
        } else {
            // -1 marks missing resources and selects the fixed size AdSize.INVALID below.
            deviceHeight = -1;
        }

        AdSize adSize;
        if (deviceHeight == -1) {
            adSize = AdSize.INVALID;
        } else {
            // Height scales with the width, capped at 15% of the screen height (at most 90) and at least 50.
            int maxAdHeight = Math.min(90, Math.round(deviceHeight * 0.15F));
            float approximateHeightFloat;
            float ref;
            int approximateHeight;
            // Bands: over 655 scales 728x90 (700 gives round(700 / 728 * 90) = 87); 633–655 uses
            // 81; 527–632 scales 468x60; 433–526 uses 68; 432 and below scales 320x50.
            if (adWidth > 655) {
                approximateHeightFloat = adWidth / 728.0F;
                ref = 90.0F;
                approximateHeight = Math.round(approximateHeightFloat * ref);
            } else if (adWidth > 632) {
                approximateHeight = 81;
            } else if (adWidth > 526) {
                approximateHeightFloat = adWidth / 468.0F;
                ref = 60.0F;
                approximateHeight = Math.round(approximateHeightFloat * ref);
            } else if (adWidth > 432) {
                approximateHeight = 68;
            } else {
                approximateHeightFloat = adWidth / 320.0F;
                ref = 50.0F;
                approximateHeight = Math.round(approximateHeightFloat * ref);
            }
            // The 50 floor is applied last, so it wins over the cap. With a 300 dp device height
            // the cap is min(90, 45) = 45, yet the result is still 50.
            int adHeight = Math.max(Math.min(approximateHeight, maxAdHeight), 50);
            adSize = new AdSize(adWidth, adHeight);
        }
        return adSize;

    }


}
