/*
 * Routes one click handler to three actions chosen by actionId, with target and extra carrying the
 * objects each action needs; onClick casts them to the types its branch expects, so a mismatched
 * pair throws ClassCastException. Action 0 reads the clicked holder's position and passes that
 * background model to the hosting SpiralActivity. Action 1 dismisses a bottom sheet, then either
 * opens NeonStartActivity or finishes. Any other id dismisses an alert dialog and starts a reward
 * video.
 */
package com.brilevel.effects.spiral;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.brilevel.effects.NeonStartActivity;
import com.brilevel.effects.RewardVideoUtils;
import com.brilevel.effects.models.BackgroundModel;
import com.neonphotoeditor.neoneffects.spiral.R;

public final class MultiActionClickListener implements View.OnClickListener {
    public final Object extra;
    /**
     * Only 0 and 1 have their own branches; every other value, negative ones included, runs the
     * default branch.
     */
    public final int actionId ;
    public final Object target;

    public MultiActionClickListener(int actionId , Object target, Object extra) {
        this.actionId = actionId ;
        this.target = target;
        this.extra = extra ;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId ) {
            // Background item picked in the online list
            case 0 :
                NeonBackFragment.OnlineMyAdapter adapter = (NeonBackFragment.OnlineMyAdapter) target;
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) extra;
                int adapterPosition = holder.getLayoutPosition();
                NeonBackFragment currentNeonBackgroundFragment = adapter.fragment;
                // getLayoutPosition returns -1 when the holder has no laid-out position, so a
                // stale click or an empty model list shows a toast instead of indexing the list.
                if (adapterPosition == -1 || adapter.models.size() <= 0) {
                    Toast.makeText(currentNeonBackgroundFragment.getActivity(), R.string.dataloadfailed, Toast.LENGTH_LONG).show();
                } else if (!((BackgroundModel) adapter.models.get(adapterPosition)).getUrl().equals("")) {
                    ((SpiralActivity) currentNeonBackgroundFragment.getActivity()).applySpiral((BackgroundModel) adapter.models.get(adapterPosition), currentNeonBackgroundFragment.categoryKey, true);
                }
                break;
            // Exit confirmed in the exit dialog
            case 1 :
                SpiralActivity spiralActivity = (SpiralActivity) target;
                BottomSheetDialog bottomSheetDialog2 = (BottomSheetDialog) extra;
                bottomSheetDialog2.dismiss();
                // A nonzero startClickId starts NeonStartActivity without finishing this activity;
                // zero finishes it.
                if (spiralActivity.startClickId != 0) {
                    spiralActivity.startActivity(new Intent(spiralActivity, NeonStartActivity.class));
                    break;
                }
                else {
                    spiralActivity.finish();
                    break;
                }
            // Reward video requested from the alert dialog
            default :
                SpiralActivity spiralActivity2 = (SpiralActivity) target;
                AlertDialog alertDialog = (AlertDialog) extra;
                // The dialog is dismissed before the reward video is requested.
                alertDialog.dismiss();
                RewardVideoUtils.getInstance().show(spiralActivity2, new WatermarkRewardListener(spiralActivity2));
                break;
        }
    }
}
