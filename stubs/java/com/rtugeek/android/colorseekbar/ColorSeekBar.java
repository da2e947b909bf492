// Stand-in for the ColorSeekBar library (com.rtugeek.android.colorseekbar): a bar of colours; dragging
// the thumb picks the colour under it and reports it to the listener.
package com.rtugeek.android.colorseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ColorSeekBar extends View {
    public interface OnColorChangeListener {
        void onColorChangeListener(int color);
    }

    private static final int MAX_POSITION = 100;
    private static final int[] COLORS = {0xFF000000, 0xFF9900FF, 0xFF0000FF, 0xFF00FF00, 0xFF00FFFF,
            0xFFFF0000, 0xFFFF00FF, 0xFFFF6600, 0xFFFFFF00, 0xFFFFFFFF, 0xFF000000};
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnColorChangeListener listener;
    private int position;

    public ColorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnColorChangeListener(OnColorChangeListener listener) {
        this.listener = listener;
    }

    /** Puts the thumb at colorBarPosition (0..100) without reporting a change. */
    public void setPosition(int colorBarPosition, int alphaBarPosition) {
        // alphaBarPosition is ignored here, whereas the library's setPosition also moves its alpha
        // bar.
        position = Math.max(0, Math.min(MAX_POSITION, colorBarPosition));
        invalidate();
    }

    public int getColor() {
        float f = position / (float) MAX_POSITION * (COLORS.length - 1);
        int i = Math.min((int) f, COLORS.length - 2);
        float t = f - i;
        int c0 = COLORS[i], c1 = COLORS[i + 1];
        return Color.rgb(Math.round(Color.red(c0) + (Color.red(c1) - Color.red(c0)) * t),
                Math.round(Color.green(c0) + (Color.green(c1) - Color.green(c0)) * t),
                Math.round(Color.blue(c0) + (Color.blue(c1) - Color.blue(c0)) * t));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = getHeight() / 2f, left = r, right = getWidth() - r;
        barPaint.setShader(new LinearGradient(left, 0, right, 0, COLORS, null, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(left, r * 0.6f, right, r * 1.4f, r * 0.4f, r * 0.4f, barPaint);
        float x = left + (right - left) * position / MAX_POSITION;
        thumbPaint.setColor(Color.WHITE);
        canvas.drawCircle(x, r, r * 0.9f, thumbPaint);
        thumbPaint.setColor(getColor());
        canvas.drawCircle(x, r, r * 0.7f, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float r = getHeight() / 2f, width = getWidth() - 2 * r;
        if (width > 0) {
            position = Math.max(0, Math.min(MAX_POSITION, Math.round((event.getX() - r) / width * MAX_POSITION)));
            invalidate();
            if (listener != null) {
                listener.onColorChangeListener(getColor());
            }
        }
        return true;
    }
}
