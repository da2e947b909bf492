package com.brilevel.effects;

import android.content.Context;
import android.content.SharedPreferences;

public class SecurePreferences {
    public static SharedPreferences preferences;

    public static void init(Context appContext){
        if(appContext != null) {
            preferences = appContext.getSharedPreferences("appData", Context.MODE_PRIVATE);
        }
    }

    /**
     * Opens the prefs with the given context first if init has not run; without either the value
     * is not written.
     */
    public static void putBoolean(Context context, String strKey, boolean value){
        if(preferences == null) init(context);
        if(preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(strKey, value);
            editor.apply();
        } else{
            init(context);
        }
    }

    /**
     * A missing key, and prefs that neither init nor the given context opened, read as false.
     */
    public static boolean getBoolean(Context context, String strKey){
        if(preferences == null) init(context);
        if(preferences != null){
            return preferences.getBoolean(strKey, false);
        } else{
          init(context);
          return false;
        }
    }

  public static String getString(Context context, String strKey){
    if(preferences == null) init(context);
    if(preferences != null){
      return preferences.getString(strKey, "");
    } else{
      init(context);
      return "";
    }
  }
}
