/*
 * Shows a horizontal list of thumbnails for one online category, read from the Firebase Realtime
 * Database under Picsky_Neon/<category> and cached through NeonSecurePref. onCreateView reads the
 * category id from the arguments and calls loadCategory. loadCategory uses the cached list unless
 * its stored date is over a day old, and otherwise calls fetchItems. fetchItems makes a one-time
 * read, stores the list with today's date and builds a fresh OnlineMyAdapter. Items whose isads
 * value is 1 get a locked cell, and taps on either kind of cell go to PagerItemClickListener.
 */
package com.brilevel.effects.spiral;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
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
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.Iterator;

import unnamed.FragmentClickListener;
import unnamed.PagerItemClickListener;
import unnamed.ViewAndStringHelpers;

public class NeonPagerFragment extends Fragment {

    public RecyclerView overlayRecycler;
    /**
     * The list shown by the current adapter; loadCategory and onDataChange replace it with a new
     * list before building the adapter.
     */
    public ArrayList items;
    /**
     * Null until a list is first shown; fetchItems uses it to clear the old thumbnails before
     * loading.
     */
    public OnlineMyAdapter adapter;
    /**
     * Read from the "category_id" argument; with no id, no category is loaded.
     */
    public String categoryId = null;
    /**
     * Side length in pixels of each square cell and each resized thumbnail; it stays 0 without
     * arguments.
     */
    public int thumbSize;
    public ProgressBar progressBar;
    public LinearLayout noInternetLayout;
    /**
     * Category last passed to loadCategory; fetchItems reads it for the database path and the
     * cache keys.
     */
    public String currentCategory = "";

    public class OnlineMyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * View type numbers returned by getItemViewType and compared in onCreateViewHolder.
         */
        public final int adsViewType = 1;
        public final int contentViewType = 2;
        public final ArrayList items;
        public final NeonPagerFragment fragment = NeonPagerFragment.this;

        public OnlineMyAdapter(ArrayList arrayList) {
            this.items = arrayList;
        }

        @Override
        public final int getItemCount() {
            return this.items.size();
        }

        @Override
        public final int getItemViewType(int position) {
            // An isads value of 1 selects the locked layout; any other value, such as 0, selects
            // the plain one.
            return ((BackgroundModel) this.items.get(position)).getIsads().longValue() == 1 ? this.adsViewType : this.contentViewType;
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            BackgroundModel model = (BackgroundModel) this.items.get(position);
            NeonPagerFragment fragment = NeonPagerFragment.this;
            // The holder's class shows which view type was created for this position.
            if (holder instanceof LockedViewHolder) {
                LockedViewHolder lockedViewHolder = (LockedViewHolder) holder;
                RequestCreator with = Picasso.get().load(model.getTurl());
                with.placeholder(R.drawable.placeholder);
                with.resize(fragment.thumbSize, fragment.thumbSize);
                with.into(lockedViewHolder.imageView, null);
                // Locked items show the lock and never the buy icon.
                lockedViewHolder.buyIcon.setVisibility(View.INVISIBLE);
                lockedViewHolder.lockIcon.setVisibility(View.VISIBLE);
                // Locked cells pass 0 and plain cells pass 1 to the shared PagerItemClickListener,
                // along with this adapter and the holder.
                lockedViewHolder.imageView.setOnClickListener(new PagerItemClickListener(this, holder, 0));
                return;
            }
            ViewHolder viewHolder = (ViewHolder) holder;
            RequestCreator with2 = Picasso.get().load(model.getTurl());
            with2.placeholder(R.drawable.placeholder);
            with2.resize(fragment.thumbSize, fragment.thumbSize);
            with2.into(viewHolder.imageView, null);
            viewHolder.imageView.setOnClickListener(new PagerItemClickListener(this, holder, 1));
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            NeonPagerFragment fragment = NeonPagerFragment.this;
            // Locked cells inflate image_item_list, which also holds the buy and lock icons; both
            // layouts size rl_top to a thumbSize square.
            if (this.adsViewType == viewType) {
                View view = ViewAndStringHelpers.inflateLayout(parent, R.layout.image_item_list, parent, false);
                LockedViewHolder lockedViewHolder = new LockedViewHolder(view);
                RelativeLayout rl = (RelativeLayout) view.findViewById(R.id.rl_top);
                lockedViewHolder.imageView = (ImageView) view.findViewById(R.id.ivImage);
                lockedViewHolder.buyIcon = (ImageView) view.findViewById(R.id.iv_buy);
                lockedViewHolder.lockIcon = (ImageView) view.findViewById(R.id.iv_lock);
                rl.getLayoutParams().height = fragment.thumbSize;
                rl.getLayoutParams().width = fragment.thumbSize;
                rl.requestLayout();
                return lockedViewHolder;
            }
            // Plain cells inflate image_item, which has only the thumbnail.
            View view2 = ViewAndStringHelpers.inflateLayout(parent, R.layout.image_item, parent, false);
            ViewHolder viewHolder = new ViewHolder(view2);
            viewHolder.imageView = (ImageView) view2.findViewById(R.id.ivImage);
            RelativeLayout rl2 = (RelativeLayout) view2.findViewById(R.id.rl_top);
            rl2.getLayoutParams().height = fragment.thumbSize;
            rl2.getLayoutParams().width = fragment.thumbSize;
            rl2.requestLayout();
            return viewHolder;
        }

