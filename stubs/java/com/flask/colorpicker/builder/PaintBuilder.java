// Stand-in for the colour-picker library (com.flask.colorpicker.builder): a new anti-aliased paint.
package com.flask.colorpicker.builder;

import android.graphics.Paint;

public class PaintBuilder {
    public static PaintHolder b() {
        return new PaintHolder();
    }

    public static class PaintHolder {
        public final Paint a = new Paint(Paint.ANTI_ALIAS_FLAG);
    }
}
