/* Stand-in for Firebase Cloud Messaging: no token is fetched; the auto-init flag is kept. */
package com.google.firebase.messaging;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;
    /**
     * Kept only in memory, whereas FCM persists this flag.
     */
    private boolean autoInitEnabled = true;

    private FirebaseMessaging() {}

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public boolean isAutoInitEnabled() {
        return autoInitEnabled;
    }

    public void setAutoInitEnabled(boolean enable) {
        autoInitEnabled = enable;
    }
}
