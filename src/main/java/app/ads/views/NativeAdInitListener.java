package app.ads.views;

import android.app.Activity;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.android.ads.nativetemplates.TemplateView;

import e.g.b.c.a.l_2;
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
import e.g.b.c.g.a.v80;
import e.g.b.c.g.a.vq;
import e.g.b.c.g.a.x80;

import java.util.Map;

/**
 * Same native load flow as NativeAdViewHolder, but the unit id and views are supplied by the
 * caller. The owner argument is not kept.
 */
public class NativeAdInitListener implements e.g.b.c.a.v.c_2 {
    public final Activity activity;
    public final String adUnitId;
    public final TemplateView templateView;
    public final TextView adTextView;


    public NativeAdInitListener(AdsBaseActivity owner, Activity activity, String adUnitId, TemplateView templateView, TextView adTextView) {
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.templateView = templateView;
        this.adTextView = adTextView;
    }

    @Override
    public void a(e.g.b.c.a.v.b_2 initializationStatus) {
        Map<String, e.g.b.c.a.v.a> statusMap = initializationStatus.a();
        for (String adapterClass : statusMap.keySet()) {
            e.g.b.c.a.v.a status = statusMap.get(adapterClass);
            Log.d("MyApp", String.format(
                    "Adapter name: %s, Description: %s, Latency: %d",
                    adapterClass, status.getDescription(), status.a()));
        }

        String adId = adUnitId;
        // Build the native ad loader for this ad unit
        e.g.b.c.b.a.i(activity, "context cannot be null");
        ar adClient = cr.a.c;
        r50 adapterCreator = new r50();
        tr loaderBuilder = (tr) new vq(adClient, activity, adId, adapterCreator).d(activity, false);
        // Styles and the ad are set on the template before the destroyed check, so they are
        // applied even for a destroyed activity.
        e.g.b.c.a.z.b_2.c_2 shownListener = new e.g.b.c.a.z.b_2.c_2() {
            @Override
            public void a(e.g.b.c.a.z.b_2 nativeAd) {
                e.g.b.a.a.a styles = new e.g.b.a.a.a();
                templateView.setStyles(styles);
                templateView.setNativeAd(nativeAd);
                if (activity.isDestroyed()) {
                    // Assumes the delivered ad is a v80. p() is called on its a_4 field only when
                    // the activity is already destroyed.
                    v80 loadedAd = (v80) nativeAd;
                    try {
                        loadedAd.a_4.p();
                    } catch (RemoteException e) {
                        e.g.b.c.b.a.D2("", e);
                    }
                    Log.e("TAG", "on Ad Activity: Destroyed");

                } else {
                    Log.e("TAG", "onAdmobNativeAdShown: Shown");

                }
            }
        };
        try {
            loaderBuilder.S0(new x80(shownListener));
        } catch (RemoteException e) {
            e.g.b.c.b.a.H2("Failed to add google native ad listener", e);
        }


        // Failure hides the template and shows the text; load reverses this.
        e.g.b.c.a.c_2 ad = new e.g.b.c.a.c_2() {

            @Override
            public void c(l_2 loadAdError) {
                templateView.setVisibility(View.GONE);
                adTextView.setVisibility(View.VISIBLE);
                Log.e("TAG", "onAdmobNativeAdFailedToLoad: " + loadAdError.b);

            }

            @Override

            public void f() {
                templateView.setVisibility(View.VISIBLE);
                adTextView.setVisibility(View.GONE);
                Log.e("TAG", "onAdmobNativeAdloaded: loaded");

            }

        };
        try {
            loaderBuilder.c1(new up(ad));
        } catch (RemoteException e) {
            e.g.b.c.b.a.H2("Failed to set AdListener.", e);
        }


        // If building throws, a loader around new bu(new cu()) is used so the load call still
        // runs.
        e.g.b.c.a.d_2 adLoader;
        try {
            adLoader = new e.g.b.c.a.d_2(activity, loaderBuilder.b(), cq.a);
        } catch (RemoteException e) {
            e.g.b.c.b.a.D2("Failed to build AdLoader.", e);
            cu fallbackLoader = new cu();
            adLoader = new e.g.b.c.a.d_2(activity, new bu(fallbackLoader), cq.a);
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

    }
}
