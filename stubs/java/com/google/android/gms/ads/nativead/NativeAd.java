/* Stand-in for Google Mobile Ads (not served here): there is no ad server, so every native load ends
   in "no fill" and no NativeAd is ever delivered. */
package com.google.android.gms.ads.nativead;

/**
 * The real NativeAd also exposes the ad's assets, such as getHeadline.
 */
public abstract class NativeAd {

    public abstract void destroy();

    public interface OnNativeAdLoadedListener {

        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
