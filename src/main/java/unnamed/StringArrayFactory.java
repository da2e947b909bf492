/*
 * Array generator that returns a new String array of the requested length for either kind; the
 * kinds differ only in which static field is read before creation.
 */
package unnamed;

import android.databinding.tool.expr.FieldAccessExpr;

import java.util.function.IntFunction;

import org.apache.commons.io.FileUtils;

public final class StringArrayFactory implements IntFunction {
    public final int kind;

    @Override
    public final Object apply(int size) {
        // Size 0 gives an empty array; a negative size throws NegativeArraySizeException.
        switch (this.kind) {
            case 0: {
                int unused = FieldAccessExpr.p;
                return new String[size];
            }
        }
        int unused = FileUtils.a;
        return new String[size];
    }

    public StringArrayFactory(int kind) {
        this.kind = kind;
    }
}
