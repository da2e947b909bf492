/*
 * Implements a dozen unrelated callback interfaces in one class, so a single type can stand in for
 * many small callbacks. The integer mode chosen at construction decides which concrete call runs
 * inside the methods that switch on it, while methods without a switch ignore mode and always
 * delegate to one fixed static helper. Because each method reads mode on its own, one value means
 * different things per interface: mode 3 picks xq.b in the o2.a factory and the bounce curve in
 * Easing, and mode 2 picks FcmBroadcastProcessor.d in Continuation but only dereferences the
 * observer in IOConsumer.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

import androidx.compose.animation.core.CubicBezierEasing;
import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingFunctionsKt;
import androidx.compose.animation.core.EasingKt;

import com.applovin.impl.ve;
import com.applovin.impl.wa;
import com.applovin.impl.xc;
import com.applovin.impl.xe;
import com.applovin.impl.xq;
import com.google.android.datatransport.Transformer;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.google.firebase.database.collection.ImmutableSortedMap;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.vungle.ads.internal.util.FileUtility;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.input.ObservableInputStream;
import org.apache.commons.io.output.NullOutputStream;
import org.apache.commons.io.output.ThresholdingOutputStream;

public final class MultiModeAdapter implements Transformer, ImmutableSortedMap.Builder.KeyTranslator, Continuation, SuccessContinuation, FileUtility.ObjectInputStreamProvider, IOFunction, Easing, IOConsumer, wa.a, com.applovin.impl.n8, ve.a, com.applovin.impl.o2.a {
    /**
     * The selector read by every switch below; because it is final, an instance keeps one behavior
     * per interface for its whole life.
     */
    public final int mode;

    public MultiModeAdapter(int i) {
        this.mode = i;
    }

    @Override // com.applovin.impl.o2.a
    public com.applovin.impl.o2 a(Bundle bundle) {
        // Mode 3 builds the result with xq.b, and all other modes, including 0, use z7.c.
        switch (this.mode) {
            case 3:
                return xq.b(bundle);
            default:
                return com.applovin.impl.z7.c(bundle);
        }
    }

    @Override // org.apache.commons.io.function.IOConsumer
    public void accept(Object obj) {
        // Modes 0 to 2 are handled explicitly; any other value, such as 3, calls a() on the cast
        // observer.
        switch (this.mode) {
            case 0:
                FileUtils.b((File) obj);
                return;
            case 1:
                // Mode 1 never consumes its input. After the cast, which rejects anything other
                // than a ThresholdingOutputStream with ClassCastException, it always throws
                // IllegalArgumentException, and the %,d format groups the limit, for example
                // 2,147,483,647 under an English locale.
                ThresholdingOutputStream stream = (ThresholdingOutputStream) obj;
                byte[] bytes = IOUtils.a;
                String message = String.format("Cannot read more than %,d into a byte array", Integer.valueOf(Integer.MAX_VALUE));
                throw new IllegalArgumentException(message);
            // Mode 2 only calls getClass on the cast observer, which throws NullPointerException
            // for null and otherwise has no effect.
            case 2:
                ((ObservableInputStream.Observer) obj).getClass();
                return;
            default:
                ((ObservableInputStream.Observer) obj).a();
                return;
        }
    }

    @Override // org.apache.commons.io.function.IOFunction
    public Object apply(Object obj) {
        // Mode 0 converts a CrashlyticsReport through DataTransportCrashlyticsReportSender.a and
        // mode 4 serializes the event extension to bytes. Every other mode uses its input only for
        // the cast and returns NullOutputStream.b.
        switch (this.mode) {
            case 0:
                return DataTransportCrashlyticsReportSender.a((CrashlyticsReport) obj);
            case 4:
                return ((MessagingClientEventExtension) obj).toByteArray();
            default:
                ThresholdingOutputStream stream = (ThresholdingOutputStream) obj;
                MultiModeAdapter adapter = ThresholdingOutputStream.h;
                return NullOutputStream.b;
        }
    }

    @Override // com.vungle.ads.internal.util.FileUtility.ObjectInputStreamProvider
    public ObjectInputStream provideObjectInputStream(InputStream inputStream) throws IOException {
        // Ignores mode and hands the given stream to FileUtility.a.
        return FileUtility.a(inputStream);
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public Task then(Object obj) {
        // Mode 5 takes a ConfigContainer and mode 6 a FetchResponse. Every other mode also casts
        // to FetchResponse and calls FirebaseRemoteConfig.g, so a value of another type throws
        // ClassCastException here.
        switch (this.mode) {
            case 5:
                return FirebaseRemoteConfig.d((ConfigContainer) obj);
            case 6:
                return FirebaseRemoteConfig.f((ConfigFetchHandler.FetchResponse) obj);
            default:
                return FirebaseRemoteConfig.g((ConfigFetchHandler.FetchResponse) obj);
        }
    }

    @Override // com.google.firebase.database.collection.ImmutableSortedMap.Builder.KeyTranslator
    public Object translate(Object obj) {
        // Ignores mode and passes each key unchanged to ImmutableSortedMap.Builder.a.
        return ImmutableSortedMap.Builder.a(obj);
    }

    @Override // com.applovin.impl.ve.a
    public Object a(Object obj) {
        // Ignores mode; the argument must be a Long for the cast to succeed before xe.b receives
        // it.
        return xe.b((Long) obj);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        // Mode 2 routes the completed task to FcmBroadcastProcessor.d, and any other mode routes
        // it to c.
        switch (this.mode) {
            case 2:
                return FcmBroadcastProcessor.d(task);
            default:
                return FcmBroadcastProcessor.c(task);
        }
    }

    @Override // com.applovin.impl.wa.a
    public boolean a(int i, int i2, int i3, int i4, int i5) {
        // Forwards all five integers, in order, to wa.c, whatever the mode.
        return wa.c(i, i2, i3, i4, i5);
    }

    @Override // com.applovin.impl.n8
    public com.applovin.impl.j8[] a() {
        // Ignores mode and returns the array from xc.i().
        return xc.i();
    }

    @Override // com.applovin.impl.n8
    public com.applovin.impl.j8[] a(Uri uri, Map map) {
        // Ignores mode and hands this adapter, the Uri and the map to
        // FactoryDefaults.createForUri.
        return FactoryDefaults.createForUri(this, uri, map);
    }

    @Override // androidx.compose.animation.core.Easing
    public float a(float f) {
        float f2;
        float f3;
        float f4;
        // Mode 3 applies the bounce-out curve below, and every other mode returns the input
        // fraction unchanged, which is linear easing.
        switch (this.mode) {
            case 3:
                // Bounce-out easing curve.
                int i = EasingFunctionsKt.a;
                // The curve has four parabolic segments split at 1/2.75, 2/2.75 and 2.5/2.75,
                // about 0.364, 0.727 and 0.909. The constant 7.5625 is 2.75 squared, so each
                // segment climbs back to exactly 1 at its right edge.
                float f6 = 1 / 2.75f;
                if (f < f6) {
                    // First segment, a parabola from 0: for example, f = 0.2 gives 7.5625 * 0.04 =
                    // 0.3025.
                    return 7.5625f * f * f;
                }
                if (f < 2 / 2.75f) {
                    // Second segment, centered at 1.5/2.75 with a minimum of 0.75: f = 0.5 gives
                    // f4 = -0.125/2.75 and a result of 0.75 + 0.015625 = 0.765625.
                    f4 = f - (1.5f / 2.75f);
                    return (7.5625f * f4 * f4) + 0.75f;
                } else if (f < 2.5f / 2.75f) {
                    // Third segment, centered at 2.25/2.75 with a minimum of 0.9375; at f =
                    // 2.5/2.75 it gives 0.0625 + 0.9375 = 1.
                    f4 = f - (2.25f / 2.75f);
                    f2 = 7.5625f * f4;
                    f3 = 0.9375f;
                    return (f2 * f4) + f3;
                } else {
                    // Last and smallest bounce, centered at 2.625/2.75 with a minimum of 0.984375;
                    // f = 1 gives 0.015625 + 0.984375, exactly 1.
                    f4 = f - (2.625f / 2.75f);
                    f2 = 7.5625f * f4;
                    f3 = 0.984375f;
                    return (f2 * f4) + f3;
                }
            default:
                CubicBezierEasing cubicBezierEasing = EasingKt.a;
                return f;
        }
    }
}
