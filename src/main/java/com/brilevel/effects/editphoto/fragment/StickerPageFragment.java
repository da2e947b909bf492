/*
 * Shows one page of sticker thumbnails in a four-column grid, keyed by a page number from the
 * fragment arguments. loadPage uses a cached list from MainActivitySecurePref while its date stamp
 * is fresh. Otherwise it reads Picsky_Sticker/<page> once from the Firebase Realtime Database and
 * turns each child into a CategoryModel: the key becomes the id, the value's string form the
 * image. A successful read caches the list with a new date and binds OnlineSubCategory. Tapping a
 * cell passes its image string to the host ImageEditActivity's addSticker.
 */
package com.brilevel.effects.editphoto.fragment;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.brilevel.effects.Constant;
import com.brilevel.effects.NeonApplication;
import com.brilevel.effects.editphoto.ImageEditActivity;
import com.brilevel.effects.models.CategoryModel;
import com.brilevel.effects.util.ImageTransformation;
import com.neonphotoeditor.neoneffects.spiral.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

import java.util.ArrayList;

import unnamed.ViewAndStringHelpers;

public class StickerPageFragment extends Fragment {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Side length of every square cell, in pixels; stays 0 without arguments.
     */
    public int itemSize;
    /**
     * Shared with the bound adapter, so clearing it in place also empties the adapter's list.
     */
    public ArrayList items;
    public String pageNumber = null;
    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    public LinearLayout linearLayout_no_internet_layout;
    @Override 
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_page_layout, viewGroup, false);
        progressBar = inflate.findViewById(R.id.pbSubCategory);
        linearLayout_no_internet_layout = inflate.findViewById(R.id.no_internet_fragment);
        recyclerView = inflate.findViewById(R.id.rvSubCategory);
        if (getArguments() != null) {
            pageNumber = getArguments().getString("page_number");
            // Width divided by 4 with integer division, minus the int pixel value of R.dimen.four
            // times the system density. Example: width 1080, dimension 8 px, density 2.0 gives 270
            // - 16 = 254.
            itemSize = (getArguments().getInt("deviceWidth") / 4) - ((int) (((float) ((int) getResources().getDimension(R.dimen.four))) * Resources.getSystem().getDisplayMetrics().density));
        }
        // The column count of 4 matches the divisor in itemSize, so four cells fill the width.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        if (pageNumber != null) {
            loadPage(pageNumber);
        }
        return inflate;
    }

    public void loadPage(String page) {
        // Throws IllegalStateException when the fragment is detached.
        requireActivity();
        // Cached items are used until the stored date is too old
        if (Constant.isDateOlderThanOneDay(MainActivitySecurePref.getPrefString(requireActivity(), "Picsky_Sticker" + page + "date"))) {
            loadFromNetwork(page);
        } else if (MainActivitySecurePref.getPrefObject(getActivity(), "Picsky_Sticker" + page) != null) {
            items = new ArrayList();
            items.addAll((ArrayList) MainActivitySecurePref.getPrefObject(getActivity(), "Picsky_Sticker" + page));
            // An empty cached list binds nothing and does not fetch.
            if (items.size() >= 1) {
                recyclerView.setAdapter(new OnlineSubCategory(items, getActivity()));
            }
        } else {
            loadFromNetwork(page);
        }
    }

    public void loadFromNetwork(final String page) {
        if (Constant.isNetworkConnected(getContext())) {
            linearLayout_no_internet_layout.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            // Ordering by key gives the grid the database's key order.
            Query orderByKey = NeonApplication.databaseRef.child("Picsky_Sticker/" + page).orderByKey();
            orderByKey.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override 

                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                    // A non-empty list is cleared in place, which also empties it for any adapter
                    // already holding it; otherwise a new list is made.
                    if (items == null || items.size() <= 0) {
                        items = new ArrayList();
                    } else {
                        items.clear();
                    }
                    for (DataSnapshot child : dataSnapshot.getChildren()) {
                        CategoryModel categoryModel = new CategoryModel();
                        categoryModel.setId(child.getKey());
                        // The child's value is stored as its string form, which addSticker later
                        // receives on tap.
                        categoryModel.setImage(child.getValue().toString());
                        items.add(categoryModel);
                    }
                    // The bar is hidden even when there are no children, in which case nothing is
                    // cached and the adapter is not replaced.
                    progressBar.setVisibility(View.GONE);
                    if (items != null && items.size() > 0) {
                        // The date is stamped first, then the list, both keyed by page.
                        MainActivitySecurePref.putPrefString(getActivity(), "Picsky_Sticker" + page + "date", Constant.getCurrentDateString());
                        MainActivitySecurePref.putPrefList(getActivity(), "Picsky_Sticker" + page, items);
                        recyclerView.setAdapter(new OnlineSubCategory(items, getActivity()));
                    }
                }

                // A cancelled read hides the progress bar and says so while the page is shown.
                @Override 
                public void onCancelled(@NonNull DatabaseError databaseError) {
                    progressBar.setVisibility(View.GONE);
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), R.string.dataloadfailed, Toast.LENGTH_LONG).show();
                    }
                }
            });
            return;
        }
        // With no connection the no-internet view is shown and made tappable to retry.
        linearLayout_no_internet_layout.setVisibility(View.VISIBLE);
        linearLayout_no_internet_layout.setOnClickListener(new View.OnClickListener() {
            @Override 

            public void onClick(View view) {
                // Taps are ignored while the progress bar is visible; otherwise loadPage checks
                // the cache before the network.
                if (progressBar.getVisibility() == View.GONE) {
                    loadPage(page);
                }
            }
        });
    }

    @Override 
    public void onPause() {
        super.onPause();
    }

    /**
     * Keeps the activity given at construction and casts it to ImageEditActivity on tap.
     */
    public class OnlineSubCategory extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final Activity activity;
        public final ArrayList items;

        public OnlineSubCategory(ArrayList arrayList, FragmentActivity fragmentActivity) {
            this.items = arrayList;
            this.activity = fragmentActivity;
        }

        @Override 
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View inflate = ViewAndStringHelpers.inflateLayout(viewGroup, R.layout.item_sticker_category, viewGroup, false);
            ViewHolder viewHolder = new ViewHolder(inflate);
            viewHolder.image = inflate.findViewById(R.id.ivSubCategory);
            viewHolder.image.getLayoutParams().height = itemSize;
            viewHolder.image.getLayoutParams().width = itemSize;
            viewHolder.image.requestLayout();
            return viewHolder;
        }

        @Override 
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            final ViewHolder viewHolder2 = (ViewHolder) viewHolder;
            CategoryModel categoryModel = (CategoryModel) this.items.get(i);
            RequestCreator request = Picasso.get().load(categoryModel.getImage());
            request.placeholder(R.drawable.placeholder);
            // The transformation is built from itemSize, so loaded images match the cell size.
            Transformation transformation = ImageTransformation.createFitTransformation(itemSize);
            request.transform(transformation);
            request.into(viewHolder2.image, null);
            // The item is looked up by the holder's layout position at click time, not by the
            // bound index.
            viewHolder2.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((ImageEditActivity) activity).addSticker(((CategoryModel) items.get(viewHolder2.getLayoutPosition())).getImage());
                }
            });
        }

        @Override 
        public int getItemCount() {
            return this.items.size();
        }

        
        /**
         * image is assigned by onCreateViewHolder, not by this constructor.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            public ImageView image;

            public ViewHolder(View view) {
                super(view);
            }
        }
    }
}
