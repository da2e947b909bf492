// Stand-in for the colour-picker library (com.flask.colorpicker.builder): a new anti-aliased paint.
package com.flask.colorpicker.builder;

import android.graphics.Paint;

public class PaintBuilder {
    public static PaintHolder newPaint() {
        return new PaintHolder();
    }

    public static class PaintHolder {
        public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }
}
