package com.brilevel.effects.calldorado;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.brilevel.effects.SettingsActivity;
import com.brilevel.effects.SplashScreen;

/**
 * The back button calls the host activity's own backPressedCallback directly. Under any other host
 * the click does nothing.
 */
class PolicyInfoActivity$2 implements View.OnClickListener {
    public final PolicyInfoActivity owner;

    public PolicyInfoActivity$2(PolicyInfoActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {

        Fragment fragment = owner;

        if (fragment.getActivity() instanceof SettingsActivity) {
            (((SettingsActivity) fragment.getActivity())).backPressedCallback.handleOnBackPressed();
        } else if (fragment.getActivity() instanceof SplashScreen) {
            (((SplashScreen) fragment.getActivity())).backPressedCallback.handleOnBackPressed();
        }
    }
}
