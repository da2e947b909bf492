// Stand-in for the colour-picker library (com.flask.colorpicker.slider): the alpha bar, transparent on
// the left to opaque on the right. Paints: o backdrop, p bar, q handle, r/s handle rings.
package com.flask.colorpicker.slider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

import com.flask.colorpicker.builder.PaintBuilder;

public class AlphaSlider extends AbsCustomSlider {
    public Paint o = PaintBuilder.b().a;
    public Paint p = PaintBuilder.b().a;
    public Paint q = PaintBuilder.b().a;
    public Paint r = PaintBuilder.b().a;
    public Paint s = PaintBuilder.b().a;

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
        o.setColor(Color.LTGRAY);
        canvas.drawRect(left, top, right, bottom, o);
        int opaque = color | 0xFF000000;
        p.setShader(new LinearGradient(left, 0, right, 0, opaque & 0x00FFFFFF, opaque, Shader.TileMode.CLAMP));
        canvas.drawRect(left, top, right, bottom, p);
    }

    @Override
    protected void drawHandle(Canvas canvas, float x, float y, float radius) {
        q.setColor(color);
        canvas.drawCircle(x, y, radius * 0.75f, q);
    }
}
