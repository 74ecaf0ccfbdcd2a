/* Stand-in for Google Mobile Ads (not served here): there is no ad server, so every banner load ends
   in its listener's onAdFailedToLoad with "no fill" (code 3), called on the main looper. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * The listener is read when the answer is delivered, so one set after loadAd still hears it.
     */
    public void loadAd(AdRequest adRequest) {
        // There is no check here that the ad size and ad unit id were set; the real AdView throws
        // IllegalStateException when either is missing.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(new LoadAdError(3, "No fill."));
                }
            }
        });
    }
}
