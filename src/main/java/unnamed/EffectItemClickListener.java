package unnamed;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.brilevel.effects.editphoto.ImageEditActivity;
import com.brilevel.effects.editphoto.fragment.EffectPagerFragment;
import com.brilevel.effects.models.BackgroundModel;
import com.neonphotoeditor.neoneffects.spiral.R;

/**
 * Click handler for an effect item. Both modes resolve the clicked position the same way, then
 * differ in what they apply.
 */
public final class EffectItemClickListener implements View.OnClickListener {
    public final int mode;
    public final EffectPagerFragment.OnlineMyAdapter adapter;
    public final RecyclerView.ViewHolder viewHolder;

    public EffectItemClickListener(EffectPagerFragment.OnlineMyAdapter myAdapter, RecyclerView.ViewHolder viewHolder, int mode) {
        this.mode = mode;
        this.adapter = myAdapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                EffectPagerFragment.OnlineMyAdapter myAdapter = this.adapter;
                RecyclerView.ViewHolder holder = this.viewHolder;
                myAdapter.getClass();
                // The position is read at click time, not bind time, so an item that moved after
                // binding still maps to the entry now shown.
                int currentPosition = holder.getLayoutPosition();
                EffectPagerFragment fragment = myAdapter.fragment;
                // NO_POSITION is returned while the holder has no layout
                // position. In that case no item is applied and the load-failure toast is shown.
                if (currentPosition != RecyclerView.NO_POSITION) {
                    ImageEditActivity activity = (ImageEditActivity) fragment.requireActivity();
                    // Mode 0 passes true as the second argument, and the other mode passes false.
                    activity.applyEffectBackground((BackgroundModel) myAdapter.items.get(currentPosition), true, fragment.currentCategory, fragment.pagePosition);
                    return;
                } else {
                    Toast.makeText(fragment.getActivity(), R.string.dataloadfailed, Toast.LENGTH_LONG).show();
                    return;
                }
            default:
                EffectPagerFragment.OnlineMyAdapter adapterPro = this.adapter;
                RecyclerView.ViewHolder holderonline = this.viewHolder;
                adapterPro.getClass();
                int currentPositionPro = holderonline.getLayoutPosition();
                EffectPagerFragment fragmentPro = adapterPro.fragment;
                // An empty list shows the same failure toast as a missing position.
                if (currentPositionPro != RecyclerView.NO_POSITION && adapterPro.items.size() > 0) {
                    // The first item labelled "original" resets the image to its unedited state
                    if (currentPositionPro == 0 && ((BackgroundModel) adapterPro.items.get(currentPositionPro)).getUrl().equals("original")) {
                        ImageEditActivity activityPro = (ImageEditActivity) fragmentPro.getActivity();
                        // effectUnlocked is cleared and the ad icon refreshed before the edit view
                        // is reset.
                        activityPro.effectUnlocked = false;
                        activityPro.updateAdIconVisibility();
                        activityPro.editView.setLayer1(null, 0, null);
                        return;
                    } else if (!((BackgroundModel) adapterPro.items.get(currentPositionPro)).getUrl().equals("")) {
                        ImageEditActivity activityPro2 = (ImageEditActivity) fragmentPro.requireActivity();
                        activityPro2.applyEffectBackground((BackgroundModel) adapterPro.items.get(currentPositionPro), false, fragmentPro.currentCategory, fragmentPro.pagePosition);
                        return;
                    } else {
                        return;
                    }
                } else {
                    Toast.makeText(fragmentPro.getActivity(), R.string.dataloadfailed, Toast.LENGTH_LONG).show();
                    return;
                }
        }
    }
}
