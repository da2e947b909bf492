// Stand-in for the colour-picker library (com.flask.colorpicker): the colour wheel. Touching it picks
// hue (angle) and saturation (distance from the centre); the lightness and alpha sliders set the rest.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.flask.colorpicker.renderer.ColorWheelRenderer;
import com.flask.colorpicker.slider.AlphaSlider;
import com.flask.colorpicker.slider.LightnessSlider;

public class ColorPickerView extends View {
    public enum WHEEL_TYPE { FLOWER, CIRCLE }

    /**
     * Nothing in this stub reads initialColors or colorSelection, so setting them changes neither
     * the drawing nor the pick. In the library, colorSelection indexes initialColors to choose the
     * current colour.
     */
    public Integer[] initialColors = new Integer[5];
    public int colorSelection;
    private ColorWheelRenderer renderer = new ColorWheelRenderer(true);
    private int density = 10;
    private boolean showBorder = true;
    private final float[] hsv = {0f, 0f, 1f};
    private int alpha = 0xFF;
    private LightnessSlider lightnessSlider;
    private AlphaSlider alphaSlider;
    private EditText colorEdit;
    private boolean fromEdit;
    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorPickerView(Context context) {
        super(context);
        ring.setStyle(Paint.Style.STROKE);
    }

    public void setRenderer(ColorWheelRenderer renderer) {
        this.renderer = renderer;
        invalidate();
    }

    public void setDensity(int density) {
        this.density = Math.max(2, density);
        invalidate();
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
        invalidate();
    }

    public int getSelectedColor() {
        return Color.HSVToColor(alpha, hsv);
    }

    /** Selects color (its hue, saturation, lightness and alpha); updateText also rewrites the colour text. */
    public void setInitialColor(int color, boolean updateText) {
        Color.colorToHSV(color, hsv);
        alpha = Color.alpha(color);
        changed(updateText);
    }

    public void setLightness(float lightness) {
        hsv[2] = lightness;
        changed(true);
    }

    public void setAlphaValue(float value) {
        alpha = Math.round(value * 255);
        changed(true);
    }

    public void setLightnessSlider(LightnessSlider slider) {
        lightnessSlider = slider;
        slider.setColorPicker(this);
        slider.setColor(getSelectedColor());
    }

    public void setAlphaSlider(AlphaSlider slider) {
        alphaSlider = slider;
        slider.setColorPicker(this);
        slider.setColor(getSelectedColor());
    }

    public void setColorEdit(EditText edit) {
        colorEdit = edit;
        edit.setVisibility(VISIBLE);
        edit.setText(Utils.getHexString(getSelectedColor(), alphaSlider != null));
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (fromEdit) {
                    return;
                }
                try {
                    fromEdit = true;
                    setInitialColor(Color.parseColor(s.toString()), false);
                } catch (IllegalArgumentException ignored) {
                } finally {
                    fromEdit = false;
                }
            }
        });
    }

    private void changed(boolean updateText) {
        int color = getSelectedColor();
        if (lightnessSlider != null) {
            lightnessSlider.setColor(color);
        }
        if (alphaSlider != null) {
            alphaSlider.setColor(color);
        }
        if (updateText && colorEdit != null && !fromEdit) {
            fromEdit = true;
            colorEdit.setText(Utils.getHexString(color, alphaSlider != null));
            fromEdit = false;
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) * 0.9f;
        renderer.draw(canvas, cx, cy, radius, density, hsv[2], alpha);
        double angle = Math.toRadians(hsv[0]);
        float x = cx + (float) Math.cos(angle) * hsv[1] * radius;
        float y = cy - (float) Math.sin(angle) * hsv[1] * radius;
        float r = radius / density * 0.6f;
        ring.setStrokeWidth(r / 3);
        ring.setColor(showBorder ? Color.WHITE : Color.DKGRAY);
        canvas.drawCircle(x, y, r, ring);
    }

    /**
     * Every touch event sets hue and saturation straight from the finger's angle and distance, so
     * a pick can fall between the drawn dots. The library instead snaps to the nearest dot the
     * renderer drew. For example, a touch halfway out at 45 degrees gives hue 45 and saturation
     * 0.5 here, whatever dot lies nearest.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) * 0.9f;
        float dx = event.getX() - cx, dy = cy - event.getY();
        if (radius > 0) {
            hsv[0] = (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360);
            hsv[1] = Math.min(1f, (float) Math.hypot(dx, dy) / radius);
            changed(true);
        }
        return true;
    }
}
