/*
 * RecyclerView row that shows a native ad in its TemplateView, with the fallback text and
 * container looked up by id in the item view. The constructor only finds views; loading starts
 * only when loadNativeAd is called. loadNativeAd initializes the SDK with the item's context, then
 * reads the config from AdPrefs.getAds. With a config it builds an AdLoader whose two listeners
 * both hold this holder; without one it hides the container.
 */
package app.ads.views;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrevex.funnychatsemoji.wastickersnew.R;
import com.selrevex.funnychatsemoji.wastickersnew.firebasadsrelated.Ads;
import com.google.android.ads.nativetemplates.TemplateView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import ads.helper.prefs.AdPrefs;

import java.util.Map;

public class NativeAdViewHolder extends RecyclerView.ViewHolder {
    public TemplateView nativeAdView;
    public LinearLayout adContainer;
    /**
     * Taken from the item view and used for both SDK initialization and the AdLoader.
     */
    public Context context;
    public TextView adTextView;
    public String adId;

    public NativeAdViewHolder(View itemView) {
        super(itemView);

        context = itemView.getContext();
        nativeAdView = itemView.findViewById(R.id.admobTemplate);
        adTextView = itemView.findViewById(R.id.adText);
        adContainer = itemView.findViewById(R.id.adContainer);

    }


    /**
     * Loads a native ad into this row once the initialization callback runs. The ad unit comes
     * from the Ads object returned by AdPrefs.getAds, not from the adId field.
     */
    public void loadNativeAd() {
        adId = adId;
        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }

                // Only a null config is rejected here; unlike AdsBaseActivity, neither an empty id
                // nor the status value is checked.
                Ads ads = AdPrefs.getAds(context);
                if (ads != null) {
                    String adId = ads.getAdId();

                    // Build the native ad loader for this ad unit
                    AdLoader.Builder loaderBuilder = new AdLoader.Builder(context, adId);

                    // Binding and visibility use separate listener objects that both point back to
                    // this holder.
                    NativeAdShownListener shownListener = new NativeAdShownListener(NativeAdViewHolder.this);
                    loaderBuilder.forNativeAd(shownListener);

                    NativeAdLoadListener ad = new NativeAdLoadListener(NativeAdViewHolder.this);
                    loaderBuilder.withAdListener(ad);

                    AdLoader adLoader = loaderBuilder.build();

                    // Each loadNativeAd call sends a new request, so calling it again for the same
                    // holder loads another ad.
                    adLoader.loadAd(new AdRequest.Builder().build());
                } else {
                    adContainer.setVisibility(View.GONE);

                }
            }
        });


    }


}
