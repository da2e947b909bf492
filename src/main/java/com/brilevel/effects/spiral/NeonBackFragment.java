/*
 * Lists the background thumbnails of one category in a horizontal RecyclerView. The list comes
 * from a per-category preference cache or, when that is stale or absent, from a one-time read of
 * the Firebase Realtime Database node Picsky_Backgrounds/<category>. onCreateView reads the
 * category and page position from the arguments and starts loadBackgrounds, which picks cache or
 * network; both paths end in showBackgrounds, which builds a new adapter. Entries whose isads is 1
 * get a lock icon and a different click handler from ordinary entries, and the page at position 0
 * also gets three built-in entries at its head.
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

import unnamed.BackgroundItemClickListener;
import unnamed.FragmentClickListener;
import unnamed.ViewAndStringHelpers;

public class NeonBackFragment extends Fragment {
    /**
     * Key for both the preference entries and the database child; loadBackgrounds sets it.
     */
    public String categoryKey = "";
    public String categoryId = null;
    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    public ArrayList backgrounds;
    /**
     * Edge length in pixels of each square thumbnail cell and of the Picasso resize; it is set
     * only when arguments exist.
     */
    public int thumbnailSize;
    public OnlineMyAdapter adapter;
    public LinearLayout noInternetLayout;
    /**
     * Page index from the arguments; 0 marks the page that gets the built-in entries.
     */
    public int position;

    public class OnlineMyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * View type codes returned by getItemViewType and compared in onCreateViewHolder.
         */
        public final int adViewType = 1;
        public final int itemViewType = 2;
        public final ArrayList models;
        public final NeonBackFragment fragment = NeonBackFragment.this;

        public OnlineMyAdapter(ArrayList modelList) {
            this.models = modelList;
        }

        @Override
        public int getItemViewType(int position) {
            // An isads value of 1 selects the locked layout. Any other value, including the 0 of
            // the built-in entries, selects the plain one.
            if (((BackgroundModel) models.get(position)).getIsads() == 1) {
                return adViewType;
            }
            return itemViewType;
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

            // Here i is the view type, not a position. Both layouts have their rl_top cell forced
            // to a thumbnailSize square before the first layout.
            if (adViewType == i) {
                View inflate = ViewAndStringHelpers.inflateLayout(viewGroup, R.layout.image_item_list, viewGroup,false);
                LockedViewHolder myViewHolder = new LockedViewHolder(inflate);
                myViewHolder.image = inflate.findViewById(R.id.ivImage);
                myViewHolder.lockIcon = inflate.findViewById(R.id.iv_lock);
                myViewHolder.buyIcon = inflate.findViewById(R.id.iv_buy);
                RelativeLayout relativeLayout = (RelativeLayout) inflate.findViewById(R.id.rl_top);
                relativeLayout.getLayoutParams().height = thumbnailSize;
                relativeLayout.getLayoutParams().width = thumbnailSize;
                relativeLayout.requestLayout();
                return myViewHolder;
            }

            View inflate = ViewAndStringHelpers.inflateLayout(viewGroup, R.layout.image_item, viewGroup,false);
            ViewHolder myViewHolder2 = new ViewHolder(inflate);
            myViewHolder2.image = (ImageView) inflate.findViewById(R.id.ivImage);
            RelativeLayout relativeLayout2 = (RelativeLayout) inflate.findViewById(R.id.rl_top);
            relativeLayout2.getLayoutParams().height = thumbnailSize;
            relativeLayout2.getLayoutParams().width = thumbnailSize;
            relativeLayout2.requestLayout();
            return myViewHolder2;
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

            final BackgroundModel model = (BackgroundModel) models.get(i);
            if ((viewHolder instanceof LockedViewHolder)) {
                final LockedViewHolder viewHolder2 = (LockedViewHolder) viewHolder;
                // The thumbnail is loaded from the model's turl, shows the placeholder until it
                // arrives and is resized to the cell size.
                RequestCreator creator = Picasso.get().load(model.getTurl());
                creator.placeholder(R.drawable.placeholder);
                int size = thumbnailSize;
                creator.resize(size, size);
                creator.into(viewHolder2.image, null);
                // Locked entries hide the buy icon, show the lock and hand taps to
                // MultiActionClickListener with the holder rather than a position.
                viewHolder2.buyIcon.setVisibility(View.INVISIBLE);
                viewHolder2.lockIcon.setVisibility(View.VISIBLE);
                viewHolder2.image.setOnClickListener(new MultiActionClickListener(0, this,viewHolder));

            } else {
                ViewHolder viewHolder3 = (ViewHolder) viewHolder;
                RequestCreator itemCreator = Picasso.get().load(model.getTurl());
                itemCreator.placeholder(R.drawable.placeholder);
                int itemSize = thumbnailSize;
                itemCreator.resize(itemSize, itemSize);
                itemCreator.into(viewHolder3.image, null);
                // Ordinary entries pass the position bound here, i, to their click listener.
                viewHolder3.image.setOnClickListener(new BackgroundItemClickListener(this, viewHolder, i));
            }
        }

        @Override
        public final int getItemCount() {
            return models.size();
        }


        public class ViewHolder extends RecyclerView.ViewHolder {

            public ImageView image;

            public ViewHolder(View view) {
                super(view);
            }
        }

        public class LockedViewHolder extends RecyclerView.ViewHolder {
            public ImageView buyIcon;
            public ImageView image;
            public ImageView lockIcon;

            public LockedViewHolder(View view) {
                super(view);
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {

        View inflate = layoutInflater.inflate(R.layout.fragment_page_layout, viewGroup,false);
        progressBar = inflate.findViewById(R.id.pbSubCategory);
        recyclerView = inflate.findViewById(R.id.rvSubCategory);
        this.noInternetLayout = inflate.findViewById(R.id.no_internet_fragment);
        // Without arguments, categoryId stays null, so nothing loads and thumbnailSize stays 0.
        if (getArguments() != null) {
            categoryId = getArguments().getString("category_id");
            thumbnailSize = (int) getResources().getDimension(R.dimen.sevenzero);
            position = getArguments().getInt("position");

        }
        // A fixed size lets RecyclerView skip measuring itself again when the adapter contents
        // change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        if (categoryId != null) {
            loadBackgrounds(categoryId);
        }
        return inflate;
    }

    public final void loadBackgrounds(String categoryKey) {
        this.categoryKey = categoryKey;
        // Throws IllegalStateException if the fragment is not attached, before any preference is
        // read.
        requireActivity();

        // The stored date is checked first, so a stale date forces a fetch even when a list is
        // cached. Otherwise a cached list is copied into a fresh ArrayList, and built-in entries
        // added later go into the copy. An empty cached list shows nothing and starts no fetch.
        if (Constant.isDateOlderThanOneDay(NeonSecurePref.getString(requireActivity(), "Picsky_Backgrounds" + categoryKey + "date"))) {
            fetchBackgrounds();
        } else if (NeonSecurePref.getObject(getActivity(), "Picsky_Backgrounds" + categoryKey) != null) {
            backgrounds = new ArrayList();
            backgrounds.addAll((ArrayList) NeonSecurePref.getObject(getActivity(), "Picsky_Backgrounds" + categoryKey));
            if (backgrounds.size() >= 1) {
                showBackgrounds();
            }
        } else {
            fetchBackgrounds();
        }

    }

    public final void fetchBackgrounds() {

        // Without a connection only the no-internet panel is shown, with FragmentClickListener on
        // it. With one, the panel is hidden and any list already shown is emptied before the read
        // starts.
        if (Constant.isNetworkConnected(requireActivity())) {
            this.noInternetLayout.setVisibility(View.GONE);
            if (adapter != null) {
                backgrounds.clear();
                adapter.models.clear();
                adapter.notifyDataSetChanged();
            }
            progressBar.setVisibility(View.VISIBLE);
            // addListenerForSingleValueEvent reads the node once and then detaches, so later
            // database changes reach the screen only through another fetch. orderByKey returns the
            // children sorted by key, which sets the list order.
            NeonApplication.databaseRef.child("Picsky_Backgrounds").child(categoryKey).orderByKey().addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public final void onCancelled(DatabaseError databaseError) {
                    // A fragment the user has left shows no toast.
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), getString(R.string.dataloadfailed), Toast.LENGTH_LONG).show();
                    }
                    progressBar.setVisibility(View.GONE);
                }

                @Override
                public final void onDataChange(DataSnapshot dataSnapshot) {
                    backgrounds = new ArrayList();

                    for (DataSnapshot next : dataSnapshot.getChildren()) {
                        // The database client maps each child onto a BackgroundModel.
                        backgrounds.add(next.getValue(BackgroundModel.class));
                    }
                    // Only a non-empty result is cached and shown. An empty one writes nothing and
                    // hides the progress bar.
                    if (backgrounds.size() >= 1) {
                        // The fetch date and the list are written before showBackgrounds adds the
                        // built-in entries of page 0. The date also starts the new window that
                        // loadBackgrounds checks.
                        NeonSecurePref.putString(getActivity(), "Picsky_Backgrounds" + categoryKey + "date", Constant.getCurrentDateString());
                        NeonSecurePref.putObject(getActivity(), "Picsky_Backgrounds" + categoryKey, backgrounds);
                        showBackgrounds();
                    } else {
                        progressBar.setVisibility(View.GONE);
                    }

                }
            });
            return;
        }
        this.noInternetLayout.setVisibility(View.VISIBLE);
        this.noInternetLayout.setOnClickListener(new FragmentClickListener(this, 0));
    }

    public final void showBackgrounds() {

        // Each call builds a new adapter over the current backgrounds list and replaces the old
        // one.
        progressBar.setVisibility(View.GONE);

        // The first page starts with the built-in "original", "remove" and "gallery" entries
        if (position == 0) {
            // Each built-in entry has id "0" and isads 0, so it uses the plain layout; its url
            // holds a keyword instead of an address, and its thumbnail comes from the app assets.
            // Inserting at 0, 1 and 2 keeps them in this order ahead of the fetched entries.
            BackgroundModel addb = new BackgroundModel();
            addb.setId("0");
            addb.setIsads(0L);
            addb.setUrl("original");
            addb.setTurl("file:///android_asset/none_icon_white.jpg");
            backgrounds.add(0, addb);

            BackgroundModel addb2 = new BackgroundModel();
            addb2.setId("0");
            addb2.setIsads(0L);
            addb2.setUrl("remove");
            addb2.setTurl("file:///android_asset/transparent.png");
            backgrounds.add(1, addb2);

            BackgroundModel addb3 = new BackgroundModel();
            addb3.setId("0");
            addb3.setIsads(0L);
            addb3.setUrl("gallery");
            addb3.setTurl("file:///android_asset/gallery_icon.jpg");
            backgrounds.add(2, addb3);
        }
        this.adapter = new OnlineMyAdapter(backgrounds);
        recyclerView.setAdapter(adapter);
    }

}
