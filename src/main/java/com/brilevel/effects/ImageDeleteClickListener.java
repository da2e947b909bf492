/*
 * Handles the confirm button of a delete dialog for two screens, chosen by mode. Mode 0 treats
 * target as the slider's delete listener and removes the image at the pager's current position
 * from the shared NeonApplication.selectedImages list. Any other mode treats target as
 * MyCreationViewActivity, deletes its selectedUri, then shows an interstitial whose close listener
 * continues the flow. The dialog is dismissed on every path.
 */
package com.brilevel.effects;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.brilevel.effects.ads.InterstitialUtils;
import com.neonphotoeditor.neoneffects.spiral.R;

public final class ImageDeleteClickListener implements DialogInterface.OnClickListener {
    /**
     * Use 0 only with a MyCreationSliderView.DeleteClickListener target; any other value casts
     * target to MyCreationViewActivity, and a mismatch throws ClassCastException.
     */
    public final int mode;
    public final View.OnClickListener target;

    public ImageDeleteClickListener(int mode, View.OnClickListener target) {
        this.mode = mode;
        this.target = target;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                MyCreationSliderView sliderView = ((MyCreationSliderView.DeleteClickListener) target).sliderView;
                // An empty list deletes nothing and only dismisses the dialog.
                if (NeonApplication.selectedImages.size() > 0) {
                    if (NeonApplication.selectedImages.get(sliderView.viewPager.getCurrentItem()) != null) {
                        Constant.deleteMediaUri(sliderView.intentSenderLauncher, sliderView.getContentResolver(),
                                (Uri) NeonApplication.selectedImages.get(sliderView.viewPager.getCurrentItem()));
                        // Removing by the same index that was deleted keeps the list in step with
                        // the pager; when the count reaches zero the empty view is shown and the
                        // empty-list listener is told.
                        NeonApplication.selectedImages.remove(sliderView.viewPager.getCurrentItem());
                        sliderView.adapter.notifyDataSetChanged();
                        if (NeonApplication.selectedImages.size() == 0) {
                            sliderView.emptyView.setVisibility(View.VISIBLE);
                            sliderView.emptyListListener.onListEmpty();
                        }
                    } else {
                        Toast.makeText(sliderView.getApplicationContext(), sliderView.getString(R.string.filenotfound), Toast.LENGTH_LONG).show();
                    }
                }
                dialog.dismiss();
                break;
            default:
                MyCreationViewActivity activity = ((MyCreationViewActivity) target);

                if (activity.selectedUri != null) {
                    Constant.deleteMediaUri(activity.intentSenderLauncher, activity.getContentResolver(), activity.selectedUri);
                    InterstitialUtils.getInstance().showInterstitial(activity, new MyCreationViewActivity.DeleteAdClosedListener(activity), false);
                } else {
                    Toast.makeText(activity.getApplicationContext(), R.string.filenotfound, Toast.LENGTH_LONG).show();
                }
                dialog.dismiss();
                break;
        }
    }
}
