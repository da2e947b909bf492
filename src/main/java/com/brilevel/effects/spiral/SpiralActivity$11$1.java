package com.brilevel.effects.spiral;

import com.brilevel.effects.Constant;

class SpiralActivity$11$1 implements Runnable {
    public final SpiralActivity$11 outer;

    public SpiralActivity$11$1(SpiralActivity$11 outer) {
        this.outer = outer;
    }

    /**
     * Runs on the UI thread after extraction. It applies the cached background for the current
     * selection, then closes the progress dialog.
     */
    @Override
    public final void run() {
        SpiralActivity activity = this.outer.activity ;
        int i = SpiralActivity.defaultIndex;
        activity.applyCachedBackground(activity.selectedBackground, activity.selectedCategory);
        Constant.dismissProgressDialog();
    }
}
