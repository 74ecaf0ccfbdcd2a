package com.selrevex.funnychatsemoji.wastickersnew.firebasadsrelated;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import e.g.d.o.b_2;
import e.g.d.o.b_2$a;
import e.g.d.o.c_2;
import e.g.d.o.d_2;
import e.g.d.o.e_2;
import e.g.d.o.k_2;
import e.g.d.o.q.m_2;
import e.g.e.j_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

/**
 * Reads the "Ads" node into the shared list. Entries with known titles are stored through j_2 in
 * the "WA_STICKERS_ADS" preferences.
 */
public final class AdsListener implements k_2 {

    public final ArrayList adsList;
    public final Context context;

    @Override
    public void a(d_2 error) {
        Log.e("TAG", "Failed to read value.", new e_2("Firebase Database error: " + error.d));
    }

    @Override
    public void b(c_2 dataSnapshot) {
        // Any exception is logged and swallowed, including the get(0) failure on an empty node.
        // Preferences written before the failure stay written.
        try {
            Iterator<m_2> it = dataSnapshot.a_4.iterator();
            b_2 children = new b_2(dataSnapshot, it);
            b_2$a childIterator = new b_2$a(children);
            while (childIterator.hasNext()) {
                c_2 postSnapshot = (c_2) childIterator.next();
                c_2 adIdSnapshot = postSnapshot.a("ad_id");
                // String.valueOf turns a null value into the text "null", not null.
                String adId = String.valueOf(adIdSnapshot.b());
                c_2 adTitleSnapshot = postSnapshot.a("ad_title");
                String adTitle = String.valueOf(adTitleSnapshot.b());

                // The entry titled "status" carries only id and title; its id acts as the on/off
                // switch checked below.
                if (Objects.equals(adTitle, "status")) {
                    adsList.add(new Ads(adId, adTitle));
                } else {
                    c_2 adTypeSnapshot = postSnapshot.a("ad_type");
                    String adType = String.valueOf(adTypeSnapshot.b());
                    c_2 adStatusSnapshot = postSnapshot.a("ad_status");
                    String adStatus = String.valueOf(adStatusSnapshot.b());
                    adsList.add(new Ads(adId, adTitle, adType, adStatus));
                }
            }
            // adsList is never cleared, so repeated callbacks append to it, and index 0 stays the
            // first entry ever read. Keys are stored only when that id is "enable".
            Object firstAd = adsList.get(0);
            if (Objects.equals(((Ads) firstAd).getAdId(), "enable")) {
                int length = adsList.size();
                for (int i = 0; i < length; i++) {
                    d.q.c0.a.W(context, true);
                    Object interstitialCandidate = adsList.get(i);
                    // Title to key: interstitial→INTERSTITIAL_AD,
                    // splash_interstitial→INTERSTITIAL_SPLASH_AD, banner→BANNER_AD,
                    // main_native→NATIVE_AD, recycler_native→RECYCLE_Native_AD,
                    // admob_open_app→APP_OPEN_AD. Other titles are skipped, and a later entry with
                    // the same title overwrites an earlier one.
                    if (Objects.equals(((Ads) interstitialCandidate).getAdTitle(), "interstitial")) {
                        Context context = this.context;
                        Ads selectedAd = (Ads) adsList.get(i);
                        // Mode 0 is private to the app. apply() writes in the background and
                        // reports no failure.
                        SharedPreferences.Editor edit = context.getSharedPreferences("WA_STICKERS_ADS", 0).edit();
                        edit.putString("INTERSTITIAL_AD", new j_2().g(selectedAd));
                        edit.apply();
                    } else {
                        Object splashCandidate = adsList.get(i);
                        if (Objects.equals(((Ads) splashCandidate).getAdTitle(), "splash_interstitial")) {
                            Context context = this.context;
                            Ads selectedAd = (Ads) adsList.get(i);
                            SharedPreferences.Editor edit = context.getSharedPreferences("WA_STICKERS_ADS", 0).edit();

                            edit.putString("INTERSTITIAL_SPLASH_AD", new j_2().g(selectedAd));
                            edit.apply();
                        } else {
                            Object bannerCandidate = adsList.get(i);
                            if (Objects.equals(((Ads) bannerCandidate).getAdTitle(), "banner")) {
                                Context context = this.context;
                                Ads selectedAd = (Ads) adsList.get(i);
                                SharedPreferences.Editor edit = context.getSharedPreferences("WA_STICKERS_ADS", 0).edit();

                                edit.putString("BANNER_AD", new j_2().g(selectedAd));
                                edit.apply();
                            } else {
                                Object nativeCandidate = adsList.get(i);
                                if (Objects.equals(((Ads) nativeCandidate).getAdTitle(), "main_native")) {
                                    Context context = this.context;
                                    Ads selectedAd = (Ads) adsList.get(i);
                                    SharedPreferences.Editor edit = context.getSharedPreferences("WA_STICKERS_ADS", 0).edit();

                                    edit.putString("NATIVE_AD", new j_2().g(selectedAd));
                                    edit.apply();
                                } else {
                                    Object recyclerCandidate = adsList.get(i);
                                    if (Objects.equals(((Ads) recyclerCandidate).getAdTitle(), "recycler_native")) {
                                        Context context = this.context;
                                        Ads selectedAd = (Ads) adsList.get(i);
                                        SharedPreferences.Editor edit = context.getSharedPreferences("WA_STICKERS_ADS", 0).edit();

                                        edit.putString("RECYCLE_Native_AD", new j_2().g(selectedAd));
                                        edit.apply();
                                    } else {
                                        Object openAppCandidate = adsList.get(i);
                                        if (Objects.equals(((Ads) openAppCandidate).getAdTitle(), "admob_open_app")) {
                                            Context context = this.context;
                                            Ads selectedAd = (Ads) adsList.get(i);
                                            SharedPreferences.Editor edit = context.getSharedPreferences("WA_STICKERS_ADS", 0).edit();

                                            edit.putString("APP_OPEN_AD", new j_2().g(selectedAd));
                                            edit.apply();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                Log.e("AFTER","AFTER");
                // Runs only after every matching key has been written; onCreate makes the same
                // call before the fetch.
                d.q.c0.a.r(context);
            } else {
                d.q.c0.a.W(context, false);
            }
        } catch (Exception ex) {
            Log.e("TAG", "Ex is: " + ex.getMessage());
        }
    }

    public AdsListener(ArrayList adsList, Context context) {
        this.adsList = adsList;
        this.context = context;
    }
}
