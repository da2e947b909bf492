package com.brilevel.effects.editphoto.fragment;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

/**
 * After the right-to-left intro of the right finger, hands over to the leftward loop.
 */
class HelpFragment$5 implements Animation.AnimationListener {
    public final HelpFragment fragment;
    public final View view;

    public HelpFragment$5(HelpFragment fragment, ImageView view) {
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
