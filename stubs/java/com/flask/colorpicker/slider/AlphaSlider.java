// Stand-in for the colour-picker library (com.flask.colorpicker.slider): the alpha bar, transparent on
// the left to opaque on the right.
package com.flask.colorpicker.slider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

import com.flask.colorpicker.builder.PaintBuilder;

public class AlphaSlider extends AbsCustomSlider {
    public Paint alphaPatternPaint = PaintBuilder.newPaint().paint;
    public Paint barPaint = PaintBuilder.newPaint().paint;
    public Paint solid = PaintBuilder.newPaint().paint;
    public Paint clearingStroke = PaintBuilder.newPaint().paint;
    public Paint clearStroke = PaintBuilder.newPaint().paint;

    public AlphaSlider(Context context) {
        super(context);
    }

    @Override
    public void setColor(int color) {
        this.color = color;
        value = Color.alpha(color) / 255f;
        invalidate();
    }

    @Override
    protected void onValueChanged(float value) {
        colorPicker.setAlphaValue(value);
    }

    @Override
    protected void drawBar(Canvas canvas, float left, float top, float right, float bottom) {
        alphaPatternPaint.setColor(Color.LTGRAY);
        // A plain light-grey fill sits behind the gradient here, where the library's alpha bar
        // draws a checkerboard pattern, so transparent colours show over grey.
        canvas.drawRect(left, top, right, bottom, alphaPatternPaint);
        int opaque = color | 0xFF000000;
        barPaint.setShader(new LinearGradient(left, 0, right, 0, opaque & 0x00FFFFFF, opaque, Shader.TileMode.CLAMP));
        canvas.drawRect(left, top, right, bottom, barPaint);
    }

    @Override
    protected void drawHandle(Canvas canvas, float x, float y, float radius) {
        solid.setColor(color);
        canvas.drawCircle(x, y, radius * 0.75f, solid);
    }
}
