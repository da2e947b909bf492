/*
 * Shows a horizontal strip of spiral effect thumbnails from the app's bundled assets. On a tap, it
 * loads the matching back and front images into the host SpiralActivity. onCreateView fills three
 * parallel name lists from the spiral/thumb, spiral/front and spiral/back asset folders, then
 * hands the thumbnail list to MyAdapter. Each ViewHolder handles taps on its image and reads the
 * back and front names at the tapped position from the fragment's lists. The first entry in every
 * list means no effect, and tapping it clears the activity's layers instead of loading new ones.
 */
package com.brilevel.effects.spiral;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brilevel.effects.Constant;
import com.brilevel.effects.models.BackgroundModel;
import com.neonphotoeditor.neoneffects.spiral.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import unnamed.StringHelper;
import unnamed.ViewAndStringHelpers;

public class NeonOffFragment extends Fragment {

    /**
     * Set in onCreateView, where the adapter is attached too.
     */
    public RecyclerView overlayRecycler;
    /**
     * Parallel to thumbNames: the entry at a position names the back image for the thumbnail at
     * that same position.
     */
    public final ArrayList backNames = new ArrayList();
    /**
     * Parallel to thumbNames: the entry at a position names the front image for the thumbnail at
     * that same position.
     */
    public final ArrayList frontNames = new ArrayList();
    /**
     * Backs the adapter directly; index 0 is the "none" entry and the asset thumbnails follow it.
     */
    public final ArrayList thumbNames = new ArrayList();
    /**
     * Thumbnail size in pixels, used both to size each cell and to resize the loaded image; it
     * stays 0 unless the fragment has arguments.
     */
    public int thumbHeight;
    public int thumbWidth;

    /**
     * Binds one cell per thumbnail name; the list it receives is the fragment's thumbNames itself,
     * so it shows that list's current contents.
     */
    public class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final ArrayList items;

        public MyAdapter(ArrayList arrayList) {
            this.items = arrayList;
        }

        /**
         * Gives the nested ViewHolder access to the enclosing fragment's sizes and name lists.
         */
        final NeonOffFragment outerFragment() {
            return NeonOffFragment.this;
        }

        @Override
        public final int getItemCount() {
            return this.items.size();
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder viewHolder = (ViewHolder) holder;
            NeonOffFragment fragment = NeonOffFragment.this;
            if (position == 0) {
                RequestCreator with = Picasso.get().load("file:///android_asset/none_icon_white.jpg");
                with.placeholder(R.drawable.placeholder);
                // Resizing to the cell size keeps the decoded bitmap no larger than the cell shows
                // it.
                with.resize(fragment.thumbWidth, fragment.thumbHeight);
                with.into(viewHolder.imageView, null);
            } else {
                RequestCreator with2 = Picasso.get().load("file:///android_asset/spiral/thumb/" + ((String) this.items.get(position)));
                with2.placeholder(R.drawable.placeholder);
                with2.resize(fragment.thumbWidth, fragment.thumbHeight);
                with2.into(viewHolder.imageView, null);
            }
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every cell uses the image_item layout; its sizing happens in the ViewHolder
            // constructor.
            return new ViewHolder(ViewAndStringHelpers.inflateLayout(parent, R.layout.image_item, parent, false));
        }

        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public final ImageView imageView;

            public ViewHolder(View v) {
                super(v);
                MyAdapter myAdapter = MyAdapter.this;
                // The container is sized to the fragment's thumbnail size before any image
                // arrives, so every cell has the same footprint; requestLayout applies the new
                // params.
                RelativeLayout rl = v.findViewById(R.id.rl_top);
                rl.getLayoutParams().height = myAdapter.outerFragment().thumbHeight;
                rl.getLayoutParams().width = myAdapter.outerFragment().thumbWidth;
                rl.requestLayout();
                this.imageView = (ImageView) v.findViewById(R.id.ivImage);
                // The holder itself handles taps and uses its current layout position to find the
                // effect.
                this.imageView.setOnClickListener(this);
            }

