/*
 * Drives the image editor through its tools: effects, overlays, stickers, text with fonts, filters
 * and adjustments, then Save or Exit. It opens the editor two ways: from a picked file given in
 * extras, or from a picture left in bitmapCache under "BlendFinal". Waits alternate main-looper
 * time with real sleeps, because decoding, downloads and content reads run on other threads.
 * Helpers find rows inside ViewPager2 pages, send touches to the sticker layer and redraw it so
 * that handle rectangles get placed. One test checks the blend arithmetic directly on an
 * EditCustomView.
 */
package com.brilevel.effects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.brilevel.effects.editphoto.EditCustomView;
import com.brilevel.effects.editphoto.ImageEditActivity;
import com.brilevel.effects.editphoto.fragment.HelpFragment;
import com.brilevel.effects.editphoto.fragment.OverlayPagerFragment;
import com.brilevel.effects.textstickerview.TextStickerView;
import com.neonphotoeditor.neoneffects.spiral.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Job 7, the photo editor, from the gallery's Done and from the spiral editor's Save. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PhotoEditorTest {
    /**
     * A single colour, so that a pixel can be matched to the picture exactly; the blend cases
     * start from its channels 200, 100 and 50.
     */
    private static final int PHOTO = Color.rgb(200, 100, 50);
    private AppDriver driver;

    @Before
    public void start() throws Exception {
        driver = new AppDriver().startContentServer().startDownloads();
    }

    @After
    public void stop() {
        driver.stop();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 300 rounds of 100 ms looper time and 20 ms real sleep: at most 30 s of main-thread
        // time and about 6 s of wall time. The condition is checked before each round, and the
        // final assert fails the test if it never held.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private static Bitmap solid(int color) {
        // 300 by 400, the size drawn() renders into, so its centre pixel (150, 200) falls on the
        // picture.
        Bitmap bitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /** The spiral editor's Save: the picture in bitmapCache "BlendFinal", no extras. */
    private ImageEditActivity openFromSpiral() throws Exception {
        NeonApplication.bitmapCache.put("BlendFinal", solid(PHOTO));
        driver.open(new Intent(driver.app, ImageEditActivity.class));
        ImageEditActivity editor = (ImageEditActivity) driver.activity;
        // editView is set once the cached picture has loaded, so everything after this call can
        // use it.
        waitFor(() -> editor.editView != null);
        return editor;
    }

    private static void tapTool(ImageEditActivity editor, int position) {
        RecyclerView tools = editor.findViewById(R.id.rv_edit_tools);
        // findViewByPosition returns only rows that are laid out, so a tool beyond the visible
        // part of the bar has to be scrolled in first.
        tools.getLayoutManager().findViewByPosition(position).performClick();
    }

    /** The picture of the item at index on the shown page of pager, once loaded. */
    private static View pageItem(ViewPager2 pager, int index, int idRes) throws InterruptedException {
        // A ViewPager2's first child is its internal RecyclerView, with one item per page. The
        // shown page's view is waited for, and the first RecyclerView inside it supplies the item.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        waitFor(() -> pages.getLayoutManager().findViewByPosition(pager.getCurrentItem()) != null);
        RecyclerView list = firstRecycler((ViewGroup) pages.getLayoutManager().findViewByPosition(pager.getCurrentItem()));
        return pageItemOf(list, index).findViewById(idRes);
    }

    /** The row at index of list, once loaded. */
    private static View pageItemOf(RecyclerView list, int index) throws InterruptedException {
        waitFor(() -> list.getLayoutManager().findViewByPosition(index) != null);
        return list.getLayoutManager().findViewByPosition(index);
    }

    private static RecyclerView firstRecycler(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // Depth-first in child order: a RecyclerView nested in an earlier child wins over one
            // in a later child, and null means there is none under group.
            RecyclerView found = child instanceof RecyclerView ? (RecyclerView) child
                    : child instanceof ViewGroup ? firstRecycler((ViewGroup) child) : null;
            if (found != null) return found;
        }
        return null;
    }

    /** Opens the text tool, types text and adds the sticker with the given swatch and background. */
    private TextStickerView addText(ImageEditActivity editor, String text, int swatch, boolean background) throws Exception {
        tapTool(editor, 3);
        // Two seconds of looper time let the text tool's delayed steps run before its fields are
        // used, such as opening the keyboard about half a second in.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ((EditText) driver.find("etForText")).setText(text);
        // The background switch is set before the swatch is picked; the colour test shows that the
        // same swatch then colours the background instead of the text.
        if (background) driver.find("txt_backgroundCheck").performClick();
        pageItemOf((RecyclerView) driver.find("rvnormaltbgText"), swatch).findViewById(R.id.imageView).performClick();
        driver.tap("ivAddTextSticker");
        // Redrawn so that the new sticker's frame and handle rectangles exist for later touches.
        redraw(editor.stickerLayout);
        return ImageEditActivity.activeTextSticker;
    }

    /** In the text editor, lists the fonts (fontCount of them), picks row and adds the text; gives its typeface. */
    private Typeface addTextInFont(int fontCount, int row) throws Exception {
        driver.tap("ivFont");
        RecyclerView fonts = (RecyclerView) driver.find("rvAssestText");
        assertEquals(fontCount, fonts.getAdapter().getItemCount());
        pageItemOf(fonts, row).findViewById(R.id.tvOffline).performClick();
        driver.tap("ivAddTextSticker");
        // The sticker just added sits in the static activeTextSticker, so its typeface reflects
        // the font row picked.
        return ImageEditActivity.activeTextSticker.getTypeFace();
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Each event uses the current uptime as both down time and event time, with meta state 0.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** A finger down at (x, y), then (lift) moved by dy and lifted; the screen is drawn again. */
    private static void finger(ViewGroup layer, float x, float y, float dy, boolean lift) {
        touch(layer, MotionEvent.ACTION_DOWN, x, y);
        // Without lift only ACTION_DOWN is sent; the handle test shows that a delete or edit
        // handle acts on the down alone.
        if (lift) {
            touch(layer, MotionEvent.ACTION_MOVE, x, y + dy);
            touch(layer, MotionEvent.ACTION_UP, x, y + dy);
        }
        redraw(layer);
    }

    private static float translateY(Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);
        // getValues fills the 3x3 matrix row by row; MTRANS_Y is the vertical translation in
        // pixels.
        return values[Matrix.MTRANS_Y];
    }

    /** Draws the stickers as the screen would (their handles are placed while drawing). */
    private static void redraw(ViewGroup layer) {
        // A throwaway bitmap the size of the layer; only the side effects of drawing matter here.
        layer.draw(new Canvas(Bitmap.createBitmap(layer.getWidth(), layer.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    private static int drawn(EditCustomView view) {
        Bitmap bitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The centre of the 300 by 400 picture, where the solid layer covers the photo.
        return bitmap.getPixel(150, 200);
    }

    @Test
    public void galleryPictureGetsEffectStickerAndTextAndSaveHandsItOn() throws Exception {
        // The gallery's Done passes a file path in imageUri, so the picture is first written to
        // the cache directory as PNG.
        File file = new File(driver.app.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            solid(PHOTO).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent done = new Intent(driver.app, ImageEditActivity.class)
                .putExtra("imageUri", file.getAbsolutePath()).putExtra("isFromBlend", true).putExtra("callclick", 0);
        driver.open(done);
        ImageEditActivity editor = (ImageEditActivity) driver.activity;
        waitFor(() -> editor.editView != null);
        // Six tools; the tests use positions 0 to 5 as effect, overlay, sticker, text, filter and
        // adjust, going by the pagers and fields each one opens.
        assertEquals(6, ((RecyclerView) editor.findViewById(R.id.rv_edit_tools)).getAdapter().getItemCount());

        tapTool(editor, 0);
        // Frames only as the clock moves while the help's fingers slide, or idling never ends
        ShadowChoreographer.setPaused(true);
        pageItem(editor.findViewById(R.id.vp_edit_effect), 1, R.id.ivImage).performClick();
        // Picking effect 1 sets the first layer and brings up the help with its animated fingers.
        waitFor(() -> editor.editView.layer1Bitmap != null);
        assertTrue(editor.getSupportFragmentManager().findFragmentById(R.id.fl_helpfragment) instanceof HelpFragment);
        // Taken while the help is still shown, so that their animations can be cleared after it is
        // dismissed and before frames resume.
        View[] fingers = {driver.find("img_finger_left"), driver.find("img_finger_right")};
        driver.tap("rl_helpview");
        assertEquals(null, editor.getSupportFragmentManager().findFragmentById(R.id.fl_helpfragment));
        for (View finger : fingers) finger.clearAnimation();
        ShadowChoreographer.setPaused(false);
        // A finger moves the effect; the tool bar stays
        finger(editor.imageFrame, 200, 200, 50, true);
        // A fresh EditCustomView computes the placement the layer had before any touch. The 50 px
        // drag must move the second entry of transformMatrices by that much, within half a pixel.
        assertEquals(50f, translateY(editor.editView.transformMatrices.get(1)) - translateY(new EditCustomView(
                editor, editor.editView.baseBitmap, null).computeMatrix(editor.editView.layer1Bitmap)), 0.5f);
        assertTrue(editor.findViewById(R.id.rv_edit_tools).isShown());

        tapTool(editor, 2);
        pageItem(editor.findViewById(R.id.vp_edit_sticker), 0, R.id.ivSubCategory).performClick();
        // The sticker joins the layer only after its image loads, hence the wait for one child.
        waitFor(() -> editor.stickerLayout.getChildCount() == 1);
        assertEquals("Hello", addText(editor, "Hello", 0, false).getText());

        driver.tap("ll_edit_save");
        assertEquals(MyCreationViewActivity.class, driver.activity.getClass());
        Bitmap saved = (Bitmap) NeonApplication.bitmapCache.get("SavedFinal");
        // The picture where the effect is black, the effect, the star sticker on top, the white text
        int w = saved.getWidth(), h = saved.getHeight(), white = 0;
        assertEquals(PHOTO, saved.getPixel(5, 5));
        assertNotEquals(PHOTO, saved.getPixel(w / 2, h * 3 / 4));
        assertTrue(Color.red(saved.getPixel(w / 2, h / 2)) > 240 && Color.green(saved.getPixel(w / 2, h / 2)) < 100);
        // Counts exactly white pixels over the whole picture; more than 100 shows that the text
        // was drawn in.
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) if (saved.getPixel(x, y) == Color.WHITE) white++;
        assertTrue(white > 100);
    }

    @Test
    public void spiralSavePictureTakesFilterAndAdjustAndBackLeaves() throws Exception {
        ImageEditActivity editor = openFromSpiral();
        // The cached picture reaches the editor unchanged before any tool runs.
        assertEquals(PHOTO, editor.editView.baseBitmap.getPixel(10, 10));
        tapTool(editor, 4);
        shadowOf(Looper.getMainLooper()).idle();
        // Filter 1 followed by Done changes the base picture's pixels in place.
        pageItem((ViewPager2) driver.find("vp_filter"), 1, R.id.ivImage).performClick();
        driver.tap("iv_filter_done");
        int filtered = editor.editView.baseBitmap.getPixel(10, 10);
        assertNotEquals(PHOTO, filtered);

        ((RecyclerView) editor.findViewById(R.id.rv_edit_tools)).scrollToPosition(5);
        // The scroll has to be laid out before tapTool can find row 5.
        shadowOf(Looper.getMainLooper()).idle();
        tapTool(editor, 5);
        shadowOf(Looper.getMainLooper()).idle();
        ((SeekBar) driver.find("sb_adjust_brightness")).setProgress(150);
        // Brightness already shows on the base picture while the bar moves, before Done.
        assertNotEquals(filtered, editor.editView.baseBitmap.getPixel(10, 10));
        driver.tap("iv_adjust_done");
        assertEquals(null, editor.getSupportFragmentManager().findFragmentById(R.id.fl_helpfragment));

        // Back brings up the exit choice; ll_exit then finishes the editor.
        editor.getOnBackPressedDispatcher().onBackPressed();
        driver.tap("ll_exit");
        assertTrue(editor.isFinishing());
    }

    @Test
    public void lockedOverlayAsksForTheRewardAndStaysOffWithoutAnAd() throws Exception {
        NeonApplication.isLogEnabled = false;
        ImageEditActivity editor = openFromSpiral();
        tapTool(editor, 1);
        ViewPager2 overlays = editor.findViewById(R.id.vp_edit_overlay);
        // Page 0 is waited for before jumping to page 1 without animation; item 1 there brings up
        // the reward offer whose watch-video button is tapped next.
        pageItem(overlays, 0, R.id.ivImage);
        overlays.setCurrentItem(1, false);
        pageItem(overlays, 1, R.id.ivImage).performClick();
        driver.tap("llwatchvideo");
        // With no ad loaded, the editor shows the load-failed toast and sets no second layer.
        assertEquals(editor.getString(R.string.videoloadfailed), ShadowToast.getTextOfLatestToast());
        assertEquals(null, editor.editView.layer2Bitmap);
    }

    @Test
    public void fontListHoldsTheBundledFontsAndTheDownloadedOne() throws Exception {
        ImageEditActivity editor = openFromSpiral();
        tapTool(editor, 3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ((EditText) driver.find("etForText")).setText("font");
        driver.tap("iv_OnlineText");
        View download = pageItemOf((RecyclerView) driver.find("rlFontList"), 0).findViewById(R.id.txtDownload);
        assertEquals(View.VISIBLE, download.getVisibility());

        download.performClick();
        // The saved-font toast marks the end of the download.
        waitFor(() -> editor.getString(R.string.fontsave).equals(ShadowToast.getTextOfLatestToast()));
        driver.tap("imgclseddfontlist");
        // Four fonts are listed now, and row 3 is the font folder's file, after the bundled ones.
        // A readable file gives a face other than DEFAULT_BOLD.
        assertNotEquals(Typeface.DEFAULT_BOLD, addTextInFont(4, 3));
    }

    @Test
    public void aBrokenFontFileInTheFontFolderIsListedWithoutItsFace() throws Exception {
        ImageEditActivity editor = openFromSpiral();
        // what a font download cut off before its first byte leaves
        assertTrue(new File(NeonApplication.instance.fontPath, "broken.ttf").createNewFile());
        tapTool(editor, 3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Still four rows, but the empty file yields no face, so the sticker keeps DEFAULT_BOLD.
        assertEquals(Typeface.DEFAULT_BOLD, addTextInFont(4, 3));
    }

    @Test
    public void answersArrivingAfterTheUserLeftBreakNothing() throws Exception {
        ImageEditActivity editor = openFromSpiral();
        tapTool(editor, 3);
        // Only 100 ms pass, so the tool is closed while its delayed steps are still queued; later
        // idling runs them after the close.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        driver.tap("llTextClose"); // before the editor opens its keyboard, half a second in

        // A font that finishes downloading after its list was closed is saved all the same
        tapTool(editor, 3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        driver.find("iv_OnlineText").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        pageItemOf((RecyclerView) driver.find("rlFontList"), 0).findViewById(R.id.txtDownload).performClick();
        driver.tap("imgclseddfontlist");
        // Waits for the file itself, since the list that started the download is already closed.
        waitFor(() -> new File(NeonApplication.instance.fontPath, "font_mono.ttf").isFile());
        driver.tap("llTextClose"); // time enough for the download's last callback

        // An overlay list read that fails after the editor was left
        tapTool(editor, 1);
        ViewPager2 overlays = editor.findViewById(R.id.vp_edit_overlay);
        pageItem(overlays, 0, R.id.ivImage);
        // A one-element array lets the lambda below record the fragment it finds.
        OverlayPagerFragment[] dust = new OverlayPagerFragment[1];
        // The held socket stays open across the page change; leaving the try block closes it, and
        // this happens only after the activity is destroyed.
        try (ServerSocket held = driver.holdContentServer()) {
            overlays.setCurrentItem(1, false); // its list is asked of a server that does not answer
            waitFor(() -> (dust[0] = (OverlayPagerFragment) editor.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof OverlayPagerFragment && f.getView() != null
                            && ((OverlayPagerFragment) f).progressBar.getVisibility() == View.VISIBLE)
                    .findFirst().orElse(null)) != null);
            // Paused, stopped and destroyed while the overlay read is still waiting on the server.
            driver.controller.pause().stop().destroy();
        }
        waitFor(() -> dust[0].progressBar.getVisibility() == View.GONE); // the read failed after that
    }

    @Test
    public void blendModesAndOpacityMixTheLayerIntoThePicture() {
        EditCustomView view = new EditCustomView(driver.app, solid(PHOTO), null);
        // blend choice (Normal, Darken, Multiply, Lighten, Screen, Overlay, Add), opacity, expected
        int[][] cases = {{0, 50, 150, 100, 75}, {2, 100, 78, 39, 20}, {4, 50, 211, 131, 90}, {6, 100, 255, 200, 150}};
        for (int[] c : cases) {
            view.setLayer1(solid(Color.rgb(100, 100, 100)), c[1], ImageEditActivity.blendMode(c[0]));
            int pixel = drawn(view);
            // Each channel may be off by 2 to allow for rounding in the drawing.
            assertTrue(c[0] + ": " + Integer.toHexString(pixel), Math.abs(Color.red(pixel) - c[2]) <= 2
                    && Math.abs(Color.green(pixel) - c[3]) <= 2 && Math.abs(Color.blue(pixel) - c[4]) <= 2);
        }
        // "original" takes the layer off
        view.setLayer1(null, 0, null);
        assertEquals(PHOTO, drawn(view));
    }

    @Test
    public void textStickerColoursFollowTheSwatchAndBackgroundSwitch() throws Exception {
        ImageEditActivity editor = openFromSpiral();
        // Swatch 0 with the background on gives white behind black text. Swatch 3 then shows the
        // swatch colour moving from the text to the background when the switch is on.
        TextStickerView onWhite = addText(editor, "a", 0, true);
        assertEquals(Color.WHITE, onWhite.getBackTextColor());
        assertEquals(Color.BLACK, onWhite.getTextColor());
        TextStickerView onBlue = addText(editor, "b", 3, true);
        assertEquals(0xFF007CF9, onBlue.getBackTextColor());
        assertEquals(Color.WHITE, onBlue.getTextColor());
        TextStickerView blue = addText(editor, "c", 3, false);
        // Without the background, the back colour is 0, which is fully transparent.
        assertEquals(0, blue.getBackTextColor());
        assertEquals(0xFF007CF9, blue.getTextColor());
    }

    @Test
    public void textStickerHandlesEditAndDeleteTheirOwnSticker() throws Exception {
        ImageEditActivity editor = openFromSpiral();
        TextStickerView first = addText(editor, "one", 0, false);
        TextStickerView second = addText(editor, "two", 0, false);
        ViewGroup layer = editor.stickerLayout;
        // Both start at the same place: the second is dragged away, then the first selected
        finger(layer, second.frameRect.centerX(), second.frameRect.centerY(), 250, true);
        finger(layer, first.frameRect.centerX(), first.frameRect.centerY(), 0, true);
        finger(layer, first.deleteRect.centerX(), first.deleteRect.centerY(), 0, false);
        assertEquals(1, layer.getChildCount());
        assertEquals(second, layer.getChildAt(0));

        finger(layer, second.frameRect.centerX(), second.frameRect.centerY(), 0, true);
        // A down on the edit handle reopens the text tool holding that sticker's text; Add then
        // changes the same sticker rather than adding a new one.
        finger(layer, second.editRect.centerX(), second.editRect.centerY(), 0, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("two", ((EditText) driver.find("etForText")).getText().toString());
        ((EditText) driver.find("etForText")).setText("three");
        driver.tap("ivAddTextSticker");
        assertEquals("three", second.getText());
        assertEquals(1, layer.getChildCount());
    }
}
