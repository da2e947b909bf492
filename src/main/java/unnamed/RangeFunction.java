/*
 * Guava Function whose mode picks a projection: a field of a Range, an iterator over an Iterable,
 * or an iterator over a map's keys.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.collect.Range;

import java.util.Map;

public final class RangeFunction implements Function {
    public final int mode;

    public RangeFunction(int i) {
        this.mode = i;
    }

    @Override // com.google.common.base.Function
    public final Object apply(Object obj) {
        switch (this.mode) {
            case 3:
                return ((Range) obj).b;
            case 4:
                return ((Range) obj).c;
            case 5:
                return ((Range) obj).b;
            case 6:
                return ((Iterable) obj).iterator();
            // Modes outside 3 to 6, such as 0, treat the input as a Map and iterate its keys.
            default:
                return ((Map) obj).keySet().iterator();
        }
    }
}
