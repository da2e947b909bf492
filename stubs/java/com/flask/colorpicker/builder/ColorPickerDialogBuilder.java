// Stand-in for the colour-picker library (com.flask.colorpicker.builder): builds the dialog's parts
// (a wheel in a vertical container, set as the AlertDialog's view); the caller adds the sliders.
// Fields: a dialog builder, b container, c wheel, d lightness slider, e alpha slider, f colour text,
// g/h lightness/alpha slider wanted, i borders, j colour text wanted, k initial colours.
package com.flask.colorpicker.builder;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.slider.AlphaSlider;
import com.flask.colorpicker.slider.LightnessSlider;

public class ColorPickerDialogBuilder {
    public final AlertDialog.Builder a;
    public final LinearLayout b;
    public final ColorPickerView c;
    public LightnessSlider d;
    public AlphaSlider e;
    public EditText f;
    public boolean g = true;
    public boolean h = true;
    public boolean i = true;
    public boolean j = false;
    public final Integer[] k = new Integer[5];

    public ColorPickerDialogBuilder(Context context, int theme) {
        a = new AlertDialog.Builder(context, theme);
        int pad = Math.round(24 * context.getResources().getDisplayMetrics().density);
        b = new LinearLayout(context);
        b.setOrientation(LinearLayout.VERTICAL);
        b.setPadding(pad, pad / 2, pad, 0);
        c = new ColorPickerView(context);
        b.addView(c, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        a.setView(b);
    }

    /** The positive button hands the wheel's colour to listener. */
    public ColorPickerDialogBuilder a(ColorPickerClickListener listener) {
        a.setPositiveButton(android.R.string.ok, (dialog, which) -> listener.a(c.getSelectedColor()));
        return this;
    }
}
