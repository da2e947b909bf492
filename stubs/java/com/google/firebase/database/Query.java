/*
 * Stand-in for the Firebase Realtime Database client: a small working replacement that reads the
 * app content from a content server on this machine (Firebase REST style: GET <base>/<path>.json
 * answers the JSON subtree, "null" when the path is missing). The base URL is the app string
 * resource "content_server_url". Reads run on a background thread; listeners are called on the
 * main looper.
 */
package com.google.firebase.database;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Query {
    private static final ExecutorService IO = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "database-read");
        t.setDaemon(true);
        return t;
    });

    final String baseUrl;
    final String path;

    Query(String baseUrl, String path) {
        this.baseUrl = baseUrl;
        this.path = path;
    }

    /** Children are always handed out in key order (as Firebase orders keys). */
    public Query orderByKey() {
        return this;
    }

    /** Reads the value at this location once; the listener is called on the main looper. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        IO.execute(() -> {
            DataSnapshot snapshot = null;
            DatabaseError error = null;
            try {
                snapshot = new DataSnapshot(key(), JsonValues.parse(fetch()));
            } catch (IOException e) {
                // An unreachable server, a timeout, or a status other than 200 or 404 ends in
                // onCancelled with DISCONNECTED. The Firebase client instead keeps a single-value
                // read waiting for a connection and calls onCancelled only when the read is
                // refused.
                error = new DatabaseError(DatabaseError.DISCONNECTED, "Could not read " + path + ": " + e.getMessage());
            } catch (Exception e) {
                error = new DatabaseError(DatabaseError.UNKNOWN_ERROR, "Bad data at " + path + ": " + e.getMessage());
            }
            final DataSnapshot s = snapshot;
            final DatabaseError err = error;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (err != null) {
                    listener.onCancelled(err);
                } else {
                    listener.onDataChange(s);
                }
            });
        });
    }

    private String key() {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    private String fetch() throws IOException {
        StringBuilder url = new StringBuilder(baseUrl);
        if (!path.isEmpty()) {
            for (String segment : path.split("/")) {
                url.append(Uri.encode(segment)).append('/');
            }
            url.setLength(url.length() - 1);
        }
        url.append(".json");
        HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        try {
            int status = connection.getResponseCode();
            if (status == HttpURLConnection.HTTP_NOT_FOUND) {
                return "null";
            }
            if (status != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + status);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
                return new String(out.toByteArray(), StandardCharsets.UTF_8);
            }
        } finally {
            connection.disconnect();
        }
    }
}
