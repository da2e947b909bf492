/*
 * Shows image folders in a RecyclerView, one row per key of a map from folder name to its images.
 * The constructor copies the key set into a list once, so row positions follow the map's iteration
 * order at construction, and later key changes in the map are not reflected. Binding reads the
 * folder's list back out of the map to show its name, its image count and the first image as a
 * thumbnail. Clicks report the folder name to the listener.
 */
package com.brilevel.effects.customgallery.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.brilevel.effects.customgallery.Model.ImageModel;
import com.neonphotoeditor.neoneffects.spiral.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.FolderViewHolder> {
    public final Map<String, List<ImageModel>> folderMap;
    public final OnFolderClickListener clickListener;
    public final ArrayList<String> folderNames;

    public interface OnFolderClickListener {
        void onFolderClick(String folderName);
    }

    public FolderAdapter(Map<String, List<ImageModel>> folderMap, OnFolderClickListener clickListener) {
        this.folderMap = folderMap;
        // The position-to-name lookup used by binding and getItemCount; its order is whatever
        // order the map's key set iterates in.
        this.folderNames = new ArrayList<>(folderMap.keySet());
        this.clickListener = clickListener;
    }

    @Override
    public final FolderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_folder, parent, false);
        FolderViewHolder holder = new FolderViewHolder(view);
        holder.nameView = view.findViewById(R.id.folderName);
        holder.countView = view.findViewById(R.id.imageCount);
        holder.thumbView = view.findViewById(R.id.folderImage);
        return holder;
    }

    @Override
    public final void onBindViewHolder(FolderViewHolder holder, int position) {
        String folderName = folderNames.get(position);
        // Assumes every listed name still maps to a list, since size() and isEmpty() are called on
        // the result directly.
        List<ImageModel> images = folderMap.get(folderName);

        holder.nameView.setText(folderName);
       holder.countView.setText(images.size() + " items");

        // An empty folder loads no thumbnail and only shows "0 items".
        if (!images.isEmpty()) {
            Glide.with(holder.itemView.getContext())
                    .load(images.get(0).path)
                    .into(holder.thumbView);
        }

        // The lambda captures this bind's folderName, so a recycled holder reports the name of the
        // row it currently shows.
        holder.itemView.setOnClickListener(v -> clickListener.onFolderClick(folderName));
    }

    @Override
    public final int getItemCount() {
        return folderNames.size();
    }

    /**
     * Its view fields are filled in by onCreateViewHolder after construction, not by this
     * constructor.
     */
    public static class FolderViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView, countView;
        public ImageView thumbView;

        public FolderViewHolder(View itemView) {
            super(itemView);

        }
    }
}
