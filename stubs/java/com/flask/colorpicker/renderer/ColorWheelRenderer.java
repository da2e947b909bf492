// Stand-in for the colour-picker library (com.flask.colorpicker.renderer): draws the colour wheel as
// rings of dots, hue around and saturation outwards; FLOWER dots grow towards the rim.
package com.flask.colorpicker.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class ColorWheelRenderer {
    public final boolean flower;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] hsv = new float[3];

    public ColorWheelRenderer(boolean flower) {
        this.flower = flower;
    }

    public void draw(Canvas canvas, float cx, float cy, float radius, int density, float lightness, int alpha) {
        float ringGap = radius / density;
        for (int ring = 0; ring < density; ring++) {
            float sat = ring / (float) (density - 1);
            float r = sat * radius;
            int dots = ring == 0 ? 1 : Math.max(6, Math.round((float) (2 * Math.PI * r / ringGap)));
            float dot = flower ? ringGap * (0.25f + 0.4f * sat) : ringGap * 0.45f;
            for (int i = 0; i < dots; i++) {
                double angle = 2 * Math.PI * i / dots;
                hsv[0] = (float) Math.toDegrees(angle);
                hsv[1] = sat;
                hsv[2] = lightness;
                paint.setColor(Color.HSVToColor(alpha, hsv));
                canvas.drawCircle(cx + (float) Math.cos(angle) * r, cy - (float) Math.sin(angle) * r, dot, paint);
            }
        }
    }
}
