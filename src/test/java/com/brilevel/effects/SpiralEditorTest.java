/*
 * Drives the spiral editor end to end under native graphics. The driver starts a local content
 * server and download handling, and a synthetic photo is written to the cache and passed as the
 * gallery would pass it. Helpers poll the main looper until asynchronous loads, the cut-out and
 * downloads have landed. Pager helpers reach into ViewPager2's inner RecyclerView to tap list
 * items, and choose waits for a getter to return a different object, which is how a tap is known
 * to have taken effect. Tests cover packs and colouring, the watermark and save, background,
 * colour, blur, adjust and filter, the one-day list cache, unpacked folders, failure paths and the
 * fit transformation's cache key.
 */
package com.brilevel.effects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.brilevel.effects.customgallery.MyGalleryActivity;
import com.brilevel.effects.editphoto.ImageEditActivity;
import com.brilevel.effects.imageadjust.ImageAdjustFragmentDialog;
import com.brilevel.effects.models.BackgroundModel;
import com.brilevel.effects.models.CategoryBackground;
import com.brilevel.effects.spiral.NeonPagerFragment;
import com.brilevel.effects.spiral.NeonSecurePref;
import com.brilevel.effects.spiral.SpiralActivity;
import com.brilevel.effects.util.GlideImageTransformationFull;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.neonphotoeditor.neoneffects.spiral.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.ServerSocket;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/**
 * Job 6: the spiral editor as the gallery's Done opens it, with the content server for its online
 * lists. The photo is a person (an orange upright ellipse) on a flat grey ground, 300x400; on the
 * 720x1080 canvas it is drawn 720x960 (60 px down), the 256x256 spiral packs 720x720 (180 px down).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SpiralEditorTest {
    /**
     * PNG at quality 100 is lossless, so these exact colours come back from the file and can be
     * compared exactly.
     */
    private static final int PERSON = Color.rgb(230, 120, 40);
    private static final int GROUND = Color.rgb(90, 90, 90);
    private AppDriver driver;

    @Before
    public void start() throws Exception {
        // Each test gets its own server and download handling, both stopped in stop().
        driver = new AppDriver().startContentServer().startDownloads();
        // The two preference wrappers keep the file they opened first in a static field
        NeonSecurePref.init(driver.app);
        SecurePreferences.init(driver.app);
        // Robolectric plays the first-use hint's self-restarting slide for ever, so idling would not end
        NeonSecurePref.prefs.edit().putBoolean("HelpZoomNeon", true).commit();
    }

    @After
    public void stop() {
        driver.stop();
        // The 7-zip flag is static and one test sets it, so it is reset to keep later tests on the
        // default path.
        NeonApplication.isP7zipLoaded = false;
    }

    private SpiralActivity openEditor() throws Exception {
        Bitmap photo = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        photo.eraseColor(GROUND);
        Paint paint = new Paint();
        paint.setColor(PERSON);
        // Scaled by 2.4 to 720x960, the oval spans about x 216..504 and y 48..912, so (360,480)
        // falls on the person and (5,5) on the ground.
        new Canvas(photo).drawOval(new RectF(90, 20, 210, 380), paint);
        File file = new File(driver.app.getCacheDir(), "IMG_1.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // what the gallery's Done hands over for the spiral editor
        Intent intent = new Intent(driver.app, SpiralActivity.class);
        intent.putExtra("imageUri", file.getAbsolutePath());
        intent.putExtra("callclick", 0);
        SpiralActivity spiral = (SpiralActivity) driver.open(intent);
        // openEditor returns only once customView is set; waitFor fails the test if that does not
        // happen in time.
        waitFor(() -> spiral.customView != null);
        return spiral;
    }

    /**
     * Polls up to 300 rounds. Each round advances the paused main looper by 100 ms of looper time
     * and sleeps 30 ms of real time for background threads, stopping as soon as done holds. That
     * is about 9 s real and 30 s of looper time at most, and the final assert turns a timeout into
     * a failure.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
        assertTrue(done.getAsBoolean());
    }

    private void tap(String id) {
        driver.find(id).performClick();
        // A second of looper time lets animations and work posted by the click run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The list of the pager's current page, once it is laid out. */
    private static RecyclerView list(ViewPager2 pager) {
        // ViewPager2 keeps its pages in a RecyclerView as child 0, so the current page's view is
        // looked up by adapter position and is null until laid out.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        View page = pages.getLayoutManager().findViewByPosition(pager.getCurrentItem());
        RecyclerView list = page == null ? null : page.findViewById(R.id.rvoverlayimage);
        // A page holds either an overlay list or a subcategory list. The overlay list is tried
        // first, and null comes back while the page is not yet laid out.
        return list != null || page == null ? list : page.findViewById(R.id.rvSubCategory);
    }

    private static View item(ViewPager2 pager, int index) {
        RecyclerView list = list(pager);
        View row = list == null ? null : list.getLayoutManager().findViewByPosition(index);
        // Rows not yet bound or off screen give null, which callers poll on through waitFor.
        return row == null ? null : row.findViewById(R.id.ivImage);
    }

    /** Taps an item of the pager's page and waits until it changed what the getter reads. */
    private static void choose(ViewPager2 pager, int index, Supplier<Object> layer) throws Exception {
        waitFor(() -> item(pager, index) != null);
        // Compared by identity: the tap only counts once the getter returns a different object, so
        // a change made inside the same bitmap would not be seen.
        Object before = layer.get();
        item(pager, index).performClick();
        waitFor(() -> layer.get() != before);
    }

    private static List<String> tabs(TabLayout tabs) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            names.add(tabs.getTabAt(i).getText().toString());
        }
        return names;
    }

    private static Bitmap shot(View view) {
        // Renders the view at its laid-out size; a view with zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static void assertNear(int expected, int actual) {
        // Sums the absolute red, green and blue differences and ignores alpha; up to 6 passes, for
        // example 2 in each channel. The actual colour in hex is the failure message.
        int off = Math.abs(Color.red(expected) - Color.red(actual)) + Math.abs(Color.green(expected) - Color.green(actual))
                + Math.abs(Color.blue(expected) - Color.blue(actual));
        assertTrue(Integer.toHexString(actual), off <= 6);
    }

    private static String today() {
        // Same dd MM yyyy pattern the test uses to back-date the cache, so this string matches the
        // dates written on a fresh read.
        return new SimpleDateFormat("dd MM yyyy").format(Calendar.getInstance().getTime());
    }

    /** A spiral pack on the content server. */
    private BackgroundModel pack(String id, String file) {
        BackgroundModel pack = new BackgroundModel();
        pack.setId(id);
        // The pack URL is the content server address resource plus files/ and the file name; the
        // thumbnail points at an asset, so no server call is needed to show it.
        pack.setUrl(Uri.parse(driver.app.getString(R.string.content_server_url)) + "files/" + file);
        pack.setTurl("file:///android_asset/none_icon_white.jpg");
        pack.setIsads(0L);
        pack.setColor(1L);
        return pack;
    }

    /** The spiral lists as a read on the given day left them: one category, Classic, with these packs. */
    private void cacheClassic(String day, BackgroundModel... packs) {
        CategoryBackground cached = new CategoryBackground();
        cached.setEn("Kept");
        cached.setCat_name("Classic");
        // The category list and the Classic pack list are each stored with a date under keys built
        // from a prefix and, for packs, the category name; a date of today is meant to keep the
        // editor off the server.
        NeonSecurePref.putObject(driver.app, "CATEGORYNEON", new ArrayList<>(Arrays.asList(cached)));
        NeonSecurePref.putString(driver.app, "CATEGORYNEONDATE", day);
        NeonSecurePref.putObject(driver.app, "Picsky_NeonClassic", new ArrayList<>(Arrays.asList(packs)));
        NeonSecurePref.putString(driver.app, "Picsky_NeonClassicdate", day);
    }

    private static void slide(View bar, float x) {
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same x, at y 5 and 10 ms apart, dispatched straight to the bar
        // so it handles them as a tap there.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, 5, 0));
    }

    @Test
    public void anOnlineSpiralWrapsTheCutOutPersonAndSaveHandsThePictureToThePhotoEditor() throws Exception {
        SpiralActivity spiral = openEditor();
        // the cut-out keeps the person and drops the ground; the spiral tab opens with its lists
        assertEquals(Color.TRANSPARENT, spiral.currentBitmap.getPixel(5, 5));
        assertEquals(PERSON, spiral.currentBitmap.getPixel(360, 480));
        ViewPager2 packs = spiral.spiralViewPager;
        waitFor(() -> item(packs, 1) != null);
        // An Offline tab built from the app's assets comes before the server's two categories.
        assertEquals(Arrays.asList("Offline", "Classic", "Glow"), tabs(spiral.spiralTabLayout));
        choose(packs, 1, () -> spiral.customView.bitmapBelow); // a spiral from the assets
        assertNotNull(spiral.customView.bitmapAbove);

        packs.setCurrentItem(1, false);
        NeonApplication.isP7zipLoaded = true; // as where the 7-zip library loads: its 7z fails here, MyZipFile unpacks
        choose(packs, 0, () -> spiral.customView.bitmapBelow); // pack 101, downloaded and unpacked
        assertEquals(View.VISIBLE, spiral.neonSeekBar.getVisibility());
        // (67,540) on the 720x1080 canvas is ground beside the person, so a neon bar at 90 must
        // change the colour drawn there.
        int cyan = shot(spiral.customView).getPixel(67, 540);
        spiral.neonSeekBar.setProgress(90);
        assertNotEquals(cyan, shot(spiral.customView).getPixel(67, 540));
        choose(packs, 1, () -> spiral.customView.bitmapBelow); // pack 102 takes the colour bar
        assertEquals(View.VISIBLE, spiral.colorSeekBar.getVisibility());
        // A tap a third of the way along the colour bar picks a colour, and the spiral pixel must
        // take exactly that colour.
        slide(spiral.colorSeekBar, spiral.colorSeekBar.getWidth() / 3f);
        assertEquals(spiral.colorSeekBar.getColor(), shot(spiral.customView).getPixel(67, 540));

        // a locked pack brings the watermark; the reward video finds no ad and it stays
        assertEquals(View.INVISIBLE, spiral.ivWatermark.getVisibility());
        // Index 2 is a locked pack, so choosing it makes the watermark visible.
        choose(packs, 2, () -> spiral.customView.bitmapBelow);
        assertEquals(View.VISIBLE, spiral.ivWatermark.getVisibility());
        driver.savePicture("/tmp/job6-spiral-editor.png");
        // No reward ad loads, so watching ends in the failure toast and the watermark stays.
        tap("ll_show_video_ads");
        tap("llwatchvideo");
        assertEquals(spiral.getString(R.string.videoloadfailed), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, spiral.ivWatermark.getVisibility());

        // Back opens a bottom-sheet exit dialog instead of leaving; cancel closes it and keeps the
        // editor open.
        spiral.getOnBackPressedDispatcher().onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit instanceof BottomSheetDialog && exit.isShowing());
        tap("ll_cancel");
        assertFalse(exit.isShowing() || spiral.isFinishing());

        // ll_save puts the blended picture in the bitmap cache under BlendFinal and opens the
        // photo editor.
        Activity editor = driver.tap("ll_save");
        assertEquals(ImageEditActivity.class, editor.getClass());
        assertTrue(NeonApplication.isFirstLaunch); // the editor is told to add the watermark
        Bitmap saved = (Bitmap) NeonApplication.bitmapCache.get("BlendFinal");
        try (FileOutputStream out = new FileOutputStream("/tmp/job6-spiral-saved.png")) {
            saved.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The saved picture is the photo's scaled size, not the 720x1080 canvas, so the 60 px
        // bands are cut off and canvas y 540 becomes picture y 480.
        assertEquals(720, saved.getWidth());
        assertEquals(960, saved.getHeight());
        assertEquals(saved.getByteCount() / 1024, NeonApplication.bitmapCache.size()); // counted in kilobytes
        // The ground comes back in the saved picture though the cut-out's corner was transparent:
        // lower spiral half behind the person, upper half over it.
        assertEquals(GROUND, saved.getPixel(5, 5));
        assertEquals(Color.rgb(255, 220, 0), saved.getPixel(67, 480)); // 103_a beside the person
        assertEquals(PERSON, saved.getPixel(360, 168)); // 103_a hidden behind the person
        assertEquals(PERSON, saved.getPixel(360, 666));
        assertEquals(Color.rgb(255, 255, 60), saved.getPixel(360, 747)); // 103_b drawn over the person

        spiral.getOnBackPressedDispatcher().onBackPressed();
        // Exit in the sheet finishes the editor.
        driver.find("ll_exit").performClick();
        assertTrue(spiral.isFinishing());
    }

    @Test
    public void backgroundColourAndBlurChangeTheGroundWhileFilterAndAdjustChangeThePerson() throws Exception {
        SpiralActivity spiral = openEditor();
        tap("llbackground");
        ViewPager2 grounds = spiral.backgroundViewPager;
        waitFor(() -> item(grounds, 3) != null);
        assertEquals(Arrays.asList("City", "Nature"), tabs(spiral.landscapeTabLayout));
        // backgroundBitmap is the person layer; it is kept to check later that blur leaves the
        // same object in place.
        Bitmap person = spiral.customView.backgroundBitmap;
        choose(grounds, 3, () -> spiral.customView.currentBitmap); // online background 401
        // An online background becomes userImage and is drawn as the ground, so the corner is no
        // longer grey.
        assertSame(spiral.userImage, spiral.customView.currentBitmap);
        assertNotEquals(GROUND, spiral.userImage.getPixel(5, 5));
        // remove leaves no ground bitmap and disables the blur bar.
        choose(grounds, 1, () -> spiral.customView.currentBitmap); // "remove"
        assertNull(spiral.customView.currentBitmap);
        assertFalse(spiral.blurSeekBar.isEnabled());
        // The gallery item starts a picker for a result; the watched getter changes from null once
        // that start is recorded.
        choose(grounds, 2, () -> shadowOf(spiral).peekNextStartedActivityForResult()); // "gallery"
        Intent pick = shadowOf(spiral).getNextStartedActivity();
        assertEquals(MyGalleryActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals(3, pick.getIntExtra("typeClick", 0));
        String sample = "android.resource://" + spiral.getPackageName() + "/" + R.drawable.img;
        // The pick is answered with an android.resource Uri of a bundled drawable, which the
        // editor loads as userImage.
        shadowOf(spiral).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("SELECTED_URI", sample));
        assertSame(spiral.userImage, spiral.customView.currentBitmap);
        assertNotNull(spiral.userImage);
        choose(grounds, 0, () -> spiral.customView.currentBitmap); // "original"
        // original puts the photo's own ground, defaultBitmap, back.
        assertSame(spiral.defaultBitmap, spiral.customView.currentBitmap);

        tap("ll_color_bg");
        RecyclerView colours = spiral.normalRecycler;
        waitFor(() -> colours.getLayoutManager().findViewByPosition(5) != null);
        // Colour item 5 fills the ground black at the picture size, 720x960.
        colours.getLayoutManager().findViewByPosition(5).findViewById(R.id.imageView).performClick();
        assertEquals(Color.BLACK, spiral.customView.currentBitmap.getPixel(5, 5));
        assertEquals(960, spiral.customView.currentBitmap.getHeight()); // the picture's size
        // Item 0 opens a colour picker dialog; confirming it unchanged gives white.
        colours.getLayoutManager().findViewByPosition(0).findViewById(R.id.imageView).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // it starts on white
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.WHITE, spiral.customView.currentBitmap.getPixel(5, 5));
        // Gradient 0 runs from the top-left corner to the bottom-right; dithering shifts single
        // pixels slightly, so assertNear allows 6.
        spiral.gradientRecycler.getLayoutManager().findViewByPosition(0).findViewById(R.id.imageView).performClick();
        assertNear(Color.parseColor("#ff9d46"), spiral.customView.currentBitmap.getPixel(0, 0)); // dithered
        assertNear(Color.parseColor("#fe5b7a"), spiral.customView.currentBitmap.getPixel(719, 959));
        assertFalse(spiral.blurSeekBar.isEnabled());

        tap("llbackground");
        choose(grounds, 0, () -> spiral.customView.currentBitmap);
        tap("llblur");
        // x 206 is just left of the person's edge at 216 (90 times 2.4): unblurred it is ground,
        // and with blur at 20 the orange spreads into it, while the person layer stays the same
        // object.
        spiral.blurSeekBar.setProgress(20);
        assertEquals(GROUND, spiral.defaultBitmap.getPixel(206, 480));
        assertNotEquals(GROUND, spiral.customView.currentBitmap.getPixel(206, 480)); // the person's edge spreads
        assertSame(person, spiral.customView.backgroundBitmap);

        tap("id_adjust");
        assertTrue(spiral.getSupportFragmentManager().findFragmentById(R.id.fl_helpfragment) instanceof ImageAdjustFragmentDialog);
        // Adjust opens as a fragment in fl_helpfragment; hue at 150 recolours only the person
        // layer and leaves the ground object in place.
        Bitmap ground = spiral.customView.currentBitmap;
        ((SeekBar) driver.find("sb_adjust_hue")).setProgress(150);
        assertNotEquals(PERSON, spiral.customView.backgroundBitmap.getPixel(360, 480));
        assertSame(ground, spiral.customView.currentBitmap);
        tap("iv_adjust_done");
        assertNull(spiral.getSupportFragmentManager().findFragmentById(R.id.fl_helpfragment));

        Bitmap adjusted = spiral.customView.backgroundBitmap;
        // The filter at index 2 is paid, so applying it changes the person's colour and shows the
        // watermark.
        tap("id_filter_color");
        ViewPager2 filters = (ViewPager2) driver.find("vp_filter");
        waitFor(() -> list(filters) != null && list(filters).getLayoutManager().findViewByPosition(2) != null);
        list(filters).getLayoutManager().findViewByPosition(2).findViewById(R.id.ivImage).performClick();
        tap("iv_filter_done"); // a paid filter
        assertNotEquals(adjusted.getPixel(360, 480), spiral.customView.backgroundBitmap.getPixel(360, 480));
        assertEquals(View.VISIBLE, spiral.ivWatermark.getVisibility());
        driver.savePicture("/tmp/job6-spiral-filter.png");
    }

    @Test
    public void listsComeFromTheirOneDayCacheAndAPackIsUnpackedOnceIntoItsOwnFolder() throws Exception {
        // Same pattern as today(), used below to write dates two days back.
        SimpleDateFormat day = new SimpleDateFormat("dd MM yyyy");
        String today = today();
        // Today's cache names one category, labelled Kept, holding only pack 101.
        cacheClassic(today, pack("101", "neon_101.zip"));

        SpiralActivity spiral = openEditor();
        ViewPager2 packs = spiral.spiralViewPager;
        waitFor(() -> item(packs, 1) != null);
        assertEquals(Arrays.asList("Offline", "Kept"), tabs(spiral.spiralTabLayout)); // today's lists, not the server's
        packs.setCurrentItem(1, false);
        choose(packs, 0, () -> spiral.customView.bitmapBelow);
        assertEquals(1, list(packs).getAdapter().getItemCount());
        // Packs unpack into neonPath/category/id/id, so Classic/101/101 must hold 101_a and 101_b.
        File folder = new File(NeonApplication.instance.neonPath, "Classic/101/101");
        assertTrue(new File(folder, "101_a").isFile() && new File(folder, "101_b").isFile());

        driver.stopContentServer(); // a pack already unpacked needs no server
        packs.setCurrentItem(0, false);
        // none clears the upper layer; choosing pack 101 again must rebuild it from the folder
        // while the server is stopped.
        choose(packs, 0, () -> spiral.customView.bitmapBelow); // "none"
        assertNull(spiral.customView.bitmapAbove);
        packs.setCurrentItem(1, false);
        choose(packs, 0, () -> spiral.customView.bitmapBelow);
        assertNotNull(spiral.customView.bitmapAbove);

        // days later the lists are read again; with the server away that fails with a message
        Calendar before = Calendar.getInstance();
        // Two days back is past the one-day limit, so both lists are due for a fresh read.
        before.add(Calendar.DAY_OF_MONTH, -2);
        NeonSecurePref.putString(driver.app, "CATEGORYNEONDATE", day.format(before.getTime()));
        NeonSecurePref.putString(driver.app, "Picsky_NeonClassicdate", day.format(before.getTime()));
        SpiralActivity offline = openEditor();
        // With the server stopped, the read fails with the data-load toast and leaves no tabs.
        waitFor(() -> offline.getString(R.string.dataloadfailed).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, offline.spiralTabLayout.getTabCount());

        driver.startContentServer();
        SpiralActivity fresh = openEditor();
        // With the server back, a new editor gets three tabs, the fresh read rewrites both dates
        // to today, and Classic now lists the server's three packs.
        waitFor(() -> fresh.spiralTabLayout.getTabCount() == 3);
        assertEquals(Arrays.asList("Offline", "Classic", "Glow"), tabs(fresh.spiralTabLayout));
        assertEquals(today, NeonSecurePref.getString(driver.app, "CATEGORYNEONDATE"));
        fresh.spiralViewPager.setCurrentItem(1, false);
        waitFor(() -> list(fresh.spiralViewPager) != null && list(fresh.spiralViewPager).getAdapter() != null);
        assertEquals(3, list(fresh.spiralViewPager).getAdapter().getItemCount());
        assertEquals(today, NeonSecurePref.getString(driver.app, "Picsky_NeonClassicdate"));
    }

    @Test
    public void aPackThatIsNoArchiveClosesTheProgressWithTheError() throws Exception {
        // Pack 104 points at a PNG, which neither unpacker accepts.
        cacheClassic(today(), pack("104", "neon_101_t.png"));
        SpiralActivity spiral = openEditor();
        ViewPager2 packs = spiral.spiralViewPager;
        waitFor(() -> item(packs, 1) != null);
        packs.setCurrentItem(1, false);
        waitFor(() -> item(packs, 0) != null);
        item(packs, 0).performClick();
        // The progress dialog is held in a static field during the download; after the failure it
        // must be null again, with a toast shown and no layer set.
        assertNotNull(Constant.progressDialog);
        waitFor(() -> Constant.progressDialog == null);
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertNull(spiral.customView.bitmapBelow);
    }

    @Test
    public void aPackListThatFailsAfterTheEditorWasLeftBreaksNothing() throws Exception {
        SpiralActivity spiral = openEditor();
        ViewPager2 packs = spiral.spiralViewPager;
        waitFor(() -> item(packs, 1) != null);
        NeonPagerFragment[] classic = new NeonPagerFragment[1];
        // holdContentServer keeps the port open without answering, so the Classic list's request
        // hangs while the activity is paused, stopped and destroyed; closing the socket then makes
        // that read fail.
        try (ServerSocket held = driver.holdContentServer()) {
            packs.setCurrentItem(1, false); // its list is asked of a server that does not answer
            // The page is found through the fragment manager so the test holds a fragment whose
            // view exists before the activity goes.
            waitFor(() -> (classic[0] = (NeonPagerFragment) spiral.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof NeonPagerFragment && f.getView() != null).findFirst().orElse(null)) != null);
            driver.controller.pause().stop().destroy();
        }
        // The late failure must still hide the fragment's progress bar after the activity was
        // destroyed, without throwing.
        waitFor(() -> classic[0].progressBar.getVisibility() == View.GONE); // the read failed after that
    }

    @Test
    public void fitTransformationsOfOtherSizesAreOtherCacheEntries() throws Exception {
        // equals, hashCode and the disk-cache key must all tell 720x960 from 960x720, so the image
        // cache never serves one size for the other.
        GlideImageTransformationFull canvas = new GlideImageTransformationFull(720, 960);
        GlideImageTransformationFull turned = new GlideImageTransformationFull(960, 720);
        assertEquals(canvas, new GlideImageTransformationFull(720, 960));
        assertEquals(canvas.hashCode(), new GlideImageTransformationFull(720, 960).hashCode());
        assertNotEquals(canvas, turned);
        MessageDigest key = MessageDigest.getInstance("SHA-256"), turnedKey = MessageDigest.getInstance("SHA-256");
        canvas.updateDiskCacheKey(key);
        turned.updateDiskCacheKey(turnedKey);
        // Each key is fed into its own SHA-256 digest, and the two digests must differ.
        assertFalse(Arrays.equals(key.digest(), turnedKey.digest()));
    }
}
