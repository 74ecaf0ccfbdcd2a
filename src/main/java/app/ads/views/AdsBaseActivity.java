/*
 * Abstract base activity that decides which ads each screen shows and starts loading them.
 * onCreate stores getScreenName() in screenName, starts StickersApp.fetchAds when no banner config
 * is stored, and then either shows PrivacyDialog on first run or calls showAdsForScreen.
 * showAdsForScreen picks banner, native and interstitial loads by screen name. Each load reads its
 * Ads config from AdPrefs and passes the ad unit id to an init listener given to
 * MobileAds.initialize. The interstitial listener writes its result into the shared interstitialAd
 * field, which startActivityAfterAd consumes.
 */
package app.ads.views;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrevex.funnychatsemoji.wastickersnew.R;
import com.selrevex.funnychatsemoji.wastickersnew.firebasadsrelated.Ads;
import com.selrevex.funnychatsemoji.wastickersnew.firebasadsrelated.StickersApp;
import com.google.android.ads.nativetemplates.TemplateView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import ads.helper.prefs.AdPrefs;

public abstract class AdsBaseActivity extends AppCompatActivity {
    /**
     * Set from getScreenName() in onCreate and compared with screen-class strings in
     * showAdsForScreen and showInterstitialAd. It must be non-null before either runs, since both
     * a String switch and equals on null throw NullPointerException.
     */
    public String screenName;
    /**
     * Written by InterstitialAdInitListener (the ad on load, null on failure). Cleared again on
     * show, dismissal, show failure and onDestroy.
     */
    public InterstitialAd interstitialAd=null;
/**
 * Called once in onCreate; the returned string alone selects which ads load.
 */
public abstract String getScreenName();
    /**
     * Called at the end of every showAdsForScreen run, including when ads are off or the name is
     * unknown; it does not wait for any ad to load.
     */
    public abstract void onAdsReady();


    /**
     * Requires a non-empty id and a status exactly equal to "enable" (case-sensitive, unlike the
     * interstitial check). In every other case, including a missing config, the container is
     * hidden.
     */
    public final void showBannerAd() {


        Ads ads = AdPrefs.getBannerAds(this);

        if (ads != null) {
            if (!ads.getAdId().equals("") && ads.getAdStatus().equals("enable")) {

                String adUnitId = ads.getAdId();
                LinearLayout container = findViewById(R.id.adContainer);
                TextView adTextView = findViewById(R.id.adText);
                    // The container becomes visible before loading; the adText fallback is shown
                    // only later, by the listener on load failure.
                    container.setVisibility(View.VISIBLE);


                // The AdView is created in the init callback, so each call adds one more AdView to
                // this container.
                MobileAds.initialize(this, new BannerAdInitListener(this,container,adUnitId,adTextView));

            } else {
                LinearLayout container = findViewById(R.id.adContainer);
                container.setVisibility(View.GONE);
            }
        } else {
            LinearLayout container = findViewById(R.id.adContainer);
            container.setVisibility(View.GONE);

        }


    }

    /**
     * The splash screen reads its own interstitial config, and the status match ignores case, so
     * "Enable" also passes. The loaded ad is not shown here; it is only stored for
     * startActivityAfterAd.
     */
    public final void showInterstitialAd() {
           Ads ads1;


        if (screenName.equals("NewSplashStickerActivity")) {
            ads1 = AdPrefs.getSplashInterstitialAds(this);
        }else {

            ads1 = AdPrefs.getInterstitialAds(this);
        }
        if (ads1 == null) {
            return;
        }
        Log.e("INT", ads1.getAdStatus() + ads1.getAdId()+ads1.getAdId());
        if (!ads1.getAdId().equals("") && ads1.getAdStatus().equalsIgnoreCase("enable")) {
            String adUnitId = ads1.getAdId();


            MobileAds.initialize(this, new InterstitialAdInitListener(this,this,adUnitId));


        }

    }

