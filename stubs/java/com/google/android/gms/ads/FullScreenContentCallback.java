/* Stand-in for Google Mobile Ads (not served here): there is no ad server, so no full-screen ad is
   ever loaded or shown; this is the callback type a shown ad would report to. */
package com.google.android.gms.ads;

/**
 * The real callback also has onAdClicked and onAdImpression.
 */
public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
