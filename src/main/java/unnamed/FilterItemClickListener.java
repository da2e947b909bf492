/*
 * Turns a tap on a filter row into a call on the owning fragment's listener. The row position is
 * read at click time, which reflects the current layout. The adapter supplies the item list and
 * the fragment, and the fragment supplies the listener, the current category and the activity used
 * for the failure toast.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.brilevel.effects.filter.FilterPagerFragment;
import com.brilevel.effects.models.BackgroundModel;
import com.neonphotoeditor.neoneffects.spiral.R;

import java.util.ArrayList;

// Click listener for FilterViewAdapter items (mode 0 and any other mode handle the click differently)
public final class FilterItemClickListener implements View.OnClickListener {
    public final int mode;
    public final FilterPagerFragment.FilterViewAdapter adapter;
    public final RecyclerView.ViewHolder holder;

    public FilterItemClickListener(FilterPagerFragment.FilterViewAdapter adapter, RecyclerView.ViewHolder holder, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // getLayoutPosition() is NO_POSITION while the holder is not laid out, and in both modes that
        // case shows the load-failure toast.
        int layoutPosition = holder.getLayoutPosition();
        FilterPagerFragment fragment = adapter.fragment;
        // A nonzero mode checks the item's url before selecting and passes 0 as the second
        // argument. Mode 0 skips those checks and passes 1.
        if (mode != 0) {
            if (layoutPosition != RecyclerView.NO_POSITION) {
                ArrayList items = adapter.items;
                // An empty list falls through to the failure toast, even when the position is
                // valid.
                if (items.size() > 0) {
                    // The first entry may stand for the unedited original
                    if (layoutPosition == 0
                            && ((BackgroundModel) items.get(layoutPosition)).getUrl().equals("original")) {
                        fragment.listener.onOriginalSelected();
                        return;
                    }
                    // An empty url selects nothing and shows no toast: position 3 with url ""
                    // simply returns. Position 0 with url "original" already returned above.
                    if (!((BackgroundModel) items.get(layoutPosition)).getUrl().equals("")) {
                        fragment.listener.onItemSelected((BackgroundModel) items.get(layoutPosition), 0, fragment.currentCategory);
                    }
                    return;
                }
            }
            Toast.makeText(fragment.getActivity(), R.string.dataloadfailed, Toast.LENGTH_LONG).show();
        } else {
            if (layoutPosition != RecyclerView.NO_POSITION) {
                // Selection happens without any url check, so "original" and empty-url entries go
                // to onItemSelected like any other item.
                fragment.listener.onItemSelected((BackgroundModel) adapter.items.get(layoutPosition), 1, fragment.currentCategory);
            } else {
                Toast.makeText(fragment.getActivity(), R.string.dataloadfailed, Toast.LENGTH_LONG).show();
            }
        }
    }
}
