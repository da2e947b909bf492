package com.brilevel.effects.editphoto.fragment;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.brilevel.effects.models.BackgroundModel;

import java.util.ArrayList;

/**
 * One-shot listener that fills fonts from the snapshot in key order and attaches a new adapter.
 */
class FontListFragment$1 implements ValueEventListener {
    public final FontListFragment fragment;

    public FontListFragment$1(FontListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDataChange(DataSnapshot snapshot) {
        ArrayList list = new ArrayList();
        FontListFragment fragment = this.fragment;
        fragment.fonts = list;
        for (DataSnapshot child : snapshot.getChildren()) {
            BackgroundModel value = child.getValue(BackgroundModel.class);
            fragment.fonts.add(value);
        }
        ArrayList fonts = fragment.fonts;
        if (fonts != null && fonts.size() > 0) {
            // 4 is View.INVISIBLE. An empty result leaves the progress bar visible and attaches no
            // adapter.
            fragment.progressBar.setVisibility(4);
            FontListFragment.OnlineTTFAdapter adapter = fragment.adapter = fragment.new OnlineTTFAdapter(fragment.fonts);
            fragment.recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public final void onCancelled(DatabaseError error) {
    }
}
