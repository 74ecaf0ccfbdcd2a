/*
 * Base class for the app's Robolectric tests. It starts one local server per JVM and points both
 * the sticker and Firebase database URLs at it before the application is created. Before each test
 * it resets the static state, and it provides helpers to mark privacy as accepted and to idle
 * until a condition holds.
 */
package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.selrevex.funnychatsemoji.wastickersnew.activities.MainActivity;
import com.selrevex.funnychatsemoji.wastickersnew.database.StickerDb;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import app.stickers.packs.StickerPackStore;

import stickerserver.StickerServer;

/**
 * Base of the app's tests: one stand-in server for the whole run, and the app pointed at it before
 * the application starts (@BeforeClass runs before Robolectric creates it).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    public static StickerServer server;

    @BeforeClass
    public static void startServer() {
        // A property already set means a server is running, or one was given from outside, so it
        // is reused; port 0 lets the system choose a free port.
        if (System.getProperty("sticker.server") == null) {
            server = StickerServer.start(0);
            System.setProperty("sticker.server", server.url());
            System.setProperty("firebase.database.url", server.url());
        }
    }

    /** Each test starts as a new process would: no open database, no packs in memory. */
    @Before
    public void freshProcess() {
        StickerDb.instance = null;
        MainActivity.stickers = new ArrayList<>();
        StickerPackStore.stickerPacks = new ArrayList<>();
    }

    /** The user has accepted the first-launch privacy dialog; gives the application. */
    public static Context privacyAccepted() {
        Context app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the flag is on disk before any activity reads it.
        app.getSharedPreferences("PRIVACY_SHOW_PREF", Context.MODE_PRIVATE).edit().putBoolean("SHOWN", true).commit();
        return app;
    }

    /** Lets answers from other threads (network, Glide) reach the main looper until the condition holds. */
    public static boolean idleUntil(java.util.function.BooleanSupplier condition) {
        // Gives up after ten seconds of real time and returns false, which callers assert on.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // Runs every main-looper task that is due now; the sleep below lets worker threads
            // post more.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interrupt flag is restored so that the caller still sees it.
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }
}
