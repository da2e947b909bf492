/*
 * Tests the screen that the photo editor's Save leads to. Each test puts a picture into the
 * application's bitmap cache and opens the screen through AppDriver, while a MediaStoreFake
 * installed before each test records the rows and files the screen writes. The save helper waits
 * until the screen holds a Uri; tests then check the MediaStore row, the decoded file, and the
 * share and direct-share intents. They also cover going home, the confirm-then-delete dialog, and
 * the case where the cache holds no picture.
 */
package com.brilevel.effects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.neonphotoeditor.neoneffects.spiral.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.time.Duration;

/** Job 8: the photo editor's Save opens the save-and-share screen, which writes, shares and deletes the picture. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SaveShareTest {
    private AppDriver driver;
    private MediaStoreFake media;

    @Before
    public void start() {
        driver = new AppDriver();
        media = MediaStoreFake.install();
    }

    /** What the photo editor's Save does: the picture into the cache as "SavedFinal", then this screen. */
    static MyCreationViewActivity save(AppDriver driver, int colour) throws Exception {
        Bitmap picture = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        picture.eraseColor(colour);
        NeonApplication.bitmapCache.put("SavedFinal", picture);
        MyCreationViewActivity screen = (MyCreationViewActivity) driver.open(new Intent(driver.app, MyCreationViewActivity.class));
        // The save finishes off the main thread, so each round sleeps 50 ms of real time for the
        // worker and then advances the paused main looper by the same 50 ms to run what it posted.
        // After 400 rounds, about 20 s, the helper returns even if selectedUri is still null.
        for (int i = 0; i < 400 && screen.selectedUri == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return screen;
    }

    @Test
    public void savesThePngInTheAppFolderSharesItAndGoesHome() throws Exception {
        MyCreationViewActivity screen = save(driver, Color.MAGENTA);
        Uri saved = screen.selectedUri;
        try (Cursor row = driver.app.getContentResolver().query(saved,
                new String[]{"_display_name", "relative_path", "mime_type"}, null, null, null)) {
            assertTrue(row.moveToFirst());
            // The name must be the prefix, exactly 13 digits and .png; the name itself is the
            // failure message, so a mismatch shows what was written.
            assertTrue(row.getString(0), row.getString(0).matches("NeonPhoto\\d{13}\\.png"));
            assertEquals("Pictures/NeonPhotoEditor", row.getString(1));
            assertEquals("image/png", row.getString(2));
        }
        // media.file maps the content Uri back to the file the fake stored, so the PNG can be
        // decoded and its width and centre pixel, (150,100) of the 300x200 picture, compared with
        // what was cached.
        try (FileInputStream in = new FileInputStream(media.file(saved))) {
            Bitmap written = BitmapFactory.decodeStream(in);
            assertEquals(300, written.getWidth());
            assertEquals(Color.MAGENTA, written.getPixel(150, 100));
        }
        assertEquals(View.VISIBLE, screen.findViewById(R.id.txt_saved).getVisibility());
        driver.savePicture("/tmp/job8-save-share.png");

        screen.findViewById(R.id.ivShare).performClick();
        // Share wraps its send intent in a chooser, so EXTRA_INTENT is unwrapped to check the
        // stream, the subject and the text, which is the share message followed by the
        // remote-config short link.
        Intent share = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(saved, share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals(screen.getString(R.string.share_subject), share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(screen.getString(R.string.share_messgae) + NeonApplication.remoteConfig.getString("N_ShortLink"),
                share.getStringExtra(Intent.EXTRA_TEXT));
        screen.findViewById(R.id.ivWhats).performClick();
        // This button skips the chooser and addresses one package directly, so the started intent
        // itself carries the stream.
        Intent whatsApp = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.whatsapp", whatsApp.getPackage());
        assertEquals(saved, whatsApp.getParcelableExtra(Intent.EXTRA_STREAM));

        screen.findViewById(R.id.ivhome).performClick();
        // Going home empties the bitmap cache, so a later editor session starts without the saved
        // picture.
        assertEquals(0, NeonApplication.bitmapCache.size());
        assertEquals(NeonStartActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void deleteAsksFirstThenRemovesThePictureAndLeaves() throws Exception {
        MyCreationViewActivity screen = save(driver, Color.GREEN);
        File file = media.file(screen.selectedUri);

        screen.findViewById(R.id.ivhomedelete).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.delete_alert), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The negative button must dismiss without deleting or finishing; idling the main looper
        // lets the dismissal run before isShowing is read.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(file.exists());
        assertFalse(screen.isFinishing());

        // A second tap builds a new dialog. Its positive button removes the MediaStore row, so
        // file() returns null, deletes the file and finishes the screen.
        screen.findViewById(R.id.ivhomedelete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(media.file(screen.selectedUri));
        assertFalse(file.exists());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void withNoPictureNothingIsSavedAndBackLeaves() throws Exception {
        // Opened without SavedFinal in the cache, the screen only shows a toast, and the query
        // over the whole external images collection finds no row.
        MyCreationViewActivity screen = (MyCreationViewActivity) driver.open(new Intent(driver.app, MyCreationViewActivity.class));
        assertEquals(screen.getString(R.string.image_not_found), ShadowToast.getTextOfLatestToast());
        try (Cursor rows = driver.app.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            assertEquals(0, rows.getCount());
        }

        // Back goes through the dispatcher so any registered callback runs; the idle lets the
        // finish take effect.
        screen.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }
}
