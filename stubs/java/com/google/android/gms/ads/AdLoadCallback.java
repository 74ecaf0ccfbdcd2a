/* Stand-in for Google Mobile Ads (not served here): there is no ad server, so every ad load ends in
   onAdFailedToLoad with "no fill"; onAdLoaded is never called. */
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {

    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
