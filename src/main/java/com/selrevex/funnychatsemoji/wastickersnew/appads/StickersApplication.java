/*
 * Application class that starts the Mobile Ads SDK, subscribes to the ad configuration in Firebase
 * Realtime Database, and creates the app-open ad handler when ads are enabled. onCreate
 * initializes Firebase and runs the SDK's one-time initialization. It then calls
 * listenForAdConfig, which resolves the database instance and registers an AdConfigListener on the
 * root path. That listener later writes preferences and calls setAdmobAppId. The final ads-enabled
 * check reads TAG_ADS_ENABLE as it stands at that moment, so a value the listener stores
 * afterwards does not change this run of onCreate.
 */
package com.selrevex.funnychatsemoji.wastickersnew.appads;

import aa.c_2;
import aa.g_2;
import aa.h_2;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.RemoteException;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import e9.d_2;

import f1.b_2;

import fa.r0_2;
import fa.u0_2;
import fa.v_2;
import fa.x_2;

import ia.e_2;
import ia.i_2;

import ja.j_2;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import p6.l_2;

import q5.m_2;

import utils.AdUtils;

import x5.i2_2;
import x5.j2_2;
import x5.l2_2;
import x5.m2_2;
import x5.o;

import y6.as;
import y6.b90;
import y6.hq;
import y6.l00;
import y6.rq;
import y6.u80;

import zc.f_2;

public final class StickersApplication extends b_2 {
    /**
     * Reads this package's manifest meta-data and overwrites its APPLICATION_ID entry with the
     * TAG_ADMOB_ACC_ID preference, or an empty string if the preference is unset. A missing
     * package or a null metaData bundle is caught and only logged.
     */
    public static final void setAdmobAppId(StickersApplication application) {
        StringBuilder stringBuilder;
        String s;
        application.getClass();
        try {
            // 128 is PackageManager.GET_META_DATA, as the message on the next line shows; without
            // that flag metaData is not filled in.
            ApplicationInfo applicationInfo = application.getPackageManager().getApplicationInfo(application.getPackageName(), 128);
            f_2.e(applicationInfo, "packageManager.getApplic\u2026ageManager.GET_META_DATA)");
            BaseBundle baseBundle = applicationInfo.metaData;
            Log.e("TAG", "Admob App ID: " + baseBundle.getString("com.google.android.gms.ads.APPLICATION_ID"));
            BaseBundle bundleD = applicationInfo.metaData;
            SharedPreferences sharedPreferences = application.getSharedPreferences("TAG_STICKERS_MAKER", 0);
            bundleD.putString("com.google.android.gms.ads.APPLICATION_ID", sharedPreferences.getString("TAG_ADMOB_ACC_ID", ""));
            // baseBundle and bundleD are the same metaData object, so this log shows the replaced
            // value.
            Log.e("TAG", "Admob App ID Replaced: " + baseBundle.getString("com.google.android.gms.ads.APPLICATION_ID"));
            return;
        }
        catch (PackageManager.NameNotFoundException e10) {
            stringBuilder = new StringBuilder();
            s = "Failed to load meta-data, NameNotFound: ";
            stringBuilder.append(s);
            stringBuilder.append(e10.getMessage());
            Log.e("TAG", stringBuilder.toString());
            return;
        }
        catch (NullPointerException e11) {
            stringBuilder = new StringBuilder();
            s = "Failed to load meta-data, NullPointer: ";
            stringBuilder.append(s);
            stringBuilder.append(e11.getMessage());
            Log.e("TAG", stringBuilder.toString());
        }
    }

