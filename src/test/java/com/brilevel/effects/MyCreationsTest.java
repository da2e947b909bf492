/*
 * Saves two pictures through the save flow into MediaStoreFake, then opens My creations from
 * Settings. It checks the grid, the slider opened from it, deletion from the slider and the grid's
 * refresh on return. A second test checks the message shown when the permission is refused and
 * when nothing is saved. Native graphics and a fixed 360x640dp xhdpi screen make the saved
 * snapshots real drawings.
 */
package com.brilevel.effects;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.neonphotoeditor.neoneffects.spiral.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

/** Job 9: My creations, opened from Settings, lists the pictures the save screen wrote; the slider deletes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MyCreationsTest {
    private AppDriver driver;
    private MediaStoreFake media;

    @Before
    public void start() {
        driver = new AppDriver();
        // Installed before any save, since the saves insert through this provider and the grid
        // queries it.
        media = MediaStoreFake.install();
        NeonApplication.isLogEnabled = false; // a fresh process: no screen has seen the permission yet
    }

    private void idle() throws InterruptedException {
        // Ten rounds of 100 ms real sleep plus 100 ms of main-looper time, about one second in
        // all. This lets work on other threads finish and the results it posts to the main thread
        // run.
        for (int i = 0; i < 10; i++) { // Glide decodes on its own threads
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void listsSavedPicturesNewestFirstAndTheSliderDeletesTheShownOne() throws Exception {
        Uri first = SaveShareTest.save(driver, Color.MAGENTA).selectedUri;
        Uri second = SaveShareTest.save(driver, Color.CYAN).selectedUri;
        // Granted only after the saves; the second test shows that without it the grid shows the
        // permission message instead.
        shadowOf(driver.app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);

        driver.open(new Intent(driver.app, SettingsActivity.class));
        MyCreationActivity grid = (MyCreationActivity) driver.tap("ll_mycreation");
        // Newest first: the CYAN picture, saved second, heads the list.
        assertEquals(Arrays.asList(second, first), grid.adapter.items);
        idle();
        driver.savePicture("/tmp/job9-grid.png");

        RecyclerView list = grid.findViewById(R.id.rv_gallery);
        // Position 1 holds the older MAGENTA picture, so the slider opens on the second of its two
        // pages.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.galleryimage).performClick();
        MyCreationSliderView slider = (MyCreationSliderView) driver.follow();
        assertEquals(2, slider.viewPager.getAdapter().getCount());
        assertEquals(1, slider.viewPager.getCurrentItem());
        idle();
        driver.savePicture("/tmp/job9-slider.png");

        driver.tap("ivdelete");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs what the confirmed delete posted; the first picture's row and file are then gone,
        // and the shared list holds only the second.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(media.file(first));
        assertEquals(Arrays.asList(second), NeonApplication.selectedImages);

        driver.tap("ivback");
        // Robolectric does not pass results between activities by itself. The slider's result code
        // is therefore handed to the grid with the intent of the request that opened it, and the
        // grid reloads to one item.
        ShadowActivity.IntentForResult request = shadowOf(grid).getNextStartedActivityForResult();
        shadowOf(grid).receiveResult(request.intent, shadowOf(slider).getResultCode(), null);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void showsTheNotAvailableTextWithNoPicturesOrNoPermission() throws Exception {
        Activity grid = driver.open(new Intent(driver.app, MyCreationActivity.class));
        String[] asked = shadowOf(grid).getLastRequestedPermission().requestedPermissions;
        assertArrayEquals(new String[]{Manifest.permission.READ_MEDIA_IMAGES}, asked);
        // Acts as the user refusing the permission, answered with request code 1.
        grid.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_DENIED});
        TextView text = grid.findViewById(R.id.txtnotavailable);
        assertEquals(View.VISIBLE, text.getVisibility());
        assertEquals(grid.getString(R.string.youhavenotgivepermission), text.getText().toString());

        shadowOf(driver.app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // With the permission granted but nothing saved in this test's fresh store, the reopened
        // grid shows the no-creations text.
        grid = driver.open(new Intent(driver.app, MyCreationActivity.class));
        text = grid.findViewById(R.id.txtnotavailable);
        assertEquals(View.VISIBLE, text.getVisibility());
        assertEquals(grid.getString(R.string.no_creations), text.getText().toString());
        assertEquals(0, NeonApplication.selectedImages.size());
    }
}
