/* Stand-in for Google Mobile Ads (not served here): there is no ad server, so every interstitial load
   ends in onAdFailedToLoad with "no fill". */
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
