/*
 * Stand-in for the Firebase Realtime Database client: a small working replacement that reads the
 * app content from a content server on this machine (Firebase REST style: GET <base>/<path>.json
 * answers the JSON subtree, "null" when the path is missing). The base URL is the app string
 * resource "content_server_url". Reads run on a background thread; listeners are called on the
 * main looper.
 */
package com.google.firebase.database;

public class DatabaseReference extends Query {
    DatabaseReference(String baseUrl, String path) {
        super(baseUrl, path);
    }

    /** pathString may hold several segments ("a/b"). */
    public DatabaseReference child(String pathString) {
        // Only an empty path is rejected here, whereas Firebase also rejects '.', '#', '$', '['
        // and ']' in a child path.
        String child = trimSlashes(pathString);
        if (child.isEmpty()) {
            throw new DatabaseException("Invalid path: child path is empty");
        }
        return new DatabaseReference(baseUrl, path.isEmpty() ? child : path + "/" + child);
    }

    static String trimSlashes(String s) {
        int start = 0, end = s.length();
        while (start < end && s.charAt(start) == '/') start++;
        while (end > start && s.charAt(end - 1) == '/') end--;
        return s.substring(start, end);
    }
}
