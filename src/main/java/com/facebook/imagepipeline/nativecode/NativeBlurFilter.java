/*
 * Loads the native-filters library once, when the class is first initialized, and exposes a native
 * iterative box blur over a Bitmap. The static initializer first requires the n4.a_2 loader to be
 * set. Then, under SoLoader's read lock, it decides whether to load through SoLoader or directly
 * with System.loadLibrary. The SoLoader path repeats the load while g reports a change and the
 * load counter e moves.
 */
package com.facebook.imagepipeline.nativecode;

import android.graphics.Bitmap;
import android.util.Log;

import com.facebook.soloader.SoLoader;

import java.io.IOException;
import java.util.concurrent.locks.ReentrantReadWriteLock;

@f4.a_2
public class NativeBlurFilter {
    static {
        // The check runs under the n4.a_2 class monitor. If no loader is set, class initialization
        // fails here, so later uses of this class throw NoClassDefFoundError.
        synchronized (n4.a_2.class) {
            if (n4.a_2.a == null) {
                throw new IllegalStateException("NativeLoader has not been initialized.  To use standard native library loading, call NativeLoader.init(new SystemDelegate()).");
            }
        }
        ReentrantReadWriteLock lock = SoLoader.c;
        lock.readLock().lock();
        boolean loadThroughSoLoader;
        try {
            // The code treats a non-null SoLoader.d as SoLoader being initialized, so loading goes
            // through SoLoader.
            if (SoLoader.d != null) {
                loadThroughSoLoader = true;
            } else if ("http://www.android.com/".equals(System.getProperty("java.vendor.url"))) {
                // on Android the library may only be loaded after SoLoader has been initialized
                lock.readLock().lock();
                boolean initialized;
                try {
                    initialized = SoLoader.d != null;
                } finally {
                    lock.readLock().unlock();
                }
                if (!initialized) {
                    throw new RuntimeException("SoLoader.init() not yet called");
                }
                loadThroughSoLoader = true;
            } else {
                // Off Android, the library is loaded straight from the system library path. The
                // load is skipped when SoLoader.h already contains the name.
                synchronized (SoLoader.class) {
                    if (!SoLoader.h.contains("native-filters")) {
                        System.loadLibrary("native-filters");
                    }
                }
                loadThroughSoLoader = false;
            }
        } finally {
            lock.readLock().unlock();
        }
        if (loadThroughSoLoader) {
            String libraryFileName = System.mapLibraryName("native-filters");
            boolean retry;
            do {
                try {
                    SoLoader.d(libraryFileName, "native-filters", 0, null);
                    retry = false;
                } catch (UnsatisfiedLinkError e) {
                    // The load counter is captured before the write lock is taken. If nothing
                    // increments it below, the original UnsatisfiedLinkError is rethrown instead
                    // of looping again.
                    int loadCount = SoLoader.e;
                    SoLoader.c.writeLock().lock();
                    try {
                        // A retry happens only when g exists and its c() returns true. An
                        // IOException from c() is wrapped in a RuntimeException and ends class
                        // initialization.
                        if (SoLoader.g != null && SoLoader.g.c()) {
                            Log.w("SoLoader",
                                    "sApplicationSoSource updated during load: " + libraryFileName + ", attempting load again.");
                            SoLoader.e++;
                            retry = true;
                        } else {
                            retry = false;
                        }
                    } catch (IOException ioException) {
                        throw new RuntimeException(ioException);
                    } finally {
                        SoLoader.c.writeLock().unlock();
                    }
                    if (SoLoader.e == loadCount) {
                        throw e;
                    }
                }
            } while (retry);
        }
    }

    @f4.a_2
    private static native void nativeIterativeBoxBlur(Bitmap bitmap, int iterations, int blurRadius);
}