    public void showAdsForScreen() {
        // Ads run only when AdPrefs.isAdFree returns false and canShowAds returns true. Otherwise the
        // container is hidden.
        if (!AdPrefs.isAdFree(this) && AdPrefs.canShowAds(this)) {
            // For example, "CreateStickerActivity" requests a banner and then, by falling through,
            // a native ad; "StickerMainActivity" requests a banner plus an interstitial; any
            // unlisted name requests nothing.
            switch (screenName) {
                case "StickerTabsActivity":
                case "CreateStickerDetailActivity":
                case "DownloadedStickersActivity":
                case "CatWSubCatActivity":

                    showBannerAd();

                    break;
                case "NewSplashStickerActivity":

                    // Null makes showNativeAd look up its views in this activity's layout rather
                    // than a dialog.
                    showNativeAd(null);
                    showInterstitialAd();

                    break;
                case "CreateStickerActivity":

                    showBannerAd();
                    // falls through: this screen also shows the native ad
                case "FinalAddStickerActivity":

                    showNativeAd(null);

                    break;
                case "StickerMainActivity":

                    showBannerAd();

                    showInterstitialAd();

                    break;
                default:
                    break;
            }
        } else {
            LinearLayout container = findViewById(R.id.adContainer);
            container.setVisibility(View.GONE);
        }
        onAdsReady();
    }

    /**
     * With a dialog, the template, text and container come from the dialog's views. The ad-free
     * state is checked again here because this public method does not rely on showAdsForScreen's
     * check.
     */
    public void showNativeAd(Dialog dialogView) {

        Ads ads = AdPrefs.getNativeAds(this);
        if (ads != null) {
            if (!ads.getAdId().equals("") && ads.getAdStatus().equals("enable")) {
                String adUnitId = ads.getAdId();
        TemplateView templateView;
        TextView adTextView;
        LinearLayout container;


            if (dialogView == null) {
                templateView = findViewById(R.id.admobTemplate);
                adTextView = findViewById(R.id.adText);
                container = findViewById(R.id.adContainer);
            } else {
                templateView = dialogView.findViewById(R.id.admobTemplate);
                adTextView = dialogView.findViewById(R.id.adText);
                container = dialogView.findViewById(R.id.adContainer);
            }
        if (AdPrefs.isAdFree(this)) {
            container.setVisibility(View.GONE);

        } else {


        MobileAds.initialize(this, new NativeAdInitListener(this, this, adUnitId, templateView, adTextView));



        }

    } else {
        LinearLayout container = findViewById(R.id.adContainer);
        container.setVisibility(View.GONE);
    }
    } else {
        LinearLayout container = findViewById(R.id.adContainer);
        container.setVisibility(View.GONE);

    }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before showAdsForScreen below, which switches on screenName.
        screenName=getScreenName();
        Log.e("TAG", "FROM APPLICATION");
        // Only the banner config is checked; its absence triggers fetchAds on a new StickersApp
        // instance before this screen continues.
        Ads ads1 = AdPrefs.getBannerAds(this);
        if (ads1 == null) {
            new StickersApp().fetchAds(this);

        }


        SharedPreferences preferences = this.getSharedPreferences("PRIVACY_SHOW_PREF", Context.MODE_PRIVATE);

        // On first run only the privacy dialog appears and no ads are requested here; after the
        // SHOWN flag is true, ads load directly.
        if (!preferences.getBoolean("SHOWN",false)){
            new PrivacyDialog().show(this, "NewSplashStickerActivity");

        }else{
            showAdsForScreen();
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops a loaded but unshown interstitial so it is not used once the activity is gone.
        if (interstitialAd!=null){
            interstitialAd=null;
        }
    }

    /**
     * Shows the pending interstitial and starts the intent after dismissal or a show failure. With
     * none loaded it starts at once. The callback is set before show(this), and the field is cleared
     * on show, so each ad is used once.
     */
    public void startActivityAfterAd(final Intent intent) {
        if (interstitialAd!=null) {
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    Log.e("TAG", "Ad was dismissed.");
                    interstitialAd = null;
                    startActivity(intent);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    Log.e("TAG", "Admob Interstitial Ad failed to show."+ adError.getMessage());
                    interstitialAd = null;
                    startActivity(intent);

                }

                @Override
                public void onAdShowedFullScreenContent() {
                    Log.e("TAG", "Admob Ad showed fullscreen content.");
                    interstitialAd = null;

                }
            });
            // The intent is not started here when an ad exists; only the dismissal or show-failure
            // callback starts it.
            interstitialAd.show(this);

        }else{
            startActivity(intent);

        }
    }
}
