// Stand-in for the colour-picker library (com.flask.colorpicker.slider): the lightness bar, black on
// the left to the full-lightness colour on the right.
package com.flask.colorpicker.slider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

import com.flask.colorpicker.Utils;
import com.flask.colorpicker.builder.PaintBuilder;

public class LightnessSlider extends AbsCustomSlider {
    public Paint barPaint = PaintBuilder.newPaint().paint;
    public Paint solid = PaintBuilder.newPaint().paint;
    public Paint clearingStroke = PaintBuilder.newPaint().paint;

    public LightnessSlider(Context context) {
        super(context);
    }

    @Override
    public void setColor(int color) {
        this.color = color;
        value = Utils.lightness(color);
        invalidate();
    }

    @Override
    protected void onValueChanged(float value) {
        colorPicker.setLightness(value);
    }

    @Override
    protected void drawBar(Canvas canvas, float left, float top, float right, float bottom) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] = 1f;
        barPaint.setShader(new LinearGradient(left, 0, right, 0, Color.BLACK, Color.HSVToColor(hsv), Shader.TileMode.CLAMP));
        canvas.drawRect(left, top, right, bottom, barPaint);
    }

    @Override
    protected void drawHandle(Canvas canvas, float x, float y, float radius) {
        // The handle is filled with the wheel colour, alpha dropped, wherever the handle sits; the
        // library fills it with the colour at the slider's current lightness.
        solid.setColor(Color.rgb(Color.red(color), Color.green(color), Color.blue(color)));
        canvas.drawCircle(x, y, radius * 0.75f, solid);
    }
}
