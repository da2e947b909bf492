/*
 * Gathers many single-method callbacks in one class, so one int type can pick the behavior. Three
 * methods branch on type: c(double) picks a color transfer curve, extract picks a
 * FirebaseCommonRegistrar lookup, and apply(Object) maps WorkSpec results or routes a tl value to
 * one of many static accessors. accept passes type itself to an observer. The other callbacks
 * ignore type and either log (WIC visibility, Volley success and error) or delegate to a static
 * helper.
 */
package unnamed;

import android.content.Context;
import android.text.Editable;

import androidx.arch.core.util.Function;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.text.TextInclusionStrategy;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.impl.model.WorkSpec;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.tl;
import com.applovin.impl.tr;
import com.applovin.impl.ub;
import com.calldorado.log.RYC;
import com.calldorado.receivers.LegacyForegroundService;
import com.calldorado.ui.wic.WICController;
import com.calldorado.util.workmanagers.CalldoradoCommunicationWorker;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import java.util.ArrayList;
import java.util.List;

import javax.tools.Diagnostic;

import kotlin.collections.CollectionsKt;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.input.ObservableInputStream;
import org.json.JSONObject;

public final class CompositeCallback implements android.databinding.tool.util.L.Client, DoubleFunction, TextInclusionStrategy, CallbackToFutureAdapter.Resolver, Function, ub.b, WICController.WicVisibilityCallback, Response.Listener, Response.ErrorListener, ShapeAppearanceModel.CornerSizeUnaryOperator, TextInputLayout.LengthCounter, LibraryVersionComponent.VersionExtractor, IOConsumer {
   public final int type;

   public CompositeCallback(int type) {
      this.type = type;
   }

   /**
    * Only logs that the WIC is visible, under the ForegroundService tag.
    */
   @Override
   public void a() {
      int legacyServiceValue = LegacyForegroundService.p;
      RYC.h("ForegroundService", "Wic is visible");
   }
   
   @Override
   public void accept(Object obs) {
      ObservableInputStream.Observer observer = (ObservableInputStream.Observer) obs;
      int streamValue = ObservableInputStream.c;
      // The observer receives the stored type as its int argument, so here type is data rather
      // than a branch choice.
      observer.b(this.type);
   }
   
   @Override
   public CornerSize apply(CornerSize input) {
      return MaskableFrameLayout.a(input);
   }
   
   @Override
   public Object b(CallbackToFutureAdapter.Completer completer) {
      // Completes the future with an exception at once, so any caller waiting on it sees the
      // IllegalStateException; the returned string is only the tag CallbackToFutureAdapter
      // attaches to the future.
      completer.c(new IllegalStateException("Expedited WorkRequests require a ListenableWorker to provide an implementation for`getForegroundInfoAsync()`"));
      return "default failing getForegroundInfoAsync";
   }
   
