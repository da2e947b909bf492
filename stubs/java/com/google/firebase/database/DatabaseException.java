/*
 * Stand-in for the Firebase Realtime Database client: a small working replacement that reads the
 * app content from a content server on this machine (Firebase REST style: GET <base>/<path>.json
 * answers the JSON subtree, "null" when the path is missing). The base URL is the app string
 * resource "content_server_url". Reads run on a background thread; listeners are called on the
 * main looper.
 */
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {
    public DatabaseException(String message) {
        super(message);
    }

    public DatabaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
