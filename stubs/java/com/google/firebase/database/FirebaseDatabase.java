/*
 * Stand-in for Firebase Realtime Database (not served here): the database of the default FirebaseApp,
 * read through its REST form (<database url><path>.json). The URL is the system property
 * "firebase.database.url" when set, else the database URL of the FirebaseOptions.
 */
package com.google.firebase.database;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    private final String url;

    private FirebaseDatabase(String url) {
        this.url = url.endsWith("/") ? url : url + "/";
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            String url = System.getProperty("firebase.database.url");
            if (url == null) {
                FirebaseOptions options = FirebaseApp.getInstance().getOptions();
                url = options.getDatabaseUrl();
                if (url == null) {
                    if (options.getProjectId() == null) {
                        throw new DatabaseException(
                                "Failed to get FirebaseDatabase instance: Can't determine Firebase Database URL. Be sure to include a Project ID in your configuration.");
                    }
                    url = "https://" + options.getProjectId() + "-default-rtdb.firebaseio.com";
                }
            }
            instance = new FirebaseDatabase(url);
        }
        return instance;
    }

    /**
     * Unlike the real getReference, the path is neither checked nor normalized here; it goes
     * straight into the REST URL.
     */
    public DatabaseReference getReference(String path) {
        return new DatabaseReference(url, path);
    }
}
