/*
 * Binds a loaded native ad to the holder's TemplateView with a default NativeTemplateStyle and
 * logs it; visibility is handled separately by NativeAdLoadListener.
 */
package app.ads.views;

import android.util.Log;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdShownListener implements NativeAd.OnNativeAdLoadedListener {
    public final NativeAdViewHolder holder;

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
        this.holder.nativeAdView.setStyles(styles);
        this.holder.nativeAdView.setNativeAd(nativeAd);
        Log.e("TAG", "onAdmobNativeAdShown: Shown");
    }

    public NativeAdShownListener(NativeAdViewHolder holder) {
        this.holder = holder;
    }
}
