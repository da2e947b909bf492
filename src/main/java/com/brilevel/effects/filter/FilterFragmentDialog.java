/*
 * Shows a bitmap with filters applied and returns the chosen result to a listener. onCreateView
 * binds the views and calls loadCategories, which reads the category list from the database once.
 * On success, setupTabs sorts that list and builds one FilterPagerFragment per category inside a
 * ViewPager2, with the TabLayout kept in step. Those pages call back onItemSelected or
 * onOriginalSelected, which keep filteredBitmap, premium and the preview in agreement. The caller
 * must set bitmap and listener before the view is created, because the preview and Done read them.
 */
package com.brilevel.effects.filter;

import android.graphics.Bitmap;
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
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.brilevel.effects.Constant;
import com.brilevel.effects.NeonApplication;
import com.brilevel.effects.models.BackgroundModel;
import com.brilevel.effects.models.CategoryBackground;
import com.neonphotoeditor.neoneffects.spiral.R;

import java.util.ArrayList;
import java.util.Collections;

import org.wysaid.nativePort.CGENativeLibrary;

import unnamed.MultiCallback;
import unnamed.SortComparator;

/**
 * Filter screen used by both editors: a preview of bitmap, the filter categories of the PicSky_Filter
 * node as tabs of FilterPagerFragment strips, and close/done buttons. A chosen filter's rule (its
 * url) is run through CGENativeLibrary; Done hands the result and whether the filter was premium
 * (1) or free (0) to the listener.
 */
public class FilterFragmentDialog extends Fragment implements FilterPagerFragment.FilterSelectListener, View.OnClickListener {

    /** The tab shown last, so the screen opens on it again. */
    public static int selectedIndex = 0;

    /**
     * The source image, which is never changed here; every filter is applied to it afresh, so a
     * second choice replaces the first instead of stacking on it.
     */
    public Bitmap bitmap;
    public OnFilterSavePhoto listener;
    public ArrayList<CategoryBackground> categories;
    /**
     * Null means no filter is chosen; Done then returns bitmap with premium 0, whatever premium
     * holds.
     */
    public Bitmap filteredBitmap;
    /**
     * Set on each selection but reported only while filteredBitmap is non-null.
     */
    public int premium = 0;
    public ImageView preview;
    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    public ProgressBar progressBar;
    public LinearLayout noInternetLayout;

    /**
     * Receives the image to keep and the premium flag of the filter that produced it.
     */
    public interface OnFilterSavePhoto {
        void onFilterSavePhoto(Bitmap bitmap, int premium);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.filter_dialog, container, false);
        preview = view.findViewById(R.id.iv_filter_preview);
        tabLayout = view.findViewById(R.id.tab_filter);
        viewPager = view.findViewById(R.id.vp_filter);
        progressBar = view.findViewById(R.id.pb_filter);
        noInternetLayout = view.findViewById(R.id.no_internet_filter);
        view.findViewById(R.id.iv_filter_close).setOnClickListener(this);
        view.findViewById(R.id.iv_filter_done).setOnClickListener(this);
        noInternetLayout.setOnClickListener(this);
        // Shows the unfiltered image until a filter is chosen.
        preview.setImageBitmap(bitmap);
        loadCategories();
        return view;
    }

    /**
     * When offline it only shows the retry view, whose click calls this method again through
     * onClick; when online it hides that view, shows the spinner and reads the Category children
     * once, ordered by key.
     */
    public void loadCategories() {
        if (!Constant.isNetworkConnected(requireActivity())) {
            noInternetLayout.setVisibility(View.VISIBLE);
            return;
        }
        noInternetLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        NeonApplication.databaseRef.child("PicSky_Filter/Category").orderByKey().addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // A fresh list on every load, so a retry never duplicates categories.
                categories = new ArrayList<>();
                for (DataSnapshot child : dataSnapshot.getChildren()) {
                    categories.add(child.getValue(CategoryBackground.class));
                }
                progressBar.setVisibility(View.GONE);
                // The reply can arrive after the fragment is removed, and isAdded keeps setupTabs
                // from building a pager then; an empty list leaves no tabs and no pages.
                if (isAdded() && categories.size() > 0) {
                    setupTabs();
                }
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
     * Must run only after categories is filled; the adapter reads the list lazily, so it must not
     * be replaced while the pager shows it.
     */
    public void setupTabs() {
        // Sorting happens before the adapter is set, so page positions follow the sorted order.
        Collections.sort(categories, new SortComparator(8));
        viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                FilterPagerFragment page = new FilterPagerFragment();
                Bundle args = new Bundle();
                // Each page gets the category name as the database child to read, and its index,
                // which page 0 uses to add the original entry.
                args.putString("category_id", categories.get(position).getCat_name());
                args.putInt("pagePosition", position);
                page.setArguments(args);
                return page;
            }

            @Override
            public int getItemCount() {
                return categories.size();
            }
        });
        new TabLayoutMediator(tabLayout, viewPager, new MultiCallback(this, 1)).attach();
        // A saved index past the new list is ignored; for example, 5 with only 3 categories leaves
        // the pager on page 0.
        if (selectedIndex < categories.size()) {
            viewPager.setCurrentItem(selectedIndex, false);
        }
        // Stores each page the user moves to in the static field, shared by every instance, so the
        // next opening of the screen starts there.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                selectedIndex = position;
            }
        });
    }

    /**
     * Clears the filter, so Done will return bitmap with premium 0.
     */
    @Override
    public void onOriginalSelected() {
        filteredBitmap = null;
        premium = 0;
        preview.setImageBitmap(bitmap);
    }

    /**
     * Always filters the source bitmap, at intensity 1.0f, using the item's url as the rule
     * string; any earlier filteredBitmap is simply replaced.
     */
    @Override
    public void onItemSelected(BackgroundModel model, int premium, String category) {
        this.premium = premium;
        filteredBitmap = CGENativeLibrary.filterImage_MultipleEffects(bitmap, model.getUrl(), 1.0f);
        preview.setImageBitmap(filteredBitmap);
    }

    /**
     * Done reports the result and closes, Close closes and discards any filter, and the offline
     * view retries the category load.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_filter_done) {
            if (listener != null) {
                listener.onFilterSavePhoto(filteredBitmap != null ? filteredBitmap : bitmap, filteredBitmap != null ? premium : 0);
            }
            // Pops even when no listener is set, so Done always closes the screen.
            requireActivity().getSupportFragmentManager().popBackStack();
        } else if (id == R.id.iv_filter_close) {
            requireActivity().getSupportFragmentManager().popBackStack();
        } else if (id == R.id.no_internet_filter) {
            loadCategories();
        }
    }
}
