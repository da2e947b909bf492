package com.brilevel.effects.editphoto.fragment;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.brilevel.effects.Constant;
import com.brilevel.effects.models.BackgroundModel;
import com.neonphotoeditor.neoneffects.spiral.R;

import java.util.ArrayList;

import unnamed.ViewAndStringHelpers;

/**
 * One-shot listener for a category read. It replaces the fragment's models with the snapshot's
 * children.
 */
class EffectPagerFragment$1 implements ValueEventListener {
    public final EffectPagerFragment fragment;

    public EffectPagerFragment$1(EffectPagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCancelled(DatabaseError error) {
        EffectPagerFragment fragment = this.fragment;
        // 1 is Toast.LENGTH_LONG and 8 is View.GONE. A list that fetchOnline cleared stays empty.
        // A fragment the user has left shows no toast.
        if (fragment.getActivity() != null) {
            Toast.makeText(fragment.getActivity(), fragment.getString(R.string.dataloadfailed), 1).show();
        }
        fragment.progressBar.setVisibility(8);
    }

    @Override
    public final void onDataChange(DataSnapshot snapshot) {
        ArrayList list = new ArrayList();
        EffectPagerFragment fragment = this.fragment;
        // A new list goes into models, which leaves the list held by the current adapter
        // untouched.
        fragment.models = list;
        for (DataSnapshot child : snapshot.getChildren()) {
            BackgroundModel value = child.getValue(BackgroundModel.class);
            fragment.models.add(value);
        }
        // An empty result caches nothing and hides the progress bar.
        if (fragment.models.size() >= 1) {
            // Cache the list together with the date it was loaded
            FragmentActivity activity = fragment.getActivity();
            StringBuilder builder = new StringBuilder("PicSky_LightFx");
            String categoryFolder = Constant.categoryFolder;
            MainActivitySecurePref.putPrefString(activity, ViewAndStringHelpers.appendTwoAndBuild(builder, fragment.currentCategory, "date"), Constant.getCurrentDateString());
            MainActivitySecurePref.putPrefList(fragment.getActivity(), "PicSky_LightFx" + fragment.currentCategory, fragment.models);
            // The list is saved before showAdapter runs, because on page 0 showAdapter inserts the
            // original entry into this same list.
            fragment.showAdapter();
        } else {
            fragment.progressBar.setVisibility(8);
        }
    }
}
