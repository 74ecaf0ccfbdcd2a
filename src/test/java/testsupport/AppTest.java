package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        if (System.getProperty("sticker.server") == null) {
            server = StickerServer.start(0);
            System.setProperty("sticker.server", server.url());
            System.setProperty("firebase.database.url", server.url());
        }
    }

    /** Lets answers from other threads (network, Glide) reach the main looper until the condition holds. */
    public static boolean idleUntil(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }
}
