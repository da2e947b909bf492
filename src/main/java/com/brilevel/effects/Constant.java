/*
 * Static helpers and shared state used across the app: storage paths and folder creation,
 * MediaStore deletion, date strings for once-a-day checks, blend-mode tables, localized category
 * names, device id loading, network checks, bitmap scaling, a custom toast and one progress
 * dialog. The dialog lives in static fields: showProgressDialog fills progressDialog and
 * adsTextView, updateDialogMessage changes the text only while it is showing, and
 * dismissProgressDialog closes it and clears the reference. getCurrentDateString and
 * isDateOlderThanOneDay share the same day-month-year pattern, so a string saved from the first
 * can be parsed by the second. The mode list and the index map are built lazily on their first
 * call.
 */
package com.brilevel.effects;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.RecoverableSecurityException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;

import com.brilevel.effects.models.CategoryBackground;
import com.neonphotoeditor.neoneffects.spiral.R;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class Constant {
    /**
     * Null until loadUniqueId runs; after that it holds the saved, system or randomly made id for
     * the rest of the process.
     */
    public static String uniqueId;


    public static final String introShownKey = "isIntroShown";
    public static final String NOTIFI_PERMISSION_KEY = "notifcation_permi";
    public static final String categoryFolder = "Picsky_Sticker"+"/Category";
    public static final String backgroundFontFolder = "backgrounds/fonts";
    public static final String fontFolder = "Picsky_Font";
    public static final String filterFolder = "backgrounds/filter";
    /**
     * The single dialog that showProgressDialog opens; dismissProgressDialog sets it back to null,
     * so a null value means no dialog is tracked.
     */
    public static Dialog progressDialog;
    public static ArrayList porterDuffModes;
    public static HashMap indexMap;

    /**
     * Text view inside the current progressDialog; updateDialogMessage writes to it, so it only
     * means something after showProgressDialog has run.
     */
    public static TextView adsTextView;


    /**
     * Returns folderName resolved under the parent of the app's cache directory, creating the
     * folder when missing; the same path string comes back either way, even if mkdirs fails.
     */
    public static String getOrCreateCachePath(Context context, String folderName) {
        if (fileExists(context.getCacheDir().getParent() + "/" + folderName)) {
            return context.getCacheDir().getParent() + "/" + folderName;
        }
        new File(context.getCacheDir().getParent() + "/" + folderName).mkdirs();
        return context.getCacheDir().getParent() + "/" + folderName;
    }

    /**
     * Returns an app subfolder of the shared public Pictures directory, trying to create it first;
     * the File is returned even when creation fails or throws, so callers should not assume it
     * exists.
     */
    public static File getAppPicturesDir() {
        File picturesDir = new File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/NeonPhotoEditor");
        try {
            if (!picturesDir.exists()) {
                picturesDir.mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return picturesDir;
    }


    /**
     * Creates path and any missing parents; the result of mkdirs is not checked, so a failure is
     * silent.
     */
    public static void createDirectoryIfMissing(String path) {
        if (!fileExists(path)) {
            File directory = new File(path);
            directory.mkdirs();
        }
    }

    /**
     * Deletes a media item, asking the user when the system requires consent; the launcher
     * receives the consent screen, and its result callback is where the outcome shows up, since
     * this method returns right after launching.
     */
    public static void deleteMediaUri(ActivityResultLauncher intentSenderLauncher,ContentResolver contentResolver, Uri uri) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                // If the app lacks permission to delete this item, the SecurityException leads
                // into the consent path below.
                contentResolver.delete(uri, null, null);
            } catch (SecurityException e) {
                PendingIntent pendingIntent = null;
                // From Android 11, createDeleteRequest builds a system dialog that lets the user
                // approve deleting this one URI, whatever SecurityException was thrown.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    ArrayList<Uri> collection = new ArrayList<Uri>();
                    collection.add(uri);
                    pendingIntent = MediaStore.createDeleteRequest(contentResolver, collection);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && e instanceof RecoverableSecurityException) {
                    // On Android 10 only a RecoverableSecurityException carries a user action; any
                    // other SecurityException leaves pendingIntent null and nothing is launched.
                    RecoverableSecurityException rse = (RecoverableSecurityException) e;
                    pendingIntent = rse.getUserAction().getActionIntent();
                }
                if (pendingIntent != null) {
                    IntentSender sender = pendingIntent.getIntentSender();
                    intentSenderLauncher.launch(
                            new IntentSenderRequest.Builder(sender)
                                    .build()
                    );
                }
            }
        } else {
            // Older versions: remove the MediaStore row that points at the file path
            File file = new File(uri.getPath());
            String absolutePath;
            try {
                // The canonical form resolves symbolic links and dot segments; if resolving it
                // throws, the plain absolute path is used instead.
                absolutePath = file.getCanonicalPath();
            } catch (IOException e) {
                absolutePath = file.getAbsolutePath();
            }
            Uri mediaContentUri = MediaStore.Files.getContentUri("external");
            int deletedRowsCount = contentResolver.delete(
                    mediaContentUri,
                    MediaStore.MediaColumns.DATA + "=?",
                    new String[]{ absolutePath });
            // Nothing matched the canonical path: retry with the plain absolute path
            if(deletedRowsCount == 0){
                String absolutePathLocal = file.getAbsolutePath();
                // Skips the second delete when both forms are the same string, since it could not
                // match anything new.
                if(!absolutePathLocal.equals(absolutePath)) {
                    contentResolver.delete(
                            mediaContentUri,
                            MediaStore.MediaColumns.DATA + "=?",
                            new String[]{ absolutePathLocal });
                }
            }
        }
    }

    /**
     * Dismisses the dialog only if it is showing, and in every case leaves progressDialog null so
     * a later show starts fresh; calling it when nothing is tracked does nothing.
     */
    public static void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        } else {
            if (progressDialog != null) {
                progressDialog = null;
            }

        }
    }

    public static boolean fileExists(String path) {
        File file = new File(path);
        return file.exists();
    }

    /**
     * Formats today in the default time zone and locale as day, month and four-digit year
     * separated by spaces; isDateOlderThanOneDay parses strings of this same form.
     */
    public static String getCurrentDateString() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MM yyyy");
        return dateFormat.format(Calendar.getInstance().getTime());
    }