            @Override
            public final void onClick(View v) {
                if (v.getId() == R.id.ivImage) {
                    MyAdapter myAdapter = MyAdapter.this;
                    // The cast requires the host activity to be a SpiralActivity.
                    SpiralActivity activity = (SpiralActivity) myAdapter.outerFragment().getActivity();
                    int position = getLayoutPosition();
                    NeonOffFragment fragment = myAdapter.outerFragment();
                    // The same position indexes backNames and frontNames, so the spiral/back,
                    // spiral/front and spiral/thumb folders must list the same number of files in
                    // matching order.
                    String backName = (String) fragment.backNames.get(getLayoutPosition());
                    String frontName = (String) fragment.frontNames.get(getLayoutPosition());
                    // Without a custom view to draw on, the tap does nothing.
                    if (activity.customView != null) {
                        // Both branches first leave background mode and store a fresh
                        // BackgroundModel with color 1 as the selected background.
                        activity.isBackgroundSelected = false;
                        activity.updateViewVisibility();
                        BackgroundModel background = new BackgroundModel();
                        background.setColor(1L);
                        activity.selectedBackground = background;
                        if (position != 0) {
                            // Builds asset paths such as spiral/back/<name> for the tapped
                            // position.
                            String backAsset = StringHelper.concatTwo("spiral/back/", backName);
                            String frontAsset = StringHelper.concatTwo("spiral/front/", frontName);
                            Bitmap bitmap = null;
                            // Try-with-resources closes the stream; a failed open leaves the
                            // bitmap null.
                            try (InputStream in = activity.getApplicationContext().getAssets().open(backAsset)) {
                                bitmap = BitmapFactory.decodeStream(in);
                            } catch (IOException e) {
                                Log.e("", "");
                            }
                            // A null bitmap is stored as is and skips scaling; a decoded one is
                            // scaled to the activity's canvas width and height.
                            activity.backgroundImage = bitmap;
                            if (activity.backgroundImage != null) {
                                activity.backgroundImage = Constant.scaleBitmapToFit(activity.backgroundImage, activity.canvasWidth, activity.canvasHeight);
                            }
                            Bitmap bitmap2 = null;
                            try (InputStream in = activity.getApplicationContext().getAssets().open(frontAsset)) {
                                bitmap2 = BitmapFactory.decodeStream(in);
                            } catch (IOException e2) {
                                Log.e("", "");
                            }
                            activity.overlayImage = bitmap2;
                            if (activity.overlayImage != null) {
                                activity.overlayImage = Constant.scaleBitmapToFit(activity.overlayImage, activity.canvasWidth, activity.canvasHeight);
                            }
                            // Runs after both bitmaps are assigned, so the custom view is set up
                            // with the new pair.
                            activity.setupCustomView();
                            return;
                        }
                        // Position 0 removes both layers and any color filter from the existing
                        // view and redraws it, instead of building a new view.
                        CustomViewNeon customViewNeon = activity.customView;
                        customViewNeon.bitmapBelow = null;
                        customViewNeon.bitmapAbove = null;
                        customViewNeon.paint.setColorFilter(null);
                        customViewNeon.invalidate();
                    }
                }
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the overlay_fragment layout, of which only the recycler view is used here.
        View root = inflater.inflate(R.layout.overlay_fragment, container, false);
        this.overlayRecycler = (RecyclerView) root.findViewById(R.id.rvoverlayimage);
        // Thumbnail sizes come from a dimension resource, but only when arguments were supplied.
        if (getArguments() != null) {
            this.thumbWidth = (int) getResources().getDimension(R.dimen.sevenzero);
            this.thumbHeight = (int) getResources().getDimension(R.dimen.sevenzero);
        }
        this.overlayRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        try {
            // Each list starts with the same "none" placeholder, so asset entries begin at index 1
            // in all three lists. A view created again refills them from the start.
            this.thumbNames.clear();
            this.frontNames.clear();
            this.backNames.clear();
            // The none icon name fills index 0 of each list; the adapter loads it from the asset
            // root, and a tap on it clears the effect.
            this.thumbNames.add("none_icon_white.jpg");
            // AssetManager.list returns the file names in the folder; an IOException from any of
            // the three listings leaves the lists partly filled, and the catch lets the adapter
            // still be set.
            for (String name : requireActivity().getAssets().list("spiral/thumb")) {
                this.thumbNames.add(name);
            }
            this.frontNames.add("none_icon_white.jpg");
            for (String name2 : requireActivity().getAssets().list("spiral/front")) {
                this.frontNames.add(name2);
            }
            this.backNames.add("none_icon_white.jpg");
            for (String name3 : requireActivity().getAssets().list("spiral/back")) {
                this.backNames.add(name3);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The adapter gets thumbNames itself, so it shows whatever the list holds after the try
        // block.
        MyAdapter adapter = new MyAdapter(this.thumbNames);
        this.overlayRecycler.setAdapter(adapter);
        return root;
    }
}
