/*
 * Shows a grid of images and keeps a selection list in sync with taps. All fields are assigned
 * from outside, and context must be set before the first view is created. selectionMode 1 allows
 * one image, marked with a checkbox and border; any other value allows many, each numbered by its
 * place in selectedImages. A tap toggles the image in selectedImages, redraws every row and
 * reports the new count to the optional listener. The first two rows get a sample label when
 * albumName is "All Photos" or "Sample Photos".
 */
package com.brilevel.effects.customgallery.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.brilevel.effects.customgallery.Model.ImageModel;
import com.neonphotoeditor.neoneffects.spiral.R;

import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {
    /**
     * Used for inflating rows, loading with Glide and reading drawables.
     */
    public Context context;


    public interface SelectionListener {
        void onSelectionChanged(int selectedCount);
    }

    /**
     * Optional; it is null-checked before each call.
     */
    public SelectionListener selectionListener;
    public List<ImageModel> images;
    /**
     * Its order gives the numbers shown in multi mode. ImageModel defines no equals, so contains,
     * indexOf and remove match by object identity.
     */
    public List<ImageModel> selectedImages;
    /**
     * 1 means single selection; every other value means numbered multi-selection.
     */
    public int selectionMode;
    public String albumName;


    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public View borderView;
        public View overlayView;

        public TextView sampleView;
        public TextView countView;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_image, parent, false);
        ViewHolder holder = new ViewHolder(view);
        holder.imageView = view.findViewById(R.id.imageView);
        holder.borderView = view.findViewById(R.id.borderView);
        holder.overlayView = view.findViewById(R.id.overlayView);
        holder.countView = view.findViewById(R.id.image_count);
        holder.sampleView = view.findViewById(R.id.sampleTextView);
        return holder;

    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        ImageModel image = images.get(position);
        Glide.with(context).load(image.path).into(holder.imageView);
        // The label shows only at positions 0 and 1, and only in those two albums.
        holder.sampleView.setVisibility(("All Photos".equals(albumName) || "Sample Photos".equals(albumName)) && position < 2 ?
                View.VISIBLE : View.GONE);
        if (selectedImages.contains(image)) {
            holder.borderView.setVisibility(View.VISIBLE);
            holder.overlayView.setVisibility(View.VISIBLE);

            // Zero-based place in the selection; the image selected third shows "3" below.
            int selPos = selectedImages.indexOf(image);

            // In single mode the selected row gets a checkbox badge and a visible border, with no
            // overlay.
            if (selectionMode == 1) {
                holder.countView.setText("");
               holder.countView.setBackground(ContextCompat.getDrawable(context,R.drawable.checkbox_selected));
                holder.borderView.setVisibility(View.VISIBLE);
                holder.overlayView.setVisibility(View.GONE);
            } else {
                holder.countView.setText(String.valueOf(selPos + 1));
                holder.countView.setBackground(ContextCompat.getDrawable(context,R.drawable.selection_circle));
                holder.borderView.setVisibility(View.GONE);
                holder.overlayView.setVisibility(View.VISIBLE);
            }
        } else {
            // Unselected rows show the overlay and an empty circle.
            holder.borderView.setVisibility(View.GONE);
            holder.overlayView.setVisibility(View.VISIBLE);
            holder.countView.setText("");
            holder.countView.setBackground(ContextCompat.getDrawable(context,R.drawable.unselection_circle));
        }

        holder.itemView.setOnClickListener(v -> {
            if (selectedImages.contains(image)) {
                selectedImages.remove(image);
            } else {
                // single selection mode keeps only the latest image
                if (selectionMode == 1) {
                    // Clearing before the add keeps at most one image selected in single mode.
                    selectedImages.clear();
                }
                selectedImages.add(image);
            }
            // A full refresh is needed: removing one image renumbers the badges of those after it,
            // and in single mode the image cleared from the selection sits on another row.
            notifyDataSetChanged();
            if (selectionListener != null) {
                selectionListener.onSelectionChanged(selectedImages.size());
            }
        });
    }

    @Override
    public final int getItemCount() {
        return images.size();
    }
}
