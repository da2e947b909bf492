/*
 * Robolectric tests of MyGalleryActivity, backed by a MediaStoreFake installed before each test.
 * The setup inserts three pictures, two seconds apart, in the Camera and Holiday folders. It also
 * keeps two bundled drawables as android.resource URIs, which the gallery lists first as samples.
 * Tests open the gallery either from the home screen through AppDriver or directly with typeClick
 * and callclick extras. They then check the folder names, the listing order, the permission card,
 * single selection and where Done leads. typeClick 1 goes to SpiralActivity, 2 to
 * ImageEditActivity and 3 returns a result. shown, pick and done read the adapter, click a grid
 * cell and click Done.
 */
package com.brilevel.effects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.brilevel.effects.customgallery.Model.ImageModel;
import com.brilevel.effects.customgallery.MyGalleryActivity;
import com.brilevel.effects.editphoto.ImageEditActivity;
import com.brilevel.effects.spiral.SpiralActivity;
import com.neonphotoeditor.neoneffects.spiral.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Job 5: the gallery lists MediaStore's pictures by folder and hands the picked one on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GalleryTest {
    private static final String MEDIA = Manifest.permission.READ_MEDIA_IMAGES;
    private final AppDriver driver = new AppDriver();
    private MediaStoreFake media;
    private String sample1, sample2, camera1, holiday, camera2;

    @Before
    public void pictures() throws Exception {
        media = MediaStoreFake.install();
        // A sample's URI is this prefix followed by the drawable's numeric resource id; the
        // gallery must report exactly this string for the list comparisons to pass.
        String resources = "android.resource://" + driver.app.getPackageName() + "/";
        sample1 = resources + R.drawable.bgforstyle;
        sample2 = resources + R.drawable.img;
        // camera1 is the oldest picture and camera2 the newest, which makes the newest-first order
        // camera2, holiday, camera1.
        camera1 = picture("DCIM/Camera", Color.RED);
        holiday = picture("Pictures/Holiday", Color.GREEN);
        camera2 = picture("DCIM/Camera", Color.BLUE);
    }

    /** A picture as a camera app saves it; the next one is two seconds newer. */
    private String picture(String folder, int colour) throws Exception {
        ContentValues values = new ContentValues();
        // The colour int gives each picture its own name; Color.RED, for example, is -65536 and
        // gives "IMG-65536.png".
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, "IMG" + colour + ".png");
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, folder);
        ContentResolver resolver = driver.app.getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Bitmap bitmap = Bitmap.createBitmap(90, 90, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        try (OutputStream out = resolver.openOutputStream(uri)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The gallery lists the file path behind each MediaStore entry, so this path, not the
        // content URI, is what the assertions expect.
        return media.file(uri).getPath();
    }

    @After
    public void stop() {
        NeonApplication.isLogEnabled = false; // a grant in the gallery sets it for the whole process
    }

    private static List<String> shown(MyGalleryActivity gallery) {
        List<String> paths = new ArrayList<>();
        // This reads the adapter's images field directly, so the list is in display order.
        for (ImageModel model : gallery.imageAdapter.images) {
            paths.add(model.path);
        }
        return paths;
    }

    private static void pick(MyGalleryActivity gallery, int position) {
        shadowOf(Looper.getMainLooper()).idle(); // lays the grid out
        RecyclerView grid = gallery.findViewById(R.id.recyclerView);
        // findViewHolderForAdapterPosition returns null for a cell that is not laid out, which is
        // why the looper is idled first. The position counts within the folder shown now.
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent done(MyGalleryActivity gallery) {
        gallery.findViewById(R.id.done_btn).performClick();
        // Done consumes the started intent here, or returns null when Done only shows a toast or
        // sets a result.
        return shadowOf(gallery).getNextStartedActivity();
    }

    @Test
    public void spiralFromHomeShowsFoldersNewestFirstAndHandsThePickToTheSpiralEditor() throws Exception {
        StartTest.returningUser(driver, "en", true);
        shadowOf(driver.app).grantPermissions(MEDIA);
        driver.launch(null);
        MyGalleryActivity gallery = (MyGalleryActivity) driver.tap("ll_spiral");
        assertEquals(Arrays.asList("All Photos", "Camera", "Holiday"), gallery.folderNames);
        assertEquals("All Photos", gallery.folderLabel.getText().toString());
        // The samples come first, then the device pictures newest first across all folders.
        assertEquals(Arrays.asList(sample1, sample2, camera2, holiday, camera1), shown(gallery));
        // Ten rounds of a real sleep plus a looper idle let Glide's threads finish and deliver
        // their images before the picture is taken. Nothing is asserted on the picture itself.
        for (int i = 0; i < 10; i++) { // Glide decodes on its own threads
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        driver.savePicture("/tmp/job5-gallery.png");

        driver.tap("spinner_relativ");
        PopupWindow folders = shadowOf(driver.app).getLatestPopupWindow();
        View list = folders.getContentView();
        assertEquals("All Photos", ((TextView) list.findViewById(R.id.recent_text)).getText().toString());
        RecyclerView rows = list.findViewById(R.id.recyclerFolders);
        // Row 0 is All Photos, so row 1 is Camera, whose two entries are camera1 and camera2.
        View camera = rows.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("2 items", ((TextView) camera.findViewById(R.id.imageCount)).getText().toString());
        camera.performClick();
        assertFalse(folders.isShowing());
        assertEquals("Camera", gallery.folderLabel.getText().toString());
        assertEquals(Arrays.asList(camera2, camera1), shown(gallery));

        assertFalse(gallery.doneButton.isEnabled());
        // The Camera list is camera2 then camera1, so position 1 is camera1, which the imageUri
        // check expects.
        pick(gallery, 1);
        assertTrue(gallery.doneButton.isEnabled());
        Intent spiral = done(gallery);
        assertEquals(SpiralActivity.class.getName(), spiral.getComponent().getClassName());
        assertEquals(camera1, spiral.getStringExtra("imageUri"));
        // The default of -1 tells a missing extra apart from the 0 expected when the gallery is
        // opened from home.
        assertEquals(0, spiral.getIntExtra("callclick", -1));
        assertTrue(gallery.isFinishing());
    }

    @Test
    public void withoutPermissionTheSamplesAndTheCardShowUntilTheGrantReloads() throws Exception {
        // No media permission is granted in this test, so only the two samples can show.
        MyGalleryActivity gallery = (MyGalleryActivity) driver.open(new Intent(driver.app, MyGalleryActivity.class)
                .putExtra("typeClick", 2).putExtra("callclick", 2)); // as the start screen opens it for Edit
        assertEquals(Arrays.asList("Sample Photos"), gallery.folderNames);
        assertEquals(Arrays.asList(sample1, sample2), shown(gallery));
        assertEquals(View.VISIBLE, gallery.permissionView.getVisibility());
        assertEquals(View.GONE, gallery.folderSpinner.getVisibility());

        driver.tap("permissionIcon");
        assertEquals(MEDIA, shadowOf(gallery).getLastRequestedPermission().requestedPermissions[0]);
        // Request code 1 with a result of -1 (PERMISSION_DENIED) brings up the refusal dialog,
        // whose positive button opens the app's details page in Settings.
        gallery.onRequestPermissionsResult(1, new String[]{MEDIA}, new int[]{-1});
        AlertDialog refused = (AlertDialog) ShadowDialog.getLatestDialog();
        refused.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + gallery.getPackageName(), settings.getDataString());

        // The permission is granted before the result arrives, so the reload that the grant
        // triggers finds the pictures.
        shadowOf(driver.app).grantPermissions(MEDIA);
        // A result of 0 is PERMISSION_GRANTED.
        gallery.onRequestPermissionsResult(1, new String[]{MEDIA}, new int[]{0});
        assertEquals(View.GONE, gallery.permissionView.getVisibility());
        assertEquals(View.VISIBLE, gallery.folderSpinner.getVisibility());
        assertEquals(Arrays.asList(sample1, sample2, camera2, holiday, camera1), shown(gallery));
    }

    @Test
    public void singleSelectionKeepsTheLastPickAndDoneHandsItToThePhotoEditor() throws Exception {
        shadowOf(driver.app).grantPermissions(MEDIA);
        MyGalleryActivity gallery = (MyGalleryActivity) driver.open(new Intent(driver.app, MyGalleryActivity.class)
                .putExtra("typeClick", 2).putExtra("callclick", 2));
        // With nothing picked, Done starts nothing and only shows the toast.
        assertEquals(null, done(gallery));
        assertEquals("Select a photo", ShadowToast.getTextOfLatestToast());

        pick(gallery, 0);
        // Single selection: picking position 3 replaces the pick at position 0, so one item
        // remains.
        pick(gallery, 3);
        assertEquals(1, gallery.selectedImages.size());
        pick(gallery, 3); // a second tap takes the pick back
        assertTrue(gallery.selectedImages.isEmpty());
        assertFalse(gallery.doneButton.isEnabled());

        // The full list is sample1, sample2, camera2, holiday, camera1, so position 1 is sample2.
        pick(gallery, 1);
        Intent editor = done(gallery);
        assertEquals(ImageEditActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(sample2, editor.getStringExtra("imageUri"));
        assertTrue(editor.getBooleanExtra("isFromBlend", false));
        assertEquals(2, editor.getIntExtra("callclick", 0));
        assertTrue(gallery.isFinishing());
    }

    @Test
    public void backGoesHomeWhenOpenedFromTheStartElseCloses() throws Exception {
        Activity fromStart = driver.open(new Intent(driver.app, MyGalleryActivity.class)
                .putExtra("typeClick", 1).putExtra("callclick", 1));
        driver.tap("back_imageview");
        // With callclick set, back starts NeonStartActivity, which follow opens, and the gallery
        // is not finished.
        assertEquals(NeonStartActivity.class, driver.activity.getClass());
        assertFalse(fromStart.isFinishing());

        // Without callclick, back only finishes the gallery and starts nothing.
        MyGalleryActivity fromHome = (MyGalleryActivity) driver.open(new Intent(driver.app, MyGalleryActivity.class).putExtra("typeClick", 1));
        fromHome.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(fromHome.isFinishing());
        assertEquals(null, shadowOf(fromHome).getNextStartedActivity());
    }

    @Test
    public void aPickForTheSpiralBackgroundReturnsAsTheResult() throws Exception {
        shadowOf(driver.app).grantPermissions(MEDIA);
        MyGalleryActivity gallery = (MyGalleryActivity) driver.open(new Intent(driver.app, MyGalleryActivity.class)
                .putExtra("typeClick", 3));
        // Position 2 of the full list is camera2. With typeClick 3, Done sets the result instead
        // of starting an activity.
        pick(gallery, 2);
        assertEquals(null, done(gallery));
        assertEquals(Activity.RESULT_OK, shadowOf(gallery).getResultCode());
        assertEquals(camera2, shadowOf(gallery).getResultIntent().getStringExtra("SELECTED_URI"));
        assertTrue(gallery.isFinishing());
    }
}
