/*
 * A colour-space DoubleFunction that applies a pure power curve. Negative input is clamped to zero
 * first. Mode 0 raises the input to 1/gamma, and any other mode raises it to gamma.
 */
package unnamed;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;

public final class GammaCurve implements DoubleFunction {
    public final double gamma;
    public final int mode;

    public GammaCurve(double gamma, int mode) {
        this.mode = mode;
        this.gamma = gamma;
    }

    @Override
    public final double invoke(double d) {
        int mode = this.mode;
        double gamma = this.gamma;
        switch (mode) {
            case 0: {
                // Inverse gamma; negative input is clamped to zero
                d = d < 0.0 ? 0.0 : d;
                // For example, with gamma 2.2 an input of 0.5 gives 0.5^(1/2.2), about 0.73.
                return Math.pow(d, 1.0 / gamma);
            }
            default: {
                d = d < 0.0 ? 0.0 : d;
                // With gamma 2.2, 0.5 becomes 0.5^2.2, about 0.218. This is the inverse of case 0
                // for the same gamma.
                return Math.pow(d, gamma);
            }
        }
    }
}
