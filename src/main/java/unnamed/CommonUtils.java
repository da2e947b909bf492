/*
 * Stateless static helpers for hash and unsigned-compare arithmetic, string building and joining,
 * and filling maps, lists and bundles. They also turn a time unit into a labeled millisecond
 * parameter, and log a message joined with a value or an exception class name. Several helpers
 * write into the caller's builder, map or list instead of making a new one.
 */
package unnamed;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcel;
import android.util.Log;

import androidx.compose.animation.core.VectorizedDurationBasedAnimationSpec;

import com.applovin.impl.oc;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sj;
import com.calldorado.log.RYC;
import com.google.android.gms.ads.internal.zzv;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.zzdo;
import com.google.android.gms.internal.ads.zzgww;
import com.sun.xml.bind.v2.runtime.reflect.opt.Bean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class CommonUtils {
   /**
    * Adds spec.a() and spec.b() before scaling by 1,000,000, so values of 100 and 300 give
    * 400,000,000.
    */
   public static long getDurationNanos(VectorizedDurationBasedAnimationSpec spec) {
      int first = spec.a();
      return (spec.b() + first) * 1000000L;
   }

   public static int combineHash(int a, int b, int c) {
      return zzgww.zzD(a) + b + c;
   }

   /**
    * Flipping the sign bit maps unsigned order onto signed order: -1, with all bits set, becomes
    * Long.MAX_VALUE and 1 becomes Long.MIN_VALUE + 1, so -1 compares greater than 1.
    */
   public static int compareUnsigned(long a, long b) {
      return Long.compare(a ^ Long.MIN_VALUE, b ^ Long.MIN_VALUE);
   }

   /**
    * Int arithmetic wraps on overflow; for "a" (hash 97), hash 3 and factor 31 the result is 3100.
    */
   public static int mixHash(String s, int hash, int factor) {
      return (s.hashCode() + hash) * factor;
   }

   /**
    * The duration is converted to milliseconds and boxed, so SECONDS with 5 passes 5000 under the
    * given label.
    */
   public static sj newTimeParameter(TimeUnit unit, long duration, String label) {
      return sj.a(label, Long.valueOf(unit.toMillis(duration)));
   }

   public static IObjectWrapper readBinderWrapper(Parcel src) {
      IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(src.readStrongBinder());
      // The parcel is recycled once the binder is read, so the caller must not use src afterwards.
      src.recycle();
      return wrapper;
   }

   public static String appendMediationInfo(com.applovin.impl.mediation.g adapter, StringBuilder sb, String middle, Bundle bundle) {
      sb.append(com.applovin.impl.mediation.g.c(adapter));
      sb.append(middle);
      sb.append(bundle);
      return sb.toString();
   }

   public static String concatStrings(String p0, String p1, String p2, String p3) {
      return p0 + p1 + p2 + p3;
   }

   public static String appendFlagAndText(StringBuilder sb, boolean flag, String text) {
      sb.append(flag);
      sb.append(text);
      return sb.toString();
   }

   public static String joinWithComma(List items) {
      StringBuilder sb = new StringBuilder();
      Iterator it = items.iterator();
      // Commas go only between items: an empty list gives "", [a, b, c] gives "a,b,c", and an item
      // that is not a CharSequence throws ClassCastException.
      if (it.hasNext()) {
         while (true) {
            sb.append((CharSequence) it.next());
            if (!it.hasNext()) {
               break;
            }
            sb.append((CharSequence) ",");
         }
      }
      return sb.toString();
   }

   public static UnsupportedOperationException unsupportedOperation(Bean bean) {
      // getClass() makes a null bean fail with NullPointerException; the exception is returned,
      // not thrown, so the caller must throw it.
      bean.getClass();
      return new UnsupportedOperationException();
   }

   public static JSONArray getJsonArray(JSONObject jsonObject, String key) {
      return JsonUtils.getJSONArray(jsonObject, key, new JSONArray());
   }

   public static void putColor(int red, int green, int blue, HashMap map, String key) {
      // Color.rgb adds full alpha to the channels, so 255, 0, 0 stores 0xFFFF0000 as an Integer.
      map.put(key, Color.rgb(red, green, blue));
   }

   public static void putIntPair(int first, HashMap map, String key1, int second, String key2) {
      map.put(key1, first);
      map.put(key2, second);
   }

   public static void putCurrentTime(Bundle bundle, String key) {
      bundle.putLong(key, zzv.zzC().currentTimeMillis());
   }

   public static void logIoError(IOException e, String msg, String tag) {
      // Only the exception's class name is appended, not its message.
      Log.e(tag, msg.concat(e.getClass().getName()));
   }

   public static void logDebugError(Exception e, String msg, String tag) {
      Log.d(tag, msg.concat(e.getClass().getName()));
   }

   public static void logMessageWithValue(String msg, int value, String tag) {
      oc.d(tag, new StringBuilder(msg).append(value).toString());
   }

   public static void sendFormattedMessage(String msg, String value, com.applovin.impl.sdk.n sdk, String tag) {
      sdk.a(tag, new StringBuilder(msg).append(value).toString());
   }

   public static void logConcatenated(String msg, String value, String tag) {
      oc.d(tag, new StringBuilder(msg).append(value).toString());
   }

   public static void logBuilderContents(StringBuilder sb, String value, String tag) {
      sb.append(value);
      RYC.h(tag, sb.toString());
   }

   public static void addAllStrings(ArrayList list, String a, String b, String c, String d) {
      list.add(a);
      list.add(b);
      list.add(c);
      list.add(d);
   }

   public static void logFormatted(String msg, int value, String tag) {
      zzdo.zzf(tag, new StringBuilder(msg).append(value).toString());
   }

   public static void logConcatReversed(String msg, String value, String tag) {
      // Here value comes first, so msg "x" and value "y" log "yx"; a null msg becomes "null".
      zzdo.zzf(tag, value.concat(String.valueOf(msg)));
   }
}
