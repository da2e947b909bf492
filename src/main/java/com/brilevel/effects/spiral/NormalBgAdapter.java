/*
 * Shows a row of round color swatches taken from colorMap and marks one of them as selected.
 * colorMap maps each position, as an Integer key, to an int array whose first element is the
 * color, so its keys must run from 0 to size minus 1. A tap stores the tapped position as selected
 * and asks the host SpiralActivity to show its color picker with that color and position. It then
 * rebinds every row, so only the new selection shows its border.
 */
package com.brilevel.effects.spiral;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.neonphotoeditor.neoneffects.spiral.R;

import java.util.HashMap;

import unnamed.ViewAndStringHelpers;

public class NormalBgAdapter extends RecyclerView.Adapter<NormalBgAdapter.MyViewHolder> {
    public Context context;
    public HashMap colorMap;
    /**
     * Position whose row shows the selection border; a tap updates it.
     */
    public int selectedPosition;

    @Override
    public final int getItemCount() {
        return this.colorMap.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView colorImage;
        public ImageView selectedImage;

        public MyViewHolder(View v) {
            super(v);
        }
    }

    @Override
    public final void onBindViewHolder(MyViewHolder viewHolder, int position) {
        MyViewHolder simpleRecyclerAdapter = viewHolder;
        final int[] colorCodeArr = (int[]) this.colorMap.get(Integer.valueOf(position));
        // Every bind sets the border's visibility, so recycled rows never keep a stale border.
        if (this.selectedPosition == position) {
            simpleRecyclerAdapter.selectedImage.setVisibility(View.VISIBLE);
            simpleRecyclerAdapter.selectedImage.setImageResource(R.drawable.selected_cricleborder);
        } else {
            simpleRecyclerAdapter.selectedImage.setVisibility(View.INVISIBLE);
        }
        // Position 0 shows the color picker icon instead of a swatch, though a tap still passes
        // its first color value.
        if (position == 0) {
            simpleRecyclerAdapter.colorImage.setImageResource(R.drawable.colorpicker);
        } else {
            // Other positions draw an oval filled with the first color of their array.
            ShapeDrawable oval = new ShapeDrawable(new OvalShape());
            oval.setIntrinsicWidth((int) this.context.getResources().getDimension(R.dimen.threefive));
            oval.setIntrinsicHeight((int) this.context.getResources().getDimension(R.dimen.threefive));
            oval.getPaint().setColor(colorCodeArr[0]);
            simpleRecyclerAdapter.colorImage.setImageDrawable(oval);
        }
        simpleRecyclerAdapter.colorImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View v) {
                // The cast requires context to be a SpiralActivity; any exception, including a
                // failed cast, is caught and printed.
                try {
                    selectedPosition = viewHolder.getLayoutPosition();
                    ((SpiralActivity) context).showColorPicker(colorCodeArr[0], viewHolder.getLayoutPosition());
                    notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public final MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflateLayout = ViewAndStringHelpers.inflateLayout(viewGroup, R.layout.item_tv_bg_layout, viewGroup, false);
        MyViewHolder holder = new MyViewHolder(inflateLayout);
        holder.colorImage = inflateLayout.findViewById(R.id.imageView);
        holder.selectedImage = inflateLayout.findViewById(R.id.imageViewSelected);
        return holder;
    }
}
