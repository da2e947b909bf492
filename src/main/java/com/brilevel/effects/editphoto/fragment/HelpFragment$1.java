package com.brilevel.effects.editphoto.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.brilevel.effects.editphoto.ImageEditActivity;
import com.brilevel.effects.spiral.SpiralActivity;

/**
 * Dismisses the help overlay through the host activity's back-press callback.
 */
class HelpFragment$1 implements View.OnClickListener {
    public final HelpFragment fragment;

    public HelpFragment$1(HelpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        // Hosts other than ImageEditActivity and SpiralActivity are not handled, so the tap does
        // nothing there.
        if (fragment.requireActivity() instanceof ImageEditActivity)
        {
            ((ImageEditActivity) fragment.requireActivity()).backPressCallback.hide();
        }
        else if (fragment.requireActivity() instanceof SpiralActivity)
        {
            ((SpiralActivity) fragment.requireActivity()).backPressedCallback.handleOnBackPressed();
        }
    }
}
