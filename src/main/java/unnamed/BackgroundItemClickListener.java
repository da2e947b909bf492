/*
 * Handles a tap on a background tile. The holder's live layout position picks the model from the
 * adapter's list, and the first three slots may hold special entries routed by their URL marker.
 * "original" at position 0 and "remove" at position 1 both call selectImageMode with the bind-time
 * position, "gallery" at position 2 opens the gallery picker, and any other non-empty URL applies
 * that background.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.brilevel.effects.customgallery.MyGalleryActivity;
import com.brilevel.effects.models.BackgroundModel;
import com.brilevel.effects.spiral.NeonBackFragment;
import com.brilevel.effects.spiral.SpiralActivity;
import com.neonphotoeditor.neoneffects.spiral.R;

import java.util.ArrayList;

public final class BackgroundItemClickListener implements View.OnClickListener {
    public final NeonBackFragment.OnlineMyAdapter adapter;
    public final RecyclerView.ViewHolder viewHolder;
    /**
     * Bind-time position, passed only to selectImageMode; the list itself is indexed by the live
     * layout position instead.
     */
    public final int position;

    public BackgroundItemClickListener(NeonBackFragment.OnlineMyAdapter adapter, RecyclerView.ViewHolder viewHolder, int position) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        NeonBackFragment.OnlineMyAdapter adapter = this.adapter;
        // getClass() throws NullPointerException here when the adapter is null, before any other
        // step.
        adapter.getClass();
        int pos = this.viewHolder.getLayoutPosition();
        NeonBackFragment frag = adapter.fragment;
        // NO_POSITION means a holder that is not laid out. That case and an
        // empty list both end at the failure toast.
        if (pos != RecyclerView.NO_POSITION) {
            ArrayList list = adapter.models;
            if (list.size() > 0) {
                int p = this.position;
                // A marker only counts in its own slot: "gallery" at position 3 is a non-empty URL
                // and falls through to applySpiral.
                if (pos == 0 && ((BackgroundModel) list.get(pos)).getUrl().equals("original")) {
                    ((SpiralActivity) frag.getActivity()).selectImageMode(p);
                } else if (pos == 1 && ((BackgroundModel) list.get(pos)).getUrl().equals("remove")) {
                    ((SpiralActivity) frag.getActivity()).selectImageMode(p);
                } else if (pos == 2 && ((BackgroundModel) list.get(pos)).getUrl().equals("gallery")) {
                    SpiralActivity act = (SpiralActivity) frag.getActivity();
                    act.getClass();
                    Intent intent = new Intent(act, MyGalleryActivity.class);
                    // The picker is started for a result with request code 20 and typeClick 3, so
                    // the result comes back to the activity's onActivityResult.
                    intent.putExtra("typeClick", 3);
                    act.startActivityForResult(intent, 20);
                } else if (!((BackgroundModel) list.get(pos)).getUrl().equals("")) {
                    ((SpiralActivity) frag.getActivity()).applySpiral((BackgroundModel) list.get(pos), frag.categoryKey, false);
                }
                // An empty URL ends here without any action and without the toast.
                return;
            }
        }
        Toast.makeText(frag.getActivity(), R.string.dataloadfailed, Toast.LENGTH_LONG).show();
    }
}
