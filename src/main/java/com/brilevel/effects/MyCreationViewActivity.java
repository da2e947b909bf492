/*
 * Shows the finished picture from the application bitmap cache, saves a PNG copy to shared picture
 * storage in the background, and offers sharing, deleting and leaving the screen. onCreate loads
 * the bitmap stored under "SavedFinal" into the preview, then after a short delay requests a
 * native ad and starts SaveImage. SaveImage hands its Uri back through refreshGallery, which keeps
 * it in selectedUri for shareClick and shareToApp. System back, the back icon and the home icon
 * each show an interstitial first and close the screen only from onAdClosed. Each opening also
 * lowers a counter kept in SecurePreferences while it is above zero.
 */
package com.brilevel.effects;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.brilevel.effects.ads.InterstitialUtils;
import com.brilevel.effects.ads.NativeAdsUtils;
import com.neonphotoeditor.neoneffects.spiral.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.ref.WeakReference;

import unnamed.DialogDismissListener;

/**
 * onClick handles the back, home and delete icon ids, while the share icon ids are handled
 * separately by shareClick.
 */
public class MyCreationViewActivity extends BaseActivity implements View.OnClickListener {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Read from the bitmap cache in onCreate and null when nothing is stored under the key, in
     * which case the delayed runnable neither saves nor requests an ad.
     */
    public Bitmap savedBitmap;
    public RelativeLayout displayLayout;
    /**
     * Uri of the saved copy, set only by refreshGallery after SaveImage ends; before that, and
     * after a failed save, it is null and that null is what the share actions pass on.
     */
    public Uri selectedUri;
    public ImageView imageView;
    public ProgressBar progressBar;
    public TextView savedText;
    /**
     * Share target set by shareClick just before shareToApp reads it; the empty default matches no
     * case in shareToApp.
     */
    public String type = "";
    /**
     * Registered in onCreate, because activity result launchers must be registered before the
     * activity is started; results go to ResultCallbackDispatcher.
     */
    public ActivityResultLauncher<IntentSenderRequest> intentSenderLauncher;
    /**
     * Kept as a field so the back icon in onClick can run the same handler as the system back
     * gesture.
     */
    public OnBackPressedCallback backCallback;
    public FrameLayout bannerLayout;
    public ShimmerFrameLayout shimmerView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mycreationviewactivity);
        // A missing entry gives null here and is dealt with in the delayed runnable, not at this
        // point.
        savedBitmap = (Bitmap) NeonApplication.bitmapCache.get("SavedFinal");
        imageView = findViewById(R.id.ivImage);
        displayLayout = findViewById(R.id.rl_display_img);
        progressBar = findViewById(R.id.progressbar);
        savedText = findViewById(R.id.txt_saved);
        bannerLayout = findViewById(R.id.ll_banner);
        ImageView homedelete = findViewById(R.id.ivhomedelete);
        ImageView back = findViewById(R.id.ivback);
        ImageView exit = findViewById(R.id.ivhome);

        back.setOnClickListener(this);
        exit.setOnClickListener(this);
        homedelete.setOnClickListener(this);

        // The shimmer placeholder runs until the native ad reports success or failure; the
        // progress bar runs until the save ends or the bitmap turns out to be missing.
        shimmerView = findViewById(R.id.shimmer_view_container);
        shimmerView.startShimmer();
        shimmerView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);

        RequestManager manager = Glide.with(this);
        // Glide center-crops the in-memory bitmap to a square whose side is the twozerozero
        // dimension in pixels, truncated by the int cast. Both listener methods return false, so
        // Glide still places the image or error into imageView itself.
        manager.asDrawable().load(savedBitmap).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).apply(new RequestOptions().transform(new CenterCrop())).override((int) (this.getResources().getDimension(R.dimen.twozerozero)), (int) (this.getResources().getDimension(R.dimen.twozerozero))).listener(new RequestListener<Drawable>() {
            public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        }).into(imageView);
        displayLayout.setVisibility(View.VISIBLE);

        // The ad request and the save start 500 ms after onCreate, on the main thread.
        Handler handler = new Handler(Looper.getMainLooper());
        Runnable loadAdAndSave = new Runnable() {
            public void run() {
                // The field is read again when the runnable runs, not when it was created.
                final Bitmap savedBitmap = MyCreationViewActivity.this.savedBitmap;
                if (savedBitmap != null) {
                    NativeAdsUtils.getInstance().loadNativeAd(new NativeAdsUtils.NativeAdFailedListener() {

                        public final void onAdFailed() {
                            shimmerView.stopShimmer();
                            shimmerView.setVisibility(View.GONE);
                        }

                        public final void onAdLoaded(NativeAd ad) {

                            shimmerView.stopShimmer();
                            shimmerView.setVisibility(View.GONE);
                            // Inflated with no parent and added to bannerLayout only at the end,
                            // so every successful load adds one ad view.
                            View view = MyCreationViewActivity.this.getLayoutInflater().inflate(R.layout.native_home, null);
                            NativeAdView nativeAdView = view.findViewById(R.id.ad_view);

                            // The asset views are registered first so that the getters below
                            // return them for filling.
                            nativeAdView.setMediaView(nativeAdView.findViewById(R.id.ad_media));
                            nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
                            nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
                            nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
                            nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_icon));
                            ((TextView) nativeAdView.getHeadlineView()).setText(ad.getHeadline());
                            ((Button) nativeAdView.getCallToActionView()).setText(ad.getCallToAction());
                            nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
                            NativeAd.Image icon = ad.getIcon();
                            // A missing icon or body is hidden with INVISIBLE, which keeps its
                            // space so the rest of the ad layout does not move.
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
                            // Binds the ad only after every asset view has been registered and
                            // filled.
                            nativeAdView.setNativeAd(ad);
                            bannerLayout.addView(view);
                        }
                    }, true);
                    // The save starts only when a bitmap exists; its Uri arrives later through
                    // onPostExecute and refreshGallery.
                    new MyCreationViewActivity.SaveImage(MyCreationViewActivity.this).execute(new Bitmap[]{savedBitmap});
                    return;
                }
                // With no bitmap the user gets a toast and the spinner is hidden; no save, no ad
                // and no saved text follow.
                Toast.makeText(getApplicationContext(), R.string.image_not_found, Toast.LENGTH_LONG).show();
                progressBar.setVisibility(View.INVISIBLE);
            }
        };
        handler.postDelayed(loadAdAndSave, 500);

        // Decrease the stored "random" counter while it is still positive
        Context appContext = getApplicationContext();
        SharedPreferences preferences = SecurePreferences.preferences;
        int remaining;
        // When the preferences are not set up yet, init is called and remaining stays 0, so
        // nothing is decremented on this opening.
        if (preferences != null) {
            remaining = preferences.getInt("random", 0);
        } else {
            SecurePreferences.init(appContext);
            remaining = 0;
        }
        if (remaining > 0) {
            Context writeContext = getApplicationContext();
            Context readContext = getApplicationContext();
            // The value is read a second time and lowered by one, so a stored 3 is written back as
            // 2; apply writes it asynchronously.
            int count = 0;
            SharedPreferences readPreferences = SecurePreferences.preferences;
            if (readPreferences != null) {
                count = readPreferences.getInt("random", 0);
            } else {
                SecurePreferences.init(readContext);
            }
            count--;
            SharedPreferences writePreferences = SecurePreferences.preferences;
            if (writePreferences != null) {
                SharedPreferences.Editor editor = writePreferences.edit();
                editor.putInt("random", count);
                editor.apply();
            } else {
                SecurePreferences.init(writeContext);
            }
        }

        // The dispatcher is created with 2; what that number selects lies in
        // ResultCallbackDispatcher.
        intentSenderLauncher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), new ResultCallbackDispatcher(2));

        // Enabled from the start, so back is always intercepted. Only onAdClosed finishes the
        // screen; when the ad fails to load or show, only the progress dialog is dismissed and the
        // screen stays open.
        backCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                InterstitialUtils.getInstance().showInterstitial(MyCreationViewActivity.this, new InterstitialUtils.AdClosedListener() {
                    @Override
                    public void onAdFailedToLoad() {

                        Constant.dismissProgressDialog();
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

                    @Override
                    public void onAdLoading() {

                        Constant.showProgressDialog(3, MyCreationViewActivity.this);
                    }
                }, false);
            }
        };

        // With this activity as lifecycle owner, the dispatcher removes the callback when the
        // activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, backCallback);
    }

    /**
     * Sends the Uri with ACTION_SEND according to type. Three cases set a fixed package so that
     * only that app receives it, while "share" opens a chooser with a subject and a message. Any
     * exception, such as no matching app being installed, ends in the not-found toast, and a type
     * with no case sends nothing.
     */
    public final void shareToApp(Uri uri) {
        switch (type) {
            case "instagram":
                try {
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("image/png");
                    share.putExtra(Intent.EXTRA_STREAM, uri);
                    share.setPackage("com.instagram.android");
                    startActivity(share);

                } catch (Exception exception) {
                    Toast.makeText(this, R.string.actvity_not_found, Toast.LENGTH_LONG).show();

                }
                break;
            case "share":
                try {
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("image/*");
                    share.putExtra(Intent.EXTRA_STREAM, uri);
                    share.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.share_subject));
                    // The link appended to the message is read from remote config each time a
                    // share is sent.
                    share.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_messgae) + NeonApplication.remoteConfig.getString("N_ShortLink"));
                    startActivity(Intent.createChooser(share, "Email:"));
                } catch (Exception exception) {
                    Toast.makeText(this, R.string.actvity_not_found, Toast.LENGTH_LONG).show();

                }
                break;
            case "Facebook":
                try {
                    Intent face = new Intent(Intent.ACTION_SEND);
                    face.setType("image/png");
                    face.putExtra(Intent.EXTRA_STREAM, uri);
                    face.setPackage("com.facebook.katana");
                    startActivity(face);
                } catch (Exception exception) {
                    Toast.makeText(this, R.string.actvity_not_found, Toast.LENGTH_LONG).show();
                }
                break;
            case "WhatsApp":
                try {
                    Intent whats = new Intent(Intent.ACTION_SEND);
                    whats.setType("image/png");
                    whats.putExtra(Intent.EXTRA_STREAM, uri);
                    whats.setPackage("com.whatsapp");
                    startActivity(whats);
                } catch (Exception exception) {
                    Toast.makeText(this, R.string.actvity_not_found, Toast.LENGTH_LONG).show();

                }
                break;

        }
    }


    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the interstitial util's fallback request code is forwarded; every other result gets
        // just the default handling from super.
        if(requestCode == InterstitialUtils.FALLBACK_REQUEST_CODE){
            InterstitialUtils.getInstance().handleActivityResult(requestCode);
        }
    }

    @Override
    public void onClick(@NonNull View v) {
        if (v.getId() == R.id.ivback) {
            // The on-screen back icon follows the same show-ad-then-finish path as system back.
            backCallback.handleOnBackPressed();
        } else if (v.getId() == R.id.ivhome) {
            InterstitialUtils.getInstance().showInterstitial(this, new InterstitialUtils.AdClosedListener() {
                @Override
                public void onAdFailedToLoad() {
                    Constant.dismissProgressDialog();
                }

                @Override
                public void onAdClosed() {
                    Constant.dismissProgressDialog();
                    // Clearing the bitmap cache and ending every activity in the task before
                    // opening the start screen leaves no earlier screens or cached pictures
                    // behind.
                    NeonApplication.bitmapCache.evictAll();
                    finishAffinity();
                    Intent userintent = new Intent(MyCreationViewActivity.this, NeonStartActivity.class);
                    startActivity(userintent);
                }

                @Override
                public void onAdFailedToShow() {
                    Constant.dismissProgressDialog();
                }

                @Override
                public void onAdLoading() {
                    Constant.showProgressDialog(3, MyCreationViewActivity.this);
                }
            }, false);
        } else if (v.getId() == R.id.ivhomedelete) {
            // Nothing is deleted until the positive button is pressed; that listener gets this
            // activity so that it can act on the screen.
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
            builder.setMessage(R.string.delete_alert);
            builder.setPositiveButton(R.string.yes, new ImageDeleteClickListener(1, MyCreationViewActivity.this));
            builder.setNegativeButton(R.string.no, new DialogDismissListener(1));
            AlertDialog alert = builder.create();
            alert.show();
        }
    }

    /**
     * Maps the tapped view id to a type and passes selectedUri to shareToApp; an id with no branch
     * does nothing, and before the save finishes the Uri passed is null.
     */
    public void shareClick(@NonNull View v) {
        if (v.getId() == R.id.ivWhats) {
            type = "WhatsApp";
            shareToApp(selectedUri);
        } else if (v.getId() == R.id.ivShare) {
            type = "share";
            shareToApp(selectedUri);
        } else if (v.getId() == R.id.ivfacebook) {
            type = "Facebook";
            shareToApp(selectedUri);
        } else if (v.getId() == R.id.ivstory) {
            type = "instagram";
            shareToApp(selectedUri);
        }
    }

    /**
     * Goes on after the interstitial that follows a delete: the picture is gone, so the screen
     * closes once the ad is over (with no ad the util reports a failure and then closes too).
     */
    public static class DeleteAdClosedListener implements InterstitialUtils.AdClosedListener {
        /**
         * Held strongly, so the listener keeps the activity reachable until the ad flow ends.
         */
        public final MyCreationViewActivity activity;

        public DeleteAdClosedListener(MyCreationViewActivity activity) {
            this.activity = activity;
        }

        /**
         * The progress dialog is shown while the ad loads, and every other callback dismisses it;
         * only onAdClosed also finishes the screen.
         */
        @Override
        public void onAdLoading() {
            Constant.showProgressDialog(3, activity);
        }

        @Override
        public void onAdFailedToLoad() {
            Constant.dismissProgressDialog();
        }

        @Override
        public void onAdFailedToShow() {
            Constant.dismissProgressDialog();
        }

        @Override
        public void onAdClosed() {
            Constant.dismissProgressDialog();
            activity.finish();
        }
    }

    /**
     * Writes the first bitmap on a background thread and reports the resulting Uri to the activity
     * on the main thread; the String result is always null.
     */
    public static class SaveImage extends AsyncTask<Bitmap, Void, String> {
        /**
         * A weak reference, so the running task does not keep a closed activity in memory;
         * onPostExecute checks it before touching the UI.
         */
        public final WeakReference activityRef;
        /**
         * Set only on a successful write; it stays null after a failure, which refreshGallery
         * turns into a retry toast.
         */
        public Uri resultUri;
        /**
         * The only constructor sets this to true, so files get a .png name and PNG encoding.
         */
        public final boolean isPng;

        public SaveImage(MyCreationViewActivity activity) {
            this.activityRef = new WeakReference(activity);
            this.isPng = true;
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public final String doInBackground(Bitmap... bitmaps) {
            String savedFileName;
            // Used only on the pre-Android 10 path; the MediaStore path builds its own relative
            // location.
            File savedDirectory = Constant.getAppPicturesDir();
            if (this.isPng) {
                // The name carries the current time in milliseconds, so a time value of 12345
                // gives NeonPhoto12345.png.
                savedFileName = "NeonPhoto" + System.currentTimeMillis() + ".png";
            } else {
                savedFileName = "NeonPhoto" + System.currentTimeMillis() + ".jpg";
            }
            Bitmap picture = bitmaps[0];
            // Below Android 10 the file is written straight into the directory; from Android 10 on
            // it goes through MediaStore with a relative path.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                if (!savedDirectory.exists()) {
                    savedDirectory.mkdirs();
                }
                File savedFile = new File(savedDirectory, savedFileName);

                // A file with the same name exists only when two saves fall in the same
                // millisecond; the older one is removed first.
                if (savedFile.exists()) {
                    savedFile.delete();
                }
                try {
                    if (!savedFile.exists()) {
                        savedFile.createNewFile();
                    }
                    FileOutputStream fileOutputStream = new FileOutputStream(savedFile);
                    if (this.isPng) {
                        // PNG is lossless, so the quality value of 100 has no effect on the
                        // output.
                        picture.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    } else {
                        picture.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                    }
                    fileOutputStream.close();
                    // From Android N on, passing file Uris to other apps raises
                    // FileUriExposedException, so a FileProvider content Uri is used. Its
                    // authority is the package name plus ".provider", for example
                    // com.example.provider for a package com.example.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        resultUri = Uri.fromFile(savedFile);
                    } else {
                        resultUri = FileProvider.getUriForFile(((Context) this.activityRef.get()), ((Context) this.activityRef.get()).getPackageName() + ".provider", savedFile);
                    }
                } catch (Exception e) {
                    // Any failure is only printed and leaves resultUri null.
                    e.printStackTrace();
                }

            } else {
                // A path relative to shared storage, which is Pictures/NeonPhotoEditor because
                // DIRECTORY_PICTURES is "Pictures".
                String relativeLocation = Environment.DIRECTORY_PICTURES + "/NeonPhotoEditor";
                File savedDir = new File(relativeLocation);
                if (savedDir.exists()) {
                    savedDir.mkdir();
                }
                // The display name, MIME type and relative path tell MediaStore where to place the
                // new entry and how to list it.
                final ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, savedFileName);
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, relativeLocation);

                final ContentResolver resolver = ((MyCreationViewActivity) this.activityRef.get()).getContentResolver();
                OutputStream stream = null;
                Uri uri = null;

                try {
                    final Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    // insert creates the media entry and returns its Uri, and the bitmap is then
                    // streamed into that entry.
                    uri = resolver.insert(contentUri, contentValues);

                    stream = resolver.openOutputStream(uri);

                    picture.compress(Bitmap.CompressFormat.PNG, 100, stream);
                } catch (IOException e) {
                    // After an IOException the half-created entry is removed and uri is cleared,
                    // so a failed save reports null.
                    if (uri != null) {
                        resolver.delete(uri, null, null);
                        uri = null;
                    }
                } finally {
                    // Closed in finally so the stream is released whether or not compress
                    // succeeded.
                    if (stream != null) {
                        try {
                            stream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                resultUri = uri;
            }
            // The Uri travels through the resultUri field instead, which onPostExecute reads on
            // the main thread after this returns.
            return null;
        }

        @Override
        public final void onPostExecute(String result) {
            // The UI is updated only while the activity is still referenced and not finishing.
            if (this.activityRef.get() != null && !((MyCreationViewActivity) this.activityRef.get()).isFinishing()) {
                ((MyCreationViewActivity) this.activityRef.get()).refreshGallery(resultUri);
            }
        }
    }

    /**
     * Called on the main thread from onPostExecute. It asks the media scanner to index the Uri,
     * keeps it for sharing, hides the spinner and shows the preview image.
     */
    private void refreshGallery(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(uri);
        sendBroadcast(intent);
        selectedUri = uri;
        progressBar.setVisibility(View.INVISIBLE);
        // A write that failed leaves no Uri: instead of the saved text the user is asked to try again.
        if (uri == null) {
            Toast.makeText(this, R.string.please_try_again, Toast.LENGTH_LONG).show();
        } else {
            savedText.setVisibility(View.VISIBLE);
        }
        imageView.setVisibility(View.VISIBLE);
    }
}
