/*
 * A colour-space DoubleFunction that evaluates parametric transfer curves from the a to g fields
 * of TransferParameters. Modes 0 and 1 compute inverse curves, and mode 2 and the default compute
 * forward curves. Mode 1 and the default add the offsets f and g.
 */
package unnamed;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.TransferParameters;

public final class TransferFunction implements DoubleFunction {
    public final int mode;
    public final TransferParameters params;

    public TransferFunction(TransferParameters params, int mode) {
        this.mode = mode;
        this.params = params;
    }

    @Override
    public final double invoke(double d) {
        int mode = this.mode;
        TransferParameters params = this.params;
        switch (mode) {
            case 0: {
                // Inverse of the parametric curve
                double scale = params.b;
                double cutoff = params.e;
                double slope = params.d;
                // The branch point is e*d, the forward curve's linear output at its cutoff. Input
                // at or above it takes the power segment, and input below is divided by d.
                return d >= cutoff * slope ? (Math.pow(d, 1.0 / params.a) - params.c) / scale : d / slope;
            }
            case 1: {
                // Inverse of the extended parametric curve
                double scale = params.b;
                double cutoff = params.e;
                double slope = params.d;
                // This matches case 0 except that f is subtracted before the root and g before the
                // linear division.
                return d >= cutoff * slope ? (Math.pow(d - params.f, 1.0 / params.a) - params.c) / scale : (d - params.g) / slope;
            }
            case 2: {
                double scale = params.b;
                // For example, a=2.4, b=1/1.055, c=0.055/1.055, d=1/12.92 and e=0.04045 map 0.5 to
                // (0.474+0.052)^2.4, about 0.214. An input of 0.02 is below e and gives
                // 0.02/12.92, about 0.00155.
                return d >= params.e ? Math.pow(scale * d + params.c, params.a) : d * params.d;
            }
            default: {
                // Extended parametric curve with offsets
                double scale = params.b;
                double result;
                // This matches case 2 with f added to the power segment and g to the linear one.
                if (d >= params.e) {
                    result = Math.pow(scale * d + params.c, params.a) + params.f;
                } else {
                    double linear = params.d * d;
                    result = params.g + linear;
                }
                return result;
            }
        }
    }
}