   @Override
   public double c(double p1) {
      switch (this.type) {
         case 1: {
            // sRGB-style encoding of a linear value
            float[] colorSpaceValues = ColorSpaces.a;
            double input;
             // The curve works on the magnitude, and copySign restores the sign afterwards, so the
             // result is symmetric around zero.
             if (p1 < 0.0) {
                input = -p1;
             } else {
                input = p1;
             }

             double encoded;
             // Example: p1 = -0.5 gives input 0.5, which is above the threshold, so (0.5^0.41667 -
             // 0.05213) / 0.94787 ≈ 0.7354 is returned as -0.7354. Smaller inputs use the linear
             // division instead.
             if (input >= 0.0031308049535603718) {
                 encoded = (Math.pow(input, 0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991;
             } else {
                 encoded = input / 0.07739938080495357;
             }

             return Math.copySign(encoded, p1);
         }
         case 2: {
            // sRGB-style decoding back to a linear value
            float[] colorSpaceValues = ColorSpaces.a;

            double input;
            if (p1 < 0.0) {
               input = -p1;
            } else {
               input = p1;
            }

            double decoded;
            // Example: 0.02 is below 0.04045, so the linear branch gives about 0.00155; 0.5 takes
            // the power branch, (0.47393 + 0.05213)^2.4 ≈ 0.214.
            if (input >= 0.04045) {
               decoded = Math.pow(0.9478672985781991 * input + 0.05213270142180095, 2.4);
            } else {
               decoded = 0.07739938080495357 * input;
            }

            return Math.copySign(decoded, p1);
         }
         // Any type other than 1 or 2 returns p1 unchanged.
         default: {
            return p1;
         }
      }
   }
   
   @Override
   public int countLength(Editable e) {
      return TextInputLayout.b(e);
   }
   
   public void d(String msg, Diagnostic.Kind kind) {
      android.databinding.tool.util.L.c(msg, kind);
   }

   @Override
   public String extract(Object ctxObj) {
        int type = this.type;
        Context ctx = (Context) ctxObj;
        // Types 26, 27 and 28 pick c, b and d; every other type falls back to a.
        switch (type) {
            case 26: {
                return FirebaseCommonRegistrar.c(ctx);
            }
            case 27: {
                return FirebaseCommonRegistrar.b(ctx);
            }
            case 28: {
                return FirebaseCommonRegistrar.d(ctx);
            }
            default: {
                return FirebaseCommonRegistrar.a(ctx);
            }
        }
   }

   @Override
   public void onErrorResponse(VolleyError error) {
      CalldoradoCommunicationWorker.Companion companion = CalldoradoCommunicationWorker.n;
      // An error without a network response logs "Volley error no response"; otherwise the HTTP
      // status code is logged, for example "Volley error 404".
      String status = error.networkResponse != null ? String.valueOf(error.networkResponse.statusCode) : "no response";
      RYC.l("CalldoradoCommunication", "Volley error " + status);
   }
   
   @Override
   public void onResponse(Object res) {
      JSONObject response = (JSONObject) res;
      CalldoradoCommunicationWorker.Companion companion = CalldoradoCommunicationWorker.n;
      RYC.h("CalldoradoCommunication", "res=" + response);
   }

   @Override
   public Object apply(Object p1) {
      switch (this.type) {
         case 8: {
            ArrayList result;
            List list = (List) p1;
            String workSpecValue = WorkSpec.y;
            // A null list maps to null, not to an empty list. Otherwise each WorkInfoPojo becomes
            // its a() value in the same order, in a list whose capacity comes from the input.
            if (list != null) {
               result = new ArrayList(CollectionsKt.p(list, 10));
               for (Object item : list) {
                  result.add(((WorkSpec.WorkInfoPojo) item).a());
               }
            } else {
               result = null;
            }
            return result;
         }
         // Types 10 through 19 each send the tl argument to a different static method of
         // com.applovin.impl.sdk.ad.b, and the argument must be a tl or the cast throws.
         case 10: {
            return com.applovin.impl.sdk.ad.b.C((tl) p1);
         }
         case 11: {
            return com.applovin.impl.sdk.ad.b.N((tl) p1);
         }
         case 12: {
            return com.applovin.impl.sdk.ad.b.O((tl) p1);
         }
         case 13: {
            return com.applovin.impl.sdk.ad.b.B((tl) p1);
         }
         case 14: {
            return com.applovin.impl.sdk.ad.b.G((tl) p1);
         }
         case 15: {
            return com.applovin.impl.sdk.ad.b.x((tl) p1);
         }
         case 16: {
            return com.applovin.impl.sdk.ad.b.I((tl) p1);
         }
         case 17: {
            return com.applovin.impl.sdk.ad.b.y((tl) p1);
         }
         case 18: {
            return com.applovin.impl.sdk.ad.b.R((tl) p1);
         }
         case 19: {
            return com.applovin.impl.sdk.ad.b.P((tl) p1);
         }
         // Every other type, including 9 and values below 8, goes to AppLovinNativeAdImpl.x.
         default: {
            return AppLovinNativeAdImpl.x((tl) p1);
         }
      }
   }

   /**
    * Casts the argument to com.applovin.impl.adview.b and hands it to tr.d, whatever the type.
    */
   @Override
   public void a(Object obj) {
        tr.d((com.applovin.impl.adview.b) obj);
   }
}
