/*
 * Dispatches process lifecycle events to StickersOpenAppAds: onStart is called only for ON_START
 * and never for ON_ANY dispatches.
 */
package com.selrevex.funnychatsemoji.wastickersnew.appads;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MethodCallsLogger;

import java.util.Map;

public class StickersOpenAppAds_LifecycleAdapter implements GeneratedAdapter {
    public final StickersOpenAppAds mReceiver;

    public StickersOpenAppAds_LifecycleAdapter(StickersOpenAppAds stickersOpenAppAds) {
        this.mReceiver = stickersOpenAppAds;
    }

    @Override
    public final void callMethods(Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        // With a logger, bit 1 under "onStart" in logger.t records a call. onStart runs only if
        // that bit was clear, so it runs at most once per logger map. Without a logger, it runs on
        // every ON_START.
        boolean hasLogger = logger != null;
        if (!onAny) {
            if (event == Lifecycle.Event.ON_START) {
                boolean alreadyCalled = false;
                if (hasLogger) {
                    Map calledMethods = (Map) logger.t;
                    Integer previousMask = (Integer) calledMethods.get("onStart");
                    int mask = previousMask != null ? previousMask : 0;
                    alreadyCalled = (mask & 1) != 0;
                    Map map = (Map) logger.t;
                    map.put("onStart", mask | 1);
                }
                if (!hasLogger || !alreadyCalled) {
                    this.mReceiver.onStart();
                }
            }
        }
    }
}
