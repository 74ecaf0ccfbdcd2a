package app.ads.views;

import android.app.Activity;
import android.util.Log;

import e.g.b.c.a.l_2;

import java.util.Map;

/**
 * After initialization, loads an interstitial for the unit id. The result is kept only in the
 * owner's interstitialAd field.
 */
public class InterstitialAdInitListener implements e.g.b.c.a.v.c_2 {

    public final AdsBaseActivity owner;
    public final Activity activity;
    public final String adUnitId;


    public InterstitialAdInitListener(AdsBaseActivity owner, Activity activity, String adUnitId) {
        this.owner = owner;
        this.activity = activity;
        this.adUnitId = adUnitId;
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

        e.g.b.c.a.e_2.a requestBuilder = new e.g.b.c.a.e_2.a();
        e.g.b.c.a.e_2 adRequest = new e.g.b.c.a.e_2(requestBuilder);


        e.g.b.c.a.x.a.a(activity, adUnitId, adRequest, new e.g.b.c.a.x.b_2() {
            @Override
            public void a(l_2 loadAdError) {
                Log.e("TAG", "Admob Interstitial Ad Load Failed: " + loadAdError.b);
                // Clearing the field on failure makes startActivityAfterAd navigate directly.
                owner.interstitialAd = null;
            }

            @Override
            public void b(Object object) {
                e.g.b.c.a.x.a admobInterstitial =
                        (e.g.b.c.a.x.a) object;
                Log.e("TAG", "Admob interstitial Ad is loaded");
                owner.interstitialAd = admobInterstitial;

            }
        });
    }
}
