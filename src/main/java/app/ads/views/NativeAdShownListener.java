package app.ads.views;

import android.util.Log;

/**
 * Renders a delivered native ad into the holder's template view. A new styles object is set before
 * the ad itself.
 */
public final class NativeAdShownListener implements e.g.b.c.a.z.b_2.c_2 {
    public final NativeAdViewHolder holder;

    @Override
    public final void a(e.g.b.c.a.z.b_2 nativeAd) {
        e.g.b.a.a.a styles = new e.g.b.a.a.a();
        this.holder.nativeAdView.setStyles(styles);
        this.holder.nativeAdView.setNativeAd(nativeAd);
        Log.e("TAG", "onAdmobNativeAdShown: Shown");
    }

    public NativeAdShownListener(NativeAdViewHolder holder) {
        this.holder = holder;
    }
}
