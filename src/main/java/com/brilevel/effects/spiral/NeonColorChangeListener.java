/*
 * Connects the colour seek bar to the spiral view. Each picked colour is turned into a PorterDuff
 * tint on the current customView, but only for backgrounds in colour mode 2.
 */
package com.brilevel.effects.spiral;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import com.brilevel.effects.models.BackgroundModel;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

class NeonColorChangeListener implements ColorSeekBar.OnColorChangeListener {
    public final SpiralActivity activity;

    public NeonColorChangeListener(SpiralActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Tints only when a view exists and the selected background has color mode 2. SRC_IN paints
     * the picked color wherever the view's content is opaque and keeps its alpha.
     */
    @Override
    public final void onColorChangeListener(int i) {
        SpiralActivity activity = this.activity;
        // A colour picked while no view exists is dropped, not kept for later.
        if (activity.customView != null) {
            BackgroundModel backgroundModel = activity.selectedBackground;
            // Only backgrounds with color mode 2 are tinted
            if (backgroundModel != null && backgroundModel.getColor() == 2 ) {
                // Each call sets a new filter that replaces the previous one, so colours never
                // mix.
                activity.customView.setColorFilter(new PorterDuffColorFilter(i, PorterDuff.Mode.SRC_IN));
            }
        }
    }
}
