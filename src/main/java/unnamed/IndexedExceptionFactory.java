/*
 * A BiFunction that pairs an Integer index with an IOException into a new IOIndexedException;
 * arguments of any other type fail the casts with ClassCastException.
 */
package unnamed;

import java.io.IOException;
import java.util.function.BiFunction;

import org.apache.commons.io.IOIndexedException;

public final class IndexedExceptionFactory implements BiFunction {
    @Override // java.util.function.BiFunction
    public final Object apply(Object obj, Object obj2) {
        return new IOIndexedException((Integer) obj, (IOException) obj2);
    }
}
