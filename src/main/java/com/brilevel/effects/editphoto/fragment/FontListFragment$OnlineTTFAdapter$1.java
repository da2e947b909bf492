package com.brilevel.effects.editphoto.fragment;

import android.view.View;

import com.brilevel.effects.models.BackgroundModel;

/**
 * Click handler for one row's download label. The position is fixed when the row is bound.
 */
class FontListFragment$OnlineTTFAdapter$1 implements View.OnClickListener {
    public final FontListFragment.OnlineTTFAdapter adapter;
    public final int position;

    public FontListFragment$OnlineTTFAdapter$1(FontListFragment.OnlineTTFAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int i = this.position;
        // Any exception from the lookup or from starting the download is printed and dropped
        // instead of propagating.
        try {
            FontListFragment.OnlineTTFAdapter adapter = this.adapter;
            adapter.fragment.downloadFont((BackgroundModel) adapter.items.get(i));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
