/*
 * Static one-line forwarders to JDK stream, joiner and CompletableFuture calls, with no state of
 * their own; results and exceptions of the wrapped calls pass straight through.
 */
package unnamed;

import java.util.Spliterator;
import java.util.Spliterators;
import java.util.StringJoiner;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;
import java.util.stream.Collector;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import retrofit2.HttpException;

public abstract class ConcurrentStreamHelpers {
    public static Object applyFunction(Object obj, Function function) {
        return function.apply(obj);
    }

    /**
     * Covers values[origin] up to values[fence - 1], so origin 1 and fence 3 on a four-element
     * array yield indices 1 and 2; bounds outside the array throw ArrayIndexOutOfBoundsException.
     */
    public static Spliterator.OfDouble doubleSpliterator(int origin, int fence, double[] values) {
        return Spliterators.spliterator(values, origin, fence, 0);
    }

    public static StringJoiner newJoiner() {
        // Adding "a" and "b" yields "(one of: a, b)"; with nothing added, toString gives "(one of:
        // )".
        return new StringJoiner(", ", "(one of: ", ")");
    }

    public static Collector joiningCollector() {
        // Joins "x" and "y" as "(x~y)", and an empty stream as "()".
        return Collectors.joining("~", "(", ")");
    }

    public static Stream nullStream() {
        // The cast selects the single-element overload, so the stream holds exactly one null
        // element.
        return Stream.of((Object) null);
    }

    public static void addToJoiner(StringJoiner stringJoiner, String str) {
        stringJoiner.add(str);
    }

    public static void completeFuture(CompletableFuture completableFuture, Object obj) {
        completableFuture.complete(obj);
    }

    public static void failFuture(CompletableFuture completableFuture, Throwable error) {
        completableFuture.completeExceptionally(error);
    }

    public static void failFutureWithHttp(CompletableFuture completableFuture, HttpException httpException) {
        completableFuture.completeExceptionally(httpException);
    }
}
