/*
 * Shows one category of effect thumbnails as a horizontal list, one fragment per pager page.
 * onCreateView reads the category and page position from its arguments and calls loadCategory,
 * which either reuses a list cached through MainActivitySecurePref or calls fetchOnline to read
 * that category once from the database. CategoryLoadListener stores a fetched list and its load
 * date in the cache. Both the cached path and the fetched path end in showAdapter, which builds
 * OnlineMyAdapter over the shared models list. Entries whose isads value is 1 get a row with a
 * lock icon; all other entries get a plain row.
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

import unnamed.ClickDispatcher;
import unnamed.EffectItemClickListener;
import unnamed.ViewAndStringHelpers;

public class EffectPagerFragment extends Fragment {

    /**
     * Null until showAdapter first runs. fetchOnline clears this adapter's items before it starts
     * a new load.
     */
    public OnlineMyAdapter adapter;

    public RecyclerView recyclerView;

    /**
     * Width and height both come from the same dimension resource, so thumbnails are square. Both
     * stay 0 when the fragment has no arguments.
     */
    public int itemHeight;

    public int itemWidth;

    /**
     * Stays null when there are no arguments, and then onCreateView loads nothing.
     */
    public String categoryId = null;

    public LinearLayout noInternetLayout;

    public ProgressBar progressBar;

    /**
     * Page 0 is the only page that gets the extra original entry in showAdapter.
     */
    public int pagePosition;

    /**
     * Holds BackgroundModel entries and is replaced by each load. It is handed to the adapter
     * without a copy, so the adapter and the fragment share the same list.
     */
    public ArrayList models;
    /**
     * Category of the last loadCategory call. fetchOnline and CategoryLoadListener build their
     * database path and their cache keys from it.
     */
    public String currentCategory = "";

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.overlay_fragment, viewGroup, false);
        this.progressBar = inflate.findViewById(R.id.pboverlayCategory);
        this.recyclerView = inflate.findViewById(R.id.rvoverlayimage);
        this.noInternetLayout = inflate.findViewById(R.id.no_internet_fragment);
        // Without arguments, categoryId stays null and the item size is never read from resources.
        if (getArguments() != null) {
            this.categoryId = getArguments().getString("category_id");
            this.pagePosition = getArguments().getInt("pagePosition");
            this.itemWidth = (int) getResources().getDimension(R.dimen.sevenzero);
            this.itemHeight = (int) getResources().getDimension(R.dimen.sevenzero);
        }
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setNestedScrollingEnabled(false);
        // Horizontal and not reversed, so entries run left to right in list order.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        String id = this.categoryId;
        if (id != null) {
            loadCategory(id);
        }
        return inflate;
    }

    /**
     * The list key is the prefix plus the category, and the date key adds "date" to that. Both
     * keys must match the ones CategoryLoadListener writes.
     */
    public final void loadCategory(String category) {
        this.currentCategory = category;
        requireActivity();
        // The cached list is reused unless its saved date has expired
        if (Constant.isDateOlderThanOneDay(MainActivitySecurePref.getPrefString(requireActivity(), "PicSky_LightFx" + this.currentCategory + "date"))) {
            fetchOnline();
        } else if (MainActivitySecurePref.getPrefObject(getActivity(), "PicSky_LightFx" + this.currentCategory) != null) {
            // Copying into a fresh list means the insert in showAdapter changes this list and not
            // the object returned by getPrefObject.
            this.models = new ArrayList();
            this.models.addAll((ArrayList) MainActivitySecurePref.getPrefObject(getActivity(), "PicSky_LightFx" + this.currentCategory));
            // An empty cached list attaches no adapter and leaves the progress bar as it was.
            if (this.models.size() >= 1) {
                showAdapter();
            }
        } else {
            fetchOnline();
        }
    }

    /**
     * With a network, this requests the current category once. Without one, it shows the offline
     * layout and gives it a click handler.
     */
    public final void fetchOnline() {

        if (Constant.isNetworkConnected(getActivity())) {
            noInternetLayout.setVisibility(View.GONE);
            // The adapter's items are the list it was built with, so clearing them empties the
            // visible row while the new data loads.
            if (adapter != null) {
                adapter.items.clear();
                adapter.notifyDataSetChanged();
            }
            this.progressBar.setVisibility(View.VISIBLE);
            // A single-value listener is called once, with either onDataChange or onCancelled.
            // orderByKey keeps the children in key order.
            NeonApplication.databaseRef.child("PicSky_LightFx/" + this.currentCategory).orderByKey().addListenerForSingleValueEvent(new CategoryLoadListener(this));
        } else {
            this.noInternetLayout.setVisibility(View.VISIBLE);
            this.noInternetLayout.setOnClickListener(new ClickDispatcher(this, 9));
        }
    }

    /**
     * Expects models to be non-null. Both callers only get here after checking that the list holds
     * at least one entry.
     */
    public final void showAdapter() {
        this.progressBar.setVisibility(View.GONE);
        if (this.pagePosition == 0) {
            // The first page starts with an "original" entry that shows the image without effect
            BackgroundModel backgroundModel = new BackgroundModel();
            backgroundModel.setId("0");
            backgroundModel.setIsads(0L);
            backgroundModel.setUrl("original");
            backgroundModel.setTurl("file:///android_asset/none_icon_white.png");
            // For example, two fetched entries on page 0 become three: original at index 0, then
            // the two fetched entries in key order.
            this.models.add(0, backgroundModel);
        }
        // Each call replaces any earlier adapter with a new one.
        this.adapter = new OnlineMyAdapter(this.models);
        this.recyclerView.setAdapter(this.adapter);
    }

    public class OnlineMyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final ArrayList items;
        public final EffectPagerFragment fragment = EffectPagerFragment.this;
        /**
         * View type for entries whose isads value is 1. Every other entry gets type 2.
         */
        public final int lockedViewType = 1;

        public OnlineMyAdapter(ArrayList arrayList) {
            this.items = arrayList;
        }

        @Override
        public final int getItemCount() {
            return this.items.size();
        }

        @Override
        public final int getItemViewType(int i) {
            // Each entry must carry an isads value, because longValue is called on it.
            if (((BackgroundModel) this.items.get(i)).getIsads().longValue() == 1) {
                return this.lockedViewType;
            }
            return 2;
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            BackgroundModel backgroundModel = (BackgroundModel) this.items.get(i);
            // onCreateViewHolder chose the holder class from the view type, so the holder class
            // alone decides which branch runs here.
            if (viewHolder instanceof LockedViewHolder) {
                LockedViewHolder lockedViewHolder = (LockedViewHolder) viewHolder;
                // Picasso shows the placeholder while it loads the thumbnail URL, then scales the
                // image to itemWidth by itemHeight.
                RequestCreator requestCreator = Picasso.get().load(backgroundModel.getTurl());
                requestCreator.placeholder(R.drawable.placeholder);
                requestCreator.resize(EffectPagerFragment.this.itemWidth, EffectPagerFragment.this.itemHeight);
                requestCreator.into(lockedViewHolder.image, null);
                if (NeonApplication.isLogEnabled) {
                    lockedViewHolder.buyIcon.setVisibility(View.INVISIBLE);
                    lockedViewHolder.lockIcon.setVisibility(View.VISIBLE);
                } else {
                    lockedViewHolder.buyIcon.setVisibility(View.INVISIBLE);
                    lockedViewHolder.lockIcon.setVisibility(View.VISIBLE);
                }
                // The last argument to EffectItemClickListener is 0 for locked rows and 1 for
                // plain rows.
                lockedViewHolder.image.setOnClickListener(new EffectItemClickListener(this, viewHolder, 0));
                return;
            }
            ViewHolder viewHolder2 = (ViewHolder) viewHolder;
            RequestCreator requestCreator2 = Picasso.get().load(backgroundModel.getTurl());
            requestCreator2.placeholder(R.drawable.placeholder);
            requestCreator2.resize(EffectPagerFragment.this.itemWidth, EffectPagerFragment.this.itemHeight);
            requestCreator2.into(viewHolder2.image, null);
            viewHolder2.image.setOnClickListener(new EffectItemClickListener(this, viewHolder, 1));
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Type 1 inflates the layout that has lock and buy icons. Any other type inflates the
            // plain layout.
            if (this.lockedViewType == i) {
                View inflate = ViewAndStringHelpers.inflateLayout(viewGroup, R.layout.image_item_list, viewGroup, false);
                return new LockedViewHolder(inflate);
            }
            View inflate2 = ViewAndStringHelpers.inflateLayout(viewGroup, R.layout.image_item, viewGroup, false);
            return new ViewHolder(inflate2);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public final ImageView image;

            public ViewHolder(View view) {
                super(view);
                RelativeLayout relativeLayout = this.itemView.findViewById(R.id.rl_top);
                // rl_top is sized to the same dimensions Picasso resizes to, so each cell matches
                // its image.
                relativeLayout.getLayoutParams().height = EffectPagerFragment.this.itemHeight;
                relativeLayout.getLayoutParams().width = EffectPagerFragment.this.itemWidth;
                relativeLayout.requestLayout();
                this.image = view.findViewById(R.id.ivImage);
            }
        }

        public class LockedViewHolder extends RecyclerView.ViewHolder {
            public final ImageView lockIcon;
            public final ImageView buyIcon;
            public final ImageView image;

            public LockedViewHolder(View view) {
                super(view);
                this.lockIcon = view.findViewById(R.id.iv_lock);
                this.buyIcon = view.findViewById(R.id.iv_buy);
                RelativeLayout relativeLayout = view.findViewById(R.id.rl_top);
                relativeLayout.getLayoutParams().height = EffectPagerFragment.this.itemHeight;
                relativeLayout.getLayoutParams().width = EffectPagerFragment.this.itemWidth;
                relativeLayout.requestLayout();
                this.image = view.findViewById(R.id.ivImage);
            }
        }
    }

    /**
     * Handles the single read started by fetchOnline. It holds a strong reference to the fragment,
     * and its callbacks can arrive after the user has left the fragment.
     */
    static class CategoryLoadListener implements ValueEventListener {
        public final EffectPagerFragment fragment;

        public CategoryLoadListener(EffectPagerFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void onCancelled(DatabaseError error) {
            EffectPagerFragment fragment = this.fragment;
            // A list that fetchOnline cleared stays empty. A fragment the user has left shows no toast.
            if (fragment.getActivity() != null) {
                Toast.makeText(fragment.getActivity(), fragment.getString(R.string.dataloadfailed), Toast.LENGTH_LONG).show();
            }
            fragment.progressBar.setVisibility(View.GONE);
        }

        @Override
        public final void onDataChange(DataSnapshot snapshot) {
            // models gets a new list, so an adapter from an earlier load keeps its own cleared
            // list until showAdapter replaces it.
            ArrayList list = new ArrayList();
            EffectPagerFragment fragment = this.fragment;
            fragment.models = list;
            for (DataSnapshot child : snapshot.getChildren()) {
                // The database client maps each child to a BackgroundModel, and the list keeps the
                // children's key order.
                BackgroundModel value = child.getValue(BackgroundModel.class);
                fragment.models.add(value);
            }
            // An empty result caches nothing and hides the progress bar.
            if (fragment.models.size() >= 1) {
                // Cache the list together with the date it was loaded
                FragmentActivity activity = fragment.getActivity();
                StringBuilder builder = new StringBuilder("PicSky_LightFx");
                // Stores the date string and then the list, so a later loadCategory can reuse them
                // instead of reading the database.
                MainActivitySecurePref.putPrefString(activity, ViewAndStringHelpers.appendTwoAndBuild(builder, fragment.currentCategory, "date"), Constant.getCurrentDateString());
                MainActivitySecurePref.putPrefList(fragment.getActivity(), "PicSky_LightFx" + fragment.currentCategory, fragment.models);
                fragment.showAdapter();
            } else {
                fragment.progressBar.setVisibility(View.GONE);
            }
        }
    }
}
