/* Stand-in for Google Mobile Ads (not served here): there is no ad server, so every ad load ends in
   its failure callback with "no fill". MobileAds only answers initialize with an empty status. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;
import java.util.Map;

public class MobileAds {
    private static RequestConfiguration requestConfiguration;

    /**
     * This does nothing here, while the real call starts initializing the SDK.
     */
    public static void initialize(Context context) {
    }

    /**
     * Calls the listener back on the main looper with a status that lists no adapters.
     */
    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationComplete(new InitializationStatus() {
                    @Override
                    public Map<String, AdapterStatus> getAdapterStatusMap() {
                        return Collections.emptyMap();
                    }
                });
            }
        });
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        // The configuration is stored but never read here, so it changes no request.
        requestConfiguration = configuration;
    }
}
