// Stand-in for the colour-picker library (com.flask.colorpicker.builder): the renderer for a wheel type.
package com.flask.colorpicker.builder;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.renderer.ColorWheelRenderer;

public class ColorWheelRendererBuilder {
    public static ColorWheelRenderer getRenderer(ColorPickerView.WHEEL_TYPE type) {
        return new ColorWheelRenderer(type == ColorPickerView.WHEEL_TYPE.FLOWER);
    }
}