/**
     * Get the extension of a file.
     */
    public static String getFileExtension(String fileName) {
        // Returns the text from the last dot, dot included: photo.png gives .png and a.tar.gz
        // gives .gz. A dot only at index 0, as in .nomedia, or no dot at all gives an empty
        // string.
        String extension = "";
        if (fileName.lastIndexOf('.') > 0) {
            extension = fileName.substring(fileName.lastIndexOf('.'), fileName.length());
        }
        return extension;
    }

    /**
     * Returns a lazily built list of 19 entries: index 0 is null, which clears any transfer mode
     * when passed to Paint.setXfermode, then DARKEN at 1 through CLEAR at 18 in the order below,
     * with ADD at 17. Every later call returns the same list instance.
     */
    public static ArrayList getPorterDuffModes() {
        if (porterDuffModes == null) {
            porterDuffModes = new ArrayList();
            porterDuffModes.add(null);
            porterDuffModes.add(new PorterDuffXfermode(PorterDuff.Mode.DARKEN));
            porterDuffModes.add(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
            porterDuffModes.add(new PorterDuffXfermode(PorterDuff.Mode.LIGHTEN));
            porterDuffModes.add(new PorterDuffXfermode(PorterDuff.Mode.SCREEN));
            porterDuffModes.add(new PorterDuffXfermode(PorterDuff.Mode.OVERLAY));
            porterDuffModes.add(new PorterDuffXfermode(PorterDuff.Mode.SRC));
            porterDuffModes.add(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            porterDuffModes.add(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
            porterDuffModes.add(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
            porterDuffModes.add(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
            porterDuffModes.add(new PorterDuffXfermode(PorterDuff.Mode.DST));
            porterDuffModes.add(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            porterDuffModes.add(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            porterDuffModes.add(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
            porterDuffModes.add(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));
            porterDuffModes.add(new PorterDuffXfermode(PorterDuff.Mode.XOR));
            porterDuffModes.add(new PorterDuffXfermode(PorterDuff.Mode.ADD));
            porterDuffModes.add(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        return porterDuffModes;
    }

    /**
     * Lazily builds seven entries mapping keys 0 to 5 onto themselves and key 6 onto 17; in
     * getPorterDuffModes' list, positions 0 to 5 hold null through OVERLAY and position 17 holds
     * ADD.
     */
    public static Map getIndexMap() {
        if (indexMap == null) {
            indexMap = new HashMap();
            indexMap.put(0, 0);
            indexMap.put(1, 1);
            indexMap.put(2, 2);
            indexMap.put(3, 3);
            indexMap.put(4, 4);
            indexMap.put(5, 5);
            indexMap.put(6, 17);
        }

        return indexMap;
    }
    
    

    /**
     * Picks the category's name field for a language code; an unknown code, or a field holding an
     * empty string, falls back to the English name.
     */
    public static String getLocalizedBackgroundName(String languageCode, CategoryBackground cat) {
        String text = "";
        switch (languageCode) {
            case "en" :
                text = cat.getEn();
                break;
            case "de" :
                text = cat.getDe();
                break;
            case "ar" :
                text = cat.getAr();
                break;
            case "ru" :
                text = cat.getRu();
                break;
            case "fr" :
                text = cat.getFr();
                break;
            case "pt" :
                text = cat.getPt();
                break;
            case "tr" :
                text = cat.getTr();
                break;
            case "es" :
                text = cat.getEs();
                break;
            // in and iw are the older codes Java's Locale reports for Indonesian and Hebrew.
            case "in" :
                text = cat.getIn();
                break;
            case "hi" :
                text = cat.getHi();
                break;
            case "da" :
                text = cat.getDa();
                break;
            case "el" :
                text = cat.getEl();
                break;
            case "fa" :
                text = cat.getFa();
                break;
            case "it" :
                text = cat.getIt();
                break;
            case "iw" :
                text = cat.getIw();
                break;
            case "ko" :
                text = cat.getKo();
                break;
            case "ms" :
                text = cat.getMs();
                break;
            case "nl" :
                text = cat.getNl();
                break;
            case "pl" :
                text = cat.getPl();
                break;
            case "ro" :
                text = cat.getRo();
                break;
            case "sk" :
                text = cat.getSk();
                break;
            case "sv" :
                text = cat.getSv();
                break;
            case "th" :
                text = cat.getTh();
                break;
            case "ja" :
                text = cat.getJa();
                break;   
            case "zh" :
                text = cat.getZh();
                break;
            default :
                text = "";
                break;
        }
        if(text.equals("")){
            text = cat.getEn();
        }
        return text;
    }


    /**
     * Returns true when previousTime, in getCurrentDateString's form, names a day at least one
     * calendar day before today: yesterday's string gives about one day and true, today's gives 0
     * and false, and a future day gives a negative count and false. An empty or unparsable string
     * gives false.
     */
    public static boolean isDateOlderThanOneDay(String previousTime) {

        String currentTime = getCurrentDateString();
        if (previousTime.equals("")) {
            return false;
        } else {
            DateFormat sdf = new SimpleDateFormat("dd MM yyyy");
            try {
                // Both strings parse to midnight of their day, so the time of day never affects
                // the count.
                Date d1 = sdf.parse(currentTime);
                Date d2 = sdf.parse(previousTime);
                long dateDuration = d1.getTime() - d2.getTime();
                // Rounded, so a day of 23 or 25 hours around a daylight-saving change still counts as one.
                long diffDays = Math.round(dateDuration / (double) TimeUnit.DAYS.toMillis(1));
                return diffDays >= 1;
            } catch (Exception exception) {
                exception.printStackTrace();
                return false;
            }
        }
    }


    /**
     * Fills uniqueId once per process in this order: the value saved in preferences, then the
     * system ANDROID_ID, then a random UUID, saving whichever was found when nothing was stored
     * yet. Being synchronized, concurrent first calls cannot end up with different ids.
     */
    public static synchronized void loadUniqueId(Context context) {
        // Once set, later calls skip preferences entirely.
        if (uniqueId == null) {
            SharedPreferences sharedPrefs = context.getSharedPreferences(
                    "PREF_UNIQUE_ID", Context.MODE_PRIVATE);
            uniqueId = sharedPrefs.getString("PREF_UNIQUE_ID", null);

            if (uniqueId == null || uniqueId.equals("")) {
                uniqueId = Settings.Secure.getString(context.getContentResolver(),
                        Settings.Secure.ANDROID_ID);

                if (uniqueId == null || uniqueId.equals("")) {
                    uniqueId = UUID.randomUUID().toString();
                }

                SharedPreferences.Editor editor = sharedPrefs.edit();
                editor.putString("PREF_UNIQUE_ID", uniqueId);
                // apply writes in the background; the in-memory uniqueId is already usable.
                editor.apply();
            }
        }

    }


    /**
     * Reports whether the active network is connected; no active network gives false, and a
     * missing connectivity service throws NullPointerException from requireNonNull.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Objects.requireNonNull(cm);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    public static Bitmap scaleBitmapToFit(Bitmap bm, float reqWidth, float reqHeight) {
        if (null != bm) {
            float width = (float) bm.getWidth();
            float height = (float) bm.getHeight();
            // Taking the smaller ratio keeps the aspect ratio and fits both bounds: a 400 by 200
            // bitmap asked to fit 100 by 100 gets scale min(0.25, 0.5) = 0.25 and becomes 100 by
            // 50. Smaller bitmaps are enlarged the same way.
            float scale = Math.min(reqWidth / width, reqHeight / height);
            // A new ARGB_8888 bitmap is drawn into, so the source bitmap stays unchanged; rounding
            // keeps each side within one pixel of the exact product.
            Bitmap result = Bitmap.createBitmap(Math.round(width * scale), Math.round(height * scale), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            Matrix matrix = new Matrix();
            // Filtering smooths the pixels while the matrix scales them.
            paint.setFilterBitmap(true);
            matrix.postScale(scale, scale);
            canvas.drawBitmap(bm, matrix, paint);

            return result;
        }
        return null;
    }

    /**
     * Shows message for the long duration at the bottom of the screen, using the toast_message
     * layout in place of the default toast view.
     */
    public static void showToast(Activity activity, String message) {

        LayoutInflater inflater = activity.getLayoutInflater();
        View layout = inflater.inflate(R.layout.toast_message, null);
        TextView msg= layout.findViewById(R.id.txt_message);
        msg.setText(message);

        Toast toast = new Toast(activity);
        toast.setGravity(Gravity.BOTTOM, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }
    /**
     * Opens a new progress dialog and stores it in progressDialog; context must be an Activity
     * because of the cast, and nothing is shown when it is null or finishing. Mode 0 shows the ads
     * text view and other modes hide it, while mode 3 then shows it again with the loading_ads
     * string.
     */
    public static void showProgressDialog(int progressMode, Context context) {
        if (context != null && !((Activity) context).isFinishing()) {
            progressDialog = new Dialog(context);
            // It has to be requested before setContentView.
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progressDialog.setContentView(R.layout.custom_progress);
            progressDialog.setCancelable(true);
            adsTextView = progressDialog.findViewById(R.id.txt_ads);
            if (progressMode == 0) {
                adsTextView.setVisibility(View.VISIBLE);
            } else {
                adsTextView.setVisibility(View.GONE);
            }

            if (progressDialog.getWindow() != null) {
                // Only the layout's own background shows.
                progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }

            progressDialog.show();
            // This runs after show because updateDialogMessage only writes while the dialog is
            // showing.
            if (progressMode == 3) {
                updateDialogMessage(context.getResources().getString(R.string.loading_ads));
                progressDialog.setCancelable(true);
            }
        }

    }

    /**
     * Sets the ads text and makes it visible, but only while the tracked dialog is showing;
     * otherwise the call is ignored.
     */
    public static void updateDialogMessage(String text) {
        if (progressDialog != null && progressDialog.isShowing()) {
            adsTextView.setVisibility(View.VISIBLE);
            adsTextView.setText(text);
        }

    }



}
