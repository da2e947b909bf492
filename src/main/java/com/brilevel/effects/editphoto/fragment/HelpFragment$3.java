package com.brilevel.effects.editphoto.fragment;

import android.view.View;
import android.view.animation.Animation;

/**
 * Keeps slideLeft looping: each end starts the next run on the same view, with no stop condition
 * here.
 */
class HelpFragment$3 implements Animation.AnimationListener {
    public final HelpFragment fragment;
    public final View view;

    public HelpFragment$3(HelpFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        int defaultIndex = HelpFragment.DEFAULT_INDEX;
        this.fragment.slideLeft(this.view);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
