/*
 * Handles back on the spiral screen in two cases. If fl_helpfragment holds one of three known
 * panels, it pops the back stack. If the container is empty, it opens an exit bottom sheet with
 * cancel, close and exit actions and a native ad slot. Because the callback is always enabled, the
 * activity's default back behaviour never runs, and leaving happens only through the exit row.
 */
package com.brilevel.effects.spiral;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.brilevel.effects.ads.NativeAdsUtils;
import com.brilevel.effects.editphoto.fragment.HelpFragment;
import com.brilevel.effects.filter.FilterFragmentDialog;
import com.brilevel.effects.imageadjust.ImageAdjustFragmentDialog;
import com.neonphotoeditor.neoneffects.spiral.R;

import unnamed.BottomSheetDismissListener;

/**
 * Back handler for the spiral screen. It is enabled from construction, so it intercepts every back
 * press.
 */
class SpiralBackPressedCallback extends OnBackPressedCallback {
    public final SpiralActivity activity;

    public SpiralBackPressedCallback(SpiralActivity activity) {
        // true enables the callback at once.
        super(true);
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        // HelpFragment, ImageAdjustFragmentDialog and FilterFragmentDialog in fl_helpfragment are
        // popped off the back stack. Any other fragment there consumes the press with no action.
        SpiralActivity activity = this.activity;
        // Only the fragment now in that container is checked, not the whole back stack.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.fl_helpfragment);
        if (fragment != null) {
            if (fragment instanceof HelpFragment) {
                // popBackStack is asynchronous, so the fragment leaves once the manager runs its
                // pending transactions.
                activity.getSupportFragmentManager().popBackStack();
                return;
            } else if (!(fragment instanceof ImageAdjustFragmentDialog)) {
                if (fragment instanceof FilterFragmentDialog) {
                    activity.getSupportFragmentManager().popBackStack();
                    return;
                }
                return;
            } else {
                activity.getSupportFragmentManager().popBackStack();
                return;
            }
        }
        // No open fragment: ask before leaving the screen
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity);
        bottomSheetDialog.setContentView(R.layout.activity_exit_dialog);
        // Cancel and the close icon only dismiss the dialog. The exit row runs action 1 of
        // MultiActionClickListener.
        ImageView imageView = bottomSheetDialog.findViewById(R.id.iv_close_exit_dialog);
        LinearLayout linearLayout = bottomSheetDialog.findViewById(R.id.ll_cancel);
        // The listener gets the dialog as well as the activity.
        bottomSheetDialog.findViewById(R.id.ll_exit).setOnClickListener(new MultiActionClickListener(1, activity, bottomSheetDialog));
        linearLayout.setOnClickListener(new BottomSheetDismissListener(bottomSheetDialog, 0));
        imageView.setOnClickListener(new BottomSheetDismissListener(bottomSheetDialog, 1));
        // The native ad is requested before show(). ExitDialogAdListener fills the dialog's ad slot
        // when it loads.
        NativeAdsUtils.getInstance().loadNativeAd(new ExitDialogAdListener(activity, bottomSheetDialog), true);
        // Shown right away; the ad slot fills later if the ad loads.
        bottomSheetDialog.show();
    }
}
