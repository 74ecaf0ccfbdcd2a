/*
 * Wraps one private SharedPreferences file that holds the ad settings: five ad configs kept as
 * JSON under fixed keys and read back with Gson, plus a boolean switch, a boolean flag and an int
 * counter. Every accessor reopens the preferences through prefs, so nothing is cached here and
 * each read sees the latest stored value. The setters use apply, which updates the in-memory
 * values at once and writes them to disk in the background. initAds only starts the mobile ads
 * library, and capitalize is a standalone text helper.
 */
package ads.helper.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.ads.MobileAds;
import com.google.gson.Gson;
import com.selrevex.funnychatsemoji.wastickersnew.firebasadsrelated.Ads;

/**
 * The app's ad settings, all kept in the "WA_STICKERS_ADS" preferences: the Ads configs that
 * AdsListener stores as Gson JSON, the remote ads switch, the premium flag and the open counter.
 */
public class AdPrefs {
    private static final String PREFS_NAME = "WA_STICKERS_ADS";
    private static final String ADS_ENABLED = "ADS_ENABLED";
    private static final String AD_FREE = "AD_FREE";
    private static final String OPEN_COUNT = "OPEN_COUNT";

    /**
     * Opening the same name and mode again gives the single instance the platform keeps for this
     * process, so calling this on every access is cheap.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Parses the Ads stored under the key, or gives null when nothing was stored there.
     */
    private static Ads readAds(Context context, String key) {
        String json = prefs(context).getString(key, null);
        if (json == null) {
            return null;
        }
        // A stored value that is not valid JSON for Ads makes Gson throw rather than return null.
        return new Gson().fromJson(json, Ads.class);
    }

    public static Ads getBannerAds(Context context) {
        return readAds(context, "BANNER_AD");
    }

    public static Ads getNativeAds(Context context) {
        return readAds(context, "NATIVE_AD");
    }

    /**
     * The config of the native ad rows in lists.
     */
    public static Ads getAds(Context context) {
        return readAds(context, "RECYCLE_Native_AD");
    }

    public static Ads getInterstitialAds(Context context) {
        return readAds(context, "INTERSTITIAL_AD");
    }

    public static Ads getSplashInterstitialAds(Context context) {
        return readAds(context, "INTERSTITIAL_SPLASH_AD");
    }

    /**
     * The premium flag. Nothing in the app sets it, so it stays false.
     */
    public static boolean isAdFree(Context context) {
        return prefs(context).getBoolean(AD_FREE, false);
    }

    /**
     * The remote ads switch that setAdsEnabled stores; false until the database said "enable".
     */
    public static boolean canShowAds(Context context) {
        return prefs(context).getBoolean(ADS_ENABLED, false);
    }

    public static void setAdsEnabled(Context context, boolean enabled) {
        prefs(context).edit().putBoolean(ADS_ENABLED, enabled).apply();
    }

    public static int getOpenCount(Context context) {
        // Zero until setOpenCount first stores a value.
        return prefs(context).getInt(OPEN_COUNT, 0);
    }

    public static void setOpenCount(Context context, int count) {
        prefs(context).edit().putInt(OPEN_COUNT, count).apply();
    }

    public static void initAds(Context context) {
        // Starts the Google Mobile Ads SDK without a completion listener, so callers are not told
        // when startup finishes.
        MobileAds.initialize(context);
    }

    /**
     * Gives the text with its first letter in upper case.
     */
    public static String capitalize(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        // Only the first char changes, so "sticker pack" becomes "Sticker pack". Null and "" are
        // returned as given.
        return Character.toUpperCase(text.charAt(0)) + text.substring(1);
    }
}
