/*
 * Stand-in for the Firebase Realtime Database client: a small working replacement that reads the
 * app content from a content server on this machine (Firebase REST style: GET <base>/<path>.json
 * answers the JSON subtree, "null" when the path is missing). The base URL is the app string
 * resource "content_server_url". Reads run on a background thread; listeners are called on the
 * main looper.
 */
package com.google.firebase.database;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** JSON text to the plain values Firebase hands out: Map, List, String, Long, Double, Boolean, null. */
final class JsonValues {
    /** Firebase's key order: keys that are 32-bit integers first, numerically, then the rest as strings. */
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer ia = asInt(a), ib = asInt(b);
        if (ia != null && ib != null) return Integer.compare(ia, ib);
        if (ia != null) return -1;
        if (ib != null) return 1;
        return a.compareTo(b);
    };

    private JsonValues() {}

    static Object parse(String text) throws JSONException {
        return plain(new JSONTokener(text.trim()).nextValue());
    }

    private static Object plain(Object json) throws JSONException {
        if (json == null || json == JSONObject.NULL) {
            return null;
        }
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            Map<String, Object> map = new TreeMap<>(KEY_ORDER);
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                Object value = plain(object.get(key));
                if (value != null) {
                    map.put(key, value);
                }
            }
            return map.isEmpty() ? null : map;
        }
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(plain(array.get(i)));
            }
            return list.isEmpty() ? null : list;
        }
        if (json instanceof Integer || json instanceof Long) {
            return ((Number) json).longValue();
        }
        if (json instanceof Number) {
            double d = ((Number) json).doubleValue();
            return d == Math.rint(d) && Math.abs(d) < 9.0E18 ? (Object) (long) d : (Object) d;
        }
        return json;
    }

    private static Integer asInt(String s) {
        if (s.isEmpty() || s.length() > 11 || (s.length() > 1 && s.charAt(0) == '0')) {
            return null;
        }
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
