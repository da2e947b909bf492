/*
 * Shows a row of oval gradient swatches, one for each entry of colorsMap, and marks the chosen
 * one. Tapping a swatch records its position, passes its colours to the hosting SpiralActivity and
 * rebinds every row, so only the new choice shows the selection ring.
 */
package com.brilevel.effects.spiral;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.neonphotoeditor.neoneffects.spiral.R;

import java.util.HashMap;

import unnamed.ViewAndStringHelpers;

public class GradientBgAdapter extends RecyclerView.Adapter<GradientBgAdapter.MyViewHolder> {
    /**
     * Looked up by Integer position, with int[] colour arrays as values. Keys 0 to size-1 are
     * expected because getItemCount returns the map size. This field and context are public and no
     * constructor sets them, so both must be assigned before the list binds.
     */
    public HashMap colorsMap;
    public Context context;
    /**
     * Row that shows the selection icon; it defaults to 0, the first swatch.
     */
    public int selectedPosition;


    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public ImageView selectedIcon;

        public MyViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public final MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = ViewAndStringHelpers.inflateLayout(viewGroup, R.layout.item_tv_bg_layout, viewGroup,false);
        MyViewHolder myViewHolder = new MyViewHolder(inflate);
        myViewHolder.image = inflate.findViewById(R.id.imageView);
        myViewHolder.selectedIcon = inflate.findViewById(R.id.imageViewSelected);
        return myViewHolder;
    }



    @Override
    public final void onBindViewHolder(MyViewHolder viewHolder, int i) {

        final MyViewHolder viewHolder2 = viewHolder;

        final int[] colors = (int[]) colorsMap.get(i);

        if(selectedPosition==i){
            viewHolder2.selectedIcon.setVisibility(View.VISIBLE);
            viewHolder2.selectedIcon.setImageResource(R.drawable.selected_cricleborder);
        }else {
            viewHolder2.selectedIcon.setVisibility(View.INVISIBLE);
        }

        // TR_BL runs the colours from top-right to bottom-left, and OVAL shapes the swatch as an
        // ellipse.
        GradientDrawable gd =  new GradientDrawable(GradientDrawable.Orientation.TR_BL,colors);
        gd.setShape(GradientDrawable.OVAL);

        viewHolder2.image.setImageDrawable(gd);
        viewHolder2.image.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                try {
                    // Reads the holder's current layout position instead of the bound index i. The
                    // cast needs the context to be a SpiralActivity. A failed cast or an exception
                    // from applyGradientBackground is caught and printed, and that also skips the
                    // refresh.
                    selectedPosition=viewHolder2.getLayoutPosition();
                    ((SpiralActivity) context).applyGradientBackground(colors);
                    notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public final int getItemCount() {
        return colorsMap.size();
    }
}
