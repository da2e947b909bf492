/*
 * Shows the user's saved pictures in a two-column grid and opens a tapped picture in
 * MyCreationSliderView. Pictures load only after the media or storage permission is granted. On
 * Android 10 and later they come from a media store query. On older versions a LoadImage task
 * lists a pictures folder in the background. Both paths end in showCreations, which stores the
 * list in NeonApplication.selectedImages and builds a GalleyAdapter over that same list object;
 * the slider's RESULT_OK later rebinds the adapter to it. The toolbar arrow, the home menu item
 * and system back all run backCallback, which shows an interstitial before finishing.
 */
package com.brilevel.effects;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.brilevel.effects.ads.AdMobLoadAds;
import com.brilevel.effects.ads.InterstitialUtils;
import com.neonphotoeditor.neoneffects.spiral.R;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import unnamed.ViewAndStringHelpers;

public class MyCreationActivity extends BaseActivity {

    public RecyclerView galleryView;
    public GalleyAdapter adapter;
    public TextView emptyText;
    /**
     * Set only by the pre-Android-10 branch of loadCreations and read by LoadImage, so it stays
     * null on newer versions.
     */
    public File shareDir = null;
    public static final int DEFAULT_FLAG = 0;
    public ShimmerFrameLayout shimmerLayout;
    public LinearLayout adContainer;
    public OnBackPressedCallback backCallback;
    /**
     * Registered in onCreate because activity result launchers must be registered before the
     * activity reaches STARTED.
     */
    public ActivityResultLauncher sliderLauncher;

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.mycreation_activity);
        emptyText = findViewById(R.id.txtnotavailable);

        shimmerLayout = findViewById(R.id.shimmer_container);
        adContainer = findViewById(R.id.ll_adView);

        // The placeholder shimmers until the banner listener's onAdLoaded stops and hides it; if
        // no banner loads, it keeps running.
        shimmerLayout.startShimmer();

        AdMobLoadAds ads = AdMobLoadAds.getInstance();
        String bannerId = NeonApplication.remoteConfig.getString("N_banner");
        ads.bannerListener = new AdMobLoadAds.AdBannerListener() {
            @Override
            public void onAdLoaded() {
                shimmerLayout.stopShimmer();
                shimmerLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAdClicked() {

            }
        };
        ads.bannerFlag = false;
        ads.loadBanner(MyCreationActivity.this, adContainer, bannerId);

        galleryView = findViewById(R.id.rv_gallery);
        TextView textView = findViewById(R.id.txt_saved);
        textView.setText(R.string.my_creation);
        GridLayoutManager mLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
        galleryView.setLayoutManager(mLayoutManager);
        // The lambda reads backCallback when clicked, not now, so it works even though the field
        // is assigned further down in onCreate.
        findViewById(R.id.ivback)
                .setOnClickListener(view -> backCallback.handleOnBackPressed()
                );

        sliderLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @SuppressLint("NotifyDataSetChanged")
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // On RESULT_OK the adapter is pointed again at the shared
                        // NeonApplication.selectedImages list, so changes made to that list while
                        // the slider was open appear in the grid.
                        if (result.getResultCode() == RESULT_OK) {
                            if (NeonApplication.selectedImages != null && adapter != null) {
                                adapter.items = NeonApplication.selectedImages;
                                adapter.notifyDataSetChanged();

                                // The empty message is only ever shown here, never hidden, and the
                                // grid keeps its adapter.
                                if (NeonApplication.selectedImages != null && NeonApplication.selectedImages.size() == 0) {
                                    emptyText.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                });

        // NeonApplication.isLogEnabled serves as a remembered permission grant; when it is true
        // the permission check is skipped entirely.
        if (NeonApplication.isLogEnabled) {
            loadCreations();
        } else {
            // From API 33 the storage permissions are never granted; images need READ_MEDIA_IMAGES.
            String[] permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? new String[]{Manifest.permission.READ_MEDIA_IMAGES}
                    : new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            // Checks the first and last entries: on API 33+ the array has one entry, so both are
            // READ_MEDIA_IMAGES; below that they cover write and read storage.
            if (ContextCompat.checkSelfPermission(this, permissions[0]) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(this, permissions[permissions.length - 1]) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(
                        this,
                        permissions, 1);
                // The answer arrives in onRequestPermissionsResult, which sets the flag again and
                // loads the pictures if granted.
                NeonApplication.isLogEnabled = false;
            } else {
                NeonApplication.isLogEnabled = true;
                loadCreations();
            }
        }

        backCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // The activity finishes only in onAdClosed; when the ad fails to load or show, the
                // progress dialog is dismissed and the user stays on this screen.
                InterstitialUtils.getInstance().showInterstitial(MyCreationActivity.this, new InterstitialUtils.AdClosedListener() {
                    @Override
                    public void onAdFailedToLoad() {
                        Constant.dismissProgressDialog();
                    }

                    @Override
                    public void onAdLoading() {
                        Constant.showProgressDialog(3, MyCreationActivity.this);
                    }

                    @Override
                    public void onAdClosed() {
                        Constant.dismissProgressDialog();
                        finish();
                    }

                    @Override
                    public void onAdFailedToShow() {
                        Constant.dismissProgressDialog();
                    }
                }, false);
            }
        };

        // Registered with this activity as lifecycle owner, so the dispatcher drops the callback
        // when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, backCallback);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the interstitial fallback request code is forwarded; other results reach just the
        // superclass.
        if (requestCode == InterstitialUtils.FALLBACK_REQUEST_CODE) {
            InterstitialUtils.getInstance().handleActivityResult(requestCode);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    /**
     * Holds a raw list whose entries are Uri objects, either content URIs from the media store or
     * file URIs from LoadImage.
     */
    public class GalleyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * The same list object as NeonApplication.selectedImages, since both showCreations and the
         * slider callback assign it from there.
         */
        public ArrayList items;

        public GalleyAdapter(ArrayList items) {
            this.items = items;
        }

        @NonNull
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated without attaching to the parent, because RecyclerView attaches item views
            // itself.
            View view = ViewAndStringHelpers.inflateLayout(parent, R.layout.mycreation_row, parent, false);
            return new ImageHolder(view);
        }

        @Override
        public final int getItemCount() {
            return items.size();
        }

        @Override
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

            if (holder instanceof ImageHolder) {
                ImageHolder imageHolder = (ImageHolder) holder;
                // Loading through the application context ties Glide's request to the
                // application's lifecycle instead of this activity's.
                Glide.with(MyCreationActivity.this.getApplicationContext())
                        .load((Uri) items.get(position))
                        .into(imageHolder.image);
            }
        }

        public class ImageHolder extends RecyclerView.ViewHolder {

            public final ImageView image;

            public ImageHolder(View itemView) {
                super(itemView);
                image = itemView.findViewById(R.id.galleryimage);

                // The listener is set once per holder; the position is read when the ad closes, so
                // a recycled holder opens the picture it currently shows.
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InterstitialUtils.getInstance().showInterstitial(MyCreationActivity.this, new InterstitialUtils.AdClosedListener() {
                            @Override
                            public void onAdFailedToLoad() {
                                Constant.dismissProgressDialog();
                            }

                            @Override
                            public void onAdLoading() {
                                Constant.showProgressDialog(3, MyCreationActivity.this);
                            }

                            @Override
                            public void onAdClosed() {
                                Constant.dismissProgressDialog();
                                if (items.size() >= ImageHolder.this.getBindingAdapterPosition())
                                {
                                    Intent intent = new Intent(MyCreationActivity.this, MyCreationSliderView.class);
                                    // getBindingAdapterPosition returns RecyclerView.NO_POSITION
                                    // (-1) if the holder is no longer bound when the ad closes.
                                    intent.putExtra("position", ImageHolder.this.getBindingAdapterPosition());
                                    sliderLauncher.launch(intent);
                                }
                            }

                            @Override
                            public void onAdFailedToShow() {
                                Constant.dismissProgressDialog();
                            }
                        }, false);


                    }
                });
            }
        }
    }

    // Collects the files of the pictures folder off the main thread (pre-Android 10).
    public static class LoadImage extends AsyncTask<Void, Void, String> {

        /**
         * A weak reference lets the activity be collected while the task is still running.
         */
        public final WeakReference activityRef;
        /**
         * Filled by doInBackground and read by onPostExecute, which AsyncTask runs on the main
         * thread only after doInBackground returns.
         */
        public final ArrayList uris = new ArrayList();


        public LoadImage(MyCreationActivity activity) {
            activityRef = new WeakReference(activity);
        }

        @Override
        public final String doInBackground(Void... voids) {

            // A collected activity leaves nothing to list, like a folder that can't be listed.
            MyCreationActivity activity = (MyCreationActivity) activityRef.get();
            // listFiles also returns null when the path is not a directory or cannot be read.
            File[] files = activity == null ? null : activity.shareDir.listFiles();

            if (files != null && files.length > 0) {
                for (File file : files) {
                    // One file URI per entry, in whatever order listFiles gives, unsorted and
                    // including any subdirectories.
                    this.uris.add(Uri.fromFile(file));
                }
            }
            return null;
        }

        @Override
        public final void onPostExecute(String s) {

            // Delivers nothing if the activity was collected or is finishing, so no views of a
            // dead activity are touched.
            if (activityRef.get() != null && !((MyCreationActivity) activityRef.get()).isFinishing()) {

                ((MyCreationActivity) this.activityRef.get()).showCreations(this.uris);
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array means the request was interrupted; then neither the flag nor the
        // screen changes.
        if (grantResults.length > 0) {
            // Pictures load only when every requested permission is granted.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[grantResults.length - 1] == PackageManager.PERMISSION_GRANTED) {
                NeonApplication.isLogEnabled = true;
                loadCreations();
                return;
            }
            // A denial of either checked permission shows the refusal text in place of the empty
            // message.
            NeonApplication.isLogEnabled = false;
            emptyText.setVisibility(View.VISIBLE);
            emptyText.setText(R.string.youhavenotgivepermission);
        }
    }

    /**
     * Runs on the main thread from both load paths. The list is stored globally even when empty,
     * so later readers of NeonApplication.selectedImages see the empty state too.
     */
    public final void showCreations(ArrayList arrayList) {

        if (arrayList.size() > 0) {
            NeonApplication.selectedImages = arrayList;
            if (NeonApplication.selectedImages.size() > 0) {
                adapter = new GalleyAdapter(NeonApplication.selectedImages);
                galleryView.setAdapter(adapter);
            } else {
                emptyText.setVisibility(View.VISIBLE);
            }
        } else {
            NeonApplication.selectedImages = arrayList;
            emptyText.setVisibility(View.VISIBLE);
        }
    }

    public final void loadCreations() {

        // The else below belongs to the inner version check, so the whole method does nothing
        // while the permission flag is false.
        if (NeonApplication.isLogEnabled)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                // Android 10+: query the media store for images in the app's bucket, newest first
                ArrayList allImages = new ArrayList<>();
                // Images are matched by their bucket (folder) display name, so any image in a
                // folder with this name is listed, whichever app saved it.
                String[] selectionArgs = new String[]{"NeonPhotoEditor"};
                // Of these columns only _id is read; each row becomes a content URI built by
                // appending that id to the images collection.
                String[] projection = {"_id", "date_modified", "_data", "_display_name"};
                final Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                final String selection = android.provider.MediaStore.MediaColumns.BUCKET_DISPLAY_NAME + " =?";
                // Newest first; the older file-listing path gives no such order.
                final String sortOrder = "date_modified DESC";

                // The query runs on the main thread; a null cursor ends the loop at once and
                // yields an empty list, which shows the empty message.
                Cursor cursor = getContentResolver().query(uri, projection, selection, selectionArgs, sortOrder);
                while (cursor != null && cursor.moveToNext()) {
                    allImages.add(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(cursor.getColumnIndexOrThrow("_id"))));
                }
                if (cursor != null) cursor.close();
                showCreations(allImages);

            } else {
                // If the folder does not exist, nothing is loaded and the empty message is not
                // shown.
                shareDir = Constant.getAppPicturesDir();
                if (shareDir.exists()) {
                    new LoadImage(MyCreationActivity.this).execute();
                }
            }
    }

    @Override
    public final void onPause() {
        super.onPause();

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The home button goes through the same interstitial-then-finish path as system back; the
        // superclass still receives the item afterwards.
        if (item.getItemId() == android.R.id.home) {
            backCallback.handleOnBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
