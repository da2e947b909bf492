/*
 * Handles taps on items in an EffectPagerFragment adapter. It reads the tapped BackgroundModel by
 * the holder's layout position and passes it to ImageEditActivity together with the fragment's
 * category and page position. Mode 0 applies the item with true as the second argument. Any other
 * mode first checks for a leading "original" reset entry and for empty URLs, then applies with
 * false. Both modes show the load-failure toast when the position cannot be used.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.brilevel.effects.editphoto.ImageEditActivity;
import com.brilevel.effects.editphoto.fragment.EffectPagerFragment;
import com.brilevel.effects.models.BackgroundModel;
import com.neonphotoeditor.neoneffects.spiral.R;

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
                myAdapter.getClass();
                // The position is read at click time, not at bind time, so it reflects where the
                // holder sits in the list now.
                int currentPosition = this.viewHolder.getLayoutPosition();
                EffectPagerFragment fragment = myAdapter.fragment;
                // NO_POSITION is returned while the holder has no layout
                // position. In that case no item is applied and the load-failure toast is shown.
                if (currentPosition != RecyclerView.NO_POSITION) {
                    // requireActivity throws if the fragment is detached. The cast requires the
                    // host to be an ImageEditActivity.
                    ImageEditActivity activity = (ImageEditActivity) fragment.requireActivity();
                    activity.applyEffectBackground((BackgroundModel) myAdapter.items.get(currentPosition), true, fragment.currentCategory, fragment.pagePosition);
                    return;
                } else {
                    Toast.makeText(fragment.getActivity(), R.string.dataloadfailed, Toast.LENGTH_LONG).show();
                    return;
                }
            default:
                EffectPagerFragment.OnlineMyAdapter plainAdapter = this.adapter;
                plainAdapter.getClass();
                int plainPosition = this.viewHolder.getLayoutPosition();
                EffectPagerFragment plainFragment = plainAdapter.fragment;
                // The list must also be non-empty. An empty list goes to the toast branch, so
                // get(0) is never called on it.
                if (plainPosition != RecyclerView.NO_POSITION && plainAdapter.items.size() > 0) {
                    // The first item labelled "original" resets the image to its unedited state
                    if (plainPosition == 0 && ((BackgroundModel) plainAdapter.items.get(plainPosition)).getUrl().equals("original")) {
                        ImageEditActivity activity = (ImageEditActivity) plainFragment.getActivity();
                        // effectUnlocked is cleared before updateAdIconVisibility, so the icon
                        // update sees the reset state. Then setLayer1 receives null, 0 and null.
                        activity.effectUnlocked = false;
                        activity.updateAdIconVisibility();
                        activity.editView.setLayer1(null, 0, null);
                        return;
                    } else if (!((BackgroundModel) plainAdapter.items.get(plainPosition)).getUrl().equals("")) {
                        ImageEditActivity activity = (ImageEditActivity) plainFragment.requireActivity();
                        activity.applyEffectBackground((BackgroundModel) plainAdapter.items.get(plainPosition), false, plainFragment.currentCategory, plainFragment.pagePosition);
                        return;
                    } else {
                        return;
                    }
                } else {
                    Toast.makeText(plainFragment.getActivity(), R.string.dataloadfailed, Toast.LENGTH_LONG).show();
                    return;
                }
        }
    }
}
