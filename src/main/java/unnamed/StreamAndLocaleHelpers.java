/*
 * Static one-line forwarders for array spliterators, streams, joiners, locale lists and a service
 * call; nothing is shared between them.
 */
package unnamed;

import android.app.Service;
import android.os.LocaleList;

import java.io.IOException;
import java.util.Locale;
import java.util.Spliterator;
import java.util.Spliterators;
import java.util.StringJoiner;
import java.util.function.BiFunction;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

public abstract class StreamAndLocaleHelpers {
    public static Spliterator.OfInt intSpliterator(int[] data, int origin, int fence) {
        // 0 adds no characteristics of the caller's own, unlike the 1040 used below, which is
        // ORDERED (16) plus IMMUTABLE (1024).
        return Spliterators.spliterator(data, origin, fence, 0);
    }

    public static LocaleList newLocaleList(Locale[] locales) {
        // Throws if any locale is null or appears twice.
        return new LocaleList(locales);
    }

    public static Object applyBiFunction(Integer first, IOException second, BiFunction biFunction) {
        return biFunction.apply(first, second);
    }

    public static Spliterator.OfDouble doubleSpliteratorWithFlags(int origin, int fence, double[] data) {
        // Argument order differs between helpers: here the bounds come first and the array last,
        // while the int and long versions take the array first.
        return Spliterators.spliterator(data, origin, fence, 1040);
    }

    public static Spliterator.OfInt intSpliteratorWithFlags(int[] data, int origin, int fence) {
        return Spliterators.spliterator(data, origin, fence, 1040);
    }

    public static Spliterator.OfLong longSpliterator(long[] data, int origin, int fence) {
        return Spliterators.spliterator(data, origin, fence, 1040);
    }

    public static StringJoiner newConversionJoiner() {
        return new StringJoiner(", ", " conversion category (one of: ", ")");
    }

    public static Stream streamOf(Spliterator spliterator) {
        // Passing false makes the stream sequential.
        return StreamSupport.stream(spliterator, false);
    }

    public static void noOp() {
    }

    public static void stopForegroundService(Service service) {
        // The notification stays shown and is no longer tied to the
        // service.
        service.stopForeground(Service.STOP_FOREGROUND_DETACH);
    }
}
