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

import e.g.b.c.g.a.ar;
import e.g.b.c.g.a.bu;
import e.g.b.c.g.a.cq;
import e.g.b.c.g.a.cr;
import e.g.b.c.g.a.cu;
import e.g.b.c.g.a.mt;
import e.g.b.c.g.a.nt;
import e.g.b.c.g.a.r50;
import e.g.b.c.g.a.tr;
import e.g.b.c.g.a.up;
import e.g.b.c.g.a.vq;
import e.g.b.c.g.a.x80;

import java.util.Map;

/**
 * RecyclerView row for a native ad. The views come from the item layout by id and are null when
 * the layout lacks that id.
 */
public class NativeAdViewHolder extends RecyclerView.ViewHolder {
    public TemplateView nativeAdView;
    public LinearLayout adContainer;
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
     * from the Ads object returned by d.q.c0.a.z, not from the adId field.
     */
    public void loadNativeAd() {
        adId = adId;
        e.g.b.a.a.b_2.f(context, new e.g.b.c.a.v.c_2() {
            @Override
            public void a(e.g.b.c.a.v.b_2 initializationStatus) {
                Map<String, e.g.b.c.a.v.a> statusMap = initializationStatus.a();
                // Logging only. It assumes no map entry is null, because getDescription is called
                // on each.
                for (String adapterClass : statusMap.keySet()) {
                    e.g.b.c.a.v.a status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.a()));
                }

                Ads ads = d.q.c0.a.z(context);
                // With no Ads object the whole container is hidden and nothing is requested.
                if (ads != null) {
                    // This local shadows the adId field, so the field keeps whatever value it had.
                    String adId = ads.getAdId();

                    // Build the native ad loader for this ad unit
                    e.g.b.c.b.a.i(context, "context cannot be null");
                    ar adClient = cr.a.c;
                    r50 adapterCreator = new r50();
                    tr loaderBuilder = (tr) new vq(adClient, context, adId, adapterCreator).d(context, false);

                    // Both listeners hold this holder, so their callbacks act on whatever views
                    // the holder has when they fire.
                    NativeAdShownListener shownListener = new NativeAdShownListener(NativeAdViewHolder.this);
                    // If registration fails it is only logged and loading continues, so an ad can
                    // load without being rendered.
                    try {
                        loaderBuilder.S0(new x80(shownListener));
                    } catch (RemoteException e) {
                        e.g.b.c.b.a.H2("Failed to add google native ad listener", e);
                    }

                    NativeAdLoadListener ad = new NativeAdLoadListener(NativeAdViewHolder.this);
                    try {
                        loaderBuilder.c1(new up(ad));
                    } catch (RemoteException e) {
                        e.g.b.c.b.a.H2("Failed to set AdListener.", e);
                    }

                    e.g.b.c.a.d_2 adLoader;
                    // If building throws, a loader is made around new bu(new cu()) so the load
                    // call below still has an object to call.
                    try {
                        adLoader = new e.g.b.c.a.d_2(context, loaderBuilder.b(), cq.a);
                    } catch (RemoteException e) {
                        e.g.b.c.b.a.D2("Failed to build AdLoader.", e);
                        cu fallbackLoader = new cu();
                        adLoader = new e.g.b.c.a.d_2(context, new bu(fallbackLoader), cq.a);
                    }

                    mt requestBuilder = new mt();
                    requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
                    nt adRequest = new nt(requestBuilder);
                    // A RemoteException here is only logged.
                    try {
                        adLoader.c.Z(adLoader.a_4.a(adLoader.b, adRequest));
                    } catch (RemoteException e) {
                        e.g.b.c.b.a.D2("Failed to load ad.", e);
                    }
                } else {
                    adContainer.setVisibility(View.GONE);

                }
            }
        });


    }


}
