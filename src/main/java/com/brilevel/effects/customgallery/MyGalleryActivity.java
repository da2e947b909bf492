/*
 * Runs an image picker. Images read from MediaStore are grouped by parent directory name; one
 * group fills a three-column grid, and the current picks fill a horizontal strip. The first picked
 * path is sent to the next screen or returned to the caller. onCreate binds views, reads the
 * intent extras and the saved selection limit, and checks the storage permission. loadImages then
 * rebuilds the folder map and calls showFolder, which builds a grid adapter over the shared
 * selectedImages list, while ImageSelectionHandler keeps the strip and done button in step.
 */
package com.brilevel.effects.customgallery;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.brilevel.effects.BaseActivity;
import com.brilevel.effects.NeonApplication;
import com.brilevel.effects.NeonStartActivity;
import com.brilevel.effects.ads.NativeAdsUtils;
import com.brilevel.effects.customgallery.Adapter.ImageAdapter;
import com.brilevel.effects.customgallery.Adapter.SelectedImageAdapter;
import com.brilevel.effects.customgallery.Model.ImageModel;
import com.brilevel.effects.editphoto.ImageEditActivity;
import com.brilevel.effects.spiral.SpiralActivity;
import com.neonphotoeditor.neoneffects.spiral.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.FileFilterMapper;
import unnamed.GalleryClickListener;
import unnamed.PermissionDialogListener;
import unnamed.SortComparator;

public class MyGalleryActivity extends BaseActivity {

    /**
     * Fallback for both intent extras: a pickType of 0 matches no branch in returnSelection, and a
     * callClick of 0 makes back simply finish.
     */
    public static final int DEFAULT_EXTRA_VALUE = 0;
    /**
     * Read from the "AppPrefs" preference MAX_SELECTION, default 1. The value 1 hides the selected
     * strip, and the grid adapter receives the value as selectionMode.
     */
    public int maxSelection;
    /**
     * From the "typeClick" extra: 1 opens SpiralActivity, 2 opens ImageEditActivity in blend mode,
     * and 3 returns the path as an activity result.
     */
    public int pickType;
    /**
     * From the "callclick" extra; forwarded unchanged to the next screen and checked by
     * BackPressCallback.
     */
    public int callClick;
    /**
     * One list object shared by the strip adapter and every grid adapter that showFolder builds,
     * so picks survive a folder switch.
     */
    public final ArrayList<ImageModel> selectedImages = new ArrayList<>();
    public RecyclerView galleryRecycler;

    public ShimmerFrameLayout shimmerContainer;
    public LinearLayout adContainer;
    public SelectedImageAdapter selectedAdapter;
    public TextView folderLabel;
    public LinearLayout permissionView;
    public CardView permissionCard;
    public ImageAdapter imageAdapter;
    public ImageView doneButton, nextButton;
    public RelativeLayout folderSpinner, selectedContainer;
    /**
     * Insertion-ordered: "All Photos" first, then the folders in sorted order, or else a single
     * "Sample Photos" entry. loadImages replaces the whole map rather than editing it.
     */
    public LinkedHashMap<String, List<ImageModel>> folderImages = new LinkedHashMap<>();
    /**
     * Holds the keys of folderImages in the same order; loadImages clears and refills this same
     * list.
     */
    public final ArrayList<String> folderNames = new ArrayList<>();
    public String currentFolder = "";

