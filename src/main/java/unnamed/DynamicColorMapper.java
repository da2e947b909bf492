/*
 * Function that turns a DynamicScheme into a colour result by calling a member of the
 * MaterialDynamicColors instance passed in, with the kind fixed in the constructor choosing which
 * member. Callers can hold many instances that share one colors object, each bound to a different
 * kind, and apply them to any scheme later. Every branch casts the argument to DynamicScheme, so
 * an argument of any other non-null type throws ClassCastException.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicColorMapper implements Function {
    /**
     * Selects the branch in apply; values 0 to 26 have their own case, and every other value uses
     * the default.
     */
    public final int kind;

    /**
     * Receiver for every call: the static accessors take it as their first argument, and
     * highestSurface is called on it directly.
     */
    public final MaterialDynamicColors colors;

    public DynamicColorMapper(MaterialDynamicColors materialDynamicColors, int i) {
        this.kind = i;
        this.colors = materialDynamicColors;
    }

    @Override
    public final Object apply(Object argument) {
        // Kinds 2, 4, 14, 16, 18, 20, 22 and 26 all return highestSurface for the scheme, so those
        // eight kinds give the same result for the same argument.
        switch (this.kind) {
            case 0:
                return MaterialDynamicColors.y0(this.colors, (DynamicScheme) argument);
            case 1:
                return MaterialDynamicColors.Z1(this.colors, (DynamicScheme) argument);
            case 2:
                return this.colors.highestSurface((DynamicScheme) argument);
            case 3:
                return MaterialDynamicColors.C(this.colors, (DynamicScheme) argument);
            case 4:
                return this.colors.highestSurface((DynamicScheme) argument);
            case 5:
                return MaterialDynamicColors.A1(this.colors, (DynamicScheme) argument);
            case 6:
                return MaterialDynamicColors.Q1(this.colors, (DynamicScheme) argument);
            case 7:
                return MaterialDynamicColors.L1(this.colors, (DynamicScheme) argument);
            case 8:
                return MaterialDynamicColors.g1(this.colors, (DynamicScheme) argument);
            case 9:
                return MaterialDynamicColors.i0(this.colors, (DynamicScheme) argument);
            case 10:
                return MaterialDynamicColors.m(this.colors, (DynamicScheme) argument);
            case 11:
                return MaterialDynamicColors.K1(this.colors, (DynamicScheme) argument);
            case 12:
                return MaterialDynamicColors.B0(this.colors, (DynamicScheme) argument);
            case 13:
                return MaterialDynamicColors.V0(this.colors, (DynamicScheme) argument);
            case 14:
                return this.colors.highestSurface((DynamicScheme) argument);
            case 15:
                return MaterialDynamicColors.D(this.colors, (DynamicScheme) argument);
            case 16:
                return this.colors.highestSurface((DynamicScheme) argument);
            case 17:
                return MaterialDynamicColors.B(this.colors, (DynamicScheme) argument);
            case 18:
                return this.colors.highestSurface((DynamicScheme) argument);
            case 19:
                return MaterialDynamicColors.o0(this.colors, (DynamicScheme) argument);
            case 20:
                return this.colors.highestSurface((DynamicScheme) argument);
            case 21:
                return MaterialDynamicColors.X1(this.colors, (DynamicScheme) argument);
            case 22:
                return this.colors.highestSurface((DynamicScheme) argument);
            case 23:
                return MaterialDynamicColors.m1(this.colors, (DynamicScheme) argument);
            case 24:
                return MaterialDynamicColors.H0(this.colors, (DynamicScheme) argument);
            case 25:
                return MaterialDynamicColors.y(this.colors, (DynamicScheme) argument);
            case 26:
                return this.colors.highestSurface((DynamicScheme) argument);
            // Kind 27 and any value outside 0 to 26, such as -1, reach z1.
            default:
                return MaterialDynamicColors.z1(this.colors, (DynamicScheme) argument);
        }
    }
}
