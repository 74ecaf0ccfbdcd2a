/*
 * Turns each snapshot of the "Ads" node into Ads objects, appends them to the list it was given,
 * and derives ad settings from them. If the first entry's id is "enable", ads are switched on,
 * each entry whose title matches one of six slot names is saved as JSON under that slot's key, and
 * AdPrefs.initAds runs. Any other first id, or any exception, switches ads off. The list belongs
 * to the caller and is not cleared here, so entries from every update accumulate and the
 * first-entry check keeps reading the oldest one.
 */
package com.selrevex.funnychatsemoji.wastickersnew.firebasadsrelated;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import ads.helper.prefs.AdPrefs;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

/**
 * Reads the "Ads" node into the shared list. Entries with known titles are stored through Gson in
 * the "WA_STICKERS_ADS" preferences.
 */
public final class AdsListener implements ValueEventListener {

    /**
     * Raw list; the casts below rely on every element being an Ads.
     */
    public final ArrayList adsList;
    public final Context context;

    @Override
    public void onCancelled(DatabaseError error) {
        // A cancelled read only logs, so the stored ad settings stay as they were.
        Log.e("TAG", "Failed to read value.", error.toException());
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        // Any exception is logged and turns ads off, the get(0) failure on an empty node too.
        // Preferences written before the failure stay written.
        try {
            for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                // String.valueOf turns a missing child into the text "null", so the comparisons
                // below meet "null" and never a null reference.
                String adId = String.valueOf(postSnapshot.child("ad_id").getValue());
                String adTitle = String.valueOf(postSnapshot.child("ad_title").getValue());

                if (Objects.equals(adTitle, "status")) {
                    adsList.add(new Ads(adId, adTitle));
                } else {
                    String adType = String.valueOf(postSnapshot.child("ad_type").getValue());
                    String adStatus = String.valueOf(postSnapshot.child("ad_status").getValue());
                    adsList.add(new Ads(adId, adTitle, adType, adStatus));
                }
            }
            // The first entry decides everything: id "enable" turns ads on, while any other value,
            // e.g. "disable" or "null", takes the else branch and turns them off.
            Object firstAd = adsList.get(0);
            if (Objects.equals(((Ads) firstAd).getAdId(), "enable")) {
                int length = adsList.size();
                for (int i = 0; i < length; i++) {
                    // Runs once per entry, each time with the same value.
                    AdPrefs.setAdsEnabled(context, true);
                    Object interstitialCandidate = adsList.get(i);
                    // Titles are tested in a fixed order and each entry writes at most one key; if
                    // two entries share a title, both write and the later one in list order is
                    // kept.
                    if (Objects.equals(((Ads) interstitialCandidate).getAdTitle(), "interstitial")) {
                        Context context = this.context;
                        Ads selectedAd = (Ads) adsList.get(i);
                        // Mode 0 is MODE_PRIVATE; apply updates the in-memory preferences at once
                        // and writes to disk in the background.
                        SharedPreferences.Editor edit = context.getSharedPreferences("WA_STICKERS_ADS", 0).edit();
                        // Gson writes the @SerializedName keys, e.g.
                        // {"ad_id":"…","ad_title":"interstitial",…}, and by default leaves out
                        // fields that are null.
                        edit.putString("INTERSTITIAL_AD", new Gson().toJson(selectedAd));
                        edit.apply();
                    } else {
                        Object splashCandidate = adsList.get(i);
                        if (Objects.equals(((Ads) splashCandidate).getAdTitle(), "splash_interstitial")) {
                            Context context = this.context;
                            Ads selectedAd = (Ads) adsList.get(i);
                            SharedPreferences.Editor edit = context.getSharedPreferences("WA_STICKERS_ADS", 0).edit();

                            edit.putString("INTERSTITIAL_SPLASH_AD", new Gson().toJson(selectedAd));
                            edit.apply();
                        } else {
                            Object bannerCandidate = adsList.get(i);
                            if (Objects.equals(((Ads) bannerCandidate).getAdTitle(), "banner")) {
                                Context context = this.context;
                                Ads selectedAd = (Ads) adsList.get(i);
                                SharedPreferences.Editor edit = context.getSharedPreferences("WA_STICKERS_ADS", 0).edit();

                                edit.putString("BANNER_AD", new Gson().toJson(selectedAd));
                                edit.apply();
                            } else {
                                Object nativeCandidate = adsList.get(i);
                                if (Objects.equals(((Ads) nativeCandidate).getAdTitle(), "main_native")) {
                                    Context context = this.context;
                                    Ads selectedAd = (Ads) adsList.get(i);
                                    SharedPreferences.Editor edit = context.getSharedPreferences("WA_STICKERS_ADS", 0).edit();

                                    edit.putString("NATIVE_AD", new Gson().toJson(selectedAd));
                                    edit.apply();
                                } else {
                                    Object recyclerCandidate = adsList.get(i);
                                    if (Objects.equals(((Ads) recyclerCandidate).getAdTitle(), "recycler_native")) {
                                        Context context = this.context;
                                        Ads selectedAd = (Ads) adsList.get(i);
                                        SharedPreferences.Editor edit = context.getSharedPreferences("WA_STICKERS_ADS", 0).edit();

                                        edit.putString("RECYCLE_Native_AD", new Gson().toJson(selectedAd));
                                        edit.apply();
                                    } else {
                                        Object openAppCandidate = adsList.get(i);
                                        if (Objects.equals(((Ads) openAppCandidate).getAdTitle(), "admob_open_app")) {
                                            Context context = this.context;
                                            Ads selectedAd = (Ads) adsList.get(i);
                                            SharedPreferences.Editor edit = context.getSharedPreferences("WA_STICKERS_ADS", 0).edit();

                                            edit.putString("APP_OPEN_AD", new Gson().toJson(selectedAd));
                                            edit.apply();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                Log.e("AFTER","AFTER");
                // Runs only after every matching entry has been stored.
                AdPrefs.initAds(context);
            } else {
                AdPrefs.setAdsEnabled(context, false);
            }
        } catch (Exception ex) {
            Log.e("TAG", "Ex is: " + ex.getMessage());
            AdPrefs.setAdsEnabled(context, false);
        }
    }

    public AdsListener(ArrayList adsList, Context context) {
        this.adsList = adsList;
        this.context = context;
    }
}
