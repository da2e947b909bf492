/*
 * Keeps one static SharedPreferences handle on the private "appSticker" store and reads and writes
 * strings and serialized lists through it. Each accessor first checks the shared _prefs field.
 * While that field is still null, a call only runs initPrefs and then returns "" or null, or drops
 * the write. So the first call with a valid context opens the store, and later calls do the real
 * work. Writes use apply(), which queues the disk write and returns at once.
 */
package com.brilevel.effects.editphoto.fragment;

import android.content.Context;
import android.content.SharedPreferences;

import com.brilevel.effects.util.ObjectSerializer;

import java.util.ArrayList;

public class MainActivitySecurePref {
    /**
     * Shared by every caller in the process; stays null until initPrefs receives a non-null
     * context, and in this class only initPrefs assigns it.
     */
    public static SharedPreferences _prefs;

    public static String getPrefString(Context context, String key) {
        SharedPreferences sharedPreferences = _prefs;
        if (sharedPreferences != null) {
            return sharedPreferences.getString(key, "");
        }
        initPrefs(context);
        return "";
    }

    /**
     * Reads the stored string and hands it to ObjectSerializer.deserialize; the fragments cast the
     * result to an ArrayList.
     */
    public static Object getPrefObject(Context context, String key) {
        SharedPreferences sharedPreferences = _prefs;
        if (sharedPreferences != null) {
            return ObjectSerializer.deserialize(sharedPreferences.getString(key, ""));
        }
        initPrefs(context);
        return null;
    }

    /**
     * A null context leaves _prefs unchanged, so a later call with a null context keeps getting
     * empty results.
     */
    public static void initPrefs(Context context) {
        if (context != null) {
            _prefs = context.getSharedPreferences("appSticker", Context.MODE_PRIVATE);
        }
    }

    public static void putPrefString(Context context, String key, String value) {
        SharedPreferences sharedPreferences = _prefs;
        if (sharedPreferences != null) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putString(key, value);
            edit.apply();
            return;
        }
        initPrefs(context);
    }

    /**
     * The list is serialized to a string at call time, so later changes to arrayList are not
     * stored; if serialization throws, the trace is printed and nothing is written.
     */
    public static void putPrefList(Context context, String key, ArrayList<?> arrayList) {
        SharedPreferences sharedPreferences = _prefs;
        if (sharedPreferences != null) {
            try {
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putString(key, ObjectSerializer.serialize(arrayList));
                edit.apply();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            initPrefs(context);
        }
    }
}
