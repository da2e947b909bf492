/*
 * Loads one category's filters and shows them as a horizontal strip of thumbnails. onCreateView
 * reads the category name and page index from the arguments set by the dialog's pager, takes the
 * parent fragment as the FilterSelectListener, and then calls loadCategory. loadCategory fetches
 * the category's children once and hands them to FilterViewAdapter, adding a leading entry on page
 * 0. The click listeners built in the adapter carry each selection out. This fragment must be
 * hosted as a child of a fragment that implements FilterSelectListener.
 */
package com.brilevel.effects.filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.brilevel.effects.Constant;
import com.brilevel.effects.NeonApplication;
import com.brilevel.effects.models.BackgroundModel;
import com.neonphotoeditor.neoneffects.spiral.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import unnamed.ClickDispatcher;
import unnamed.FilterItemClickListener;
import unnamed.ViewAndStringHelpers;

/**
 * One filter category as a horizontal strip of thumbnails, read from the PicSky_Filter node. Each
 * item's url is the filter rule; a click goes through FilterItemClickListener to the listener,
 * which is the FilterFragmentDialog holding the pager.
 */
public class FilterPagerFragment extends Fragment {

    /**
     * Callbacks to the parent: one for the no-filter entry, one for a real filter with its premium
     * flag and category.
     */
    public interface FilterSelectListener {
        void onOriginalSelected();

        void onItemSelected(BackgroundModel model, int premium, String category);
    }

    public FilterSelectListener listener;
    /** The category handed to the listener with each selection. */
    public String currentCategory;
    /** The category to load again when the offline view is tapped. */
    public String categoryId;
    /**
     * The index of this page in the pager; only 0 changes behaviour, by adding the original entry.
     */
    public int pagePosition;
    /**
     * The thumbnail side in pixels, used both for the cell size and for Picasso's resize, so the
     * decoded image matches the cell.
     */
    public int itemSize;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public LinearLayout noInternetLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.overlay_fragment, container, false);
        progressBar = view.findViewById(R.id.pboverlayCategory);
        recyclerView = view.findViewById(R.id.rvoverlayimage);
        noInternetLayout = view.findViewById(R.id.no_internet_fragment);
        // The cast throws ClassCastException if the parent does not implement the interface.
        listener = (FilterSelectListener) getParentFragment();
        // getDimension returns pixels as a float, and the cast drops the fraction; for example,
        // 192.5 becomes 192.
        itemSize = (int) getResources().getDimension(R.dimen.sevenzero);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // Without arguments nothing is loaded and the strip stays empty.
        if (getArguments() != null) {
            categoryId = getArguments().getString("category_id");
            pagePosition = getArguments().getInt("pagePosition");
            loadCategory(categoryId);
        }
        return view;
    }

    /**
     * The category is stored first so the retry click can reload the same one; when offline the
     * method only shows the retry view.
     */
    public void loadCategory(String category) {
        currentCategory = category;
        if (!Constant.isNetworkConnected(requireActivity())) {
            noInternetLayout.setVisibility(View.VISIBLE);
            noInternetLayout.setOnClickListener(new ClickDispatcher(this, 11));
            return;
        }
        noInternetLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        // The category name becomes a child path under PicSky_Filter, so it must be a valid
        // database path segment.
        NeonApplication.databaseRef.child("PicSky_Filter/" + category).orderByKey().addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // Every reply builds a new list and a new adapter, so a retried load replaces the
                // strip instead of appending to it.
                ArrayList<BackgroundModel> items = new ArrayList<>();
                for (DataSnapshot child : dataSnapshot.getChildren()) {
                    items.add(child.getValue(BackgroundModel.class));
                }
                progressBar.setVisibility(View.GONE);
                // The first page starts with the "original" entry that takes the filter off
                if (pagePosition == 0) {
                    // An isads value of 0 gives this entry the plain row and click mode 1, like
                    // any free filter.
                    BackgroundModel original = new BackgroundModel();
                    original.setId("0");
                    original.setIsads(0L);
                    original.setUrl("original");
                    original.setTurl("file:///android_asset/none_icon_white.png");
                    items.add(0, original);
                }
                recyclerView.setAdapter(new FilterViewAdapter(items));
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                progressBar.setVisibility(View.GONE);
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), R.string.dataloadfailed, Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Entries with isads 1 use the locked row and click mode 0 (premium); all others mode 1.
     */
    public class FilterViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final FilterPagerFragment fragment = FilterPagerFragment.this;
        public final ArrayList<BackgroundModel> items;

        public FilterViewAdapter(ArrayList<BackgroundModel> items) {
            this.items = items;
        }

        /**
         * Returns view type 1 for isads 1 and type 2 for every other value, so 0 and 2 both get
         * the plain row; every item must have isads set, because longValue is called on it.
         */
        @Override
        public int getItemViewType(int position) {
            return items.get(position).getIsads().longValue() == 1 ? 1 : 2;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Both layouts must contain rl_top and ivImage, which are sized and filled below.
            View view = ViewAndStringHelpers.inflateLayout(parent, viewType == 1 ? R.layout.image_item_list : R.layout.image_item, parent, false);
            RelativeLayout top = view.findViewById(R.id.rl_top);
            // Makes every cell an itemSize square, whatever size the layout declares.
            top.getLayoutParams().width = itemSize;
            top.getLayoutParams().height = itemSize;
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            BackgroundModel model = items.get(position);
            ImageView image = holder.itemView.findViewById(R.id.ivImage);
            // The thumbnail comes from turl, not url; for the original entry it is a bundled asset
            // file.
            Picasso.get().load(model.getTurl()).placeholder(R.drawable.placeholder).resize(itemSize, itemSize).into(image, null);
            // The click mode follows the view type (1 gives 0, 2 gives 1), and the listener is
            // rebuilt on every bind, so a recycled view never keeps the mode of an earlier item.
            image.setOnClickListener(new FilterItemClickListener(this, holder, getItemViewType(position) == 1 ? 0 : 1));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