        /**
         * Holds the thumbnail plus the buy and lock icons of a locked cell; onCreateViewHolder
         * fills the fields.
         */
        public class LockedViewHolder extends RecyclerView.ViewHolder {
            public ImageView imageView;
            public ImageView buyIcon;
            public ImageView lockIcon;

            public LockedViewHolder(View view) {
                super(view);
            }
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public ImageView imageView;

            public ViewHolder(View view) {
                super(view);
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.overlay_fragment, container, false);
        this.progressBar = (ProgressBar) root.findViewById(R.id.pboverlayCategory);
        this.overlayRecycler = (RecyclerView) root.findViewById(R.id.rvoverlayimage);
        this.noInternetLayout = (LinearLayout) root.findViewById(R.id.no_internet_fragment);
        // The category id and thumbnail size are read only when arguments exist.
        if (getArguments() != null) {
            this.categoryId = getArguments().getString("category_id");
            this.thumbSize = (int) getResources().getDimension(R.dimen.sevenzero);
        }
        // Fixed size and no nested scrolling for the horizontal strip.
        this.overlayRecycler.setHasFixedSize(true);
        this.overlayRecycler.setNestedScrollingEnabled(false);
        this.overlayRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        if (this.categoryId != null) {
            loadCategory(this.categoryId);
        }
        return root;
    }

    /**
     * Chooses between the cached list and a network fetch for the given category. The cache keys
     * are "Picsky_Neon" plus the category, with "date" appended for the date entry; for category
     * "abc" they are Picsky_Neonabc and Picsky_Neonabcdate. A date older than one day forces
     * fetchItems.
     */
    public final void loadCategory(String category) {
        this.currentCategory = category;
        FragmentActivity activityNotNull = requireActivity();
        if (Constant.isDateOlderThanOneDay(NeonSecurePref.getString(activityNotNull, "Picsky_Neon" + this.currentCategory + "date"))) {
            fetchItems();
        } else if (NeonSecurePref.getObject(getActivity(), "Picsky_Neon" + this.currentCategory) != null) {
            ArrayList arrayList = new ArrayList();
            this.items = arrayList;
            arrayList.addAll((ArrayList) NeonSecurePref.getObject(getActivity(), "Picsky_Neon" + this.currentCategory));
            // An empty cached list sets no adapter and leaves the progress bar unchanged.
            if (this.items.size() >= 1) {
                this.progressBar.setVisibility(View.GONE);
                OnlineMyAdapter adapter = new OnlineMyAdapter(this.items);
                this.adapter = adapter;
                this.overlayRecycler.setAdapter(adapter);
            }
        } else {
            fetchItems();
        }
    }

    /**
     * Reads the current category from the database when a network is available, and otherwise
     * shows the no-internet layout.
     */
    public final void fetchItems() {
        if (Constant.isNetworkConnected(getActivity())) {
            this.noInternetLayout.setVisibility(View.GONE);
            OnlineMyAdapter onlineMyAdapter = this.adapter;
            // An existing adapter is emptied and refreshed, so old thumbnails vanish while the new
            // read runs.
            if (onlineMyAdapter != null) {
                this.items.clear();
                onlineMyAdapter.items.clear();
                onlineMyAdapter.notifyDataSetChanged();
            }
            this.progressBar.setVisibility(View.VISIBLE);
            // addListenerForSingleValueEvent reads the node once; orderByKey returns the children
            // in key order, which becomes the list order.
            NeonApplication.databaseRef.child("Picsky_Neon").child(this.currentCategory).orderByKey().addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public final void onCancelled(DatabaseError databaseError) {
                    // A fragment the user has left shows no toast.
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), getString(R.string.dataloadfailed), Toast.LENGTH_LONG).show();
                    }
                    progressBar.setVisibility(View.GONE);
                }

                @Override
                public final void onDataChange(DataSnapshot snapshot) {
                    // A new list replaces items, so any adapter from before the fetch keeps its
                    // own, already cleared, list.
                    NeonPagerFragment.this.items = new ArrayList();
                    Iterator<DataSnapshot> it = snapshot.getChildren().iterator();
                    while (it.hasNext()) {
                        // The database client maps each child onto a BackgroundModel.
                        BackgroundModel backgroundModel = it.next().getValue(BackgroundModel.class);
                        NeonPagerFragment.this.items.add(backgroundModel);
                    }
                    // An empty result is neither cached nor shown; the progress bar goes.
                    if (NeonPagerFragment.this.items.size() >= 1) {
                        StringBuilder builder = new StringBuilder("Picsky_Neon");
                        // Records today's date string and the list for this category, so
                        // loadCategory reuses them for up to a day.
                        NeonSecurePref.putString(getActivity(), ViewAndStringHelpers.appendTwoAndBuild(builder, currentCategory, "date"), Constant.getCurrentDateString());
                        NeonSecurePref.putObject(getActivity(), "Picsky_Neon" + currentCategory, items);
                        progressBar.setVisibility(View.GONE);
                        // A new adapter built on the new list replaces the old one on the
                        // recycler.
                        OnlineMyAdapter onlineMyAdapter2 = new OnlineMyAdapter(items);
                        adapter = onlineMyAdapter2;
                        overlayRecycler.setAdapter(onlineMyAdapter2);
                    } else {
                        progressBar.setVisibility(View.GONE);
                    }
                }
            });
            return;
        }
        // Without a network, the layout is shown, and a tap on it goes to a FragmentClickListener
        // holding this fragment.
        this.noInternetLayout.setVisibility(View.VISIBLE);
        this.noInternetLayout.setOnClickListener(new FragmentClickListener(this, 1));
    }
}
