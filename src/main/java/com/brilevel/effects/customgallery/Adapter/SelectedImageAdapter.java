/*
 * Shows the currently selected images as thumbnails, each with a remove button. Its fields are
 * assigned from outside, and context must be set before views are created. A remove tap only
 * passes the image to the listener; this adapter never changes items itself.
 */
package com.brilevel.effects.customgallery.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.brilevel.effects.customgallery.Model.ImageModel;
import com.neonphotoeditor.neoneffects.spiral.R;

import java.util.List;

public class SelectedImageAdapter extends RecyclerView.Adapter<SelectedImageAdapter.ViewHolder>{

    /**
     * Used both to inflate rows and as the Glide context.
     */
    public Context context;
    public List<ImageModel> items;
    /**
     * Not null-checked, so it must be set before any remove button is tapped.
     */
    public OnImageRemovedListener removeListener;

    public interface OnImageRemovedListener {
        void onImageRemoved(ImageModel image);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public ImageView removeView;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_selected_image, parent, false);
        ViewHolder holder = new ViewHolder(view);
        holder.imageView = view.findViewById(R.id.imageView);
        holder.removeView = view.findViewById(R.id.removeBtn);
        return holder;

    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        ImageModel image = items.get(position);
        Glide.with(context)
                .load(image.path)
                .into(holder.imageView);

        // Passes the model rather than the position, so the listener finds it by identity and must
        // update items and notify the adapter itself.
        holder.removeView.setOnClickListener(view -> removeListener.onImageRemoved(image));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
