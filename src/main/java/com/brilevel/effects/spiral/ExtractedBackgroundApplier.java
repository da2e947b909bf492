/*
 * Second half of the extraction flow: BackgroundArchiveExtractor posts this to the UI thread after
 * a successful unpack. It reaches the activity through the extractor's field.
 */
package com.brilevel.effects.spiral;

import com.brilevel.effects.Constant;

class ExtractedBackgroundApplier implements Runnable {
    public final BackgroundArchiveExtractor outer;

    public ExtractedBackgroundApplier(BackgroundArchiveExtractor outer) {
        this.outer = outer;
    }

    /**
     * Runs on the UI thread after extraction. It applies the cached background for the current
     * selection, then closes the progress dialog.
     */
    @Override
    public final void run() {
        SpiralActivity activity = this.outer.activity ;
        // The selection is read now, not when the download began, so a selection changed during
        // extraction is the one applied.
        activity.applyCachedBackground(activity.selectedBackground, activity.selectedCategory);
        Constant.dismissProgressDialog();
    }
}
