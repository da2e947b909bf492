package com.brilevel.effects;

import android.content.Context;
import android.content.SharedPreferences;

public class SecurePreferences {
    public static SharedPreferences prefs;

    public static void init(Context appContext){
        if(appContext != null) {
            prefs = appContext.getSharedPreferences("appData", Context.MODE_PRIVATE);
        }
    }

    /**
     * Until init has stored prefs, this call only initialises them and the value is not written.
     */
    public static void putBoolean(Context context, String strKey, boolean value){
        if(prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(strKey, value);
            editor.apply();
        } else{
            init(context);
        }
    }

    /**
     * A missing key and uninitialised prefs both read as false.
     */
    public static boolean getBoolean(Context context, String strKey){
        if(prefs != null){
            return prefs.getBoolean(strKey, false);
        } else{
          init(context);
          return false;
        }
    }

  public static String getString(Context context, String strKey){
    if(prefs != null){
      return prefs.getString(strKey, "");
    } else{
      init(context);
      return "";
    }
  }
}
