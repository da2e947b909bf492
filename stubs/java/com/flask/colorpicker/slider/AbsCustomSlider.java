// Stand-in for the colour-picker library (com.flask.colorpicker.slider): a horizontal bar with a
// handle; dragging sets a value from 0 (left) to 1 (right) and hands it to the colour wheel.
package com.flask.colorpicker.slider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.flask.colorpicker.ColorPickerView;

public abstract class AbsCustomSlider extends View {
    protected ColorPickerView colorPicker;
    protected int color;
    protected float value = 1f;
    protected boolean showBorder;
    private final Paint handleRing = new Paint(Paint.ANTI_ALIAS_FLAG);

    protected AbsCustomSlider(Context context) {
        super(context);
    }

    public void setColorPicker(ColorPickerView colorPicker) {
        this.colorPicker = colorPicker;
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
        invalidate();
    }

    /** Takes the wheel's current colour; value follows it. */
    public abstract void setColor(int color);

    protected abstract void onValueChanged(float value);

    protected abstract void drawBar(Canvas canvas, float left, float top, float right, float bottom);

    /** Fills the handle inside the ring that onDraw has drawn. */
    protected abstract void drawHandle(Canvas canvas, float x, float y, float radius);

    @Override
    protected void onDraw(Canvas canvas) {
        float r = getHeight() / 2f;
        drawBar(canvas, r, r * 0.6f, getWidth() - r, r * 1.4f);
        float x = r + (getWidth() - 2 * r) * value;
        handleRing.setColor(showBorder ? Color.WHITE : Color.DKGRAY);
        canvas.drawCircle(x, r, r * 0.8f, handleRing);
        drawHandle(canvas, x, r, r * 0.8f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float r = getHeight() / 2f, width = getWidth() - 2 * r;
        if (width > 0) {
            value = Math.max(0f, Math.min(1f, (event.getX() - r) / width));
            invalidate();
            if (colorPicker != null) {
                onValueChanged(value);
            }
        }
        return true;
    }
}
