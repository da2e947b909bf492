// Stand-in for the colour-picker library (com.flask.colorpicker.builder): builds the dialog's parts
// (a wheel in a vertical container, set as the AlertDialog's view); the caller adds the sliders.
package com.flask.colorpicker.builder;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.slider.AlphaSlider;
import com.flask.colorpicker.slider.LightnessSlider;

public class ColorPickerDialogBuilder {
    public final AlertDialog.Builder builder;
    public final LinearLayout pickerContainer;
    public final ColorPickerView colorPickerView;
    public LightnessSlider lightnessSlider;
    public AlphaSlider alphaSlider;
    public EditText colorEdit;
    /**
     * Nothing in this stub reads these flags or initialColor. In the library, build() reads them
     * to add the sliders, the colour text box and the starting colour.
     */
    public boolean isLightnessSliderEnabled = true;
    public boolean isAlphaSliderEnabled = true;
    public boolean isBorderEnabled = true;
    public boolean isColorEditEnabled = false;
    public final Integer[] initialColor = new Integer[5];

    public ColorPickerDialogBuilder(Context context, int theme) {
        builder = new AlertDialog.Builder(context, theme);
        int pad = Math.round(24 * context.getResources().getDisplayMetrics().density);
        pickerContainer = new LinearLayout(context);
        pickerContainer.setOrientation(LinearLayout.VERTICAL);
        pickerContainer.setPadding(pad, pad / 2, pad, 0);
        colorPickerView = new ColorPickerView(context);
        pickerContainer.addView(colorPickerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        builder.setView(pickerContainer);
    }

    /** The positive button hands the wheel's colour to listener. */
    public ColorPickerDialogBuilder setPositiveButton(ColorPickerClickListener listener) {
        builder.setPositiveButton(android.R.string.ok, (dialog, which) -> listener.onClick(colorPickerView.getSelectedColor()));
        return this;
    }
}
