/*
 * Function that maps a DynamicScheme to the result of one of thirty static MaterialDynamicColors
 * methods, selected by the kind given at construction. Unlike the instance-bound colour mapper, it
 * holds no MaterialDynamicColors object, so the scheme is its only input. Each call casts its
 * argument first, so a non-DynamicScheme argument fails before any branch runs.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicSchemeMapper implements Function {
    /**
     * Values 0 to 28 pick a dedicated method; any other value, including negatives, uses N0.
     */
    public final int kind;

    public DynamicSchemeMapper(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object argument) {
        int i = this.kind;
        // The cast happens before the switch, so even the default branch needs a DynamicScheme;
        // null passes the cast and is handed on unchanged.
        DynamicScheme dynamicScheme = (DynamicScheme) argument;
        // For example, kind 8 returns t1(scheme), and kind 40 returns N0(scheme).
        switch (i) {
            case 0:
                return MaterialDynamicColors.F0(dynamicScheme);
            case 1:
                return MaterialDynamicColors.i(dynamicScheme);
            case 2:
                return MaterialDynamicColors.E0(dynamicScheme);
            case 3:
                return MaterialDynamicColors.e2(dynamicScheme);
            case 4:
                return MaterialDynamicColors.C0(dynamicScheme);
            case 5:
                return MaterialDynamicColors.V(dynamicScheme);
            case 6:
                return MaterialDynamicColors.r0(dynamicScheme);
            case 7:
                return MaterialDynamicColors.p(dynamicScheme);
            case 8:
                return MaterialDynamicColors.t1(dynamicScheme);
            case 9:
                return MaterialDynamicColors.T1(dynamicScheme);
            case 10:
                return MaterialDynamicColors.z0(dynamicScheme);
            case 11:
                return MaterialDynamicColors.Y(dynamicScheme);
            case 12:
                return MaterialDynamicColors.W0(dynamicScheme);
            case 13:
                return MaterialDynamicColors.I(dynamicScheme);
            case 14:
                return MaterialDynamicColors.H(dynamicScheme);
            case 15:
                return MaterialDynamicColors.w(dynamicScheme);
            case 16:
                return MaterialDynamicColors.I1(dynamicScheme);
            case 17:
                return MaterialDynamicColors.y1(dynamicScheme);
            case 18:
                return MaterialDynamicColors.R0(dynamicScheme);
            case 19:
                return MaterialDynamicColors.i1(dynamicScheme);
            case 20:
                return MaterialDynamicColors.q(dynamicScheme);
            case 21:
                return MaterialDynamicColors.z(dynamicScheme);
            case 22:
                return MaterialDynamicColors.M1(dynamicScheme);
            case 23:
                return MaterialDynamicColors.o1(dynamicScheme);
            case 24:
                return MaterialDynamicColors.l1(dynamicScheme);
            case 25:
                return MaterialDynamicColors.M0(dynamicScheme);
            case 26:
                return MaterialDynamicColors.j1(dynamicScheme);
            case 27:
                return MaterialDynamicColors.A(dynamicScheme);
            case 28:
                return MaterialDynamicColors.I0(dynamicScheme);
            default:
                return MaterialDynamicColors.N0(dynamicScheme);
        }
    }
}
