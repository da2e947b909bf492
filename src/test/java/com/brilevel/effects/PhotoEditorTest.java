package com.brilevel.effects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.brilevel.effects.editphoto.ImageEditActivity;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.brilevel.effects.textstickerview.TextStickerView;
import com.neonphotoeditor.neoneffects.spiral.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PhotoEditorTest {
    private AppDriver driver;

    contentserver.ContentServer own;
    @Before
    public void start() throws Exception {
        // Android creates the manifest's providers at start; Robolectric only when asked
        org.robolectric.Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        // FileDownloader's service runs in its own process on Android; here it answers in this one
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        Class<? extends android.app.Service> type = FileDownloadService.SeparateProcessService.class;
        android.os.IBinder binder = org.robolectric.Robolectric.buildService(type).create().get()
                .onBind(new Intent(app, type));
        shadowOf(app).setComponentNameAndServiceForBindService(new android.content.ComponentName(app, type), binder);
        if (System.getProperty("ownport") != null) {
            own = contentserver.ContentServer.start(0);
            java.lang.reflect.Constructor<com.google.firebase.database.DatabaseReference> c =
                com.google.firebase.database.DatabaseReference.class.getDeclaredConstructor(String.class, String.class);
            c.setAccessible(true);
            driver = new AppDriver();
            NeonApplication.databaseRef = c.newInstance(own.baseUrl() + "/", "");
            return;
        }
        // Other test runs on this machine may hold the server's port for a while
        for (int i = 0; ; i++) {
            try {
                driver = new AppDriver().startContentServer();
                return;
            } catch (java.net.BindException e) {
                if (i == 120) throw e;
                Thread.sleep(1000);
            }
        }
    }

    @After
    public void stop() {
        if (own != null) own.stop();
        driver.stop();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
        assertTrue(done.getAsBoolean());
    }

    static Bitmap photo() {
        Bitmap bitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 100, 50));
        return bitmap;
    }

    /** The first item view of the recycler inside the current page of the given pager. */
    static View pageItem(ViewPager2 pager, int index) {
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        ViewGroup page = (ViewGroup) pages.getLayoutManager().findViewByPosition(pager.getCurrentItem());
        RecyclerView list = findRecycler(page);
        if (list == null || list.getLayoutManager() == null) return null;
        View row = list.getLayoutManager().findViewByPosition(index);
        return row == null ? null : row.findViewById(R.id.ivImage) != null ? row.findViewById(R.id.ivImage)
                : row.findViewById(R.id.ivSubCategory);
    }

    static RecyclerView findRecycler(ViewGroup group) {
        if (group == null) return null;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RecyclerView) return (RecyclerView) child;
            if (child instanceof ViewGroup) {
                RecyclerView found = findRecycler((ViewGroup) child);
                if (found != null) return found;
            }
        }
        return null;
    }

    static void tapTool(ImageEditActivity editor, int position) {
        RecyclerView tools = editor.findViewById(R.id.rv_edit_tools);
        tools.getLayoutManager().findViewByPosition(position).performClick();
    }

    @Test
    public void galleryDoneOpensTheEditorAndSaveHandsOverThePicture() throws Exception {
        File file = new File(driver.app.getCacheDir(), "pick.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(driver.app, ImageEditActivity.class);
        intent.putExtra("imageUri", file.getAbsolutePath());
        intent.putExtra("isFromBlend", true);
        intent.putExtra("callclick", 0);
        driver.open(intent);
        final ImageEditActivity editor = (ImageEditActivity) driver.activity;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        System.out.println("DBG canvas " + editor.canvasWidth + "x" + editor.canvasHeight + " toast=" + org.robolectric.shadows.ShadowToast.getTextOfLatestToast()
            + " pb=" + editor.progressBar.getVisibility());
        waitFor(() -> editor.editView != null);
        driver.savePicture("/tmp/job7-1.png");

        tapTool(editor, 0);
        ViewPager2 effects = editor.findViewById(R.id.vp_edit_effect);
        waitFor(() -> pageItem(effects, 1) != null);
        // Frames come only as the clock is moved on, so the help's endless animation lets idling end
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        pageItem(effects, 1).performClick();
        waitFor(() -> editor.editView.layer1Bitmap != null);
        driver.savePicture("/tmp/job7-2.png");
        driver.tap("rl_helpview");
        org.robolectric.shadows.ShadowChoreographer.setPaused(false);
        System.out.println("DBG frags after help " + editor.getSupportFragmentManager().getFragments());

        tapTool(editor, 2);
        ViewPager2 stickers = editor.findViewById(R.id.vp_edit_sticker);
        waitFor(() -> pageItem(stickers, 0) != null);
        pageItem(stickers, 0).performClick();
        waitFor(() -> editor.stickerLayout.getChildCount() > 0);

        tapTool(editor, 3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        System.out.println("DBG frags " + editor.getSupportFragmentManager().getFragments() + " et=" + driver.find("etForText").getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        System.out.println("DBG frags " + editor.getSupportFragmentManager().getFragments() + " et=" + driver.find("etForText").getVisibility());
        ((EditText) driver.find("etForText")).setText("Hello");
        driver.tap("ivAddTextSticker");
        driver.savePicture("/tmp/job7-3.png");

        // drag the picture (effect layer)
        long t = android.os.SystemClock.uptimeMillis();
        editor.editView.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, 0, 100, 100, 0));
        editor.editView.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, 2, 140, 120, 0));
        editor.editView.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 90, 1, 140, 120, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        System.out.println("DBG bottom after drag " + editor.rlBottomView.getVisibility());
        driver.savePicture("/tmp/job7-4.png");
        tapTool(editor, 4);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        driver.savePicture("/tmp/job7-5.png");
        driver.tap("iv_filter_close");
        driver.savePicture("/tmp/job7-6.png");

        driver.tap("ll_edit_save");
        System.out.println("DBG now " + driver.activity);
        Bitmap saved = (Bitmap) NeonApplication.bitmapCache.get("SavedFinal");
        try (FileOutputStream out = new FileOutputStream("/tmp/job7-saved.png")) {
            saved.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertEquals(MyCreationViewActivity.class, driver.activity.getClass());
    }
}
