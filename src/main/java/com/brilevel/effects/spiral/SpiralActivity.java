/*
 * Drives a photo editor screen that stacks a downloaded spiral or background image, a user-chosen
 * picture or colour fill, and a framing mask inside a CustomViewNeon, then snapshots the framed
 * result for the next editor. Bottom tabs handled in onClick decide which option panel is shown
 * and tell customView which layer later gestures and fills target. Category lists come from a
 * preference cache that is trusted for one day, or from a database query, and missing assets are
 * downloaded into folders keyed by category and id before being decoded.
 * NeonApplication.instance.imageWidth and imageHeight are set by setCanvasSize and read by the
 * mask, the colour fills and the save crop, so setCanvasSize must run before any of those. The
 * spiral, background and filter flags feed updateViewVisibility, which shows an ad bar and
 * watermark unless the is_video_show preference is set.
 */
package com.brilevel.effects.spiral;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import app.minimize.com.seek_bar_compat.SeekBarCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.enrique.stackblur.NativeBlurProcess;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.Utils;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.flask.colorpicker.builder.ColorWheelRendererBuilder;
import com.flask.colorpicker.builder.PaintBuilder;
import com.flask.colorpicker.slider.AlphaSlider;
import com.flask.colorpicker.slider.LightnessSlider;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.huawei.hms.mlsdk.MLAnalyzerFactory;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.brilevel.effects.BaseActivity;
import com.brilevel.effects.Constant;
import com.brilevel.effects.NeonApplication;
import com.brilevel.effects.RewardVideoUtils;
import com.brilevel.effects.SecurePreferences;
import com.brilevel.effects.ads.InterstitialUtils;
import com.brilevel.effects.editphoto.ImageEditActivity;
import com.brilevel.effects.editphoto.fragment.HelpFragment;
import com.brilevel.effects.filter.FilterFragmentDialog;
import com.brilevel.effects.imageadjust.ImageAdjustFragmentDialog;
import com.brilevel.effects.models.BackgroundModel;
import com.brilevel.effects.models.CategoryBackground;
import com.brilevel.effects.util.GlideImageTransformationFull;
import com.neonphotoeditor.neoneffects.spiral.R;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.wysaid.nativePort.CGENativeLibrary;

import unnamed.SpiralColorTabListener;
import unnamed.DismissClickListener;
import unnamed.NoOpDialogClickListener;
import unnamed.SortComparator;

/**
 * Neon effect editor screen.
 * Manages layered canvas rendering (neon overlay, background, blend, custom user image),
 * category-based spiral & background pagers, gradient/solid color pickers, blur and color
 * adjustments, filters and image adjustments, and image segmentation.
 */
