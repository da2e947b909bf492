// Stand-in for the colour-picker library (com.flask.colorpicker): colour helpers.
package com.flask.colorpicker;

import android.graphics.Color;

public class Utils {
    /** "#AARRGGBB" with alpha, else "#RRGGBB". */
    public static String getHexString(int color, boolean showAlpha) {
        return showAlpha ? String.format("#%08X", color) : String.format("#%06X", 0xFFFFFF & color);
    }

    /** The colour's brightness (HSV value), 0..1. */
    public static float lightness(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        return hsv[2];
    }
}
