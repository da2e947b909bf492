/*
 * Keeps the gallery's selection state in step with its views. One instance listens both to the
 * selected-strip adapter for removals and to the grid adapter for selection counts. Each event
 * updates the selection lists, refreshes the adapters and toggles the done button, and a selection
 * change also schedules a native ad reload.
 */
package com.brilevel.effects.customgallery;

import android.os.Handler;
import android.os.Looper;

import com.brilevel.effects.customgallery.Adapter.ImageAdapter;
import com.brilevel.effects.customgallery.Adapter.SelectedImageAdapter;
import com.brilevel.effects.customgallery.Model.ImageModel;

import java.util.List;

public final class ImageSelectionHandler implements SelectedImageAdapter.OnImageRemovedListener, ImageAdapter.SelectionListener {
    public final MyGalleryActivity activity;

    public ImageSelectionHandler(MyGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onImageRemoved(ImageModel model) {
        activity.selectedImages.remove(model);
        activity.selectedAdapter.notifyDataSetChanged();
        ImageAdapter imageAdapter = activity.imageAdapter;
        List<ImageModel> adapterSelection = imageAdapter.selectedImages;
        // The model is dropped from the grid adapter only if that adapter still lists it. In that
        // case its cell is redrawn when the current folder holds it, and the grid's listener is
        // told the new count.
        if (adapterSelection.contains(model)) {
            adapterSelection.remove(model);
            List<ImageModel> gridImages = imageAdapter.images;
            if (gridImages.contains(model)) {
                int index = gridImages.indexOf(model);
                if (index != -1) {
                    imageAdapter.notifyItemChanged(index);
                }
            }
            ImageAdapter.SelectionListener selectionListener = imageAdapter.selectionListener;
            if (selectionListener != null) {
                selectionListener.onSelectionChanged(adapterSelection.size());
            }
        }
        activity.imageAdapter.notifyDataSetChanged();
        // The enabled state follows the activity list: an empty list gives a disabled button at
        // half opacity, otherwise the button is enabled and fully opaque.
        if (activity.selectedImages.isEmpty()) {
            activity.doneButton.setEnabled(false);
            activity.doneButton.setAlpha(0.5f);
        } else {
            activity.doneButton.setEnabled(true);
            activity.doneButton.setAlpha(1.0f);
        }
    }

    @Override
    public final void onSelectionChanged(int count) {
        if (count > 0) {
            activity.doneButton.setEnabled(true);
            activity.doneButton.setAlpha(1.0f);
        } else {
            activity.doneButton.setEnabled(false);
            activity.doneButton.setAlpha(0.5f);
        }
        activity.selectedAdapter.notifyDataSetChanged();
        // Each change posts its own reload one second later on the main thread. Earlier posts are
        // not cancelled, so three quick taps request three ads.
        new Handler(Looper.getMainLooper()).postDelayed(new MyGalleryActivity.AdReloadTask(activity), 1000L);
    }
}
