/*
 * Handles taps on entries of the online overlay list. It reads the tapped holder's current layout
 * position and turns it into an overlay change on the hosting edit activity. Type 0 applies the
 * entry with the flag true. Any other type applies it with false, except that the leading
 * "original" entry clears the overlay and an entry with an empty URL is ignored. Both paths pass
 * the fragment's current category and page position along, and both show the load-failed toast
 * when no usable position is found.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.brilevel.effects.editphoto.ImageEditActivity;
import com.brilevel.effects.editphoto.fragment.OverlayPagerFragment;
import com.brilevel.effects.models.BackgroundModel;
import com.neonphotoeditor.neoneffects.spiral.R;

import java.util.ArrayList;

public final class OnlineItemClickListener implements View.OnClickListener {
    public final int type;
    public final OverlayPagerFragment.OnlineMyAdapter adapter;
    public final RecyclerView.ViewHolder holder;

    public OnlineItemClickListener(OverlayPagerFragment.OnlineMyAdapter onlineMyAdapter, RecyclerView.ViewHolder viewHolder, int type) {
        this.type = type;
        this.adapter = onlineMyAdapter;
        this.holder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                RecyclerView.ViewHolder viewHolder = this.holder;
                OverlayPagerFragment.OnlineMyAdapter onlineMyAdapter = this.adapter;
                // Calling getClass() on a null adapter throws NullPointerException, so a missing
                // adapter fails before any position lookup.
                onlineMyAdapter.getClass();
                // The position is read at click time rather than captured at bind, so it reflects
                // inserts or removals made since the holder was bound.
                int layoutPosition = viewHolder.getLayoutPosition();
                // The outer fragment supplies the activity, current category and page position. In
                // this branch a valid position is used directly as an index into items.
                OverlayPagerFragment overlayPagerFragment = onlineMyAdapter.outer;
                // Without a layout position, a long load-failed toast is shown instead.
                if (layoutPosition == RecyclerView.NO_POSITION) {
                    Toast.makeText(overlayPagerFragment.getActivity(), R.string.dataloadfailed, Toast.LENGTH_LONG).show();
                    return;
                } else {
                    ((ImageEditActivity) overlayPagerFragment.requireActivity()).applyOverlayBackground((BackgroundModel) onlineMyAdapter.items.get(layoutPosition), true, overlayPagerFragment.currentCategory, overlayPagerFragment.pagePosition);
                    return;
                }
            default:
                RecyclerView.ViewHolder viewHolder2 = this.holder;
                OverlayPagerFragment.OnlineMyAdapter onlineMyAdapter2 = this.adapter;
                onlineMyAdapter2.getClass();
                // This is the same click-time lookup as type 0, but here the list size is also
                // checked before indexing.
                int layoutPosition2 = viewHolder2.getLayoutPosition();
                OverlayPagerFragment overlayPagerFragment2 = onlineMyAdapter2.outer;
                // A NO_POSITION holder and an empty list both fall through to the toast at the
                // end.
                if (layoutPosition2 != RecyclerView.NO_POSITION) {
                    ArrayList<BackgroundModel> arrayList = onlineMyAdapter2.items;
                    if (arrayList.size() > 0) {
                        // Only index 0 with URL "original" takes the clearing path. An "original"
                        // entry at position 3, for example, is applied like any other background.
                        if (layoutPosition2 != 0 || !arrayList.get(layoutPosition2).getUrl().equals("original")) {
                            // An entry whose URL is empty is skipped without any overlay change or
                            // toast.
                            if (!arrayList.get(layoutPosition2).getUrl().equals("")) {
                                ((ImageEditActivity) overlayPagerFragment2.requireActivity()).applyOverlayBackground(arrayList.get(layoutPosition2), false, overlayPagerFragment2.currentCategory, overlayPagerFragment2.pagePosition);
                                return;
                            }
                            return;
                        }
                        // The first "original" entry removes the overlay.
                        ImageEditActivity imageEditActivity2 = (ImageEditActivity) overlayPagerFragment2.getActivity();
                        // The unlock flag is cleared and the ad icon refreshed before the layer is
                        // emptied with null and 0.
                        imageEditActivity2.overlayUnlocked = false;
                        imageEditActivity2.updateAdIconVisibility();
                        imageEditActivity2.editView.setLayer2(null, 0, null);
                        return;
                    }
                }
                Toast.makeText(overlayPagerFragment2.getActivity(), R.string.dataloadfailed, Toast.LENGTH_LONG).show();
                return;
        }
    }
}
