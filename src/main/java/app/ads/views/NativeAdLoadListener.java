package app.ads.views;

import android.util.Log;
import android.view.View;

import e.g.b.c.a.l_2;

/**
 * Switches between the template and the fallback text. On failure the template hides and the text
 * shows; on load it is the reverse. The log joins fields b and a with no separator.
 */
public class NativeAdLoadListener extends e.g.b.c.a.c_2 {
    public final NativeAdViewHolder holder;

    @Override
    public void c(l_2 loadAdError) {
        this.holder.nativeAdView.setVisibility(View.GONE);
        this.holder.adTextView.setVisibility(View.VISIBLE);
        Log.e("TAG", "onAdmobNativeAdFailedToLoad: " + loadAdError.b + loadAdError.a);
    }

    public NativeAdLoadListener(NativeAdViewHolder holder) {
        this.holder = holder;
    }

    @Override

    public void f() {
        this.holder.nativeAdView.setVisibility(View.VISIBLE);
        this.holder.adTextView.setVisibility(View.GONE);
        Log.e("TAG", "onAdmobNativeAdloaded: loaded");
    }


}
