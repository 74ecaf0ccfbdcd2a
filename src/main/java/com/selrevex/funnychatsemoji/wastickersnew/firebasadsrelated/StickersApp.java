package com.selrevex.funnychatsemoji.wastickersnew.firebasadsrelated;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import d.s.b_2;

import e.g.b.c.a.o;
import e.g.b.c.g.a.ut;
import e.g.d.g_2;
import e.g.d.o.e_2;
import e.g.d.o.h_2;
import e.g.d.o.o.i_2;
import e.g.d.o.o.m_2;
import e.g.d.o.o.p0;
import e.g.d.o.o.t0;
import e.g.d.o.o.w;
import e.g.d.o.o.w0.f_2;
import e.g.d.o.o.w0.j_2;
import e.g.d.o.o.w0.k_2;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class StickersApp extends b_2 {

    /**
     * Resolves the database URL and registers an AdsListener on the "Ads" node. Every call makes a
     * new list and a new listener.
     */
    public final void fetchAds(Context activity) {
        ArrayList adsList = new ArrayList<Ads>();

        g_2 firebaseApp = g_2.b();
        firebaseApp.a();
        String databaseUrl = firebaseApp.f.c;
        if (databaseUrl == null) {
            firebaseApp.a();
            String projectId = firebaseApp.f.g;
            if (projectId == null) {
                throw new e_2(
                        "Failed to get FirebaseDatabase instance: Can't determine Firebase Database URL. Be sure to include a Project ID in your configuration.");
            } else {
                StringBuilder sb = new StringBuilder();
                sb.append("https://");
                firebaseApp.a();
                sb.append(firebaseApp.f.g);
                sb.append("-default-rtdb.firebaseio.com");
                databaseUrl = sb.toString();
            }
        }
        e.g.d.o.g_2 database;
        // The database instance is looked up under a class-wide lock.
        synchronized (e.g.d.o.g_2.class) {
            if (TextUtils.isEmpty(databaseUrl)) {
                throw new e_2(
                        "Failed to get FirebaseDatabase instance: Specify DatabaseURL within FirebaseApp or from your getInstance() call.");
            }
            e.g.b.c.b.a.i(firebaseApp, "Provided FirebaseApp must not be null.");
            firebaseApp.a();
            h_2 component = firebaseApp.g.a(h_2.class);
            e.g.b.c.b.a.i(component, "Firebase Database component is not present.");
            f_2 parsed = j_2.c(databaseUrl);
            // The URL must name the database root; any path part throws.
            if (!parsed.b.isEmpty()) {
                throw new e_2("Specified Database URL '" + databaseUrl
                        + "' is invalid. It should point to the root of a Firebase Database "
                        + "but it includes a path: " + parsed.b.toString());
            }
            database = component.a(parsed.a);
        }
        // The repo is created at most once per database instance, under that instance's lock.
        synchronized (database) {
            if (database.c == null) {
                Objects.requireNonNull(database.a);
                database.c = w.a(database.b, database.a, database);
            }
        }
        k_2.b("Ads"); // Validates the path.
        e.g.d.o.o.k_2 path = new e.g.d.o.o.k_2("Ads");
        m_2 repo = database.c;
        e.g.d.o.j_2 reference = new e.g.d.o.f_2(repo, path);
        AdsListener listener = new AdsListener(adsList, activity);
        // register the listener on the "Ads" node
        p0 registration = new p0(repo, listener, new e.g.d.o.o.x0.k_2(path, reference.c));
        t0 eventManager = t0.a;
        synchronized (eventManager.b) {
            // The registration is filed under its own key. When registration.f.b() is false, it is
            // also filed under defaultRegistration, which is built from the same path.
            List<i_2> list = eventManager.b.get(registration);
            if (list == null) {
                list = new ArrayList<>();
                eventManager.b.put(registration, list);
            }
            list.add(registration);
            if (!registration.f.b()) {
                e.g.d.o.o.x0.k_2 defaultSpec = e.g.d.o.o.x0.k_2.a(registration.f.a);
                p0 defaultRegistration = new p0(registration.d, registration.e_4, defaultSpec);
                List<i_2> list2 = eventManager.b.get(defaultRegistration);
                if (list2 == null) {
                    list2 = new ArrayList<>();
                    eventManager.b.put(defaultRegistration, list2);
                }
                list2.add(registration);
            }
            registration.c = true;
            // Both checks must pass before the manager is recorded, so a registration is attached
            // to only one manager.
            j_2.b(!registration.g(), "");
            j_2.b(registration.b == null, "");
            registration.b = eventManager;
        }
        // The registration goes to the repo only after it has been filed above.
        repo.l(new e.g.d.o.i_2(reference, registration));
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before fetchAds, which reads the instance through g_2.b().
        g_2.e(this);
        ut.a().b(this, null, null);
        String androidID = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);

        // Stays empty when MD5 is not available.
        String hashedAndroidIdTest = "";

        try {
            MessageDigest digest = java.security.MessageDigest.getInstance("MD5");
            digest.update(androidID.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuilder hexString = new StringBuilder();
            for (byte aMessageDigest : messageDigest) {
                // Each byte becomes two lowercase hex digits. Byte 0x0A gives "0a", not "a".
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
        // under mobileAds.c.
        ArrayList testDevices = new ArrayList<>();
        o requestConfiguration = new o(-1, -1, null, testDevices);
        ut mobileAds = ut.a();
        Objects.requireNonNull(mobileAds);
        e.g.b.c.b.a.b(true, "Null passed to setRequestConfiguration.");
        synchronized (mobileAds.c) {
            o previousConfiguration = mobileAds.g;
            mobileAds.g = requestConfiguration;
            if (mobileAds.d != null) {
                Objects.requireNonNull(previousConfiguration);
            }
        }
        Log.e("PRE","BEFORE");
        d.q.c0.a.r(this);

        // Runs last, after both SDK setups above.
        fetchAds(StickersApp.this);
    }
}
