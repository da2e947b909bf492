// Stand-in for the colour-picker library (com.flask.colorpicker.builder): the positive button's
// answer, the picked colour.
package com.flask.colorpicker.builder;

public interface ColorPickerClickListener {
    /**
     * The library's onClick also receives the dialog and the array of all colours.
     */
    void onClick(int color);
}
