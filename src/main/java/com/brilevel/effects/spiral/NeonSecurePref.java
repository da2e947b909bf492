/*
 * Stores strings and serialized lists in the "appDataSpiral" shared preferences file through one
 * static SharedPreferences instance. Every method first checks that instance. When it is not yet
 * set, the call only initialises it from the given context, so a read then returns its empty
 * default and a write stores nothing.
 */
package com.brilevel.effects.spiral;

import android.content.Context;
import android.content.SharedPreferences;

import com.brilevel.effects.util.ObjectSerializer;

import java.util.ArrayList;

public class NeonSecurePref {
    public static SharedPreferences prefs;

    public static String getString(Context context, String key) {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            return sharedPreferences.getString(key, "");
        }
        init(context);
        return "";
    }

    public static Object getObject(Context context, String key) {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            // A missing key passes an empty string to ObjectSerializer.deserialize.
            return ObjectSerializer.deserialize(sharedPreferences.getString(key, ""));
        }
        init(context);
        return null;
    }

    public static void init(Context context) {
        if (context != null) {
            // A null context leaves prefs unset.
            prefs = context.getSharedPreferences("appDataSpiral", Context.MODE_PRIVATE);
        }
    }

    public static void putString(Context context, String key, String value) {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putString(key, value);
            // apply commits the edit in memory at once and writes it to disk in the background.
            edit.apply();
            return;
        }
        init(context);
    }

    /**
     * A serialization failure is caught and printed, and the key is left unchanged.
     */
    public static void putObject(Context context, String key, ArrayList arrayList) {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            try {
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putString(key, ObjectSerializer.serialize(arrayList));
                edit.apply();
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        init(context);
    }
}
