/*
 * Receives a database snapshot of the ad configuration and copies it into the TAG_STICKERS_MAKER
 * shared preferences, which the ad code reads. StickersApplication.listenForAdConfig registers an
 * instance on the database root path; a(...) gets the snapshot and b(...) gets an error. Flat
 * values are stored as strings or booleans. The banner/native group, the splash/open group and
 * each known ad entry are built into objects and serialized with i_2.g. After all writes, it
 * copies the stored AdMob app id into the application metadata and calls AdUtils.initAds.
 */
package com.selrevex.funnychatsemoji.wastickersnew.appads;

import aa.a_2;
import aa.b_2;
import aa.c_2;
import aa.j_2;

import ads.AdInfo;
import ads.BannerNativeAd;
import ads.SplashOpenAd;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import jb.i_2;

import utils.AdUtils;

import zc.f_2;

public final class AdConfigListener implements j_2 {
    /**
     * This context opens every preference write below and is passed to AdUtils.initAds.
     */
    public final Context context;

    /**
     * Passed to StickersApplication.setAdmobAppId once the new app id has been stored.
     */
    public final StickersApplication application;

    public AdConfigListener(Context context, StickersApplication application) {
        this.context = context;
        this.application = application;
    }

    @Override
    public final void b(b_2 error) {
        f_2.f(error, "error");
        Log.e("TAG", "Failed to read value.", new c_2("Firebase Database error: " + error.b));
    }

