/*
 * Tests the splash start and the remote ad settings. The first test runs without privacyAccepted.
 * It checks that the splash waits on the privacy dialog, opens MainActivity a fixed time after
 * acceptance and stores the five ad entries, and that a second launch shows no dialog. The second
 * test hands AdsListener a hand-built snapshot whose status entry says "disable".
 */
package com.selrevex.funnychatsemoji.wastickersnew.firebasadsrelated;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;

import com.google.firebase.database.DataSnapshot;
import com.selrevex.funnychatsemoji.wastickersnew.R;
import com.selrevex.funnychatsemoji.wastickersnew.activities.MainActivity;
import com.selrevex.funnychatsemoji.wastickersnew.activities.NewSplashStickerActivity;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Constructor;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import ads.helper.prefs.AdPrefs;
import testsupport.AppTest;

/** J1/J2: the app start with the stand-in server, the privacy dialog and the remote ad settings. */
public class AppStartTest extends AppTest {

    @Test
    public void firstStartAsksPrivacyThenSplashGoesOnWithAdSettingsStored() {
        NewSplashStickerActivity splash = Robolectric.buildActivity(NewSplashStickerActivity.class).setup().get();
        // The ad settings arrive even while the dialog is still unanswered.
        assertTrue(idleUntil(() -> AdPrefs.canShowAds(splash)));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Seven seconds of looper time with the dialog open start nothing; the splash waits for
        // acceptance.
        idle(7000);
        assertNull(shadowOf(splash).getNextStartedActivity());

        dialog.findViewById(R.id.privacyAcceptBtn).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(splash.getSharedPreferences("PRIVACY_SHOW_PREF", 0).getBoolean("SHOWN", false));
        // After acceptance, nothing starts at 6000 ms and MainActivity starts by 6500 ms of looper
        // time.
        idle(6000);
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(500);
        assertOpensMain(splash);
        assertTrue(splash.getSharedPreferences("WA_STICKERS_ADS", 0).getAll().keySet().containsAll(Arrays.asList(
                "INTERSTITIAL_AD", "INTERSTITIAL_SPLASH_AD", "BANNER_AD", "NATIVE_AD", "RECYCLE_Native_AD")));
        assertEquals("test-recycler-native-unit", AdPrefs.getAds(splash).getAdId());

        // The second splash finds SHOWN already saved, so no dialog is added to the shown count.
        int dialogs = ShadowDialog.getShownDialogs().size();
        NewSplashStickerActivity again = Robolectric.buildActivity(NewSplashStickerActivity.class).setup().get();
        idle(6500);
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertOpensMain(again);
    }

    @Test
    public void listenerStoresEntriesOnlyWhenStatusSaysEnable() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // StickersApp's own fetch of the served node (status "enable") turns the switch on first.
        assertTrue(idleUntil(() -> AdPrefs.canShowAds(context)));
        // The banner entry is removed first, so its absence afterwards shows the listener did not
        // write it.
        context.getSharedPreferences("WA_STICKERS_ADS", 0).edit().remove("BANNER_AD").commit();
        // The DataSnapshot constructor taking an Object is not public; reflection reaches it to
        // wrap a JSON array of two entries.
        Constructor<DataSnapshot> snapshot = DataSnapshot.class.getDeclaredConstructor(Object.class);
        snapshot.setAccessible(true);
        DataSnapshot node = snapshot.newInstance(new JSONArray("[{\"ad_id\":\"disable\",\"ad_title\":\"status\"},"
                + "{\"ad_id\":\"unit\",\"ad_title\":\"banner\",\"ad_type\":\"admob\",\"ad_status\":\"enable\"}]"));

        new AdsListener(new ArrayList(), context).onDataChange(node);

        // A status entry whose ad_id is "disable" turns ads off and skips storing the banner, even
        // though the banner's own status is "enable".
        assertFalse(AdPrefs.canShowAds(context));
        assertNull(AdPrefs.getBannerAds(context));
    }

    private static void idle(long millis) {
        // idleFor moves the looper's clock ahead virtually and runs the delayed tasks that fall
        // due, without waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void assertOpensMain(Activity splash) {
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