    public OnBackPressedCallback backCallback;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.my_gallery_activity_main);

        folderLabel = findViewById(R.id.tvSelectedFolder);
        shimmerContainer = findViewById(R.id.shimmer_container);
        galleryRecycler = findViewById(R.id.recyclerView);
        permissionView = findViewById(R.id.permissionView);
        adContainer = findViewById(R.id.ll_adView);

        permissionCard = findViewById(R.id.permissionIcon);
        folderSpinner = findViewById(R.id.spinner_relativ);
        nextButton = findViewById(R.id.next_img);
        doneButton = findViewById(R.id.done_btn);
        // Disabled at half opacity until something is picked; ImageSelectionHandler sets the same
        // enabled and alpha pair when the count changes.
        doneButton.setEnabled(false);
        doneButton.setAlpha(0.5f);

        pickType = getIntent().getIntExtra("typeClick", DEFAULT_EXTRA_VALUE);
        callClick = getIntent().getIntExtra("callclick", DEFAULT_EXTRA_VALUE);
        maxSelection = getSharedPreferences("AppPrefs", MODE_PRIVATE).getInt("MAX_SELECTION", 1);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        galleryRecycler.setLayoutManager(gridLayoutManager);
        RecyclerView recyclerSelected = findViewById(R.id.recyclerViewSelected);
        selectedContainer = findViewById(R.id.relativ_rcl);
        recyclerSelected.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        // API 33 and up check READ_MEDIA_IMAGES, earlier levels READ_EXTERNAL_STORAGE;
        // onRequestPermissionsResult and onResume repeat the same choice.
        boolean grantStorage = checkSelfPermission(
                (Build.VERSION.SDK_INT >= 33)
                        ? Manifest.permission.READ_MEDIA_IMAGES
                        : Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED;

        // Without the permission, the grid still shows the two bundled sample drawables, so it is
        // never empty.
        loadImages(grantStorage);

        if (grantStorage) {
            permissionView.setVisibility(View.GONE);
            folderSpinner.setVisibility(View.VISIBLE);
        } else {
            permissionView.setVisibility(View.VISIBLE);
            folderSpinner.setVisibility(View.GONE);
        }
        loadImages(grantStorage);

        // The strip adapter reads selectedImages directly and reports removals to the handler,
        // which then refreshes both adapters.
        ImageSelectionHandler handler = new ImageSelectionHandler(this);
        SelectedImageAdapter adapter = new SelectedImageAdapter();
        adapter.context = this;
        adapter.items = selectedImages;
        adapter.removeListener = handler;
        selectedAdapter = adapter;
        // A limit of exactly one hides the strip; any other value shows it.
        if (maxSelection == 1) {
            selectedContainer.setVisibility(View.GONE);
        } else {
            selectedContainer.setVisibility(View.VISIBLE);
        }
        recyclerSelected.setAdapter(selectedAdapter);

        /// BUTTONS MANAGMENT}
        permissionCard.setOnClickListener(new GalleryClickListener(this, 0));
        folderSpinner.setOnClickListener(new GalleryClickListener(this, 1));
        findViewById(R.id.back_imageview).setOnClickListener(new GalleryClickListener(this, 2));
        doneButton.setOnClickListener(new GalleryClickListener(this, 3));
        nextButton.setOnClickListener(new GalleryClickListener(this, 4));


        // Registered with this activity as lifecycle owner, so the dispatcher drops the callback
        // once the activity is destroyed.
        backCallback = new BackPressCallback(this);
        getOnBackPressedDispatcher().addCallback(this, backCallback);
    }

    /**
     * Builds a new folder map on the side and swaps it in at the end, then shows "All Photos" if
     * present, else the first folder. Both branches start from the same two sample entries, built
     * as android.resource URIs of bundled drawables stamped with the current time.
     */
    public final void loadImages(boolean hasPermission) {
        LinkedHashMap<String, List<ImageModel>> updatedMap = new LinkedHashMap<>();
        List<ImageModel> defaultImages = new ArrayList<>();
        defaultImages.add(new ImageModel("android.resource://" + getPackageName() + "/" + R.drawable.bgforstyle, System.currentTimeMillis()));
        defaultImages.add(new ImageModel("android.resource://" + getPackageName() + "/" + R.drawable.img, System.currentTimeMillis()));

        if (!hasPermission) {
            updatedMap.put("Sample Photos", defaultImages);
        } else {
            Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            String[] projection = {
                    MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.DATE_MODIFIED
            };

            // Rows are read newest first by DATE_MODIFIED, though showFolder re-sorts each list
            // later.
            String sortOrder = MediaStore.Images.Media.DATE_MODIFIED + " DESC";

            Cursor cursor = getContentResolver().query(uri, projection, null, null, sortOrder);

            if (cursor != null && cursor.getCount() != 0) {
                Map<String, List<ImageModel>> tempFolderMap = new HashMap<>();

                while (cursor.moveToNext()) {
                    String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                    long dateModified = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_MODIFIED));

                    // Grouping uses only the parent directory's name, so /a/Camera/x.jpg and
                    // /b/Camera/y.jpg land in one "Camera" folder. A path with no parent goes
                    // under "Unknown".
                    File file = new File(path);
                    File parentFolder = file.getParentFile();
                    String folderName = parentFolder != null ? parentFolder.getName() : "Unknown";

                    ImageModel model = new ImageModel(path, dateModified);
                    if (!tempFolderMap.containsKey(folderName)) {
                        tempFolderMap.put(folderName, new ArrayList<>());
                    }
                    // The containsKey check above has already created the list. On API 24 and up,
                    // computeIfAbsent therefore returns it without calling the mapper, and both
                    // branches append to the same list.
                    if (Build.VERSION.SDK_INT >= 24) {
                        ((List) tempFolderMap.computeIfAbsent(folderName, new FileFilterMapper(5))).add(model);
                    } else {
                        tempFolderMap.get(folderName).add(model);
                    }
                    // The sample photos stay at the head of "All Photos"
                    defaultImages.add(model);
                }
                cursor.close();

                // "All Photos" holds the two samples plus every queried row, and it is inserted
                // before the folders so it becomes the first key.
                updatedMap.put("All Photos", defaultImages);
                List<String> folderNames = new ArrayList<>(tempFolderMap.keySet());
                // Natural String order is case-sensitive, so "Zoo" sorts before "camera".
                Collections.sort(folderNames);
                for (String folderName : folderNames) {
                    updatedMap.put(folderName, tempFolderMap.get(folderName));
                }

            } else {
                // A null or empty cursor falls back to the samples, so every path leaves at least
                // one key in the map.
                if (cursor != null) {
                    cursor.close();
                }
                updatedMap.put("Sample Photos", defaultImages);

            }
        }
        folderImages = updatedMap;
        folderNames.clear();
        folderNames.addAll(folderImages.keySet());

        if (folderNames.contains("All Photos")) {
            showFolder("All Photos", folderImages.get("All Photos"));
            folderLabel.setText("All Photos");
            currentFolder = "All Photos";
        } else {
            // folderNames is never empty here, since every branch above put at least one key into
            // the map.
            showFolder(folderNames.get(0), folderImages.get(folderNames.get(0)));
            folderLabel.setText(folderNames.get(0));
            currentFolder = folderNames.get(0);
        }
    }

    /**
     * Only request code 1 with a non-empty result updates the views and
     * NeonApplication.isLogEnabled. A denial also opens a dialog with "Go to Settings" and
     * "Cancel". Whatever the request code, images are then reloaded from the permission's current
     * state.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                NeonApplication.isLogEnabled = true;
                permissionView.setVisibility(View.GONE);
                folderSpinner.setVisibility(View.VISIBLE);
            } else {
                NeonApplication.isLogEnabled = false;
                permissionView.setVisibility(View.VISIBLE);
                folderSpinner.setVisibility(View.GONE);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Permission Required");
                builder.setMessage("This app needs access to your photos to display them. Please enable permission in settings.");
                builder.setPositiveButton("Go to Settings", new PermissionDialogListener(this, 0));
                builder.setNegativeButton("Cancel", new PermissionDialogListener(this, 1));
                builder.show();
            }
        }

        final String permissionToCheck = (Build.VERSION.SDK_INT >= 33)
                ? Manifest.permission.READ_MEDIA_IMAGES
                : Manifest.permission.READ_EXTERNAL_STORAGE;

        boolean grantStorage = checkSelfPermission(permissionToCheck) == PackageManager.PERMISSION_GRANTED;
         loadImages(grantStorage);
    }

    /**
     * Uses only paths.get(0), even when several paths were picked. An empty list throws
     * IndexOutOfBoundsException for pick types 1 to 3, and any other type does nothing.
     */
    public final void returnSelection(ArrayList<String> paths) {
        if (pickType == 1) {
            Intent intent = new Intent(getApplicationContext(), SpiralActivity.class);
            intent.putExtra("imageUri", paths.get(0));
            intent.putExtra("callclick", callClick);
            startActivity(intent);
            // Calling finish() after starting the next screen removes the picker from the back
            // stack.
            finish();

        } else if (pickType == 2) {
            Intent intent = new Intent(getApplicationContext(), ImageEditActivity.class);
            intent.putExtra("imageUri", paths.get(0));
            intent.putExtra("isFromBlend", true);
            intent.putExtra("callclick", callClick);
            startActivity(intent);
            finish();
        } else if (pickType == 3) {
            Intent result = new Intent();
            result.putExtra("SELECTED_URI", paths.get(0));
            // Hands the first path back to the starting activity as RESULT_OK with the extra
            // "SELECTED_URI".
            setResult(RESULT_OK, result);
            finish();
        }
    }


    /**
     * Sorts the given list in place, so the order sticks in folderImages, then installs a fresh
     * ImageAdapter and ImageSelectionHandler for it. A null list is left unsorted but is still
     * handed to the adapter.
     */
    public final void showFolder(String folderName, List<ImageModel> images) {
        if (images != null) {
            Collections.sort(images, new SortComparator(5));
        }
        ImageSelectionHandler listener = new ImageSelectionHandler(this);
        ImageAdapter adapter = new ImageAdapter();
        adapter.context = this;
        adapter.images = images;
        // This is the same list object as selectedImages, so picks made in another folder stay
        // selected here.
        adapter.selectedImages = selectedImages;
        adapter.selectionMode = maxSelection;
        adapter.albumName = folderName;
        adapter.selectionListener = listener;
        imageAdapter = adapter;
        galleryRecycler.setAdapter(adapter);
    }

    /**
     * Starts the shimmer and requests a native ad on every resume, then reconciles the permission
     * views. Revoked access shows the prompt and reloads the samples, while access granted since
     * the prompt was shown reloads real images.
     */
    @Override
    public final void onResume() {
        super.onResume();
        shimmerContainer.startShimmer();
        NativeAdsUtils.getInstance().loadNativeAd(new NativeAdSlotListener(this), true);

        final String permissionToCheck = (Build.VERSION.SDK_INT >= 33)
                ? Manifest.permission.READ_MEDIA_IMAGES
                : Manifest.permission.READ_EXTERNAL_STORAGE;

        if (checkSelfPermission(permissionToCheck)
                != PackageManager.PERMISSION_GRANTED) {


            // Permission not granted, manage the UI.
            permissionView.setVisibility(View.VISIBLE);
            folderSpinner.setVisibility(View.GONE);
            loadImages(false);
        } else {
            // The visibility test limits the reload to a grant that arrived while the prompt was
            // up, such as after returning from settings. A normal resume with access already
            // granted does not query MediaStore again.
            if (permissionView.getVisibility() == View.VISIBLE) {
                permissionView.setVisibility(View.GONE);
                folderSpinner.setVisibility(View.VISIBLE);
                loadImages(true);
            }
        }


    }

    /**
     * A nonzero callClick opens NeonStartActivity without finishing this activity; zero simply
     * finishes it.
     */
    static class BackPressCallback extends OnBackPressedCallback {
        public final MyGalleryActivity activity;

        public BackPressCallback(MyGalleryActivity activity) {
            // Passing true enables the callback as soon as it is created.
            super(true);
            this.activity = activity;
        }

        @Override
        public final void handleOnBackPressed() {
            Log.d("checkcallclick", "callclick====" + activity.callClick);
            if (activity.callClick != 0) {
                Log.d("checkcallclick", "callclick iff====");
                activity.startActivity(new Intent(activity, NeonStartActivity.class));
            } else {
                Log.d("checkcallclick", "callclick else====");
                activity.finish();
            }
        }
    }

    /**
     * Posted one second after each selection change by ImageSelectionHandler; restarts the shimmer
     * and requests another ad through a new slot listener.
     */
    static class AdReloadTask implements Runnable {
        public final MyGalleryActivity activity;

        public AdReloadTask(MyGalleryActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void run() {
            activity.shimmerContainer.startShimmer();
            NativeAdsUtils.getInstance().loadNativeAd(new NativeAdSlotListener(activity), true);
        }
    }

    /**
     * Fills the gallery's ad slot.
     */
    static class NativeAdSlotListener implements NativeAdsUtils.NativeAdFailedListener {
        public final MyGalleryActivity activity;

        public NativeAdSlotListener(MyGalleryActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onAdFailed() {
            // On failure, both the shimmer placeholder and the ad container are hidden, so the
            // slot takes no space.
            activity.shimmerContainer.stopShimmer();
            activity.shimmerContainer.setVisibility(View.GONE);
            activity.adContainer.setVisibility(View.GONE);
        }

        @Override
        public final void onAdLoaded(NativeAd ad) {
            activity.shimmerContainer.stopShimmer();
            activity.shimmerContainer.setVisibility(View.GONE);
            activity.adContainer.setVisibility(View.VISIBLE);
            // Inflated with no parent, then added to adContainer once filled.
            View view = activity.getLayoutInflater().inflate(R.layout.native_small, null);
            NativeAdView nativeAdView = view.findViewById(R.id.ad_view);
            // Asset views are registered first and setNativeAd is called last, the order the AdMob
            // native API expects so that clicks and impressions map to these views.
            nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
            nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
            nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
            nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_icon));
            ((TextView) nativeAdView.getHeadlineView()).setText(ad.getHeadline());
            ((Button) nativeAdView.getCallToActionView()).setText(ad.getCallToAction());
            nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
            NativeAd.Image icon = ad.getIcon();
            // A missing icon or body turns INVISIBLE rather than GONE, so the row keeps its size.
            if (icon == null) {
                nativeAdView.getIconView().setVisibility(View.INVISIBLE);
            } else {
                ((ImageView) nativeAdView.getIconView()).setImageDrawable(icon.getDrawable());
                nativeAdView.getIconView().setVisibility(View.VISIBLE);
            }
            if (ad.getBody() == null) {
                nativeAdView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                ((TextView) nativeAdView.getBodyView()).setText(ad.getBody());
                nativeAdView.getBodyView().setVisibility(View.VISIBLE);
            }
            nativeAdView.setNativeAd(ad);
            // Clearing first makes each reload replace the previous ad instead of stacking another
            // view.
            activity.adContainer.removeAllViews();
            activity.adContainer.addView(view);
        }
    }
}
