/*
 * Applies a tapped background item. The holder's layout position indexes the adapter's item list,
 * and the chosen model goes to the host activity's applyBackgroundModel together with the
 * fragment's current category. Items whose URL is empty are ignored without a toast.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.brilevel.effects.models.BackgroundModel;
import com.brilevel.effects.spiral.NeonPagerFragment;
import com.brilevel.effects.spiral.SpiralActivity;
import com.neonphotoeditor.neoneffects.spiral.R;

import java.util.ArrayList;

/**
 * Both modes behave alike except for the last flag given to applyBackgroundModel: true for mode 0, false
 * for any other mode.
 */
public final class PagerItemClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * Holds the item list and the owning fragment. Both are read on each click, so changes to the
     * list after binding are seen.
     */
    public final NeonPagerFragment.OnlineMyAdapter adapter;
    /**
     * Its layout position, not the bind-time position, decides the item, so a holder moved after
     * binding still maps to its latest laid-out position.
     */
    public final RecyclerView.ViewHolder viewHolder;

    public PagerItemClickListener(NeonPagerFragment.OnlineMyAdapter adapter, RecyclerView.ViewHolder viewHolder, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        RecyclerView.ViewHolder vh = this.viewHolder;
        NeonPagerFragment.OnlineMyAdapter adapter = this.adapter;
        // getClass() throws NullPointerException for a null adapter before either branch runs.
        adapter.getClass();
        switch (mode) {
            case 0:
                // The live layout position picks the item. No position or an empty list leads to
                // the failure toast instead.
                int pos = vh.getLayoutPosition();
                NeonPagerFragment f = adapter.fragment;
                if (pos != RecyclerView.NO_POSITION) {
                    ArrayList it = adapter.items;
                    if (it.size() > 0) {
                        // pos must be below the list size; a list shorter than the layout makes
                        // get throw IndexOutOfBoundsException.
                        BackgroundModel backgroundModel = (BackgroundModel) it.get(pos);
                        if (!backgroundModel.getUrl().equals("")) {
                            ((SpiralActivity) f.getActivity()).applyBackgroundModel((BackgroundModel) it.get(pos), f.currentCategory, true);
                        }
                        // Returning here also covers the empty-URL case, so the toast is reached
                        // only through the two checks above.
                        return;
                    }
                }
                // The host activity must be a SpiralActivity for the selection path above.
                Toast.makeText(f.getActivity(), R.string.dataloadfailed, Toast.LENGTH_LONG).show();
                break;
            default:
                // Same position and list checks as mode 0.
                int pos2 = vh.getLayoutPosition();
                NeonPagerFragment f2 = adapter.fragment;
                if (pos2 != RecyclerView.NO_POSITION) {
                    ArrayList it2 = adapter.items;
                    if (it2.size() > 0) {
                        BackgroundModel backgroundModel2 = (BackgroundModel) it2.get(pos2);
                        if (!backgroundModel2.getUrl().equals("")) {
                            ((SpiralActivity) f2.getActivity()).applyBackgroundModel((BackgroundModel) it2.get(pos2), f2.currentCategory, false);
                        }
                        return;
                    }
                }
                Toast.makeText(f2.getActivity(), R.string.dataloadfailed, Toast.LENGTH_LONG).show();
                break;
        }
    }
}
