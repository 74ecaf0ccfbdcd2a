/*
 * Loads and shows app-open ads as the app comes to the foreground. Activity callbacks keep
 * currentActivity pointing at the latest started or resumed activity. The process lifecycle's
 * ON_START, delivered through the generated adapter, calls onStart. onStart shows a cached ad if
 * one is fresh and none is on screen; otherwise it calls loadAd. loadAd stores the loaded ad and
 * its load time through loadCallback, and isAdAvailable checks both.
 */
package com.selrevex.funnychatsemoji.wastickersnew.appads;

import ads.AdInfo;
import ads.OpenAdContentCallback;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.util.Date;

import q5.e_2;

import s5.a_2;

import utils.AdUtils;

import zc.f_2;

public final class StickersOpenAppAds implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * Checked by onStart before showing an ad.
     */
    public boolean isShowingAd;

    /**
     * Null until a load succeeds. Only a non-null ad with a recent loadTimeMillis makes
     * isAdAvailable true.
     */
    public a_2 appOpenAd;

    public a_2.a_3 loadCallback;

    /**
     * Set on start and resume and cleared on destroy, so it can be null between activities.
     */
    public Activity currentActivity;

    /**
     * Wall-clock milliseconds from Date.getTime at the last successful load.
     */
    public long loadTimeMillis;

    public StickersApplication myApplication;

    /**
     * Registers for activity callbacks and, through ProcessLifecycleOwner.A.x.a, for process
     * lifecycle events that reach onStart.
     */
    public StickersOpenAppAds(StickersApplication app) {
        f_2.f(app, "app");
        myApplication = app;
        app.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.A.x.a(this);
    }

    public final void loadAd() {
        // A fresh ad is already cached, so no new request is made.
        if (isAdAvailable()) return;
        this.loadCallback = new a_2.a_3() {
            @Override
            public final void f(Object object) {
                a_2 appOpenAd = (a_2) object;
                StickersOpenAppAds.this.appOpenAd = appOpenAd;
                loadTimeMillis = new Date().getTime();
            }
        };
        Activity activity = currentActivity;
        f_2.c(activity);
        Log.e("TAG", activity.getLocalClassName());
        e_2.a_2 builder = new e_2.a_2();
        e_2 adRequest = new e_2(builder);
        StickersApplication app = myApplication;
        f_2.c(app);
        Context context = app.getApplicationContext();
        f_2.e(context, "context");
        AdInfo mAd = AdUtils.getOpenAdInfo(context);
        StickersApplication app2 = myApplication;
        f_2.c(app2);
        Context context1 = app2.getApplicationContext();
        f_2.e(context1, "myApplication!!.applicationContext");
        boolean isInternetConnected = AdUtils.isInternetConnected(context1);
        // A request is sent only if all of these hold: the device is connected; isGdpr is false;
        // the open ad's status is exactly "enable"; isGirlsScreen is true; and
        // TAG_INTERSTITIAL_VISIBILITY is false or unset. Any failed check returns and leaves
        // appOpenAd unchanged.
        if (isInternetConnected) {
            Context context2 = myApplication;
            f_2.c(context2);
            Context context3 = context2.getApplicationContext();
            f_2.e(context3, "myApplication!!.applicationContext");
            boolean isGDPR = AdUtils.isGdpr(context3);
            if (isGDPR) return;
            if (f_2.a(mAd.adStatus, "")) return;
            if (!f_2.a(mAd.adStatus, "enable")) return;
            Context context4 = myApplication;
            f_2.c(context4);
            Context context5 = context4.getApplicationContext();
            f_2.e(context5, "myApplication!!.applicationContext");
            boolean isGirlsScreen = AdUtils.isGirlsScreen(context5);
            if (isGirlsScreen) {
                Context context6 = myApplication;
                f_2.c(context6);
                Context context7 = context6.getApplicationContext();
                f_2.e(context7, "myApplication!!.applicationContext");
                SharedPreferences preferences = context7.getSharedPreferences("TAG_STICKERS_MAKER", 0);
                boolean isFirst = preferences.getBoolean("TAG_INTERSTITIAL_VISIBILITY", false);
                if (!isFirst) {
                    StickersApplication sdkApplication = myApplication;
                    f_2.c(sdkApplication);
                    String adUnitId = mAd.adId;
                    a_2.a_3 callback = loadCallback;
                    f_2.c(callback);
                    // The load is asynchronous. The callback stores the ad and the time only when
                    // its f(...) is called.
                    a_2.a(sdkApplication, adUnitId, adRequest, callback);
                }
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart() {
        // A fresh ad that is not already showing gets OpenAdContentCallback through b(...) before
        // c(...) shows it on currentActivity. Otherwise a new load is started so a later start can
        // show it.
        if (!isShowingAd && isAdAvailable()) {
            OpenAdContentCallback fullScreenContentCallback = new OpenAdContentCallback(this);
            a_2 appOpenAd = this.appOpenAd;
            f_2.c(appOpenAd);
            appOpenAd.b(fullScreenContentCallback);
            a_2 appOpenAd2 = this.appOpenAd;
            f_2.c(appOpenAd2);
            Activity activity = currentActivity;
            f_2.c(activity);
            appOpenAd2.c(activity);
        } else {
            Log.d("LOGTAG", "Can not show ad.");
            loadAd();
        }
        Log.e("LOGTAG", "onStart");
    }

    public final boolean isAdAvailable() {
        boolean isRecent;
        // a loaded ad is only used within four hours of loading
        if (appOpenAd != null && (isRecent = (new Date().getTime() - loadTimeMillis < 14400000L))) {
            return true;
        }
        return false;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        f_2.f(activity, "activity");
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        f_2.f(activity, "activity");
        // The field is cleared whichever activity is destroyed, even if it is not the current one.
        currentActivity = null;
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        f_2.f(activity, "activity");
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        f_2.f(activity, "activity");
        currentActivity = activity;
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        f_2.f(activity, "activity");
        f_2.f(bundle, "outState");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        f_2.f(activity, "activity");
        currentActivity = activity;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        f_2.f(activity, "activity");
    }
}
