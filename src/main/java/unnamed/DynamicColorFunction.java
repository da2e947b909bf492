/*
 * Function adapter over Material color utilities: the target is captured at construction, and the
 * apply argument supplies the second operand.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicColor;
import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.Hct;
import com.google.android.material.color.utilities.TemperatureCache;
import com.google.android.material.color.utilities.TonalPalette;

import java.util.function.Function;

public final class DynamicColorFunction implements Function {
    public final int mode;
    public final Object target;

    public DynamicColorFunction(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        // Modes 0 and 1 expect target to be a TonalPalette or an Hct and the input to be a
        // DynamicScheme. Any other mode expects a TemperatureCache target and an Hct input. A
        // mismatched type fails with ClassCastException at the cast.
        switch (this.mode) {
            case 0:
                return DynamicColor.b((TonalPalette) this.target, (DynamicScheme) obj);
            case 1:
                return DynamicColor.a((Hct) this.target, (DynamicScheme) obj);
            default:
                return TemperatureCache.a((TemperatureCache) this.target, (Hct) obj);
        }
    }
}
