/*
 * Shows one page of overlay thumbnails in a horizontal list for a category given in the fragment
 * arguments. loadCategory picks between a date-stamped cache in MainActivitySecurePref and a
 * one-time Firebase Realtime Database read under PicSky_Overlay/<category>. A network read stores
 * the list and a fresh date, then setupAdapter binds it. Page 0 gets an extra leading entry with
 * url "original". Tapping a thumbnail calls the host ImageEditActivity, either loadOverlayBg or,
 * for a locked item, forRewardVideo with the tapped position.
 */
package com.brilevel.effects.editphoto.fragment;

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
import com.brilevel.effects.editphoto.ImageEditActivity;
import com.brilevel.effects.models.BackgroundModel;
import com.neonphotoeditor.neoneffects.spiral.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

import unnamed.ViewAndStringHelpers;

public class OverlayPagerFragment extends Fragment {
    /**
     * Set from the arguments; while null, onCreateView loads nothing.
     */
    public String categoryId = null;
    /**
     * Only position 0 changes behaviour: setupAdapter then inserts the leading "original" entry.
     */
    public int pagePosition;
    public OnlineMyAdapter adapter;
    /**
     * Both sizes come from R.dimen.sevenzero and size every cell and every Picasso resize; without
     * arguments they stay 0.
     */
    public int itemHeight;
    public int itemWidth;
    /**
     * Becomes the adapter's items list in setupAdapter, so the fragment and adapter share one
     * ArrayList until the next network read replaces it.
     */
    public ArrayList<BackgroundModel> models;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    /**
     * Builds both the cache keys and the database path, so cache and remote data stay paired per
     * category.
     */
    public String currentCategory = "";
    public LinearLayout linearLayout_no_internet_layout;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.overlay_fragment, viewGroup, false);
        progressBar = inflate.findViewById(R.id.pboverlayCategory);
        recyclerView = inflate.findViewById(R.id.rvoverlayimage);
        linearLayout_no_internet_layout = inflate.findViewById(R.id.no_internet_fragment);
        // Without arguments nothing is loaded and the item sizes remain 0.
        if (getArguments() != null) {
            categoryId = getArguments().getString("category_id");
            pagePosition = getArguments().getInt("pagePosition");
            itemWidth = (int) getResources().getDimension(R.dimen.sevenzero);
            itemHeight = (int) getResources().getDimension(R.dimen.sevenzero);
        }
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // Horizontal, non-reversed list; fixed size and disabled nested scrolling suit a strip
        // inside a pager.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        if (categoryId != null) {
            loadCategory(categoryId);
        }
        return inflate;
    }

    public void loadCategory(String category) {
        currentCategory = category;
        // requireActivity throws IllegalStateException when the fragment is detached, so loading
        // fails before any preference access.
        requireActivity();
        // Cached items are used until the stored date is too old
        if (Constant.isDateOlderThanOneDay(MainActivitySecurePref.getPrefString(requireActivity(), "PicSky_Overlay" + currentCategory + "date"))) {
            loadFromNetwork();
        } else if (MainActivitySecurePref.getPrefObject(getActivity(), "PicSky_Overlay" + currentCategory) != null) {
            models = new ArrayList<>();
            // Deserializes a second time and copies into a new list, so models never aliases the
            // object returned by the first check.
            models.addAll((ArrayList) MainActivitySecurePref.getPrefObject(getActivity(), "PicSky_Overlay" + currentCategory));
            // An empty cached list leaves the list unbound and triggers no network read.
            if (models.size() >= 1) {
                setupAdapter();
            }
        } else {
            loadFromNetwork();
        }
    }

    public void loadFromNetwork() {
        if (Constant.isNetworkConnected(getActivity())) {
            linearLayout_no_internet_layout.setVisibility(View.GONE);
            // adapter.items is the models list bound earlier; clearing it and notifying empties
            // the strip while the new read runs.
            if (adapter != null) {
                adapter.items.clear();
                adapter.notifyDataSetChanged();
            }
            progressBar.setVisibility(View.VISIBLE);
            // The single-value listener fires once and then detaches; orderByKey makes the
            // children arrive sorted by key.
            NeonApplication.databaseRef.child("PicSky_Overlay/" + currentCategory).orderByKey().addListenerForSingleValueEvent(new ValueEventListener() {
                @Override 

                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                    models = new ArrayList<>();
                    for (DataSnapshot child : dataSnapshot.getChildren()) {
                        // Each child is mapped field by field onto BackgroundModel.
                        models.add(child.getValue(BackgroundModel.class));
                    }
                    // With no children nothing is cached or shown, and the progress bar goes.
                    if (models.size() >= 1) {
                        MainActivitySecurePref.putPrefString(getActivity(), "PicSky_Overlay" + currentCategory + "date", Constant.getCurrentDateString());
                        // The list is serialized here, before setupAdapter inserts the page-0
                        // entry, so the cache never holds that entry and it is added again on each
                        // load.
                        MainActivitySecurePref.putPrefList(getActivity(), "PicSky_Overlay" + currentCategory, models);
                        // setupAdapter also hides the progress bar.
                        setupAdapter();
                    } else {
                        progressBar.setVisibility(View.GONE);
                    }
                }

                @Override 
                public void onCancelled(@NonNull DatabaseError databaseError) {
                    // A fragment the user has left shows no toast.
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), getString(R.string.dataloadfailed), Toast.LENGTH_LONG).show();
                    }
                    progressBar.setVisibility(View.GONE);
                }

            });
            return;
        }
        // With no connection the no-internet view is shown; tapping it reruns loadCategory for the
        // argument category, which checks the cache before trying the network again.
        linearLayout_no_internet_layout.setVisibility(View.VISIBLE);
        linearLayout_no_internet_layout.setOnClickListener(new View.OnClickListener() {
            @Override 

            public void onClick(View view) {
                loadCategory(categoryId);
            }
        });
    }

    /**
     * Requires models to be non-null. On page 0 the new entry at index 0 shifts every fetched item
     * right by one. For example, database items A and B end up at positions 1 and 2. The entry's
     * isads of 0 gives it a plain cell.
     */
    public void setupAdapter() {
        progressBar.setVisibility(View.GONE);
        if (pagePosition == 0) {
            BackgroundModel backgroundModel = new BackgroundModel();
            backgroundModel.setId("0");
            backgroundModel.setIsads(0L);
            backgroundModel.setUrl("original");
            backgroundModel.setTurl("file:///android_asset/none_icon_white.jpg");
            models.add(0, backgroundModel);
        }
        // A new adapter is built on each call, wrapping the current models list.
        adapter = new OnlineMyAdapter(models);
        recyclerView.setAdapter(this.adapter);
    }

    /**
     * Two view types: locked cells for items with isads equal to 1, plain cells for all others.
     */
    public class OnlineMyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final ArrayList items;
        public final OverlayPagerFragment outer = OverlayPagerFragment.this;
        /**
         * Matches the isads value 1 that getItemViewType maps to locked cells.
         */
        public final int adViewType = 1;

        public OnlineMyAdapter(ArrayList arrayList) {
            this.items = arrayList;
        }

        @Override 
        public int getItemCount() {
            return items.size();
        }

        @Override 
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Type 1 inflates image_item_list, which carries the lock and buy icons; any other
            // type inflates image_item.
            if (adViewType == i) {
                return new LockedViewHolder(ViewAndStringHelpers.inflateLayout(viewGroup, R.layout.image_item_list, viewGroup, false));
            }
            return new ViewHolder(ViewAndStringHelpers.inflateLayout(viewGroup, R.layout.image_item, viewGroup, false));
        }

        @Override 
        public int getItemViewType(int i) {
            // isads 1 returns 1 (locked); 0 or any other value returns 2 (plain).
            if (((BackgroundModel) this.items.get(i)).getIsads() == 1) {
                return adViewType;
            }
            return 2;
        }

        @Override 
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            final BackgroundModel backgroundModel = (BackgroundModel) this.items.get(i);
            if (viewHolder instanceof LockedViewHolder) {
                final LockedViewHolder lockedViewHolder = (LockedViewHolder) viewHolder;
                // Loads the thumbnail url (turl) with a placeholder, resized to itemWidth by
                // itemHeight.
                RequestCreator request = Picasso.get().load(backgroundModel.getTurl());
                request.placeholder(R.drawable.placeholder);
                request.resize(itemWidth, itemHeight);
                request.into(lockedViewHolder.image, null);
                // The buy icon is hidden but keeps its space; only the lock icon shows.
                lockedViewHolder.buyIcon.setVisibility(View.INVISIBLE);
                lockedViewHolder.lockIcon.setVisibility(View.VISIBLE);
                lockedViewHolder.image.setOnClickListener(new View.OnClickListener() {
                    @Override 

                    public void onClick(View view) {
                        // isLogEnabled lets every locked item apply directly. Otherwise
                        // forRewardVideo gets the "overlay" tag and the holder's layout position
                        // at click time, which on page 0 counts the leading entry.
                        if (NeonApplication.isLogEnabled || backgroundModel.getIsads() == 0) {
                            ((ImageEditActivity) getActivity()).loadOverlayBg(backgroundModel.getId(), backgroundModel.getUrl(), backgroundModel.getTurl());
                            return;
                        }
                        ((ImageEditActivity) getActivity()).forRewardVideo("overlay", viewHolder.getLayoutPosition());
                    }
                });
                return;
            }
            final ViewHolder viewHolder2 = (ViewHolder) viewHolder;
            RequestCreator request = Picasso.get().load(backgroundModel.getTurl());
            request.placeholder(R.drawable.placeholder);
            request.resize(itemWidth, itemHeight);
            request.into(viewHolder2.image, null);
            // The listener captures the model bound here, so the click applies that item's id, url
            // and turl.
            viewHolder2.image.setOnClickListener(new View.OnClickListener() {
                @Override 

                public void onClick(View view) {
                    ((ImageEditActivity) getActivity()).loadOverlayBg(backgroundModel.getId(), backgroundModel.getUrl(), backgroundModel.getTurl());
                }
            });
        }

        
        /**
         * Sizes the rl_top container to itemWidth by itemHeight; requestLayout makes the changed
         * layout params take effect.
         */
        public class LockedViewHolder extends RecyclerView.ViewHolder {
            public final ImageView buyIcon;
            public final ImageView image;
            public final ImageView lockIcon;

            public LockedViewHolder(View view) {
                super(view);
                lockIcon = view.findViewById(R.id.iv_lock);
                buyIcon = view.findViewById(R.id.iv_buy);
                RelativeLayout relativeLayout = view.findViewById(R.id.rl_top);
                relativeLayout.getLayoutParams().height = itemHeight;
                relativeLayout.getLayoutParams().width = itemWidth;
                relativeLayout.requestLayout();
                image = view.findViewById(R.id.ivImage);
            }
        }

        
        /**
         * itemView is the same view passed to the constructor; the container gets the same fixed
         * size as in locked cells.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            public final ImageView image;

            public ViewHolder(View view) {
                super(view);
                RelativeLayout relativeLayout = itemView.findViewById(R.id.rl_top);
                relativeLayout.getLayoutParams().height = itemHeight;
                relativeLayout.getLayoutParams().width = itemWidth;
                relativeLayout.requestLayout();
                image = view.findViewById(R.id.ivImage);
            }
        }
    }
}
