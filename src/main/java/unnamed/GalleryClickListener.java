/*
 * Click listener for the gallery screen; the action fixed at construction chooses the behaviour.
 * Action 0 requests missing image permissions, and action 1 opens a folder picker popup built from
 * the activity's folderImages map. Action 2 forwards a back press. Action 3 and any other value
 * collect the paths of the adapter's selected images and pass them to returnSelection. The
 * listener reads and updates the activity's shared fields folderImages, currentFolder,
 * folderLabel, selectedImages and imageAdapter, so it depends on the activity having set these up
 * first.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brilevel.effects.customgallery.Adapter.FolderAdapter;
import com.brilevel.effects.customgallery.Model.ImageModel;
import com.brilevel.effects.customgallery.MyGalleryActivity;
import com.neonphotoeditor.neoneffects.spiral.R;

import java.util.ArrayList;

public final class GalleryClickListener implements View.OnClickListener {
    public final int action;
    public final MyGalleryActivity activity;

    public GalleryClickListener(MyGalleryActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MyGalleryActivity activity = this.activity;
        // Only actions 0 to 3 have cases; any other value skips the switch and runs the selection
        // code after it.
        switch (this.action) {
            case 0: {
                // Ask for the image read permissions that are still missing
                if (Build.VERSION.SDK_INT >= 33) {
                    if (ContextCompat.checkSelfPermission(activity, "android.permission.READ_MEDIA_IMAGES") != PackageManager.PERMISSION_GRANTED) {
                        // Both permission requests use request code 1, so the activity's
                        // permission result callback sees the same code whichever branch asked.
                        ActivityCompat.requestPermissions(activity, new String[]{"android.permission.READ_MEDIA_IMAGES"}, 1);
                    }
                } else if (ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                    // Both storage permissions are requested together even when only one of them
                    // is missing.
                    ActivityCompat.requestPermissions(activity,
                            new String[]{"android.permission.WRITE_EXTERNAL_STORAGE",
                            "android.permission.READ_EXTERNAL_STORAGE"}, 1);
                }
                // When the needed permissions are already granted, this action does nothing.
                return;
            }
            case 1: {
                // Show the folder picker as a popup covering half of the screen height
                View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_folder_selection, null);
                DisplayMetrics metrics = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                // The popup is half the display height in pixels; for example, a 2400 px tall
                // display gives a 1200 px popup.
                int popupHeight = metrics.heightPixels / 2;
                // The popup spans the full width; only its height comes from the display.
                PopupWindow popup = new PopupWindow(dialogView, ViewGroup.LayoutParams.MATCH_PARENT, popupHeight);
                // Focus lets the popup receive key events such as back. With outside touches
                // enabled, a tap outside the popup dismisses it.
                popup.setFocusable(true);
                popup.setOutsideTouchable(true);
                popup.setAnimationStyle(android.R.style.Animation_Dialog);
                // The popup sits at the top of the content view with no offset.
                popup.showAtLocation((View) activity.findViewById(android.R.id.content), Gravity.TOP, 0, 0);
                // The list is filled only after the popup is shown; its adapter is attached
                // further down.
                RecyclerView recyclerFolders = dialogView.findViewById(R.id.recyclerFolders);
                recyclerFolders.setLayoutManager(new LinearLayoutManager(activity));
                View closeButton = dialogView.findViewById(R.id.btnCloseDialog);
                TextView recentText = dialogView.findViewById(R.id.recent_text);
                closeButton.setOnClickListener(new ClickDispatcher(popup, 8));
                // A folder tap shows that folder and its name, then closes the popup.
                FolderAdapter adapter = new FolderAdapter(activity.folderImages, folderName -> {
                    activity.showFolder(folderName, activity.folderImages.get(folderName));
                    activity.folderLabel.setText(folderName);
                    activity.currentFolder = folderName;
                    popup.dismiss();
                });
                // The label shows currentFolder as it was when the popup opened.
                recentText.setText(activity.currentFolder);
                recyclerFolders.setAdapter(adapter);
                return;
            }
            case 2: {
                // This runs any registered back callbacks, exactly as a real back press would.
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 3: {
                // selectedImages decides whether anything happens, but the paths come from the
                // adapter's selectedImages. The size check stops an empty list from being passed
                // on.
                if (!activity.selectedImages.isEmpty()) {
                    ArrayList list = new ArrayList<>();
                    for (ImageModel model : activity.imageAdapter.selectedImages) {
                        list.add(model.path);
                    }
                    if (list.size() > 0) {
                        activity.returnSelection(list);
                    }
                } else {
                    Toast.makeText(activity, "Select a photo", Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
        // This is reached for any action other than 0 to 3 and repeats the case 3 logic: it
        // returns the selected paths or shows the same toast.
        if (!activity.selectedImages.isEmpty()) {
            ArrayList list = new ArrayList<>();
            for (ImageModel model : activity.imageAdapter.selectedImages) {
                list.add(model.path);
            }
            if (list.size() > 0) {
                activity.returnSelection(list);
            }
        } else {
            Toast.makeText(activity, "Select a photo", Toast.LENGTH_SHORT).show();
        }
    }
}
