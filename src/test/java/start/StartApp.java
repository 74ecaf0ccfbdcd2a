/*
 * Runs the app end to end in Robolectric and prints the visible text of the three main lists.
 * idle() here waits in real time so that network answers from worker threads get through. The
 * fixed splash delay is passed with idleFor, and MainActivity is then built from the intent the
 * splash sent.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrevex.funnychatsemoji.wastickersnew.R;
import com.selrevex.funnychatsemoji.wastickersnew.activities.MainActivity;
import com.selrevex.funnychatsemoji.wastickersnew.activities.NewSplashStickerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import testsupport.AppTest;

/**
 * The README's start command, not a test: it does the host's part. With the stand-in server
 * started and the app pointed at it (AppTest), it runs the application and the launcher in
 * Robolectric as a user would (accepting the first-launch privacy dialog), waits out the splash
 * and prints what the main screen shows.
 */
public class StartApp extends AppTest {

    @Test
    public void run() throws Exception {
        // The property is set by AppTest when it starts a server, or is supplied from outside, in
        // which case AppTest starts none.
        System.out.println("Stand-in server: " + System.getProperty("sticker.server"));
        NewSplashStickerActivity splash = Robolectric.buildActivity(NewSplashStickerActivity.class).setup().get();
        idle(2000);
        Dialog privacy = ShadowDialog.getLatestDialog();
        // A null or hidden dialog means there is nothing to accept in this run, so the start goes
        // straight on.
        if (privacy != null && privacy.isShowing()) {
            System.out.println("First launch: privacy dialog shown, accepting it");
            privacy.findViewById(R.id.privacyAcceptBtn).performClick();
        }
        System.out.println("Ad settings from the database: "
                + splash.getSharedPreferences("WA_STICKERS_ADS", 0).getAll().keySet());
        // Virtual time moves past the 6500 ms splash delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6500));
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("Splash opened: " + next.getComponent().getClassName());
        // Using the splash's own intent carries over any extras it set.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
        idle(4000);
        print("Top categories", main.findViewById(R.id.allCategoriesRV));
        print("Categories with their subcategories", main.findViewById(R.id.catWSubCatRV));
        print("Trending packs", main.findViewById(R.id.sticker_trendRV));
    }

    /** Lets the app's network answers (other threads) reach the main looper for a while. */
    static void idle(long millis) throws InterruptedException {
        // Unlike AppTest.idleUntil, this loop has no exit condition: it drains the looper every 50
        // ms for the whole period.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    static void print(String title, View list) {
        StringBuilder out = new StringBuilder();
        texts(list, out);
        System.out.println(title + ":" + out);
    }

    static void texts(View view, StringBuilder out) {
        // A view that is not visible is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A non-empty TextView goes on its own indented line. An empty one adds nothing, and other
        // views recurse in child order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("\n  ").append(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
