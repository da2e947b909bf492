/*
 * Wraps a two-argument Kotlin function as a java.util.Comparator, so its negative, zero or
 * positive result keeps the usual ordering meaning.
 */
package unnamed;

import androidx.compose.foundation.text.selection.SelectionRegistrarImpl;

import java.util.Comparator;

import kotlin.jvm.functions.Function2;

public final class FunctionComparator implements Comparator {
    public final Function2 comparison;

    public FunctionComparator(Function2 function2) {
        this.comparison = function2;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int unused = SelectionRegistrarImpl.d;
        // The result is unboxed through Number, so any numeric type works, but a non-Number result
        // throws ClassCastException.
        return ((Number) this.comparison.invoke(obj, obj2)).intValue();
    }
}
