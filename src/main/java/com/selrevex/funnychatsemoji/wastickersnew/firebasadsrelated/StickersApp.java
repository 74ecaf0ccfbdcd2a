/*
 * Sets up the process at start: it initializes Firebase and the Mobile Ads SDK, sets a request
 * configuration, runs AdPrefs.initAds once with whatever is already stored, and then registers a
 * listener on the "Ads" database node. AdsListener later refreshes the stored ad settings and
 * calls initAds again whenever an enabled snapshot arrives.
 */
package com.selrevex.funnychatsemoji.wastickersnew.firebasadsrelated;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import androidx.multidex.MultiDexApplication;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.FirebaseDatabase;

import ads.helper.prefs.AdPrefs;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class StickersApp extends MultiDexApplication {

    public final void fetchAds(Context activity) {
        // The listener keeps this list for its whole life, so every snapshot appends to it.
        ArrayList adsList = new ArrayList<Ads>();

        AdsListener listener = new AdsListener(adsList, activity);
        // register the listener on the "Ads" node
        FirebaseDatabase.getInstance().getReference("Ads").addValueEventListener(listener);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before fetchAds, which reads the instance through FirebaseDatabase.getInstance().
        FirebaseApp.initializeApp(this);
        MobileAds.initialize(this);
        // getBytes below uses the platform's default charset.
        String androidID = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);

        String hashedAndroidIdTest = "";

        try {
            MessageDigest digest = java.security.MessageDigest.getInstance("MD5");
            digest.update(androidID.getBytes());
            // MD5 yields 16 bytes, so the hex string below has 32 characters.
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuilder hexString = new StringBuilder();
            for (byte aMessageDigest : messageDigest) {
                // Masking with 0xFF turns the signed byte into 0–255: byte -1 gives "ff", and byte
                // 10 gives "a", padded to "0a".
                StringBuilder h = new StringBuilder(Integer.toHexString(0xFF & aMessageDigest));
                while (h.length() < 2)
                    h.insert(0, "0");
                hexString.append(h);
            }
            hashedAndroidIdTest = hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            Log.e("TAG", e.getMessage());
        }

        // The new request configuration has an empty device list and replaces the previous one
        // held by MobileAds.
        ArrayList testDevices = new ArrayList<>();
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(testDevices).build());
        Log.e("PRE","BEFORE");
        // Runs before fetchAds, so ads start from stored settings before any remote data arrives.
        AdPrefs.initAds(this);

        fetchAds(StickersApp.this);
    }
}
