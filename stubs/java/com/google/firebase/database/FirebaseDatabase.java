/*
 * Stand-in for the Firebase Realtime Database client: a small working replacement that reads the
 * app content from a content server on this machine (Firebase REST style: GET <base>/<path>.json
 * answers the JSON subtree, "null" when the path is missing). The base URL is the app string
 * resource "content_server_url". Reads run on a background thread; listeners are called on the
 * main looper.
 */
package com.google.firebase.database;

import android.content.Context;

import com.google.firebase.FirebaseApp;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    private final String baseUrl;

    private FirebaseDatabase(String baseUrl) {
        this.baseUrl = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
    }

    /** The database at the URL of the app's "content_server_url" string resource. */
    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            Context context = FirebaseApp.getInstance().getApplicationContext();
            int id = context.getResources().getIdentifier("content_server_url", "string", context.getPackageName());
            if (id == 0) {
                throw new DatabaseException("No string resource content_server_url: the database URL is unknown");
            }
            instance = new FirebaseDatabase(context.getString(id));
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(baseUrl, "");
    }
}
