/*
 * Receives the background category list from a Firebase Realtime Database read and rebuilds
 * activity.backgroundCategories from scratch on every change. A non-empty result is cached in
 * NeonSecurePref with the fetch date. The listener then either builds the background tabs on the
 * first load or hides backgroundProgress. A cancelled read shows a load-failure toast and hides
 * rlBackgroundOption.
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
 * Same as TaskListenerNeon for background categories, which are cached under their own keys.
 */
class TaskListenerCategories implements ValueEventListener {
    public final SpiralActivity activity;

    public TaskListenerCategories(SpiralActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancelled(DatabaseError databaseError) {
        SpiralActivity activity = this.activity;
        Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.dataloadfailed), Toast.LENGTH_LONG).show();
        SpiralActivity.hideView(activity.rlBackgroundOption);
    }

    @Override
    public final void onDataChange(DataSnapshot dataSnapshot) {
        // A new list is assigned rather than the old one cleared, so anything still holding the
        // previous list reference keeps its earlier entries.
        activity.backgroundCategories = new ArrayList<>();
        for (DataSnapshot child : dataSnapshot.getChildren()) {
            // A child with no value is added as null, so readers of backgroundCategories must
            // allow null entries.
            CategoryBackground category = (CategoryBackground) child.getValue(CategoryBackground.class);
            activity.backgroundCategories.add(category);
        }
        // Only a non-empty list is cached, together with the fetch date.
        if (activity.backgroundCategories.size() >= 1) {
            // Cache the categories together with the date they were fetched
            NeonSecurePref.putObject(activity.getApplicationContext(), "CATEGORYBACKGROUNDNEON", activity.backgroundCategories);
            NeonSecurePref.putString(activity.getApplicationContext(), "CATEGORYDBACKGROUNDNEONDATE", Constant.getCurrentDateString());
            // A null backgroundPagerAdapter is the only sign of a first load. Any change that
            // finds it still null builds the tabs again, and the tabs are never rebuilt here once
            // it is set.
            if (activity.backgroundPagerAdapter == null) {
                activity.setupBackgroundTabs();
            } else {
                activity.backgroundProgress.setVisibility(View.INVISIBLE);
            }
        } else {
            // Unlike the neon listener, an empty result still hides the progress indicator.
            activity.backgroundProgress.setVisibility(View.INVISIBLE);
        }
    }
}
