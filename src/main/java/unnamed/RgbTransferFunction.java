/*
 * DoubleFunction that clamps to the Rgb space's range from e to f around a call to one of its
 * function fields, k or m.
 */
package unnamed;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;

import kotlin.ranges.RangesKt;

public final class RgbTransferFunction implements DoubleFunction {
    public final int mode;
    public final Rgb colorSpace;

    public RgbTransferFunction(Rgb rgb, int i) {
        this.mode = i;
        this.colorSpace = rgb;
    }

    @Override // androidx.compose.ui.graphics.colorspace.DoubleFunction
    public final double c(double x) {
        // Mode 0 calls k first and then clamps, so the output stays within e to f. Other modes
        // clamp the input first and then call m, whose output is not clamped. For example, with e
        // 0 and f 1, mode 1 turns 1.5 into m.c(1.0).
        switch (this.mode) {
            case 0:
                Rgb rgb = this.colorSpace;
                return RangesKt.coerceIn(rgb.k.c(x), rgb.e, rgb.f);
            default:
                Rgb space = this.colorSpace;
                return space.m.c(RangesKt.coerceIn(x, space.e, space.f));
        }
    }
}
