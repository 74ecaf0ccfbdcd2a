package app.ads.views;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Switches between the template and the fallback text. On failure the template hides and the text
 * shows; on load it is the reverse. The log joins getMessage() and getCode() with no separator.
 */
public class NativeAdLoadListener extends AdListener {
    public final NativeAdViewHolder holder;

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        this.holder.nativeAdView.setVisibility(View.GONE);
        this.holder.adTextView.setVisibility(View.VISIBLE);
        Log.e("TAG", "onAdmobNativeAdFailedToLoad: " + loadAdError.getMessage() + loadAdError.getCode());
    }

    public NativeAdLoadListener(NativeAdViewHolder holder) {
        this.holder = holder;
    }

    @Override

    public void onAdLoaded() {
        this.holder.nativeAdView.setVisibility(View.VISIBLE);
        this.holder.adTextView.setVisibility(View.GONE);
        Log.e("TAG", "onAdmobNativeAdloaded: loaded");
    }


}
