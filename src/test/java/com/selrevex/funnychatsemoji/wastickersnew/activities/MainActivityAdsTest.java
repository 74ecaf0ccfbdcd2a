/*
 * Checks the main screen's ad rules in Robolectric. Each test starts with privacy accepted and
 * waits until AdPrefs reports that ads may be shown, then builds a fresh MainActivity and reads
 * what it produced. One test taps the first top category tile repeatedly and tracks the open
 * counter. The others compare the category row names, including any "ad" row, across the ad
 * switches kept in the WA_STICKERS_ADS preferences.
 */
package com.selrevex.funnychatsemoji.wastickersnew.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.selrevex.funnychatsemoji.wastickersnew.R;
import com.selrevex.funnychatsemoji.wastickersnew.firebasadsrelated.Ads;
import com.selrevex.funnychatsemoji.wastickersnew.models.CategoryWSubModel;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ads.helper.prefs.AdPrefs;
import testsupport.AppTest;

/** J14 on the main screen: the every-6th open rule and the native ad rows in the category list. */
public class MainActivityAdsTest extends AppTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences adPrefs = context.getSharedPreferences("WA_STICKERS_ADS", 0);

    @Before
    public void adsFromDatabase() {
        privacyAccepted();
        // The application's own fetch of the ad settings runs asynchronously, so setup waits for
        // it; otherwise a test could start MainActivity before ads are allowed and never see an ad
        // row.
        assertTrue(idleUntil(() -> AdPrefs.canShowAds(context)));
    }

    @Test
    public void everySixthOpenResetsCounterAndStillOpensCategory() {
        MainActivity main = start();
        RecyclerView tiles = main.findViewById(R.id.allCategoriesRV);
        assertTrue(idleUntil(() -> tiles.getChildCount() > 0));
        for (int open = 1; open <= 7; open++) {
            // Every tap must still start the subcategory screen, including the taps where the
            // counter rolls over.
            tiles.getChildAt(0).performClick();
            assertEquals(CategoryWASubCategoriesActivity.class.getName(),
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            // Opens 1 to 5 leave the counter at 1 to 5; open 6 gives 6 - 5 = 1 and open 7 gives 2,
            // so the sixth open starts a new cycle.
            assertEquals(open <= 5 ? open : open - 5, AdPrefs.getOpenCount(main));
        }
    }

    @Test
    public void adRowBeforeEveryThirdRowOnlyWhenAdsAllowed() {
        List<String> plain = Arrays.asList("Funny", "Love", "Animals", "Greetings");
        // With four served categories, the single ad row sits at index 3, after the third real
        // row.
        assertEquals(Arrays.asList("Funny", "Love", "Animals", "ad", "Greetings"), rows(start()));

        // Preferences persist across start() calls in one test, so each flag is put back before
        // the next case.
        adPrefs.edit().putBoolean("AD_FREE", true).commit();
        assertEquals(plain, rows(start()));
        adPrefs.edit().putBoolean("AD_FREE", false).commit();

        AdPrefs.setAdsEnabled(context, false);
        assertEquals(plain, rows(start()));
        AdPrefs.setAdsEnabled(context, true);

        // A recycler native entry whose status is "disable" alone is enough to drop the ad row,
        // while AD_FREE is false and ads are enabled.
        adPrefs.edit().putString("RECYCLE_Native_AD",
                new Gson().toJson(new Ads("unit", "recycler_native", "admob", "disable"))).commit();
        assertEquals(plain, rows(start()));
    }

    @Test
    public void mainScreenOpensWhenTheDatabaseGaveNoInterstitial() {
        adPrefs.edit().remove("INTERSTITIAL_AD").commit();
        assertEquals(Arrays.asList("Funny", "Love", "Animals", "ad", "Greetings"), rows(start()));
    }

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().visible().get();
    }

    private static List<String> rows(MainActivity main) {
        // The adapter's list stays null until the first page arrives from the server.
        assertTrue(idleUntil(() -> main.categoryAdapter.categories != null));
        List<String> names = new ArrayList<>();
        for (CategoryWSubModel row : main.categoryAdapter.categories) {
            names.add(row.getCategoryName());
        }
        return names;
    }
}