public class SpiralActivity extends BaseActivity
        implements View.OnClickListener, SeekBar.OnSeekBarChangeListener,
        ShowHideViewInterface, FilterFragmentDialog.OnFilterSavePhoto,
        ImageAdjustFragmentDialog.OnAdjustActSavePhoto {

    // Layer selectors passed to CustomViewNeon.setIsForUserImageSelected.
    private static final int LAYER_BACKGROUND = 0;
    private static final int LAYER_BLEND = 1;
    private static final int LAYER_CUSTOM = 2;

    /**
     * Both values are handed to SortComparator as its argument: SPIRAL_INDEX when the spiral
     * categories are sorted in setupSpiralTabs, BACKGROUND_INDEX when the background categories
     * are sorted in setupBackgroundTabs.
     */
    private static final int SPIRAL_INDEX = 10;
    private static final int BACKGROUND_INDEX = 9;

    /**
     * Work area whose measured size gives the mask size in setCanvasSize. Before the first layout
     * pass it reports 0, and setCanvasSize then falls back to canvasWidth and canvasHeight.
     */
    public RelativeLayout rlWorkView;
    public RelativeLayout rlBackgroundOption;
    public RelativeLayout rlAdsView;
    public RelativeLayout rlBottomView;
    public RelativeLayout rlColorView;
    public LinearLayout seekbarDisplay;
    public LinearLayout llSeekbarBlur;
    public LinearLayout llSpiralTab;
    public LinearLayout llBackground;
    public LinearLayout llBlur;
    public LinearLayout llColorBg;
    public LinearLayout llFilter;
    public LinearLayout llAdjust;
    public LinearLayout noInternetSpiral;
    public LinearLayout noInternetLand;
    public ProgressBar progressBar;
    public ProgressBar spiralProgress;
    public ProgressBar backgroundProgress;
    public SeekBarCompat blurSeekBar;
    public SeekBarCompat neonSeekBar;
    public ColorSeekBar colorSeekBar;
    public TabLayout landscapeTabLayout;
    public TabLayout spiralTabLayout;
    public RecyclerView normalRecycler;
    public RecyclerView gradientRecycler;
    /**
     * Layered drawing view. Methods that check it for null do nothing until it is set, while
     * loadUserImage, setupCustomView and onProgressChanged use it without a check.
     */
    public CustomViewNeon customView;
    /**
     * Receives the mask from setCanvasSize: the primary colour everywhere except a transparent
     * window the size of the current image, centred in the work area.
     */
    public ImageView ivTopView;
    /**
     * Made visible or invisible together with rlAdsView by updateViewVisibility.
     */
    public ImageView ivWatermark;
    public ImageView ivColorOverlay;
    public ImageView ivBlend;
    public ImageView ivBackground;
    public ImageView ivBlur;
    public ImageView ivFilter;
    public ImageView ivAdjust;
    public TextView txtBlend;
    public TextView txtBackground;
    public TextView txtAddImage;
    public TextView txtBlur;
    public TextView txtFilter;
    public TextView txtAdjust;
    public ViewPager2 spiralViewPager;
    public ViewPager2 backgroundViewPager;
    /**
     * Container that the save action draws into a canvas-sized bitmap; what it shows is what ends
     * up, after cropping, in the BlendFinal cache entry.
     */
    public FrameLayout saveFrame;
    /**
     * Both colour adapters are created on the first tap of the colour tab and reused for the rest
     * of the activity's life.
     */
    public NormalBgAdapter normalBgAdapter;
    public GradientBgAdapter gradientBgAdapter;

    /**
     * Unblurred default picture. When no custom image is chosen the blur bar blurs from it, and
     * selectImageMode(0) restores it.
     */
    public Bitmap defaultBitmap = null;
    /**
     * Drawing area: the full display width, and the display height minus twice the fivezero
     * dimension, both set in onCreate. Downloaded and user images are scaled to fit it, and the
     * save snapshot is taken at this size.
     */
    public int canvasWidth;
    public int canvasHeight;
    public int startClickId;
    public int deviceWidth;
    public int deviceHeight;
    /**
     * When true, onResume re-evaluates the ad bar and watermark before the activity becomes
     * visible again.
     */
    public boolean refreshOnResume = false;
    /**
     * Read by ImageSaveTask: true starts ImageEditActivity straight after saving, false shows an
     * interstitial first.
     */
    public boolean openEditorDirectly = false;
    /**
     * Any one of isNeonSelected, isBackgroundSelected and isPremiumFilter being true makes
     * updateViewVisibility show the ad bar and watermark. applySpiral and applyBackgroundModel set
     * the first two from their last argument, onFilterSavePhoto sets the third, and fills and
     * image picks clear isNeonSelected.
     */
    public boolean isNeonSelected = false;
    /**
     * True once the user's own image or a spiral image sits in the custom layer. It decides
     * whether the background tab edits the custom or background layer, and whether the blur bar
     * reads userImage or defaultBitmap.
     */
    public boolean hasCustomImageSelected = false;
    public boolean isBackgroundSelected = false;
    public boolean isPremiumFilter = false;

    /**
     * selectedBackground's color value (0, 1 or 2) picks the tint control in setupCustomView and
     * gates hue rotation in onProgressChanged, so it must be set before either runs.
     */
    public String selectedCategory;
    public BackgroundModel selectedBackground;
    /**
     * Raw lists of CategoryBackground, filled from the preference cache or a query result and cast
     * on use.
     */
    public ArrayList neonCategories;
    public ArrayList backgroundCategories;
    public SpiralCategoryPagerAdapter spiralPagerAdapter;
    public BackgroundCategoryPagerAdapter backgroundPagerAdapter;
    /**
     * The home menu item and the close icon call its handleOnBackPressed directly, so all three
     * exits share one path.
     */
    public OnBackPressedCallback backPressedCallback;
    public boolean segmentationDone;

    /**
     * Position at which setupSpiralTabs inserts the local "Offline" category, which therefore
     * always becomes the first spiral tab.
     */
    public static final int defaultIndex = 0;

    /**
     * Shows the progress dialog, then hands the bitmap to the ML image segmentation analyzer
     * asynchronously. The call returns at once; the result or error arrives later on
     * SegmentationSuccessListener or SegmentationFailureListener, each holding the activity.
     */
    public static void runSegmentation(SpiralActivity activity, Bitmap bitmap) {
        Constant.showProgressDialog(1, activity);
        MLImageSegmentationSetting setting = new MLImageSegmentationSetting.Factory()
                .setExact(true)
                .setAnalyzerType(0)
                .setScene(2)
                .create();
        MLAnalyzerFactory.getInstance()
                .getImageSegmentationAnalyzer(setting)
                .asyncAnalyseFrame(new MLFrame.Creator().setBitmap(bitmap).create())
                .addOnSuccessListener(new SegmentationSuccessListener(activity))
                .addOnFailureListener(new SegmentationFailureListener(activity));
    }

    /**
     * Binds views and listeners, derives the canvas size from the display, starts loading the
     * incoming image at that size, preloads a reward ad, registers the CGE asset loader and
     * installs the back handler. The category tabs load nothing until they are tapped.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_neon);

        // Both reward-related flags start cleared on each creation, so premium content shows the
        // ad bar again until is_video_show is set once more; updateViewVisibility later keeps
        // isFirstLaunch in step with the ad bar.
        NeonApplication.isFirstLaunch = false;
        SecurePreferences.putBoolean(getApplicationContext(), "is_video_show", false);

        startClickId = getIntent().getIntExtra("callclick", 0);

        rlWorkView = findViewById(R.id.llworkview);

        // Display.getSize reports the usable display size in pixels. deviceWidth is also passed to
        // every category fragment as its deviceWidth argument.
        WindowManager wm = (WindowManager) getApplicationContext()
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        deviceWidth = size.x;
        deviceHeight = size.y;
        progressBar = findViewById(R.id.progressbar);
        neonSeekBar = findViewById(R.id.neonSeekBar);
        blurSeekBar = findViewById(R.id.blurSeekBar);
        colorSeekBar = findViewById(R.id.colorneonSeekBar);
        seekbarDisplay = findViewById(R.id.seekbarDisplay);
        llSeekbarBlur = findViewById(R.id.ll_SeekbarBlur);
        rlBackgroundOption = findViewById(R.id.rl_backgroundoption);
        neonSeekBar.setOnSeekBarChangeListener(this);
        saveFrame = findViewById(R.id.relSave);
        rlBottomView = findViewById(R.id.bottom_view);
        rlAdsView = findViewById(R.id.ads_show_view);
        ivBlend = findViewById(R.id.ivblend);
        ivBackground = findViewById(R.id.ivbackground);
        ivColorOverlay = findViewById(R.id.ivcolorOver);
        ivBlur = findViewById(R.id.ivblur);
        ivTopView = findViewById(R.id.iv_topview);
        txtBlur = findViewById(R.id.txt_blur);
        txtBlend = findViewById(R.id.txt_blend);
        txtBackground = findViewById(R.id.txt_background);
        txtAddImage = findViewById(R.id.txt_addimage);
        llSpiralTab = findViewById(R.id.ll_spiralTab);
        llBackground = findViewById(R.id.llbackground);
        llColorBg = findViewById(R.id.ll_color_bg);
        ivFilter = findViewById(R.id.img_filter);
        txtFilter = findViewById(R.id.txt_filter);
        ivAdjust = findViewById(R.id.img_adjust);
        txtAdjust = findViewById(R.id.txt_adjust);
        ivWatermark = findViewById(R.id.iv_watermark);
        llBlur = findViewById(R.id.llblur);
        llFilter = findViewById(R.id.id_filter_color);
        llAdjust = findViewById(R.id.id_adjust);
        backgroundProgress = findViewById(R.id.pb_background);
        spiralProgress = findViewById(R.id.pb_spiral);
        noInternetLand = findViewById(R.id.no_internet_land);
        noInternetSpiral = findViewById(R.id.no_internet_spiral);
        spiralViewPager = findViewById(R.id.spiralViewpager);
        backgroundViewPager = findViewById(R.id.backgroundViewpager);
        landscapeTabLayout = findViewById(R.id.tab_layoutLandscape);
        spiralTabLayout = findViewById(R.id.tab_pagerSpiral);
        rlColorView = findViewById(R.id.rl_colorview);
        gradientRecycler = findViewById(R.id.rvgradientbg);
        normalRecycler = findViewById(R.id.rvnormaltbg);

        findViewById(R.id.ll_save).setOnClickListener(this);
        findViewById(R.id.close_icon).setOnClickListener(this);
        noInternetLand.setOnClickListener(this);
        noInternetSpiral.setOnClickListener(this);

        // Horizontal color lists
        gradientRecycler
                .setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        normalRecycler
                .setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        llSpiralTab.setOnClickListener(this);
        llBackground.setOnClickListener(this);
        llBlur.setOnClickListener(this);
        llAdjust.setOnClickListener(this);
        llFilter.setOnClickListener(this);
        llColorBg.setOnClickListener(this);
        findViewById(R.id.iv_close_ads).setOnClickListener(this);
        findViewById(R.id.ll_show_video_ads).setOnClickListener(this);

        // Both reserved strips read the same fivezero dimension. Example: a 1080×2000 display with
        // fivezero at 100 px gives a 1080×1800 canvas.
        int leftmargin = Math
                .round(getResources().getDimension(R.dimen.fivezero));
        int toolbarheight = Math
                .round(getResources().getDimension(R.dimen.fivezero));

        blurSeekBar.setOnSeekBarChangeListener(this);
        colorSeekBar.setOnColorChangeListener(new NeonColorChangeListener(this));
        canvasHeight = deviceHeight;
        canvasHeight = canvasHeight - (leftmargin + toolbarheight);
        canvasWidth = deviceWidth;
        // The incoming image is only loaded when the intent carries extras. Glide decodes it and
        // applies GlideImageTransformationFull at canvas size off the main thread; submit() has no
        // target view, so ImageLoadListener is the only consumer of the result.
        if ((getIntent() != null) && (getIntent().getExtras() != null)) {
            String imgUri = getIntent().getStringExtra("imageUri");
            progressBar.setVisibility(View.VISIBLE);
            RequestBuilder builder = Glide.with(getApplicationContext())
                    .load(imgUri)
                    .transform(new GlideImageTransformationFull(canvasWidth, canvasHeight))
                    .listener(new ImageLoadListener(this));
            builder.submit();
        }

        RewardVideoUtils.getInstance().loadAd(this);

        // Loading image callback for CGEImage purpose
        try {
            // The CGE asset callback is registered only when the CGE library loaded. Any exception
            // while registering is logged, and the screen continues without it.
            if (NeonApplication.isCgeLoaded) {
                CGENativeLibrary.setLoadImageCallback(loadImageCallback, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Registered with this activity as lifecycle owner, so the callback is active only while
        // the activity is at least started.
        backPressedCallback = new SpiralBackPressedCallback(this);
        getOnBackPressedDispatcher()
                .addCallback(this, backPressedCallback);
    }

    /**
     * Routes three request codes: 2025 reports a closed reward ad to the pending listener, 20
     * applies a picture picked from the gallery, and 2024 passes the result to the interstitial
     * helper. Other codes do nothing beyond the superclass call.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The close listener is cleared after one call, so a second result with the same code does
        // not report the reward again.
        if (requestCode == 2025) {
            RewardVideoUtils utils = RewardVideoUtils.getInstance();
            RewardVideoUtils.AdClosedListener listener = utils.closeListener;
            if (listener != null) {
                listener.onAdDismissed(true);
                utils.closeListener = null;
            }
        } else if (requestCode == 20 && resultCode == RESULT_OK && customView != null) {
            // 20 is the background picked in the gallery; it is applied as a downloaded background
            // image is. The two sample photos are resources, so they are copied to a file first.
            String picked = data.getStringExtra("SELECTED_URI");
            // android.resource URIs are not file paths that decodeFile can open, so they are
            // copied into the cache file gallery_background, which is overwritten on every pick.
            // On a copy error the pick is dropped without feedback.
            if (picked.startsWith("android.resource://")) {
                File file = new File(getCacheDir(), "gallery_background");
                try (InputStream in = getContentResolver().openInputStream(Uri.parse(picked))) {
                    Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                } catch (IOException e) {
                    return;
                }
                picked = file.getPath();
            }
            // Clears the spiral flag first so the ad bar reflects the new picture; loadUserImage
            // then scales it to the canvas and places it in the custom layer.
            isNeonSelected = false;
            updateViewVisibility();
            loadUserImage(picked);
        } else if (requestCode == 2024) {
            InterstitialUtils.getInstance().handleActivityResult(requestCode);
        }
    }

    /**
     * Dismisses the shared progress dialog so it does not outlive the activity that showed it.
     */
    @Override
    public final void onDestroy() {
        Constant.dismissProgressDialog();
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            backPressedCallback.handleOnBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Re-evaluates the ad bar only when refreshOnResume is set, picking up any change to the
     * is_video_show preference made while the screen was hidden.
     */
    @Override
    public final void onResume() {
        if (refreshOnResume) {
            updateViewVisibility();
        }
        super.onResume();
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    /**
     * Single click handler for the tabs, retry banners, save, close and ads views. Each tab
     * highlights itself, hides the other panels, toggles its own panel through showView and tells
     * customView which layer to edit: 0 background, 1 blend, 2 custom.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onClick(View view) {
        int selectedId = view.getId();
        // loadSpiralCategories chooses between the cache and a fetch on every tap but builds the
        // pager only once; after this tap, gestures target the blend layer.
        if (selectedId == R.id.ll_spiralTab) {
            highlightTab(llSpiralTab);
            hideView(rlBackgroundOption);
            hideView(rlColorView);
            hideView(llSeekbarBlur);
            showView(seekbarDisplay);
            loadSpiralCategories();
            if (customView != null) {
                customView.setIsForUserImageSelected(LAYER_BLEND);
            }
            return;
        } else if (view.getId() == R.id.llbackground) {
            highlightTab(llBackground);
            hideView(seekbarDisplay);
            hideView(rlColorView);
            hideView(llSeekbarBlur);
            showView(rlBackgroundOption);
            setupBackgroundCategories();
            // With the user's own image in place the background tab edits the custom layer;
            // otherwise it edits the downloaded background layer.
            if (customView != null) {
                if (hasCustomImageSelected) {
                    customView.setIsForUserImageSelected(LAYER_CUSTOM);
                } else {
                    customView.setIsForUserImageSelected(LAYER_BACKGROUND);
                }
            }
        } else if (view.getId() == R.id.ll_color_bg) {
            highlightTab(llColorBg);
            hideView(seekbarDisplay);
            hideView(rlBackgroundOption);
            hideView(llSeekbarBlur);
            showView(rlColorView);
            // The swatch palettes live in NeonApplication and are built once per process, so later
            // instances of this screen reuse them; the adapters are built once per activity. Solid
            // entries hold one colour, gradient entries two or three.
            if ((normalBgAdapter == null) || (gradientBgAdapter == null)) {
                NeonApplication app = NeonApplication.instance;
                HashMap<Integer, int[]> colorsMap = app.previewCache;
                if (colorsMap == null) {
                    app.previewCache = new HashMap<>();
                    colorsMap = app.previewCache;
                    app.previewCache.put(0, new int[]{Color.parseColor("#FFFFFF")});
                    app.previewCache.put(1, new int[]{Color.parseColor("#FFFFFF")});
                    app.previewCache.put(2, new int[]{Color.parseColor("#BBBBBB")});
                    app.previewCache.put(3, new int[]{Color.parseColor("#4E4E4E")});
                    app.previewCache.put(4, new int[]{Color.parseColor("#212121")});
                    app.previewCache.put(5, new int[]{Color.parseColor("#000000")});
                    app.previewCache.put(6, new int[]{Color.parseColor("#FFF1CC")});
                    app.previewCache.put(7, new int[]{Color.parseColor("#FEE67E")});
                    app.previewCache.put(8, new int[]{Color.parseColor("#F7B264")});
                    app.previewCache.put(9, new int[]{Color.parseColor("#E5D9C3")});
                    app.previewCache.put(10, new int[]{Color.parseColor("#A6835F")});
                    app.previewCache.put(11, new int[]{Color.parseColor("#77482F")});
                    app.previewCache.put(12, new int[]{Color.parseColor("#3F312A")});
                    app.previewCache.put(13, new int[]{Color.parseColor("#FFD9CE")});
                    app.previewCache.put(14, new int[]{Color.parseColor("#FFAC9F")});
                    app.previewCache.put(15, new int[]{Color.parseColor("#F86064")});
                    app.previewCache.put(16, new int[]{Color.parseColor("#D63747")});
                    app.previewCache.put(17, new int[]{Color.parseColor("#FF8449")});
                    app.previewCache.put(18, new int[]{Color.parseColor("#FA4624")});
                    app.previewCache.put(19, new int[]{Color.parseColor("#FFF1FA")});
                    app.previewCache.put(20, new int[]{Color.parseColor("#FFF1E5")});
                    app.previewCache.put(21, new int[]{Color.parseColor("#FFA5B8")});
                    app.previewCache.put(22, new int[]{Color.parseColor("#FF69A2")});
                    app.previewCache.put(23, new int[]{Color.parseColor("#FF3277")});
                    app.previewCache.put(24, new int[]{Color.parseColor("#9BE6F5")});
                    app.previewCache.put(25, new int[]{Color.parseColor("#66E1FC")});
                    app.previewCache.put(26, new int[]{Color.parseColor("#D82327")});
                    app.previewCache.put(27, new int[]{Color.parseColor("#EAD4D6")});
                    app.previewCache.put(28, new int[]{Color.parseColor("#D8A5D5")});
                    app.previewCache.put(29, new int[]{Color.parseColor("#C264AB")});
                    app.previewCache.put(30, new int[]{Color.parseColor("#AE398C")});
                    app.previewCache.put(31, new int[]{Color.parseColor("#6D1888")});
                    app.previewCache.put(32, new int[]{Color.parseColor("#91D0F5")});
                    app.previewCache.put(33, new int[]{Color.parseColor("#7EAAE6")});
                    app.previewCache.put(34, new int[]{Color.parseColor("#245DA4")});
                    app.previewCache.put(35, new int[]{Color.parseColor("#66E1FC")});
                    app.previewCache.put(36, new int[]{Color.parseColor("#00AFCD")});
                    app.previewCache.put(37, new int[]{Color.parseColor("#01427B")});
                    app.previewCache.put(38, new int[]{Color.parseColor("#DCEFE9")});
                    app.previewCache.put(39, new int[]{Color.parseColor("#ADD0C4")});
                    app.previewCache.put(40, new int[]{Color.parseColor("#2CB09E")});
                    app.previewCache.put(41, new int[]{Color.parseColor("#00897B")});
                    app.previewCache.put(42, new int[]{Color.parseColor("#00664F")});
                    app.previewCache.put(43, new int[]{Color.parseColor("#245DA4")});
                    app.previewCache.put(44, new int[]{Color.parseColor("#192685")});
                    app.previewCache.put(45, new int[]{Color.parseColor("#21097E")});
                    app.previewCache.put(46, new int[]{Color.parseColor("#CEE5AB")});
                    app.previewCache.put(47, new int[]{Color.parseColor("#A2CF8D")});
                    app.previewCache.put(48, new int[]{Color.parseColor("#A0B148")});
                    app.previewCache.put(49, new int[]{Color.parseColor("#698435")});
                    app.previewCache.put(50, new int[]{Color.parseColor("#2A6335")});
                    app.previewCache.put(51, new int[]{Color.parseColor("#ffbb00")});
                    app.previewCache.put(52, new int[]{Color.parseColor("#D6C595")});
                }

                // selectedPosition -1 starts with no swatch highlighted. Picking a gradient clears
                // the solid highlight in applyGradientBackground, and picking a solid colour
                // clears the gradient highlight in showColorPicker, so at most one list shows a
                // selection.
                NormalBgAdapter adaptr = new NormalBgAdapter();
                normalBgAdapter = adaptr;
                adaptr.selectedPosition = -1;
                adaptr.context = this;
                adaptr.colorMap = colorsMap;
                normalRecycler.setAdapter(adaptr);
                NeonApplication appo = NeonApplication.instance;
                HashMap<Integer, int[]> listOfItems = appo.thumbnailCache;
                if (listOfItems == null) {
                    appo.thumbnailCache = new HashMap<>();
                    listOfItems = appo.thumbnailCache;
                    appo.thumbnailCache.put(0,
                            new int[]{Color.parseColor("#ff9d46"), Color.parseColor("#fe5b7a")});
                    appo.thumbnailCache.put(1,
                            new int[]{Color.parseColor("#0a49bd"), Color.parseColor("#cd36a1"), Color.parseColor("#f75e63")});
                    appo.thumbnailCache.put(2,
                            new int[]{Color.parseColor("#3fd4f5"), Color.parseColor("#f08887"), Color.parseColor("#fe6152")});
                    appo.thumbnailCache.put(3,
                            new int[]{Color.parseColor("#6ba3f1"), Color.parseColor("#39e5fa"), Color.parseColor("#abfaaf")});
                    appo.thumbnailCache.put(4,
                            new int[]{Color.parseColor("#6fe4d2"), Color.parseColor("#8d86e5")});
                    appo.thumbnailCache.put(5,
                            new int[]{Color.parseColor("#8ff6e3"), Color.parseColor("#d5f6a7")});
                    appo.thumbnailCache.put(6,
                            new int[]{Color.parseColor("#9bf0eb"), Color.parseColor("#4dccc3")});
                    appo.thumbnailCache.put(7,
                            new int[]{Color.parseColor("#9f84f9"), Color.parseColor("#e6c2fa"), Color.parseColor("#8edfd7")});
                    appo.thumbnailCache.put(8,
                            new int[]{Color.parseColor("#20b5e0"), Color.parseColor("#3c43d1")});
                    appo.thumbnailCache.put(9,
                            new int[]{Color.parseColor("#28b7b5"), Color.parseColor("#beec89")});
                    appo.thumbnailCache.put(10,
                            new int[]{Color.parseColor("#37bd52"), Color.parseColor("#02ac7c"), Color.parseColor("#00458c")});
                    appo.thumbnailCache.put(11,
                            new int[]{Color.parseColor("#69c2fe"), Color.parseColor("#f6c0f2")});
                    appo.thumbnailCache.put(12,
                            new int[]{Color.parseColor("#73cdce"), Color.parseColor("#b9d6ba"), Color.parseColor("#f7ad75")});
                    appo.thumbnailCache.put(13,
                            new int[]{Color.parseColor("#73d885"), Color.parseColor("#c9e078"), Color.parseColor("#ed83b0")});
                    appo.thumbnailCache.put(14,
                            new int[]{Color.parseColor("#5848f1"), Color.parseColor("#8cc7e5")});
                    appo.thumbnailCache.put(15,
                            new int[]{Color.parseColor("#7684fe"), Color.parseColor("#e27df7")});
                    appo.thumbnailCache.put(16,
                            new int[]{Color.parseColor("#f2a3f6"), Color.parseColor("#d929e4")});
                    appo.thumbnailCache.put(17,
                            new int[]{Color.parseColor("#fa7592"), Color.parseColor("#ff998a")});
                    appo.thumbnailCache.put(18,
                            new int[]{Color.parseColor("#fd7492"), Color.parseColor("#ffdf36")});
                    appo.thumbnailCache.put(19,
                            new int[]{Color.parseColor("#fdd2fd"), Color.parseColor("#fbcbbf")});
                    appo.thumbnailCache.put(20,
                            new int[]{Color.parseColor("#fead92"), Color.parseColor("#fe7fd0")});
                    appo.thumbnailCache.put(21,
                            new int[]{Color.parseColor("#feae28"), Color.parseColor("#ff389d")});
                }
                GradientBgAdapter grAdapter = new GradientBgAdapter();
                gradientBgAdapter = grAdapter;
                grAdapter.selectedPosition = -1;
                grAdapter.context = this;
                grAdapter.colorsMap = listOfItems;
                gradientRecycler.setAdapter(grAdapter);
            }

            // Fills from either colour list are drawn into the custom layer, so gestures are
            // pointed there as well.
            if (customView != null) {
                customView.setIsForUserImageSelected(LAYER_CUSTOM);
            }
        } else if (view.getId() == R.id.llblur) {
            highlightTab(llBlur);
            hideView(seekbarDisplay);
            hideView(rlBackgroundOption);
            hideView(rlColorView);
            showView(llSeekbarBlur);
            // The blur tab edits the background layer, 0 being LAYER_BACKGROUND.
            if (customView != null) {
                customView.setIsForUserImageSelected(0);
            }
        } else if (view.getId() == R.id.id_filter_color) {
            highlightTab(llFilter);
            hideView(llSeekbarBlur);
            hideView(seekbarDisplay);
            hideView(rlBackgroundOption);
            hideView(rlColorView);
            // The filter dialog works on currentBitmap; while that is null the tab only highlights
            // and hides panels. The filtered result returns through onFilterSavePhoto.
            Bitmap bitmap = currentBitmap;
            if (bitmap != null) {
                FilterFragmentDialog filter = new FilterFragmentDialog();
                filter.bitmap = bitmap;
                filter.listener = this;
                showFragment(filter);
            }
        } else if (view.getId() == R.id.id_adjust) {
            highlightTab(llAdjust);
            hideView(llSeekbarBlur);
            hideView(seekbarDisplay);
            hideView(rlBackgroundOption);
            hideView(rlColorView);
            // Same pattern as the filter tab, with the adjusted result returning through
            // onBitmapUpdated.
            Bitmap bitmap = currentBitmap;
            if (bitmap != null) {
                ImageAdjustFragmentDialog adjust = new ImageAdjustFragmentDialog();
                adjust.bitmap = bitmap;
                adjust.listener = this;
                showFragment(adjust);
            }
        } else if (view.getId() == R.id.no_internet_land) {
            // Retry banners re-run the category load with the spinner shown; if the device is
            // still offline the loader hides the spinner and shows the banner again.
            backgroundProgress.setVisibility(View.VISIBLE);
            setupBackgroundCategories();
        } else if (view.getId() == R.id.no_internet_spiral) {
            spiralProgress.setVisibility(View.VISIBLE);
            loadSpiralCategories();
        } else if (view.getId() == R.id.close_icon) {
            backPressedCallback.handleOnBackPressed();
        } else if (view.getId() == R.id.iv_close_ads) {
            // Hides the ad bar for now only; the next updateViewVisibility call can make it
            // visible again.
            rlAdsView.setVisibility(View.INVISIBLE);
        } else if (view.getId() == R.id.ll_save) {
            // Snapshots saveFrame into a canvas-sized bitmap, crops it to the centred image
            // rectangle and hands it to ImageSaveTask. Example: a 1080×1800 canvas with a
            // 1080×1200 image gives offsets 0 and 300, so the crop keeps rows 300 to 1499.
            try {
                Bitmap bitmap = Bitmap.createBitmap(
                        canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                // Lays the frame out again at its current bounds before drawing. Any exception,
                // such as a crop outside the snapshot or a failed allocation, is printed and the
                // save is abandoned with no message.
                saveFrame.layout(saveFrame.getLeft(), saveFrame.getTop(), saveFrame.getRight(), saveFrame.getBottom());
                saveFrame.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                saveFrame.draw(canvas);
                NeonApplication app = NeonApplication.instance;
                if ((canvasWidth != app.imageWidth) || (canvasHeight != app.imageHeight)) {
                    int widthOffset = (canvasWidth - app.imageWidth) / 2;
                    int heightOffset = (canvasHeight - app.imageHeight) / 2;
                    bitmap = Bitmap.createBitmap(bitmap, widthOffset, heightOffset, app.imageWidth, app.imageHeight);
                }
                new ImageSaveTask().execute(bitmap);
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        } else if (view.getId() == R.id.ll_show_video_ads) {
            // Builds the ads choice dialog. Watch-video runs MultiActionClickListener with action
            // 2 and the dialog, while buy-now and close both dismiss through DismissClickListener,
            // each with its own code.
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            View dialogView = getLayoutInflater()
                    .inflate(R.layout.ads_custom_dialog, null);
            dialogBuilder.setView(dialogView);
            AlertDialog alertDialog = dialogBuilder.create();
            // A transparent window background lets the custom layout's own shape show instead of
            // the default dialog frame.
            alertDialog
                    .getWindow()
                    .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            ImageView close = dialogView.findViewById(R.id.iv_closedialog);
            LinearLayout llBuyNow = dialogView.findViewById(R.id.llbuynow);
            LinearLayout llWatchVideo = dialogView.findViewById(R.id.llwatchvideo);
            llWatchVideo.setOnClickListener(new MultiActionClickListener(2, this, alertDialog));
            llBuyNow.setOnClickListener(new DismissClickListener(alertDialog, 0));
            close.setOnClickListener(new DismissClickListener(alertDialog, 1));
            alertDialog.show();
        }
    }

    /**
     * Resets all six tab icons and labels to the unselected look, then marks only the tab whose id
     * matches; an id that matches none of them leaves every tab unselected.
     */
    public final void highlightTab(LinearLayout tabLayout) {
        ivBlend.setImageResource(R.drawable.spiral_white);
        txtBlend.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.text_color_black));
        ivBackground.setImageResource(R.drawable.background);
        txtBackground.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.text_color_black));
        ivColorOverlay.setImageResource(R.drawable.ic_background);
        txtAddImage.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.text_color_black));
        ivBlur.setImageResource(R.drawable.blur);
        txtBlur.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.text_color_black));
        ivFilter.setImageResource(R.drawable.effectunselected);
        txtFilter.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.text_color_black));
        ivAdjust.setImageResource(R.drawable.ic_adjust_drip);
        txtAdjust.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.text_color_black));

        if (tabLayout.getId() == R.id.ll_spiralTab) {
            ivBlend.setImageResource(R.drawable.spiral_selected);
            txtBlend.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.light_yellow)
            );
        } else if (tabLayout.getId() == R.id.llbackground) {
            ivBackground.setImageResource(R.drawable.backgroundselected);
            txtBackground.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.light_yellow));
        } else if (tabLayout.getId() == R.id.ll_color_bg) {
            ivColorOverlay.setImageResource(R.drawable.ic_background_selected);
            txtAddImage.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.light_yellow));
        } else if (tabLayout.getId() == R.id.llblur) {
            ivBlur.setImageResource(R.drawable.blur_selected);
            txtBlur.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.light_yellow));
        } else if (tabLayout.getId() == R.id.id_filter_color) {
            ivFilter.setImageResource(R.drawable.effect_select);
            txtFilter.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.light_yellow));
        } else if (tabLayout.getId() == R.id.id_adjust) {
            ivAdjust.setImageResource(R.drawable.adjust_selected);
            txtAdjust.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.light_yellow));
        }
    }

    /**
     * Called through ShowHideViewInterface. show() goes through showView, which toggles, so
     * calling it while the bottom bar is already visible hides the bar instead.
     */
    @Override
    public final void hide() {
        hideView(rlBottomView);
    }

    @Override
    public final void show() {
        showView(rlBottomView);
    }

    /**
     * Sorts the fetched categories, prepends a local "Offline" entry at defaultIndex, and binds
     * the pager and tab strip. The entry is added to neonCategories itself, so this must run once
     * per loaded list; the loaders call it only while spiralPagerAdapter is null.
     */
    public final void setupSpiralTabs() {
        spiralProgress.setVisibility(View.INVISIBLE);
        Collections.sort(neonCategories, new SortComparator(SPIRAL_INDEX));
        // createFragment recognises this entry by its English name and returns the offline
        // fragment for it rather than a category page.
        CategoryBackground allneon = new CategoryBackground();
        allneon.setEn("Offline");
        allneon.setId("0");
        allneon.setOrder(0L);
        neonCategories.add(defaultIndex, allneon);

        SpiralCategoryPagerAdapter pagerAdapter = new SpiralCategoryPagerAdapter(this, neonCategories);
        spiralPagerAdapter = pagerAdapter;
        spiralViewPager.setAdapter(pagerAdapter);
        // Stops the pager saving and restoring its own state with the activity, so after
        // recreation it starts from the freshly built adapter.
        spiralViewPager.setSaveEnabled(false);
        // TabLayoutMediator arguments: refresh tabs when the adapter changes and scroll smoothly
        // on tab taps, with SpiralTabTitleStrategy supplying each tab's title.
        new TabLayoutMediator(
                spiralTabLayout, spiralViewPager, true, true,
                new SpiralTabTitleStrategy(this)
        ).attach();
    }

    /**
     * Renders a diagonal linear gradient from colors[0] at the top-left to colors[1] at the
     * bottom-right of an imageWidth×imageHeight bitmap and places it in the custom layer, so the
     * array needs at least two entries. Blur is switched off because the blur bar redraws from
     * userImage or defaultBitmap and would replace the gradient.
     */
    public final void applyGradientBackground(int[] colors) {
        if (normalBgAdapter != null) {
            normalBgAdapter.selectedPosition = -1;
            normalBgAdapter.notifyDataSetChanged();
        }
        if (customView != null) {
            isNeonSelected = false;
            updateViewVisibility();
            Paint gradientPaint = new Paint();
            gradientPaint.setDither(true);
            NeonApplication app = NeonApplication.instance;
            gradientPaint.setShader(new LinearGradient(0f, 0f, app.imageWidth, app.imageHeight,
                    colors[0], colors[1], Shader.TileMode.CLAMP));
            // Example: for a 1080×1200 image the gradient runs from (0,0) to (1080,1200). Every
            // pixel of the bitmap projects onto that span, so the CLAMP mode never has to extend
            // the end colours.
            Bitmap bitmap = Bitmap.createBitmap(
                    app.imageWidth, app.imageHeight, Bitmap.Config.ARGB_8888);
            new Canvas(bitmap).drawPaint(gradientPaint);
            customView.setBitmap(bitmap, null);
            customView.setIsForUserImageSelected(LAYER_CUSTOM);
            setBlurEnabled(false);
        }
    }

    /**
     * Filter result: the bitmap becomes currentBitmap, so later filters and adjustments start from
     * it, and also the view's backgroundBitmap. A premium code of 1 sets isPremiumFilter, any
     * other value clears it, and the ad bar is then re-evaluated.
     */
    @Override
    public final void onFilterSavePhoto(Bitmap bitmap, int premium) {
        if (customView != null) {
            currentBitmap = bitmap;
            customView.backgroundBitmap = bitmap;
            customView.invalidate();
            isPremiumFilter = 1 == premium;
            updateViewVisibility();
        }
    }

    /**
     * Adjustment result; handled like the filter path except that the premium flag and ad bar are
     * left unchanged.
     */
    @Override
    public final void onBitmapUpdated(Bitmap bitmap) {
        if (customView != null) {
            currentBitmap = bitmap;
            customView.backgroundBitmap = bitmap;
            customView.invalidate();
        }
    }

    /**
     * Decodes the file and scales it to fit the canvas, then makes the scaled size the shared
     * image size before handing the picture to the custom layer. Requires customView to be set. It
     * ends by dismissing the progress dialog that applySpiral opens before loading.
     */
    public final void loadUserImage(String filePath) {
        userImage = Constant.scaleBitmapToFit(
                BitmapFactory.decodeFile(filePath), canvasWidth, canvasHeight);
        // Sets the shared image size and the framing mask to the scaled picture, so the save crop
        // and any later fill use its dimensions.
        setCanvasSize(userImage.getWidth(), userImage.getHeight());
        hasCustomImageSelected = true;
        customView.setBitmap(userImage, null);
        customView.setIsForUserImageSelected(LAYER_CUSTOM);
        // Blur is allowed here because userImage now holds an unblurred source for the blur bar to
        // work from.
        setBlurEnabled(true);
        showHelpOnce();
        Constant.dismissProgressDialog();
    }

    /**
     * Mode 0 opens a flower-wheel colour dialog seeded with the tapped colour; any other mode
     * fills the custom layer with that colour directly. In both cases the gradient list's
     * highlight is cleared first.
     */
    public final void showColorPicker(int color, int mode) {
        int editIndex = 0;
        if (gradientBgAdapter != null) {
            gradientBgAdapter.selectedPosition = -1;
            gradientBgAdapter.notifyDataSetChanged();
        }
        if (mode == 0) {
            ColorPickerDialogBuilder pickerDialogBuilder = new ColorPickerDialogBuilder(this,
                    R.style.AlertDialogTheme);
            boolean showAlpha = pickerDialogBuilder.isAlphaSliderEnabled;
            ColorPickerView colorPickerView = pickerDialogBuilder.colorPickerView;
            final AlertDialog.Builder builder = pickerDialogBuilder.builder;
            builder.setTitle(R.string.chose_color);
            colorPickerView.setRenderer(ColorWheelRendererBuilder
                    .getRenderer(ColorPickerView.WHEEL_TYPE.FLOWER));
            colorPickerView.setDensity(12);
            pickerDialogBuilder.setPositiveButton(new SpiralColorTabListener(this));
            builder.setNegativeButton(R.string.cancel,
                    new NoOpDialogClickListener());
            Context context = builder.getContext();
            // The dialog starts from the tapped swatch's colour.
            pickerDialogBuilder.initialColor[0] = color;
            // palette is the builder's own initialColor array, so the wheel, sliders and hex field
            // all read the same entries.
            final Integer[] palette = pickerDialogBuilder.initialColor;
            // Start from the middle of the filled part of the palette
            Integer startColor = 0;
            // Counts the leading non-null entries and takes half the count as the start index.
            // With only slot 0 filled the count is 1 and the index 0, so the dialog opens on the
            // tapped colour; with three slots filled it would be 1.
            int filled = 0;
            while (filled < palette.length && palette[filled] != null) {
                filled++;
                startColor = filled / 2;
            }
            int middle = startColor;
            colorPickerView.initialColors = palette;
            colorPickerView.colorSelection = middle;
            final Integer startingColor = palette[middle];
            // The index is always below the filled count, so it names an entry that is set; the
            // white fallback only covers a null entry.
            colorPickerView.setInitialColor(startingColor == null ? Color.WHITE : startingColor, true);
            colorPickerView.setShowBorder(pickerDialogBuilder.isBorderEnabled);
            boolean showLightness = pickerDialogBuilder.isLightnessSliderEnabled;
            ViewGroup pickerContainer = pickerDialogBuilder.pickerContainer;
            // When the builder enables it, a lightness slider is built with fresh paints,
            // including a CLEAR-mode paint that zeroes whatever it covers. It is then added under
            // the wheel, linked to it, and started at the same middle colour.
            if (showLightness) {
                final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        (int) (context.getResources().getDimension(R.dimen.default_slider_height) + 0.5f)
                );
                LightnessSlider lightnessSlider = new LightnessSlider(context);
                lightnessSlider.barPaint = PaintBuilder.newPaint().paint;
                lightnessSlider.solid = PaintBuilder.newPaint().paint;
                PaintBuilder.PaintHolder clearHolder = PaintBuilder.newPaint();
                Paint clearingStroke = clearHolder.paint;
                clearingStroke.setColor(Color.WHITE);
                clearHolder.paint.setXfermode(new PorterDuffXfermode(
                        PorterDuff.Mode.CLEAR));
                lightnessSlider.clearingStroke = clearingStroke;
                pickerDialogBuilder.lightnessSlider = lightnessSlider;
                lightnessSlider.setLayoutParams(params);
                pickerContainer.addView(pickerDialogBuilder.lightnessSlider);
                colorPickerView.setLightnessSlider(pickerDialogBuilder.lightnessSlider);
                LightnessSlider slider = pickerDialogBuilder.lightnessSlider;
                Integer middle1 = 0;
                int filled1 = 0;
                while (filled1 < palette.length && palette[filled1] != null) {
                    filled1++;
                    middle1 = filled1 / 2;
                }
                slider.setColor(palette[middle1.intValue()]);
                pickerDialogBuilder.lightnessSlider
                        .setShowBorder(pickerDialogBuilder.isBorderEnabled);
            }
            // The alpha slider is assembled the same way as the lightness slider, with an extra
            // checker-pattern paint, and is also started at the middle colour.
            if (showAlpha) {
                final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        (int) (context.getResources().getDimension(R.dimen.default_slider_height) + 0.5f)
                );
                AlphaSlider alphaSlider = new AlphaSlider(context);
                alphaSlider.alphaPatternPaint = PaintBuilder.newPaint().paint;
                alphaSlider.barPaint = PaintBuilder.newPaint().paint;
                alphaSlider.solid = PaintBuilder.newPaint().paint;
                PaintBuilder.PaintHolder clearHolder = PaintBuilder.newPaint();
                Paint clearingStroke = clearHolder.paint;
                clearingStroke.setColor(Color.WHITE);
                clearHolder.paint.setXfermode(new PorterDuffXfermode(
                        PorterDuff.Mode.CLEAR));
                alphaSlider.clearingStroke = clearingStroke;
                alphaSlider.clearStroke = PaintBuilder.newPaint().paint;
                pickerDialogBuilder.alphaSlider = alphaSlider;
                alphaSlider.setLayoutParams(params);
                pickerContainer.addView(pickerDialogBuilder.alphaSlider);
                colorPickerView.setAlphaSlider(pickerDialogBuilder.alphaSlider);
                AlphaSlider slider = pickerDialogBuilder.alphaSlider;
                Integer middle1 = 0;
                int filled1 = 0;
                while (filled1 < palette.length && palette[filled1] != null) {
                    filled1++;
                    middle1 = filled1 / 2;
                }
                slider.setColor(palette[middle1.intValue()]);
                pickerDialogBuilder.alphaSlider.setShowBorder(pickerDialogBuilder.isBorderEnabled);
            }
            // Adds a hidden hex entry field when the builder enables it. Its length limit is 9
            // characters with alpha, for #AARRGGBB, or 7 without, for #RRGGBB, matching the text
            // that Utils.getHexString writes into it.
            if (pickerDialogBuilder.isColorEditEnabled) {
                final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                pickerDialogBuilder.colorEdit = (EditText) View.inflate(context,
                        R.layout.color_edit, null);
                pickerDialogBuilder.colorEdit
                        .setFilters(new InputFilter[]{new InputFilter.AllCaps()});
                pickerDialogBuilder.colorEdit.setSingleLine();
                pickerDialogBuilder.colorEdit.setVisibility(View.GONE);
                int digits = showAlpha ? 9 : 7;
                pickerDialogBuilder.colorEdit
                        .setFilters(new InputFilter[]{new InputFilter.LengthFilter(
                                digits)});
                pickerContainer.addView(pickerDialogBuilder.colorEdit, params);
                TextView colorEdit = pickerDialogBuilder.colorEdit;
                Integer middle1 = 0;
                // Repeats the same middle-index search with editIndex, so the hex field opens on
                // the same colour as the wheel.
                while (editIndex < palette.length && palette[editIndex] != null) {
                    editIndex++;
                    middle1 = editIndex / 2;
                }
                colorEdit.setText(Utils.getHexString(
                        palette[middle1.intValue()].intValue(), showAlpha));
                colorPickerView.setColorEdit(pickerDialogBuilder.colorEdit);
            }
            // No reference to the dialog is kept; the chosen colour comes back through
            // SpiralColorTabListener on the positive button, and cancel does nothing.
            final AlertDialog dialog = builder.create();
            dialog.show();
        } else {
            // Direct fill path: clears the spiral flag for the ad bar, then paints the whole
            // bitmap with the colour. Blur is disabled because the blur bar would redraw userImage
            // or defaultBitmap over the fill.
            isNeonSelected = false;
            updateViewVisibility();
            NeonApplication appli = NeonApplication.instance;
            // The fill is sized to the current image (imageWidth × imageHeight), not to the
            // canvas.
            Bitmap bitmap = Bitmap.createBitmap(
                    appli.imageWidth, appli.imageHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(color);
            customView.setBitmap(bitmap, null);
            customView.setIsForUserImageSelected(LAYER_CUSTOM);
            setBlurEnabled(false);
        }
    }

    /**
     * Chooses among three sources for background categories: a database query when the stored date
     * is more than a day old, a network check and query when no list is stored, or the stored list
     * itself. Query results go to TaskListenerCategories, and a stored list builds the pager only
     * when none exists yet.
     */
    public final void setupBackgroundCategories() {
        String backgroundDate = NeonSecurePref.getString(
                getApplicationContext(), "CATEGORYDBACKGROUNDNEONDATE");
        boolean isOutdated = Constant.isDateOlderThanOneDay(backgroundDate);
        if (isOutdated) {
            backgroundProgress.setVisibility(View.VISIBLE);
            NeonApplication.databaseRef
                    .child("Picsky_Backgrounds/Category")
                    .orderByKey()
                    .addListenerForSingleValueEvent(
                            new TaskListenerCategories(this));
        } else if (NeonSecurePref.getObject(
                getApplicationContext(), "CATEGORYBACKGROUNDNEON") == null) {
            // Offline with nothing cached: both spinners are hidden and the retry banner is shown;
            // tapping the banner calls this method again.
            LinearLayout no_internet_land = noInternetLand;
            if (Constant.isNetworkConnected(this)) {
                no_internet_land.setVisibility(View.GONE);
                backgroundProgress.setVisibility(View.VISIBLE);
                NeonApplication.databaseRef
                        .child("Picsky_Backgrounds/Category")
                        .orderByKey()
                        .addListenerForSingleValueEvent(
                                new TaskListenerCategories(this));
            } else {
                backgroundProgress.setVisibility(View.INVISIBLE);
                spiralProgress.setVisibility(View.INVISIBLE);
                no_internet_land.setVisibility(View.VISIBLE);
            }
        } else {
            backgroundCategories = new ArrayList();
            backgroundCategories = (ArrayList) NeonSecurePref.getObject(
                    getApplicationContext(), "CATEGORYBACKGROUNDNEON");
            // The pager is built once; on later taps with a cached list only the spinner is
            // hidden.
            if (backgroundPagerAdapter == null) {
                setupBackgroundTabs();
            } else {
                backgroundProgress.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * The neon bar rotates hue only for backgrounds whose color value is 1. The blur bar blurs
     * again from the unblurred source on every move, so blur never builds up across moves.
     */
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
        if (seekBar.getId() == R.id.neonSeekBar) {
            if (selectedBackground != null) {
                if (selectedBackground.getColor() != null) {
                    if (selectedBackground.getColor().longValue() == 1L) {
                        ColorMatrix drawingColorMatrix = new ColorMatrix();
                        // Clamps to ±180 degrees and converts to radians. The bar runs from 0 to
                        // 200 (see setupCustomView), so every value from 180 up gives π. Example:
                        // progress 90 gives π/2, with cos 0 and sin 1; progress 0 keeps the
                        // identity matrix.
                        float h = Math.min(180, Math.max(-180, progress)) / 180f * (float) Math.PI;
                        ColorMatrix hueColorMatrix = drawingColorMatrix;
                        if (h != 0) {
                            // Luminance-preserving hue rotation using weights 0.213, 0.715 and
                            // 0.072 for red, green and blue; alpha passes through unchanged.
                            float cosVal = (float) Math.cos(h);
                            float sinVal = (float) Math.sin(h);
                            float lumR = 0.213f;
                            float lumG = 0.715f;
                            float lumB = 0.072f;
                            float[] mat = {lumR + cosVal * (1 - lumR) + sinVal * (-lumR), lumG + cosVal
                                    * (-lumG) + sinVal * (-lumG), lumB + cosVal
                                    * (-lumB) + sinVal * (1 - lumB), 0, 0, lumR + cosVal
                                    * (-lumR) + sinVal * 0.143f, lumG + cosVal
                                    * (1 - lumG) + sinVal * 0.140f, lumB + cosVal
                                    * (-lumB) + sinVal * (-0.283f), 0, 0, lumR + cosVal
                                    * (-lumR) + sinVal * (-(1 - lumR)), lumG + cosVal
                                    * (-lumG) + sinVal * (lumG), lumB + cosVal
                                    * (1 - lumB) + sinVal * (lumB), 0, 0, 0, 0, 0, 1, 0, 0, 0,
                                    0, 0, 1};
                            hueColorMatrix.postConcat(new ColorMatrix(mat));
                        }
                        // Contrast, brightness and saturation stay at zero here
                        float adjustValue = 0;
                        int contrast = (int) Math.min(100f, Math.max(-100f, adjustValue));
                        if (contrast != 0) {
                            float scaledContrast = (contrast < 0 ? contrast / 100f
                                    : (float) ColorFilterGenerator.contrastTable[contrast]) * 127f + 127f;
                            float contrastScale = scaledContrast / 127f;
                            float contrastOffset = (127f - scaledContrast) * 0.5f;
                            float[] contrastMat = {contrastScale, 0, 0, 0, contrastOffset,
                                    0, contrastScale, 0, 0, contrastOffset,
                                    0, 0, contrastScale, 0, contrastOffset,
                                    0, 0, 0, 1, 0,
                                    0, 0, 0, 0, 1};
                            hueColorMatrix.postConcat(new ColorMatrix(contrastMat));
                        }
                        final float offset = Math.min(100f, Math.max(-100f, adjustValue));
                        if (offset != 0) {
                            final float scaledOffset = offset;
                            ColorMatrix offsetColorMatrix = new ColorMatrix(new float[]{
                                    1, 0, 0, 0, scaledOffset, 0, 1, 0, 0, scaledOffset, 0, 0, 1,
                                    0, scaledOffset, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1
                            });
                            hueColorMatrix.postConcat(offsetColorMatrix);
                        }
                        final float saturation = Math.min(100f, Math.max(-100f, adjustValue));
                        if (saturation != 0) {
                            float saturationScale = (saturation > 0f ? saturation * 3f : saturation) / 100f + 1f;
                            float inverse = 1f - saturationScale;
                            float lumR = 0.3086f * inverse;
                            float lumG = 0.6094f * inverse;
                            float lumB = inverse * 0.082f;
                            ColorMatrix saturationColorMatrix = new ColorMatrix(new float[]{
                                    lumR + saturationScale, lumG, lumB, 0, 0,
                                    lumR, lumG + saturationScale, lumB, 0, 0,
                                    lumR, lumG, saturationScale + lumB, 0, 0,
                                    0, 0, 0, 1, 0,
                                    0, 0, 0, 0, 1
                            });
                            hueColorMatrix.postConcat(saturationColorMatrix);
                        }
                        // The matrix is rebuilt from the current progress on each call, so each
                        // move replaces the previous rotation rather than adding to it.
                        ColorMatrixColorFilter saturationFilter = new ColorMatrixColorFilter(
                                hueColorMatrix);
                        customView.setColorFilter(saturationFilter);
                        return;
                    }
                }
            }
        } else if (seekBar.getId() == R.id.blurSeekBar) {
            // The blur radius is the bar's progress, passed straight to NativeBlurProcess.blur.
            // The source is userImage when a custom image is chosen and defaultBitmap otherwise;
            // if that source is null nothing happens.
            if (hasCustomImageSelected) {
                if (userImage != null) {
                    customView.setBitmap(
                            NativeBlurProcess.blur(userImage,
                                    progress), null);
                }
            } else if (defaultBitmap != null) {
                customView.setBitmap(
                        NativeBlurProcess.blur(defaultBitmap,
                                progress), null);
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Starts an asynchronous download of downloadurl into filepath/fileName. downloadType travels
     * as the task tag: 0 for background zips and 1 for spiral images. TaskListener also receives
     * the full file path and the folder. A null folder shows a try-again toast instead of
     * downloading.
     */
    public final void downloadFile(final int downloadType, String downloadurl, String filepath, String fileName) {
        if (filepath != null) {
            String fileUri = FileDownloadUtils.generateFilePath(filepath, fileName);
            FileDownloader.getImpl();
            BaseDownloadTask task = FileDownloader.getImpl().create(downloadurl);
            task.setPath(fileUri);
            // Progress callbacks are limited to 300 per download, and speed is updated at most
            // every 400 ms.
            task.setCallbackProgressTimes(300);
            task.setMinIntervalUpdateSpeed(400);
            task.setTag(downloadType);
            task.setListener(new TaskListener(this, fileUri, filepath));
            task.start();
        } else {
            Toast.makeText(getApplicationContext(), R.string.please_try_again,
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Sorts the background categories, binds a pager whose pages are NeonBackFragment instances
     * and attaches the tab strip, with SpiralColorTabListener supplying the tabs. Unlike the
     * spiral tabs there is no offline entry, and the pager keeps its default state saving.
     */
    public final void setupBackgroundTabs() {
        backgroundProgress.setVisibility(View.INVISIBLE);
        Collections.sort(backgroundCategories, new SortComparator(BACKGROUND_INDEX));
        BackgroundCategoryPagerAdapter pagerAdapter = new BackgroundCategoryPagerAdapter(
                this, backgroundCategories);
        backgroundPagerAdapter = pagerAdapter;
        backgroundViewPager.setAdapter(pagerAdapter);
        new TabLayoutMediator(
                landscapeTabLayout, backgroundViewPager, true, true,
                new SpiralColorTabListener(this)
        ).attach();
    }

    /**
     * Slides a visible panel down by its parent's full height over 700 ms and sets it INVISIBLE
     * right after starting the animation. Panels that are not VISIBLE are left untouched.
     */
    public static void hideView(ViewGroup v) {
        if (v.getVisibility() == View.VISIBLE) {
            Animation animate = new TranslateAnimation(
                    Animation.RELATIVE_TO_PARENT, 0f,
                    Animation.RELATIVE_TO_PARENT, 0f,
                    Animation.RELATIVE_TO_PARENT, 0f,
                    Animation.RELATIVE_TO_PARENT, 1f);
            animate.setDuration(700);
            animate.setInterpolator(new AccelerateInterpolator());
            v.startAnimation(animate);
            v.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Acts as a toggle. An INVISIBLE panel slides up from below and becomes VISIBLE; any other
     * state goes to hideView, so a VISIBLE panel slides away and a GONE panel stays GONE. Tapping
     * the tab of an open panel therefore closes it.
     */
    public static void showView(ViewGroup v) {
        if (v.getVisibility() == View.INVISIBLE) {
            Animation animate = new TranslateAnimation(
                    Animation.RELATIVE_TO_PARENT, 0f,
                    Animation.RELATIVE_TO_PARENT, 0f,
                    Animation.RELATIVE_TO_PARENT, 1f,
                    Animation.RELATIVE_TO_PARENT, 0f);
            animate.setDuration(700);
            animate.setInterpolator(new AccelerateInterpolator());
            v.startAnimation(animate);
            v.setVisibility(View.VISIBLE);
        } else {
            hideView(v);
        }
    }

    /**
     * Records the chosen background and category, opens the progress dialog and updates the ad
     * bar. It then uses the cached folder neonPath/category/id if it exists, or downloads id.zip
     * into it. selectedBackground is set here before setupCustomView reads its color value.
     */
    public final void applyBackgroundModel(BackgroundModel background, String category, boolean isInvokedByBackground) {
        if (customView != null) {
            isBackgroundSelected = isInvokedByBackground;
            updateViewVisibility();
            Constant.showProgressDialog(1, this);
            selectedBackground = background;
            selectedCategory = category;
            final String storageFolderPath = NeonApplication.instance.neonPath
                    + "/" + category + "/" + background.getId();
            // Only the outer folder is checked here; applyCachedBackground checks the extracted
            // inner folder and downloads again if that is missing.
            if (Constant.fileExists(storageFolderPath)) {
                applyCachedBackground(background, category);
            } else {
                Constant.createDirectoryIfMissing(storageFolderPath);
                downloadFile(0, background.getUrl(), storageFolderPath, background.getId() + ".zip");
            }
        }
    }

    /**
     * Builds the framing mask: a bitmap the size of the work area filled with the primary colour,
     * with a centred rectangle of image size cleared to transparent. Example: a 1080×1800 work
     * area and a 1080×1200 image clear the rectangle from (0,300) to (1080,1500).
     */
    public final void setCanvasSize(int viewWidth, int viewHeight) {
        NeonApplication app = NeonApplication.instance;
        // imageWidth and imageHeight hold the current image size. The save crop,
        // gradient fill, solid fill and this mask all read them, so they must be set before any of
        // those run.
        app.imageWidth = viewWidth;
        app.imageHeight = viewHeight;
        int globalWidth = rlWorkView.getWidth();
        int globalHeight = rlWorkView.getHeight();
        // Before the first layout pass the work area reports zero size, so the canvas size is used
        // instead.
        if ((globalWidth <= 0) || (globalHeight <= 0)) {
            globalWidth = canvasWidth;
            globalHeight = canvasHeight;
        }
        Bitmap bitmapList = Bitmap.createBitmap(
                globalWidth, globalHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmapList);
        canvas.drawColor(getResources()
                .getColor(R.color.colorPrimary));
        NeonApplication appe = NeonApplication.instance;
        Bitmap bitmap = Bitmap.createBitmap(
                appe.imageWidth, appe.imageHeight, Bitmap.Config.ARGB_8888);
        // CLEAR mode zeroes every destination pixel the drawn bitmap covers, whatever the source
        // holds, which cuts the transparent window into the mask.
        Paint clearPaint = new Paint();
        clearPaint.setColor(getResources().getColor(android.R.color.transparent));
        clearPaint.setXfermode(new PorterDuffXfermode(
                PorterDuff.Mode.CLEAR));
        NeonApplication appea = NeonApplication.instance;
        canvas.drawBitmap(bitmap, (globalWidth - appea.imageWidth) / 2,
                (globalHeight - appea.imageHeight) / 2, clearPaint);
        ivTopView.setImageBitmap(bitmapList);
    }

    /**
     * Shows the ad bar and watermark when the is_video_show preference is false and any of the
     * spiral, background or premium-filter flags is set; otherwise hides both. isFirstLaunch is
     * set to match whether they are shown.
     */
    public final void updateViewVisibility() {
        if (!SecurePreferences.getBoolean((getApplicationContext()), "is_video_show")) {
            if (isBackgroundSelected || isNeonSelected || isPremiumFilter) {
                rlAdsView.setVisibility(View.VISIBLE);
                ivWatermark.setVisibility(View.VISIBLE);
                NeonApplication.isFirstLaunch = true;
            } else {
                rlAdsView.setVisibility(View.INVISIBLE);
                ivWatermark.setVisibility(View.INVISIBLE);
                NeonApplication.isFirstLaunch = false;
            }
        } else {
            rlAdsView.setVisibility(View.INVISIBLE);
            ivWatermark.setVisibility(View.INVISIBLE);
            NeonApplication.isFirstLaunch = false;
        }
    }

    /**
     * Same three-way choice as setupBackgroundCategories, but for spiral categories, using the
     * CATEGORYNEONDATE and CATEGORYNEON keys and TaskListenerNeon for query results.
     */
    public final void loadSpiralCategories() {
        String neonDate = NeonSecurePref.getString(
                getApplicationContext(), "CATEGORYNEONDATE");
        boolean isOutdated = Constant.isDateOlderThanOneDay(neonDate);
        if (isOutdated) {
            spiralProgress.setVisibility(View.VISIBLE);
            NeonApplication.databaseRef
                    .child("Picsky_Neon/Category")
                    .orderByKey()
                    .addListenerForSingleValueEvent(
                            new TaskListenerNeon(this));
        } else if (NeonSecurePref.getObject(getApplicationContext(), "CATEGORYNEON") == null) {
            LinearLayout no_internet_spiral = noInternetSpiral;
            if (Constant.isNetworkConnected(this)) {
                no_internet_spiral.setVisibility(View.GONE);
                spiralProgress.setVisibility(View.VISIBLE);
                NeonApplication.databaseRef
                        .child("Picsky_Neon/Category")
                        .orderByKey()
                        .addListenerForSingleValueEvent(
                                new TaskListenerNeon(this));
            } else {
                // Offline with nothing cached: both spinners are hidden and the spiral retry
                // banner is shown.
                backgroundProgress.setVisibility(View.INVISIBLE);
                spiralProgress.setVisibility(View.INVISIBLE);
                no_internet_spiral.setVisibility(View.VISIBLE);
            }
        } else {
            neonCategories = new ArrayList();
            neonCategories = (ArrayList) NeonSecurePref.getObject(getApplicationContext(), "CATEGORYNEON");
            if (spiralPagerAdapter == null) {
                setupSpiralTabs();
            } else {
                spiralProgress.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Expects the zip extracted to neonPath/category/id/id. In that folder, id_a becomes the layer
     * drawn below (backgroundImage) and id_b the layer above (overlayImage). A missing file leaves
     * its layer null, and a missing inner folder triggers the download again.
     */
    public final void applyCachedBackground(BackgroundModel background, String category) {
        String backgroundFile = NeonApplication.instance.neonPath
                + "/" + category + "/" + background.getId() + "/"
                + background.getId();
        String backPath;
        String overlayFile;
        if (Constant.fileExists(backgroundFile)) {
            // Both layers are cleared first, so a file missing from this background does not leave
            // the previous background's layer showing.
            backgroundImage = null;
            overlayImage = null;
            backPath = NeonApplication.instance.neonPath
                    + "/" + category + "/" + background.getId() + "/"
                    + background.getId() + "/" + background.getId() + "_a";
            overlayFile = NeonApplication.instance.neonPath
                    + "/" + category + "/" + background.getId() + "/"
                    + background.getId() + "/" + background.getId() + "_b";
            if (!Constant.fileExists(backPath)) {
            } else {
                backgroundImage = BitmapFactory
                        .decodeFile(backPath);
                if (backgroundImage != null) {
                    backgroundImage = Constant.scaleBitmapToFit(BitmapFactory.decodeFile(backPath), canvasWidth, canvasHeight);
                }
            }
            if (!Constant.fileExists(overlayFile)) {
            } else {
                overlayImage = BitmapFactory
                        .decodeFile(overlayFile);
                if (overlayImage != null) {
                    overlayImage = Constant.scaleBitmapToFit(overlayImage, canvasWidth, canvasHeight);
                }
            }
            // setupCustomView reads selectedBackground, which applyBackgroundModel sets before
            // this runs; the progress dialog closes only after the layers are installed.
            setupCustomView();
            Constant.dismissProgressDialog();
        } else {
            backPath = NeonApplication.instance.neonPath
                    + "/" + category + "/" + background.getId();
            Constant.createDirectoryIfMissing(backPath);
            downloadFile(0, background.getUrl(), backPath, background.getId() + ".zip");
        }
    }

    /**
     * Installs both layers in customView, centres the lower one, stores that placement as both the
     * live and the committed matrix, and clears the paint's colour filter. It then picks the tint
     * control from selectedBackground's color value: 0 for none, 1 for the hue bar reset to 0 with
     * a maximum of 200, 2 for the colour bar reset to position 0.
     */
    public final void setupCustomView() {
        final CustomViewNeon customView = this.customView;
        final Bitmap bitmap = backgroundImage;
        final Bitmap bitmap2 = overlayImage;
        final Matrix matrix = new Matrix();
        if (bitmap != null) {
            // The horizontal offset is clamped at 0 but the vertical one is not. Example: a
            // 1080×2000 bitmap on a 1080×1800 canvas gets dx 0 and dy -100, so its overflow is
            // split evenly above and below.
            int dx = (canvasWidth - bitmap.getWidth()) / 2;
            if (dx <= 0) {
                dx = 0;
            }
            matrix.postTranslate(dx, (canvasHeight - bitmap.getHeight()) / 2);
        }
        customView.bitmapBelow = bitmap;
        customView.bitmapAbove = bitmap2;
        // Clears the paint's filter so a tint from the previous background does not carry over to
        // the new layers.
        customView.paint.setColorFilter(null);
        customView.imageMatrix.set(matrix);
        // "original" in the background list puts the spiral back where it was placed here.
        customView.committedMatrix.set(matrix);
        customView.invalidate();
        if (selectedBackground.getColor().longValue() == 0L) {
            neonSeekBar.setVisibility(View.INVISIBLE);
            colorSeekBar.setVisibility(View.INVISIBLE);
        } else if (selectedBackground.getColor().longValue() == 1L) {
            neonSeekBar.setVisibility(View.VISIBLE);
            colorSeekBar.setVisibility(View.INVISIBLE);
            neonSeekBar.setProgress(0);
            neonSeekBar.setMax(200);
        } else if (selectedBackground.getColor().longValue() == 2L) {
            colorSeekBar.setVisibility(View.VISIBLE);
            neonSeekBar.setVisibility(View.INVISIBLE);
            colorSeekBar.setPosition(0, 0);
        }
        showHelpOnce();
    }

    /**
     * Layers decoded by applyCachedBackground; setupCustomView puts backgroundImage below and
     * overlayImage above.
     */
    public Bitmap backgroundImage;
    public Bitmap overlayImage;
    /**
     * userImage is the scaled, unblurred picture from loadUserImage, which the blur bar always
     * blurs from. currentBitmap is the source for the filter and adjust dialogs and is replaced by
     * each of their results.
     */
    public Bitmap userImage;
    public Bitmap currentBitmap;

    /**
     * Asset loader given to the CGE native library. loadImage opens the named asset and decodes
     * it, returning null if it cannot be opened; loadImageOK recycles the bitmap once the library
     * reports it is done, so that bitmap must not be used afterwards.
     */
    public final CGENativeLibrary.LoadImageCallback loadImageCallback = new CGENativeLibrary.LoadImageCallback() {
        @Override
        public final void loadImageOK(Bitmap bitmap, Object inShareObj) {
            bitmap.recycle();
        }

        @Override
        public final Bitmap loadImage(String imageName, Object o) {
            Bitmap image = null;
            try {
                AssetManager am = getAssets();
                InputStream is = am.open(imageName);
                image = BitmapFactory.decodeStream(is);
                is.close();
            } catch (IOException exception) {
            }
            return image;
        }
    };

    /**
     * Mode 0 restores the default picture and the committed spiral placement; mode 1 empties the
     * custom layer. With any other mode only the spiral flag is cleared and the ad bar refreshed.
     */
    public final void selectImageMode(int mode) {
        if (customView != null) {
            isNeonSelected = false;
            updateViewVisibility();
            if (mode == 0) {
                customView.setBitmap(defaultBitmap, new Matrix());
                // defaultBitmap must already be loaded; its size becomes the shared image size and
                // the mask window.
                setCanvasSize(defaultBitmap.getWidth(),
                        defaultBitmap.getHeight());
                customView.setIsForUserImageSelected(0);
                hasCustomImageSelected = false;
                // Copies back the placement saved by setupCustomView, undoing any moves made
                // since.
                customView.imageMatrix.set(customView.committedMatrix);
                customView.invalidate();
                setBlurEnabled(true);
            } else if (mode == 1) {
                customView.setBitmap(null, null);
                customView.setIsForUserImageSelected(LAYER_CUSTOM);
                hasCustomImageSelected = true;
                // Nothing is left to blur; the blur bar would bring back the removed picture.
                setBlurEnabled(false);
            }
        }
    }

    /**
     * Fills call this with false because the blur bar would redraw userImage or defaultBitmap over
     * them; image loads call it with true.
     */
    public final void setBlurEnabled(boolean enabled) {
        blurSeekBar.setEnabled(enabled);
        blurSeekBar.requestLayout();
    }

    /**
     * Adds the help fragment the first time only, tracked by the HelpZoomNeon flag in
     * NeonSecurePref.prefs. When prefs is not initialised yet it is initialised and the help
     * counts as unseen. The flag is written after the fragment is added, and only if prefs is
     * available at that point.
     */
    public final void showHelpOnce() {
        Context context = getApplicationContext();
        SharedPreferences pref = NeonSecurePref.prefs;
        boolean seenHelpValue;
        if (pref == null) {
            NeonSecurePref.init(context);
            seenHelpValue = false;
        } else {
            seenHelpValue = pref.getBoolean("HelpZoomNeon", false);
        }
        if (seenHelpValue) {
            return;
        }
        // If not seen then open help fragment to show first use dialog
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction
                .add(R.id.fl_helpfragment, new HelpFragment());
        fragmentTransaction.addToBackStack(HelpFragment.class.getName());
        // commitAllowingStateLoss lets this run from loads that finish after the activity state is
        // saved; in that case the help fragment may be lost if the activity is later restored.
        fragmentTransaction.commitAllowingStateLoss();

        context = getApplicationContext();
        pref = NeonSecurePref.prefs;
        if (pref != null) {
            seenHelpValue = true;
            SharedPreferences.Editor editor = pref.edit();
            editor.putBoolean("HelpZoomNeon", seenHelpValue);
            editor.apply();
        } else {
            NeonSecurePref.init(context);
        }
    }

    /**
     * Adds a dialog fragment to the same container as the help fragment, with slide animations,
     * and puts it on the back stack so Back removes it. It uses commit(), which throws if the
     * activity state is already saved; here it is called only from taps.
     */
    public final void showFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_left, R.anim.slide_left,
                R.anim.slide_right, R.anim.slide_right);
        fragmentTransaction
                .add(R.id.fl_helpfragment, fragment);
        fragmentTransaction.addToBackStack("Transaction");
        fragmentTransaction.commit();
    }

    /**
     * Closes the progress dialog and shows a short failure toast.
     */
    public final void showFailure() {
        Constant.dismissProgressDialog();
        Toast.makeText(getApplicationContext(),
                R.string.failedtocreating, Toast.LENGTH_SHORT).show();
    }

    /**
     * Spirals are single image files under fontPath/category, named by id plus the extension taken
     * from the URL. A cached file goes straight into the custom layer through loadUserImage;
     * otherwise it is downloaded with type 1.
     */
    public final void applySpiral(BackgroundModel background, String category, boolean isInvokedByNeon) {
        if (customView != null) {
            Constant.showProgressDialog(1, this);
            isNeonSelected = isInvokedByNeon;
            updateViewVisibility();
            final String filePath = NeonApplication.instance.fontPath
                    + "/" + category;
            final String fileNames = NeonApplication.instance.fontPath
                    + "/" + category + "/" + background.getId()
                    + Constant.getFileExtension(background.getUrl());
            if (Constant.fileExists(fileNames)) {
                loadUserImage(fileNames);
            } else {
                downloadFile(1, background.getUrl(), filePath, background.getId()
                        + Constant.getFileExtension(background.getUrl()));
            }
        }
    }

    /**
     * One page per spiral category. The list is held by reference, so it is the same
     * neonCategories list that setupSpiralTabs sorted and extended.
     */
    public class SpiralCategoryPagerAdapter extends FragmentStateAdapter {
        public final ArrayList categories;

        public SpiralCategoryPagerAdapter(FragmentActivity fa, ArrayList categories) {
            super(fa);
            this.categories = categories;
        }

        @Override
        public final Fragment createFragment(int position) {
            // The offline page is found by the English name set in setupSpiralTabs, not by its
            // position.
            if (((CategoryBackground) this.categories.get(position)).getEn().equals("Offline")) {
                int deviceWidth = SpiralActivity.this.deviceWidth;
                NeonOffFragment neonOffFragment = new NeonOffFragment();
                Bundle args = new Bundle();
                args.putInt("deviceWidth", deviceWidth);
                neonOffFragment.setArguments(args);
                return neonOffFragment;
            }
            // Other categories pass their cat_name as category_id, together with the device width.
            String cat_name2 = ((CategoryBackground) this.categories.get(position)).getCat_name();
            int deviceWidth2 = SpiralActivity.this.deviceWidth;
            NeonPagerFragment neonPagerFragment = new NeonPagerFragment();
            Bundle args2 = new Bundle();
            args2.putString("category_id", cat_name2);
            args2.putInt("deviceWidth", deviceWidth2);
            neonPagerFragment.setArguments(args2);
            return neonPagerFragment;
        }

        @Override
        public final int getItemCount() {
            return categories.size();
        }
    }

    /**
     * One NeonBackFragment per background category, which also receives its own page position.
     */
    public class BackgroundCategoryPagerAdapter extends FragmentStateAdapter {
        public final ArrayList categories;

        public BackgroundCategoryPagerAdapter(FragmentActivity fa, ArrayList categories) {
            super(fa);
            this.categories = categories;
        }

        @Override
        public final Fragment createFragment(int position) {
            String cat_name = ((CategoryBackground) this.categories.get(position)).getCat_name();
            int deviceWidth = SpiralActivity.this.deviceWidth;
            NeonBackFragment neonPagerFragment = new NeonBackFragment();
            Bundle args = new Bundle();
            args.putString("category_id", cat_name);
            args.putInt("deviceWidth", deviceWidth);
            args.putInt("position", position);
            neonPagerFragment.setArguments(args);
            return neonPagerFragment;
        }

        @Override
        public final int getItemCount() {
            return categories.size();
        }
    }

    /**
     * Puts the cropped snapshot into NeonApplication.bitmapCache under BlendFinal on a background
     * thread, with the progress dialog shown meanwhile, then moves on to the editor.
     */
    public class ImageSaveTask extends AsyncTask<Bitmap, Void, Boolean> {

        @Override
        public final void onPreExecute() {
            Constant.showProgressDialog(1, SpiralActivity.this);
        }

        @Override
        public final Boolean doInBackground(Bitmap... backgrounds) {
            try {
                // backgrounds[0] is the single bitmap that the save action in onClick passes to
                // execute.
                NeonApplication.bitmapCache.put("BlendFinal", backgrounds[0]);
                return true;
            } catch (Exception ex) {
                return false;
            }
        }

        @Override
        public final void onPostExecute(Boolean result) {
            Constant.dismissProgressDialog();
            SpiralActivity activity = SpiralActivity.this;
            // With openEditorDirectly set the editor starts at once; otherwise the interstitial is
            // shown and TaskListenerInterstitial handles what follows.
            if (activity.openEditorDirectly) {
                activity.startActivity(new Intent(activity.getApplicationContext(), ImageEditActivity.class));
            } else {
                InterstitialUtils.getInstance().showInterstitial(activity, new TaskListenerInterstitial(activity), false);
            }
        }
    }
}