    /**
     * Resolves the database URL from the app options. If the options have no URL, the code builds
     * one from the project id g and throws c_2 when g is also missing. It then builds a reference
     * to the root path and registers an AdConfigListener on it.
     */
    public final void listenForAdConfig(Context context) {
        d_2 firebaseApp = d_2.c();
        firebaseApp.b();
        String databaseUrl = firebaseApp.c.c;
        if (databaseUrl == null) {
            firebaseApp.b();
            if (firebaseApp.c.g == null) {
                throw new c_2("Failed to get FirebaseDatabase instance: Can't determine Firebase Database URL. Be sure to include a Project ID in your configuration.");
            }
            StringBuilder urlBuilder = new StringBuilder().append("https://");
            firebaseApp.b();
            urlBuilder.append(firebaseApp.c.g);
            urlBuilder.append("-default-rtdb.firebaseio.com");
            databaseUrl = urlBuilder.toString();
        }
        aa.f_2 database;
        synchronized (aa.f_2.class) {
            // An empty URL is rejected here, inside the class-wide lock that guards instance
            // lookup.
            if (TextUtils.isEmpty(databaseUrl)) {
                throw new c_2("Failed to get FirebaseDatabase instance: Specify DatabaseURL within FirebaseApp or from your getInstance() call.");
            }
            firebaseApp.b();
            g_2 databaseComponent = (g_2) firebaseApp.d.a(g_2.class);
            l_2.i(databaseComponent, "Firebase Database component is not present.");
            e_2 parsedUrl = i_2.d(databaseUrl);
            // The URL must name the database root; any non-empty path part makes it invalid. For
            // example, a URL ending in /ads is rejected.
            if (!parsedUrl.b.isEmpty()) {
                throw new c_2("Specified Database URL '" + databaseUrl
                        + "' is invalid. It should point to the root of a Firebase Database but it includes a path: "
                        + parsedUrl.b.toString());
            }
            database = databaseComponent.a(parsedUrl.a);
        }
        // c is created lazily, once per database instance, under that instance's monitor, so
        // concurrent callers share one repo.
        synchronized (database) {
            if (database.c == null) {
                database.a.getClass();
                database.c = x_2.a(database.b, database.a);
            }
        }
        v_2 repo = database.c;
        fa.l_2 rootPath = fa.l_2.v;
        aa.d_2 reference = new aa.d_2(repo, rootPath);
        AdConfigListener listener = new AdConfigListener(context, this);
        r0_2 registration = new r0_2(repo, listener, new j_2(rootPath, reference.c));
        u0_2 eventManager = u0_2.b;
        // Under the event manager's map lock, the registration is recorded under its own key. When
        // f.b() is false, it is also recorded under the registration built from j_2.a(f.a). The
        // two i_2.c calls receive the conditions that a is not set and b is still null; only then
        // is b set to this manager.
        synchronized (eventManager.a) {
            List<fa.j_2> registrations = eventManager.a.get(registration);
            if (registrations == null) {
                registrations = new ArrayList<>();
                eventManager.a.put(registration, registrations);
            }
            registrations.add(registration);
            if (!registration.f.b()) {
                r0_2 defaultRegistration = registration.a(j_2.a(registration.f.a));
                List<fa.j_2> defaultRegistrations = eventManager.a.get(defaultRegistration);
                if (defaultRegistrations == null) {
                    defaultRegistrations = new ArrayList<>();
                    eventManager.a.put(defaultRegistration, defaultRegistrations);
                }
                defaultRegistrations.add(registration);
            }
            registration.c = true;
            i_2.c(!registration.a.get());
            i_2.c(registration.b == null);
            registration.b = eventManager;
        }
        // The reference and registration are handed to the repo only after the bookkeeping above
        // is complete.
        repo.h(new h_2(reference, registration));
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // d_2.f runs before listenForAdConfig, which obtains the app through d_2.c().
        d_2.f(this.getApplicationContext());
        m2_2 settingManager = m2_2.a();
        // the Mobile Ads SDK is only initialized once
        boolean alreadyInitializing;
        synchronized (settingManager.a) {
            // If c or d is already set, another call has started or finished initialization. Only
            // the first caller sets c and runs the block below.
            alreadyInitializing = settingManager.c || settingManager.d;
            if (!alreadyInitializing) {
                settingManager.c = true;
            }
        }
        if (!alreadyInitializing) {
            synchronized (settingManager.e) {
                try {
                    settingManager.d(this);
                    settingManager.f.e3(new l2_2(settingManager));
                    settingManager.f.m1(new l00());
                    settingManager.g.getClass();
                    settingManager.g.getClass();
                }
                catch (RemoteException remoteException) {
                    b90.h("MobileAdsSettingManager initialization failed", remoteException);
                }
                rq.b(this);
                // Both branches require rq.S7. as.a selects executor u80.a and as.b selects u80.b;
                // otherwise initialization runs on the current thread.
                if ((Boolean) as.a.d() && (Boolean) o.d.c.a((hq) rq.S7)) {
                    b90.b("Initializing on bg thread");
                    u80.a.execute(new i2_2(settingManager, this));
                } else if ((Boolean) as.b.d() && (Boolean) o.d.c.a((hq) rq.S7)) {
                    u80.b.execute(new j2_2(settingManager, this));
                } else {
                    b90.b("Initializing on calling thread");
                    settingManager.c(this);
                }
            }
        }
        this.listenForAdConfig(this);
        AdUtils.initAds(this);
        // The android_id becomes a lowercase hex MD5 digest. Each byte is masked with 0xFF so
        // negative bytes map to 0–255, then padded to two digits. For example, byte 0x0A gives "a"
        // and then "0a", so 16 digest bytes give 32 characters. If MD5 is unavailable, the string
        // becomes the exception message instead.
        String string = Settings.Secure.getString(this.getContentResolver(), "android_id");
        f_2.e(string, "androidId");
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            Charset charset = fd.a_2.a;
            byte[] idBytes = string.getBytes(charset);
            f_2.e(idBytes, "this as java.lang.String).getBytes(charset)");
            messageDigest.update(idBytes);
            byte[] digestBytes = messageDigest.digest();
            StringBuilder stringBuilder = new StringBuilder();
            f_2.e(digestBytes, "messageDigest");
            int length = digestBytes.length;
            for (int i = 0; i < length; ++i) {
                byte value = digestBytes[i];
                StringBuilder stringBuilder2 = new StringBuilder(Integer.toHexString(value & 0xFF));
                while (stringBuilder2.length() < 2) {
                    stringBuilder2.insert(0, "0");
                }
                stringBuilder.append(stringBuilder2);
            }
            string = stringBuilder.toString();
            f_2.e(string, "hexString.toString()");
        }
        catch (NoSuchAlgorithmException noSuchAlgorithmException) {
            string = noSuchAlgorithmException.getMessage();
            f_2.c(string);
            Log.e("TAG", string);
        }
        ArrayList arrayList = new ArrayList();
        // A configuration built from an empty list replaces the manager's previous one under its e
        // lock.
        m_2 configuration = new m_2(arrayList);
        m2_2 configManager = m2_2.a();
        configManager.getClass();
        synchronized (configManager.e) {
            m_2 previousConfiguration = configManager.g;
            configManager.g = configuration;
            if (configManager.f != null) {
                previousConfiguration.getClass();
            }
        }
        // An absent flag defaults to false, so no instance is created. The constructor registers
        // the object with the application and the process lifecycle, so the local variable is not
        // needed to keep it in use.
        if (this.getSharedPreferences("TAG_STICKERS_MAKER", 0).getBoolean("TAG_ADS_ENABLE", false)) {
            StickersOpenAppAds stickersOpenAppAds = new StickersOpenAppAds(this);
        }
    }
}
