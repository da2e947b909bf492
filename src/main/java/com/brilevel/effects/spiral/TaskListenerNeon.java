/*
 * Receives the neon category list from a Firebase Realtime Database read and rebuilds
 * activity.neonCategories on every change. A non-empty result is cached in NeonSecurePref under
 * CATEGORYNEON, with the fetch date under CATEGORYNEONDATE. The listener then either builds the
 * spiral tabs or hides spiralProgress. A cancelled read shows a load-failure toast and hides
 * seekbarDisplay.
 */
package com.brilevel.effects.spiral;

import android.view.View;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.brilevel.effects.Constant;
import com.brilevel.effects.models.CategoryBackground;
import com.neonphotoeditor.neoneffects.spiral.R;

import java.util.ArrayList;

/**
 * Loads the neon categories. Each change replaces the whole list.
 */
class TaskListenerNeon implements ValueEventListener {
    public final SpiralActivity activity;

    public TaskListenerNeon(SpiralActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancelled(DatabaseError databaseError) {
        SpiralActivity activity = this.activity;
        Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.dataloadfailed), Toast.LENGTH_LONG).show();
        // Only seekbarDisplay is hidden on failure, so spiralProgress keeps whatever visibility it
        // had before.
        SpiralActivity.hideView(activity.seekbarDisplay);
    }

    @Override
    public final void onDataChange(DataSnapshot dataSnapshot) {
        // A new list is assigned rather than the old one cleared, so code still holding the old
        // reference keeps the earlier entries.
        activity.neonCategories = new ArrayList<>();
        // A child with no value is added as null. Position i in this list feeds the tab titles in
        // SpiralTabTitleStrategy.
        for (DataSnapshot child : dataSnapshot.getChildren()) {
            CategoryBackground category = (CategoryBackground) child.getValue(CategoryBackground.class);
            activity.neonCategories.add(category);
        }
        // An empty result is not cached and leaves the progress indicator as it is.
        if (activity.neonCategories.size() >= 1) {
            // Cache the categories together with the date they were fetched
            NeonSecurePref.putObject(activity.getApplicationContext(), "CATEGORYNEON", activity.neonCategories);
            NeonSecurePref.putString(activity.getApplicationContext(), "CATEGORYNEONDATE", Constant.getCurrentDateString());
            // Tabs are built on the first load only. Later loads just hide the indicator.
            if (activity.spiralPagerAdapter == null) {
                // A null spiralPagerAdapter is the only sign of a first load, so the tabs are
                // built again on any change that finds it still null.
                activity.setupSpiralTabs();
            } else {
                activity.spiralProgress.setVisibility(View.INVISIBLE);
            }
        }
    }
}