    @Override
    public final void a(a_2 dataSnapshot) {
        f_2.f(dataSnapshot, "dataSnapshot");
        // Each group is applied with its own editor. An exception partway through leaves keys
        // written before it updated and later keys unchanged, and it is only logged.
        try {
            SharedPreferences.Editor editor;
            // Only the exact string "1" enables ads. Any other value disables them, including a
            // null value, which String.valueOf turns into "null".
            String adsStatus = f_2.a(String.valueOf(dataSnapshot.a("ads_status").b()), "1") ? "enable" : "disable";
            if (f_2.a(adsStatus, "enable")) {
                f_2.f(context, "context");
                editor = context.getSharedPreferences("TAG_STICKERS_MAKER", 0).edit();
                editor.putBoolean("TAG_ADS_ENABLE", true);
            } else {
                f_2.f(context, "context");
                editor = context.getSharedPreferences("TAG_STICKERS_MAKER", 0).edit();
                editor.putBoolean("TAG_ADS_ENABLE", false);
            }
            editor.apply();

            // Stored as the raw string, with no numeric check here.
            String duration = String.valueOf(dataSnapshot.a("duration").b());
            f_2.f(context, "context");
            SharedPreferences.Editor durationEditor = context.getSharedPreferences("TAG_STICKERS_MAKER", 0).edit();
            durationEditor.putString("TAG_DELAY_DURATION", duration);
            durationEditor.apply();

            // setAdmobAppId later copies this stored id into the APPLICATION_ID metadata entry.
            String admobAppId = String.valueOf(dataSnapshot.a("admob_app_id").b());
            f_2.f(context, "context");
            SharedPreferences.Editor admobEditor = context.getSharedPreferences("TAG_STICKERS_MAKER", 0).edit();
            admobEditor.putString("TAG_ADMOB_ACC_ID", admobAppId);
            admobEditor.apply();

            a_2 nativeBanner = dataSnapshot.a("native_banner");
            String bannerId = String.valueOf(nativeBanner.a("banner_id").b());
            String nativeId = String.valueOf(nativeBanner.a("native_id").b());
            String nativeStatus = String.valueOf(nativeBanner.a("ad_status").b());
            String nativeTitle = String.valueOf(nativeBanner.a("ad_title").b());
            String nativeFlag = String.valueOf(nativeBanner.a("ad_native_flag").b());
            // ad_status follows the same rule as ads_status: exactly "1" becomes "enable",
            // anything else "disable".
            String nativeState = f_2.a(nativeStatus, "1") ? "enable" : "disable";
            BannerNativeAd bannerNativeAd = new BannerNativeAd(bannerId, nativeId, nativeTitle, nativeState, nativeFlag);
            f_2.f(context, "context");
            SharedPreferences.Editor bannerEditor = context.getSharedPreferences("TAG_STICKERS_MAKER", 0).edit();
            bannerEditor.putString("TAG_BANNER_NATIVE_AD", new i_2().g(bannerNativeAd));
            bannerEditor.apply();

            a_2 splashOpenApp = dataSnapshot.a("splash_openapp");
            String splashInterstitialId = String.valueOf(splashOpenApp.a("splash_interstitial_id").b());
            String appOpenId = String.valueOf(splashOpenApp.a("app_open_id").b());
            String splashStatus = String.valueOf(splashOpenApp.a("ad_status").b());
            String splashTitle = String.valueOf(splashOpenApp.a("ad_title").b());
            String openFlag = String.valueOf(splashOpenApp.a("ad_open_flag").b());
            String splashState = f_2.a(splashStatus, "1") ? "enable" : "disable";
            SplashOpenAd splashOpenAd = new SplashOpenAd(splashInterstitialId, appOpenId, splashTitle, splashState, openFlag);
            f_2.f(context, "context");
            SharedPreferences.Editor splashEditor = context.getSharedPreferences("TAG_STICKERS_MAKER", 0).edit();
            splashEditor.putString("TAG_INTER_APP_OPEN_AD", new i_2().g(splashOpenAd));
            splashEditor.apply();

            a_2 adsSnapshot = dataSnapshot.a("ads");
            // Each entry of adsSnapshot.a is wrapped in a new a_2, so its fields can be read with
            // a(...) like the top-level snapshot.
            for (ma.m_2 child : adsSnapshot.a) {
                a_2 adSnapshot = new a_2(adsSnapshot.b.a(child.a.s), ma.i_2.f(child.b));
                String adId = String.valueOf(adSnapshot.a("ad_id").b());
                String adTitle = String.valueOf(adSnapshot.a("ad_title").b());
                String adStatus = f_2.a(String.valueOf(adSnapshot.a("ad_status").b()), "1") ? "enable" : "disable";
                // The hash comparison picks a branch and the equals check confirms it, so a hash
                // collision cannot store under the wrong key. Only open_ad, native and
                // interstitial titles are stored, each under its own key; other titles are
                // skipped. If two entries share a title, the later one in iteration order
                // overwrites the earlier one.
                int titleHash = adTitle.hashCode();
                if (titleHash == -1263194568) {
                    if (!adTitle.equals("open_ad")) continue;
                    AdInfo adInfo = new AdInfo(adId, adTitle, adStatus);
                    f_2.f(context, "context");
                    SharedPreferences.Editor adEditor = context.getSharedPreferences("TAG_STICKERS_MAKER", 0).edit();
                    adEditor.putString("TAG_APP_OPEN_AD", new i_2().g(adInfo));
                    adEditor.apply();
                    continue;
                }
                if (titleHash == -1052618729) {
                    if (!adTitle.equals("native")) continue;
                    AdInfo adInfo = new AdInfo(adId, adTitle, adStatus);
                    f_2.f(context, "context");
                    SharedPreferences.Editor adEditor = context.getSharedPreferences("TAG_STICKERS_MAKER", 0).edit();
                    adEditor.putString("TAG_NATIVE_AD", new i_2().g(adInfo));
                    adEditor.apply();
                    continue;
                }
                if (titleHash != 604727084 || !adTitle.equals("interstitial")) continue;
                AdInfo adInfo = new AdInfo(adId, adTitle, adStatus);
                f_2.f(context, "context");
                SharedPreferences.Editor adEditor = context.getSharedPreferences("TAG_STICKERS_MAKER", 0).edit();
                adEditor.putString("TAG_INTERSTITIAL_AD", new i_2().g(adInfo));
                adEditor.apply();
            }
            // This runs after all writes, so the app id copied into metadata is the one just
            // stored.
            StickersApplication.setAdmobAppId(this.application);

            Log.e("TAG", "FIREBASE");
            // Ads are initialized only when every step above finished without an exception.
            AdUtils.initAds(this.context);
        }
        catch (Exception e) {
            Log.e("TAG", "Ex is: " + e.getMessage());
        }
    }
}
