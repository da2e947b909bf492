/*
 * Runs the photo editor. The picture is loaded once the work area has its size, then fitted and
 * drawn by an EditCustomView. A tool bar switches between the three pager tools (effect, overlay,
 * sticker), the text editor, and the filter and adjust screens opened over it. Effect and overlay
 * items are read from the app's folders, or downloaded first, then drawn on their layer with the
 * blend mode and opacity this activity keeps for each layer. Locked items, a premium filter and
 * the "is_video_show" preference decide the watermark and ad banner; a reward video clears them
 * and applies the pending locked item. Save draws the whole frame to a bitmap and continues after
 * the interstitial, and Back pops opened screens before asking to leave.
 */
package com.brilevel.effects.editphoto;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuffXfermode;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.brilevel.effects.BaseActivity;
import com.brilevel.effects.Constant;
import com.brilevel.effects.MyCreationViewActivity;
import com.brilevel.effects.NeonApplication;
import com.brilevel.effects.NeonStartActivity;
import com.brilevel.effects.RewardVideoUtils;
import com.brilevel.effects.SecurePreferences;
import com.brilevel.effects.ads.AdMobLoadAds;
import com.brilevel.effects.ads.InterstitialUtils;
import com.brilevel.effects.ads.NativeAdsUtils;
import com.brilevel.effects.editphoto.fragment.EffectPagerFragment;
import com.brilevel.effects.editphoto.fragment.HelpFragment;
import com.brilevel.effects.editphoto.fragment.OverlayPagerFragment;
import com.brilevel.effects.editphoto.fragment.StickerPageFragment;
import com.brilevel.effects.editphoto.fragment.TextStickerEditorFragment;
import com.brilevel.effects.filter.FilterFragmentDialog;
import com.brilevel.effects.imageadjust.ImageAdjustFragmentDialog;
import com.brilevel.effects.models.BackgroundModel;
import com.brilevel.effects.models.CategoryBackground;
import com.brilevel.effects.spiral.ShowHideViewInterface;
import com.brilevel.effects.spiral.SpiralActivity;
import com.brilevel.effects.textstickerview.TextStickerView;
import com.brilevel.effects.util.GlideImageTransformationFull;
import com.brilevel.effects.util.ToolEditType;
import com.neonphotoeditor.neoneffects.spiral.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import unnamed.IndexedRunnable;
import unnamed.SortComparator;

/**
 * Photo editor screen: the picture in an EditCustomView with an effect layer (1) and an overlay
 * layer (2) blended over it, image and text stickers above it, the filter and adjust screens, the
 * help overlay, and Save, which hands the finished picture to MyCreationViewActivity through
 * NeonApplication.bitmapCache "SavedFinal".
 * Started from the gallery ("isFromBlend" true, "imageUri" a file path) or from the spiral screen
 * (no extras, the picture in bitmapCache "BlendFinal").
 */
public class ImageEditActivity extends BaseActivity
        implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, ShowHideViewInterface,
        MenuEditToolsAdapter.OnPieceFuncItemSelected, FilterFragmentDialog.OnFilterSavePhoto,
        ImageAdjustFragmentDialog.OnAdjustActSavePhoto {

    // Layer indexes of EditCustomView
    private static final int LAYER_EFFECT = 1;
    /**
     * Passed to EditCustomView.setIsForUserImageSelected and used as the download task tag, so
     * LayerDownloadListener knows which layer a finished file belongs to.
     */
    private static final int LAYER_OVERLAY = 2;

    /** The text sticker last touched or added; the text editor and the sticker handles act on it. */
    public static TextStickerView activeTextSticker;

    /**
     * The work area; its measured size is the target for fitting the picture.
     */
    public RelativeLayout rlWorkView;
    /**
     * Sized to the fitted picture; Save draws it with all its children.
     */
    public FrameLayout imageFrame;
    public FrameLayout stickerLayout;
    public RelativeLayout rlAdsView;
    public RelativeLayout rlOptionView;
    public LinearLayout llBlendView;
    public LinearLayout bannerLayout;
    public LinearLayout noInternetOption;
    public ImageView ivWatermark;
    public ProgressBar progressBar;
    public ProgressBar optionProgress;
    public SeekBar opacitySeekBar;
    public TextView txtBlendMode;
    public RecyclerView toolsRecycler;
    public EditCustomView editView;
    /**
     * The image sticker showing the selection border, or null when none is selected.
     */
    public View selectedImageSticker;

    /**
     * The fitted base picture. The filter and adjust screens start from it and replace it with
     * their results.
     */
    public Bitmap currentBitmap;
    /**
     * The work area size, read after layout. It is zero before then, so the picture is never
     * fitted earlier.
     */
    public int canvasWidth;
    public int canvasHeight;
    public int deviceWidth;
    /**
     * Taken from the "callclick" extra; a non-zero value makes Exit open NeonStartActivity instead
     * of finishing.
     */
    public int startClickId;
    /**
     * True while the effect in use was passed as locked; together with overlayUnlocked and
     * isPremiumFilter it drives updateAdIconVisibility.
     */
    public boolean effectUnlocked = false;
    public boolean overlayUnlocked = false;
    public boolean isPremiumFilter = false;
    /**
     * Set when the banner is clicked; onResume then schedules its reload.
     */
    public boolean adRetryPending = false;
    public ToolEditType currentTool = ToolEditType.NONE;
    public EditBackPressedCallback backPressCallback;
    /**
     * Holds a tool's category list once read; a non-null entry stops loadCategories from reading
     * it again.
     */
    public final HashMap<ToolEditType, ArrayList> categoryLists = new HashMap<>();
    /**
     * One pager per pager tool, filled in onCreate; its adapter is set once the categories arrive.
     */
    public final HashMap<ToolEditType, ViewPager2> categoryPagers = new HashMap<>();

    // Blend choice (key of Constant.getIndexMap) and opacity (0..100) of each layer
    public int effectBlendIndex = 4;
    /**
     * The effect layer starts on choice 4 and the overlay on 0. Each layer keeps its own choice
     * and opacity when the user switches tools.
     */
    public int overlayBlendIndex = 0;
    public int effectOpacity = 100;
    public int overlayOpacity = 100;

    // Values of the text sticker being edited, read by TextStickerEditorFragment
    public int editTextColor;
    public int editBackTextColor;
    public Typeface editTypeface;
    public String editText;

    // Locked item waiting for the reward video
    public String pendingRewardType;
    /**
     * -1 means no item; applyRewardedItem resets both fields after a reward.
     */
    public int pendingRewardPosition = -1;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_edit);

        // Each editor session starts with the watermark rules active again, as on the spiral screen
        SecurePreferences.putBoolean(getApplicationContext(), "is_video_show", false);
        startClickId = getIntent().getIntExtra("callclick", 0);
        // Passed to sticker pages as "deviceWidth".
        deviceWidth = getResources().getDisplayMetrics().widthPixels;

        rlWorkView = findViewById(R.id.rl_edit_workview);
        imageFrame = findViewById(R.id.fl_edit_image);
        stickerLayout = findViewById(R.id.fl_edit_sticker);
        rlAdsView = findViewById(R.id.ads_show_view);
        rlOptionView = findViewById(R.id.rl_edit_option);
        llBlendView = findViewById(R.id.ll_edit_blend);
        bannerLayout = findViewById(R.id.ll_edit_banner);
        noInternetOption = findViewById(R.id.no_internet_edit);
        ivWatermark = findViewById(R.id.iv_edit_watermark);
        progressBar = findViewById(R.id.pb_edit_image);
        optionProgress = findViewById(R.id.pb_edit_option);
        opacitySeekBar = findViewById(R.id.sb_edit_opacity);
        txtBlendMode = findViewById(R.id.txt_edit_blend);
        toolsRecycler = findViewById(R.id.rv_edit_tools);
        // Only the three pager tools have pagers; loadCategories, setupCategoryTabs and
        // applyRewardedItem look them up here.
        categoryPagers.put(ToolEditType.EFFECT, (ViewPager2) findViewById(R.id.vp_edit_effect));
        categoryPagers.put(ToolEditType.OVERLAY, (ViewPager2) findViewById(R.id.vp_edit_overlay));
        categoryPagers.put(ToolEditType.STICKER, (ViewPager2) findViewById(R.id.vp_edit_sticker));

        findViewById(R.id.close_icon).setOnClickListener(this);
        findViewById(R.id.ll_edit_save).setOnClickListener(this);
        findViewById(R.id.ll_show_video_ads).setOnClickListener(this);
        findViewById(R.id.iv_close_ads).setOnClickListener(this);
        txtBlendMode.setOnClickListener(this);
        noInternetOption.setOnClickListener(this);
        opacitySeekBar.setOnSeekBarChangeListener(this);

        // The tool order in the bar follows this list; a tap comes back through onToolSelected.
        MenuEditToolsAdapter toolsAdapter = new MenuEditToolsAdapter();
        toolsAdapter.tools = new ArrayList<>();
        toolsAdapter.tools.add(new MenuEditToolsAdapter.ToolModel(getString(R.string.edit_tool_effect), R.drawable.ic_edit_effect, ToolEditType.EFFECT));
        toolsAdapter.tools.add(new MenuEditToolsAdapter.ToolModel(getString(R.string.edit_tool_overlay), R.drawable.ic_edit_overlay, ToolEditType.OVERLAY));
        toolsAdapter.tools.add(new MenuEditToolsAdapter.ToolModel(getString(R.string.edit_tool_sticker), R.drawable.ic_edit_sticker, ToolEditType.STICKER));
        toolsAdapter.tools.add(new MenuEditToolsAdapter.ToolModel(getString(R.string.edit_tool_text), R.drawable.ic_edit_text, ToolEditType.TEXT));
        toolsAdapter.tools.add(new MenuEditToolsAdapter.ToolModel(getString(R.string.edit_tool_filter), R.drawable.ic_edit_filter, ToolEditType.FILTER));
        toolsAdapter.tools.add(new MenuEditToolsAdapter.ToolModel(getString(R.string.edit_tool_adjust), R.drawable.ic_edit_adjust, ToolEditType.ADJUST));
        toolsAdapter.listener = this;
        toolsRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        toolsRecycler.setAdapter(toolsAdapter);

        // The picture is fitted to the work area, so it is loaded once that area has its size.
        progressBar.setVisibility(View.VISIBLE);
        // post runs after the first layout pass, so getWidth and getHeight return the real size
        // rather than zero.
        rlWorkView.post(new Runnable() {
            @Override
            public void run() {
                canvasWidth = rlWorkView.getWidth();
                canvasHeight = rlWorkView.getHeight();
                loadEditImage();
            }
        });

        // The reward video and the banner start loading at once, so they are ready when asked for.
        RewardVideoUtils.getInstance().loadAd(this);
        loadBannerAd();

        // Registered against this activity's lifecycle; the close icon also calls it directly.
        backPressCallback = new EditBackPressedCallback(this);
        getOnBackPressedDispatcher().addCallback(this, backPressCallback);
    }

    public final void loadEditImage() {
        // Gallery start: Glide decodes the path at the work area size. Spiral start: the cached
        // bitmap is taken without Glide.
        if (getIntent().getBooleanExtra("isFromBlend", false)) {
            Glide.with(getApplicationContext())
                    .asBitmap()
                    .load(getIntent().getStringExtra("imageUri"))
                    .transform(new GlideImageTransformationFull(canvasWidth, canvasHeight))
                    .listener(new BitmapLoadCallback(this))
                    .submit();
        } else {
            // Runs at once on the main thread and passes the cached picture, which may be null,
            // through the same result path the Glide listener uses.
            new ImageResultRunnable(0, new BitmapLoadCallback(this), NeonApplication.bitmapCache.get("BlendFinal")).run();
        }
    }

    /**
     * Installs the picture: fitted into the work area, drawn by a new EditCustomView in the image
     * frame, under the sticker layer. Throws on a null picture (the caller shows image_not_found).
     */
    public final void displayEditBitmap(Bitmap bitmap) {
        progressBar.setVisibility(View.GONE);
        // scaleBitmapToFit uses canvasWidth and canvasHeight, so this must run after the post in
        // onCreate has set them.
        Bitmap fitted = Constant.scaleBitmapToFit(bitmap, canvasWidth, canvasHeight);
        currentBitmap = fitted;
        // The frame takes the fitted size, so stickers and the saved bitmap line up exactly with
        // the picture.
        imageFrame.getLayoutParams().width = fitted.getWidth();
        imageFrame.getLayoutParams().height = fitted.getHeight();
        imageFrame.requestLayout();
        // A second call replaces the old view instead of stacking two.
        if (editView != null) {
            imageFrame.removeView(editView);
        }
        editView = new EditCustomView(this, fitted, this);
        // Index 0 keeps the view below the frame's other children.
        imageFrame.addView(editView, 0, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2025: back from the reward fallback page, which counts as a watched video
        if (requestCode == 2025) {
            RewardVideoUtils utils = RewardVideoUtils.getInstance();
            // The listener is taken and cleared before it runs, so a repeated result cannot grant
            // the reward twice; true marks the reward as earned.
            RewardVideoUtils.AdClosedListener listener = utils.closeListener;
            if (listener != null) {
                utils.closeListener = null;
                listener.onAdDismissed(true);
            }
        } else if (requestCode == 2024) {
            // This is InterstitialUtils.FALLBACK_REQUEST_CODE; the interstitial flow from Save
            // goes on to MyCreationViewActivity when the user comes back.
            InterstitialUtils.getInstance().handleActivityResult(requestCode);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A banner that was clicked is loaded again when the user comes back
        if (adRetryPending) {
            // Runs half a second after the screen returns, through IndexedRunnable with this
            // activity.
            new Handler(Looper.getMainLooper()).postDelayed(new IndexedRunnable(this, 23), 500);
        }
    }

    @Override
    public final void onDestroy() {
        // Any progress dialog left open, from a download or an ad wait, is closed with the screen.
        Constant.dismissProgressDialog();
        // Otherwise the static field would keep the destroyed screen's sticker view, and through
        // it this activity, alive.
        activeTextSticker = null;
        super.onDestroy();
    }

    public final void loadBannerAd() {
        AdMobLoadAds ads = AdMobLoadAds.getInstance();
        // Replaces any listener an earlier screen set on the shared AdMobLoadAds.
        ads.bannerListener = new AdMobLoadAds.AdBannerListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClicked() {
                // The user left through the banner; onResume reloads it when they return.
                adRetryPending = true;
            }
        };
        ads.bannerFlag = false;
        ads.loadBanner(this, bannerLayout, NeonApplication.remoteConfig.getString("N_banner"));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.close_icon) {
            // The close icon behaves exactly like Back.
            backPressCallback.handleOnBackPressed();
        } else if (id == R.id.ll_edit_save) {
            saveImage();
        } else if (id == R.id.ll_show_video_ads) {
            // Cleared so that a reward from this button only lifts the watermark and applies no
            // item.
            pendingRewardType = null;
            showRewardDialog();
        } else if (id == R.id.iv_close_ads) {
            // Hides the banner for now; updateAdIconVisibility shows it again on the next change.
            rlAdsView.setVisibility(View.INVISIBLE);
        } else if (id == R.id.no_internet_edit) {
            // Retry after a lost connection: selecting the current tool again reads its
            // categories.
            onToolSelected(currentTool);
        } else if (id == R.id.txt_edit_blend) {
            // Steps through the seven blend choices of Constant.getIndexMap for the layer in use
            if (currentTool == ToolEditType.EFFECT) {
                // Example with seven choices: (6 + 1) % 7 wraps choice 6 back to 0.
                effectBlendIndex = (effectBlendIndex + 1) % Constant.getIndexMap().size();
            } else if (currentTool == ToolEditType.OVERLAY) {
                overlayBlendIndex = (overlayBlendIndex + 1) % Constant.getIndexMap().size();
            }
            updateLayerBlend();
        }
    }

    @Override
    public final void onToolSelected(ToolEditType tool) {
        // Tools do nothing until the picture is shown, since every tool works on editView.
        if (editView == null) {
            return;
        }
        currentTool = tool;
        // Any tool change drops the image sticker's selection border.
        clearStickerEdit();
        if (tool == ToolEditType.EFFECT || tool == ToolEditType.OVERLAY || tool == ToolEditType.STICKER) {
            rlOptionView.setVisibility(View.VISIBLE);
            findViewById(R.id.ll_edit_effect).setVisibility(tool == ToolEditType.EFFECT ? View.VISIBLE : View.GONE);
            findViewById(R.id.ll_edit_overlay).setVisibility(tool == ToolEditType.OVERLAY ? View.VISIBLE : View.GONE);
            findViewById(R.id.ll_edit_sticker).setVisibility(tool == ToolEditType.STICKER ? View.VISIBLE : View.GONE);
            // Stickers have no blend mode or opacity, so the blend row is hidden but keeps its
            // space.
            llBlendView.setVisibility(tool == ToolEditType.STICKER ? View.INVISIBLE : View.VISIBLE);
            if (tool == ToolEditType.EFFECT) {
                editView.setIsForUserImageSelected(LAYER_EFFECT);
                loadCategories(tool, "PicSky_LightFx/Category");
            } else if (tool == ToolEditType.OVERLAY) {
                editView.setIsForUserImageSelected(LAYER_OVERLAY);
                loadCategories(tool, "PicSky_Overlay/Category");
            } else {
                // Sticker categories come from the node named in Constant.categoryFolder.
                loadCategories(tool, Constant.categoryFolder);
            }
            // Sets the blend label and seek bar to the chosen layer's own values.
            updateLayerBlend();
        } else if (tool == ToolEditType.TEXT) {
            showTextEditor(false);
        } else if (tool == ToolEditType.FILTER) {
            FilterFragmentDialog filter = new FilterFragmentDialog();
            // Filter and adjust work on the current picture and report back through
            // onFilterSavePhoto and onBitmapUpdated.
            filter.bitmap = currentBitmap;
            filter.listener = this;
            showFragment(filter);
        } else if (tool == ToolEditType.ADJUST) {
            ImageAdjustFragmentDialog adjust = new ImageAdjustFragmentDialog();
            adjust.bitmap = currentBitmap;
            adjust.listener = this;
            showFragment(adjust);
        }
    }

    /**
     * Reads the tool's categories once (node .../Category) and shows them as tabs of pages.
     */
    public final void loadCategories(final ToolEditType tool, String node) {
        // Each tool is read once; later selections show the pages already built.
        if (categoryLists.get(tool) != null) {
            return;
        }
        // Offline, the retry strip is shown and nothing is read; tapping it calls onToolSelected
        // again.
        if (!Constant.isNetworkConnected(this)) {
            noInternetOption.setVisibility(View.VISIBLE);
            return;
        }
        noInternetOption.setVisibility(View.GONE);
        optionProgress.setVisibility(View.VISIBLE);
        // orderByKey returns the children in key order, which the sticker pages keep.
        NeonApplication.databaseRef.child(node).orderByKey().addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                optionProgress.setVisibility(View.GONE);
                ArrayList categories = new ArrayList();
                for (DataSnapshot child : dataSnapshot.getChildren()) {
                    categories.add(child.getValue(CategoryBackground.class));
                }
                // Checked again because a retry may have started a second read. The first
                // non-empty result wins, and an empty result builds nothing.
                if (categories.size() > 0 && categoryLists.get(tool) == null) {
                    setupCategoryTabs(tool, categories);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                optionProgress.setVisibility(View.GONE);
                // On failure categoryLists stays empty for the tool, so choosing the tool again
                // reads again.
                Toast.makeText(getApplicationContext(), R.string.dataloadfailed, Toast.LENGTH_LONG).show();
            }
        });
    }

    public final void setupCategoryTabs(ToolEditType tool, final ArrayList categories) {
        // Effect categories sort with comparator 6, overlay ones with 7; stickers keep key order
        if (tool == ToolEditType.EFFECT) {
            Collections.sort(categories, new SortComparator(6));
        } else if (tool == ToolEditType.OVERLAY) {
            Collections.sort(categories, new SortComparator(7));
        }
        // Stored before the adapter is set; from then on its presence stops further reads.
        categoryLists.put(tool, categories);
        ViewPager2 pager = categoryPagers.get(tool);
        // Picks the tab strip that belongs to the same tool as the pager.
        TabLayout tabs = findViewById(tool == ToolEditType.EFFECT ? R.id.tab_edit_effect
                : tool == ToolEditType.OVERLAY ? R.id.tab_edit_overlay : R.id.tab_edit_sticker);
        pager.setAdapter(new EditCategoryPagerAdapter(this, tool, categories));
        // Tab titles show each category's name in the language saved under "local".
        final String language = SecurePreferences.getString(getApplicationContext(), "local");
        new TabLayoutMediator(tabs, pager,
                (tab, position) -> tab.setText(Constant.getLocalizedBackgroundName(language, (CategoryBackground) categories.get(position)))
        ).attach();
    }

    /**
     * Applies an effect item to the effect layer; locked marks a premium item (watermark until a
     * reward video is watched). The file is kept in lightFxPath/category once downloaded.
     */
    public final void applyEffectBackground(BackgroundModel model, boolean locked, String category, int pagePosition) {
        if (editView == null) {
            return;
        }
        // The passed flag is kept as it is and, together with the other flags, decides the
        // watermark.
        effectUnlocked = locked;
        updateAdIconVisibility();
        // The file name is the item id plus the extension taken from its url, inside
        // lightFxPath/category, so each category has its own folder.
        applyLayerFile(LAYER_EFFECT, NeonApplication.instance.lightFxPath + "/" + category,
                model.getId() + Constant.getFileExtension(model.getUrl()), model.getUrl());
    }

    /**
     * Applies an overlay item to the overlay layer (locked as for effects).
     */
    public final void applyOverlayBackground(BackgroundModel model, boolean locked, String category, int pagePosition) {
        // Unlike the effect path, editView is checked only inside loadOverlayBg, after the flag is
        // set.
        overlayUnlocked = locked;
        updateAdIconVisibility();
        loadOverlayBg(model.getId(), model.getUrl(), model.getTurl());
    }

    /**
     * url "original" takes the overlay off; any other is applied from overlayPath (downloaded first
     * when missing).
     */
    public final void loadOverlayBg(String id, String url, String turl) {
        if (editView == null) {
            return;
        }
        // "original" also clears the overlay lock, so taking the overlay off can lift the
        // watermark.
        if (url.equals("original")) {
            overlayUnlocked = false;
            updateAdIconVisibility();
            // A null bitmap removes layer 2, so opacity and mode do not matter here.
            editView.setLayer2(null, 0, null);
            return;
        }
        applyLayerFile(LAYER_OVERLAY, NeonApplication.instance.overlayPath, id + Constant.getFileExtension(url), url);
    }

    public final void applyLayerFile(int layer, String folder, String fileName, String url) {
        // A file already in the folder is used without the network.
        if (Constant.fileExists(folder + "/" + fileName)) {
            setLayerBitmap(layer, folder + "/" + fileName);
        } else if (Constant.isNetworkConnected(this)) {
            // The folder is made before the download writes into it. The progress dialog is closed
            // by setLayerBitmap or by the listener's error and warn.
            Constant.createDirectoryIfMissing(folder);
            Constant.showProgressDialog(1, this);
            downloadFile(layer, url, folder, fileName);
        } else {
            Toast.makeText(getApplicationContext(), R.string.no_connection, Toast.LENGTH_SHORT).show();
        }
    }

    public final void downloadFile(int layer, String url, String folder, String fileName) {
        // The listener keeps the path, since completion reads the file from it.
        String path = FileDownloadUtils.generateFilePath(folder, fileName);
        // The layer index rides on the task as its tag and comes back in completed; progress is
        // reported at most 300 times and at least 400 ms apart.
        FileDownloader.getImpl().create(url)
                .setPath(path)
                .setCallbackProgressTimes(300)
                .setMinIntervalUpdateSpeed(400)
                .setTag(layer)
                .setListener(new LayerDownloadListener(this, path))
                .start();
    }

    public final void setLayerBitmap(int layer, String path) {
        // Closes the download dialog first, before any early return.
        Constant.dismissProgressDialog();
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        // A file that cannot be decoded, or a screen whose picture never loaded, gets a toast and
        // no layer.
        if (bitmap == null || editView == null) {
            Toast.makeText(getApplicationContext(), R.string.image_not_found, Toast.LENGTH_SHORT).show();
            return;
        }
        if (layer == LAYER_EFFECT) {
            // The layer takes the blend and opacity stored for it, so a new item keeps the user's
            // chosen mode.
            editView.setLayer1(bitmap, effectOpacity, blendMode(effectBlendIndex));
        } else {
            editView.setLayer2(bitmap, overlayOpacity, blendMode(overlayBlendIndex));
        }
        editView.setIsForUserImageSelected(layer);
        // Placing the first layer shows the zoom help once.
        showHelpOnce();
    }

    public static PorterDuffXfermode blendMode(int index) {
        // Two lookups: the choice index gives a key from getIndexMap, and that key picks the
        // PorterDuffXfermode from getPorterDuffModes.
        return (PorterDuffXfermode) Constant.getPorterDuffModes().get((Integer) Constant.getIndexMap().get(index));
    }

    /** Shows the current layer's blend name and opacity, and applies them to that layer. */
    public final void updateLayerBlend() {
        // The names array is indexed with the same choice index, so it needs one entry per
        // getIndexMap entry.
        String[] names = getResources().getStringArray(R.array.edit_blend_modes);
        if (currentTool == ToolEditType.EFFECT) {
            txtBlendMode.setText(names[effectBlendIndex]);
            // setProgress here arrives with fromUser false, so onProgressChanged does not write
            // the value back.
            opacitySeekBar.setProgress(effectOpacity);
            if (editView != null) {
                // Only the mode changes; the layer's bitmap and opacity stay.
                editView.layer1Mode = blendMode(effectBlendIndex);
                editView.invalidate();
            }
        } else if (currentTool == ToolEditType.OVERLAY) {
            txtBlendMode.setText(names[overlayBlendIndex]);
            opacitySeekBar.setProgress(overlayOpacity);
            if (editView != null) {
                editView.layer2Mode = blendMode(overlayBlendIndex);
                editView.invalidate();
            }
        }
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Ignores the calls that come from setProgress in updateLayerBlend, and any call made
        // before the picture exists.
        if (editView == null || !fromUser) {
            return;
        }
        if (currentTool == ToolEditType.EFFECT) {
            // The value is kept both here and on the view, so the next item placed on this layer
            // gets the same opacity.
            effectOpacity = progress;
            editView.layer1Opacity = progress;
        } else if (currentTool == ToolEditType.OVERLAY) {
            overlayOpacity = progress;
            editView.layer2Opacity = progress;
        }
        editView.invalidate();
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Shows the ad banner and watermark while a locked effect, overlay or filter is in use and no
     * reward video was watched in this session.
     */
    public final void updateAdIconVisibility() {
        // Example: a locked overlay with no video watched shows both. After a reward,
        // "is_video_show" is true and both stay hidden until the next editor session resets it in
        // onCreate.
        if (!SecurePreferences.getBoolean(getApplicationContext(), "is_video_show")
                && (effectUnlocked || overlayUnlocked || isPremiumFilter)) {
            rlAdsView.setVisibility(View.VISIBLE);
            ivWatermark.setVisibility(View.VISIBLE);
            // isFirstLaunch follows the watermark state, both here and in RewardCallback.
            NeonApplication.isFirstLaunch = true;
        } else {
            rlAdsView.setVisibility(View.INVISIBLE);
            ivWatermark.setVisibility(View.INVISIBLE);
            NeonApplication.isFirstLaunch = false;
        }
    }

    /**
     * A locked overlay tile: its item is applied after a reward video.
     */
    public final void forRewardVideo(String type, int position) {
        // The position indexes the current overlay page's item list; applyRewardedItem checks it
        // against that list before use.
        pendingRewardType = type;
        pendingRewardPosition = position;
        showRewardDialog();
    }

    public final void showRewardDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.ads_custom_dialog, null);
        dialogBuilder.setView(dialogView);
        final AlertDialog alertDialog = dialogBuilder.create();
        // A transparent window background lets only the dialog layout's own shape show.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Watch video goes through RewardClickListener; buy now and close only dismiss the dialog.
        dialogView.findViewById(R.id.llwatchvideo).setOnClickListener(new RewardClickListener(this, alertDialog));
        dialogView.findViewById(R.id.llbuynow).setOnClickListener(v -> alertDialog.dismiss());
        dialogView.findViewById(R.id.iv_closedialog).setOnClickListener(v -> alertDialog.dismiss());
        alertDialog.show();
    }

    /** Applies the locked item the reward was watched for, if any. */
    public final void applyRewardedItem() {
        if ("overlay".equals(pendingRewardType)) {
            // The fragment of the page now shown is found by its tag, built from the adapter's
            // item id for the current position.
            ViewPager2 pager = categoryPagers.get(ToolEditType.OVERLAY);
            RecyclerView.Adapter adapter = pager.getAdapter();
            Fragment page = adapter == null ? null : getSupportFragmentManager()
                    .findFragmentByTag("f" + adapter.getItemId(pager.getCurrentItem()));
            // If any piece is missing (no adapter, another page type, a position out of range),
            // nothing is applied; the reward has still lifted the watermark.
            if (page instanceof OverlayPagerFragment && ((OverlayPagerFragment) page).adapter != null
                    && pendingRewardPosition >= 0 && pendingRewardPosition < ((OverlayPagerFragment) page).adapter.items.size()) {
                BackgroundModel model = (BackgroundModel) ((OverlayPagerFragment) page).adapter.items.get(pendingRewardPosition);
                // Passed as locked, so the flag stays set, but is_video_show keeps the watermark
                // off for this session.
                applyOverlayBackground(model, true, ((OverlayPagerFragment) page).currentCategory, pendingRewardPosition);
            }
        }
        // Cleared in every case, so a later reward from the banner button applies no old item.
        pendingRewardType = null;
        pendingRewardPosition = -1;
    }

    @Override
    public final void onFilterSavePhoto(Bitmap bitmap, int premium) {
        if (editView != null) {
            // The filtered bitmap becomes the base for later filter and adjust runs as well.
            currentBitmap = bitmap;
            editView.baseBitmap = bitmap;
            editView.invalidate();
            // premium 1 marks a premium filter. Any other value clears the flag, so a free filter
            // after a premium one lifts that lock.
            isPremiumFilter = premium == 1;
            updateAdIconVisibility();
        }
    }

    @Override
    public final void onBitmapUpdated(Bitmap bitmap) {
        // Adjust results replace the base picture but leave the premium filter flag as it was.
        if (editView != null) {
            currentBitmap = bitmap;
            editView.baseBitmap = bitmap;
            editView.invalidate();
        }
    }

    /**
     * Opens the text editor over the screen: a new sticker, or (isEdit) the values in editText,
     * editTextColor, editBackTextColor and editTypeface of activeTextSticker.
     */
    public final void showTextEditor(boolean isEdit) {
        TextStickerEditorFragment fragment = new TextStickerEditorFragment();
        Bundle args = new Bundle();
        // The flag travels under the key "isEditNot".
        args.putBoolean("isEditNot", isEdit);
        fragment.setArguments(args);
        // The back stack entry lets Back, through EditBackPressedCallback, close the editor.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_texteditorfragment, fragment)
                .addToBackStack(TextStickerEditorFragment.class.getName())
                .commit();
    }

    public final void showFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // The screen slides in and out, and the back stack entry lets Back pop it.
        fragmentTransaction.setCustomAnimations(R.anim.slide_left, R.anim.slide_left,
                R.anim.slide_right, R.anim.slide_right);
        fragmentTransaction.add(R.id.fl_helpfragment, fragment);
        fragmentTransaction.addToBackStack("Transaction");
        fragmentTransaction.commit();
    }

    /**
     * The zoom help is shown the first time a layer is placed ("HelpZoomEdit", which Settings
     * resets when hints are switched back on).
     */
    public final void showHelpOnce() {
        if (SecurePreferences.getBoolean(getApplicationContext(), "HelpZoomEdit")) {
            return;
        }
        // commitAllowingStateLoss is used because this can run from a download callback, after the
        // state may already be saved.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_helpfragment, new HelpFragment())
                .addToBackStack(HelpFragment.class.getName())
                .commitAllowingStateLoss();
        // The flag is set right after, so the help appears at most once until it is reset.
        SecurePreferences.putBoolean(getApplicationContext(), "HelpZoomEdit", true);
    }

    /** Loads the sticker image; StickerLoadCallback adds it as an image sticker. */
    public final void addSticker(String imageUrl) {
        // submit loads with no view target; StickerLoadCallback moves the result to the main
        // thread.
        Glide.with(this).load(imageUrl).listener(new StickerLoadCallback(this)).submit();
    }

    /**
     * Adds bitmap as an image sticker a third of the frame wide in the middle of the picture; it
     * is dragged with one finger and resized with two.
     */
    @SuppressLint("ClickableViewAccessibility")
    public static void addBitmapSticker(ImageEditActivity activity, Bitmap bitmap) {
        ImageView sticker = new ImageView(activity);
        sticker.setImageBitmap(bitmap);
        // Example: a frame 900 wide gives a 300 by 300 sticker. The max with 3 keeps the size at
        // least 1 when the frame has no width yet.
        int size = Math.max(activity.imageFrame.getWidth(), 3) / 3;
        // Gravity.CENTER places the sticker in the middle of stickerLayout; later moves are
        // applied as translations.
        activity.stickerLayout.addView(sticker, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        sticker.setOnTouchListener(new ImageStickerTouchListener(activity));
        // The new sticker is selected, so it gets the border and comes to the front.
        activity.selectImageSticker(sticker);
    }

    public final void selectImageSticker(View sticker) {
        // Both image and text sticker selections are cleared, so only this sticker shows as
        // selected.
        clearStickerEdit();
        clearStickerFocus();
        selectedImageSticker = sticker;
        sticker.setBackgroundResource(R.drawable.sticker_selected_border);
        // bringToFront also makes it draw above the others in the saved picture.
        sticker.bringToFront();
    }

    /** Takes the selection border off the selected image sticker. */
    public final void clearStickerEdit() {
        if (selectedImageSticker != null) {
            selectedImageSticker.setBackground(null);
            selectedImageSticker = null;
        }
    }

    /** Deselects the text stickers, so only a newly added one shows its frame and handles. */
    public static void clearStickerFocus() {
        // All text stickers are reached through the parent of the last active one; if none was
        // ever active, nothing changes.
        if (activeTextSticker != null && activeTextSticker.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) activeTextSticker.getParent();
            for (int i = 0; i < parent.getChildCount(); i++) {
                if (parent.getChildAt(i) instanceof TextStickerView) {
                    ((TextStickerView) parent.getChildAt(i)).selected = false;
                    // Redrawn so the frame and handles go away at once.
                    parent.getChildAt(i).invalidate();
                }
            }
        }
    }

    /**
     * Draws the picture frame (layers, stickers, watermark) into a bitmap of its size and hands it
     * to MyCreationViewActivity after the interstitial.
     */
    public final void saveImage() {
        if (editView == null) {
            return;
        }
        // Selections are cleared first, so borders and handles do not end up in the saved picture.
        clearStickerEdit();
        clearStickerFocus();
        // The bitmap takes the frame's size, which is the size of the fitted picture.
        Bitmap bitmap = Bitmap.createBitmap(imageFrame.getWidth(), imageFrame.getHeight(), Bitmap.Config.ARGB_8888);
        imageFrame.draw(new Canvas(bitmap));
        // Stored before the ad, so the next screen finds it whichever way the ad flow ends.
        NeonApplication.bitmapCache.put("SavedFinal", bitmap);
        // false means not the splash, so a missing ad is loaded and waited for.
        InterstitialUtils.getInstance().showInterstitial(this, new InterstitialUtils.AdClosedListener() {
            @Override
            public void onAdLoading() {
                // Shown while the ad loads; every later callback closes it.
                Constant.showProgressDialog(3, ImageEditActivity.this);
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
                // Reached once per flow: after the ad, after a failure, or after the fallback page
                // returns.
                startActivity(new Intent(getApplicationContext(), MyCreationViewActivity.class));
            }
        }, false);
    }

    /**
     * A touch on the picture folds the category pages away (down: toggle, up: hide); the tool bar
     * stays, and a tool brings its pages back.
     */
    @Override
    public final void hide() {
        SpiralActivity.hideView(rlOptionView);
    }

    @Override
    public final void show() {
        SpiralActivity.showView(rlOptionView);
    }

    /**
     * Back closes the top screen (help, font list, text editor, filter, adjust); with none open
     * it asks before leaving the editor.
     */
    public static class EditBackPressedCallback extends OnBackPressedCallback {
        public final ImageEditActivity activity;

        public EditBackPressedCallback(ImageEditActivity activity) {
            // true keeps the callback enabled, so it takes every Back while the screen is up.
            super(true);
            this.activity = activity;
        }

        /** Closes the top screen opened over the editor. */
        public final void hide() {
            activity.getSupportFragmentManager().popBackStack();
        }

        @Override
        public final void handleOnBackPressed() {
            // Any screen on the back stack (text editor, filter, adjust, help) is closed first.
            if (activity.getSupportFragmentManager().getBackStackEntryCount() > 0) {
                hide();
                return;
            }
            final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity);
            bottomSheetDialog.setContentView(R.layout.activity_exit_dialog);
            bottomSheetDialog.findViewById(R.id.ll_exit).setOnClickListener(v -> {
                bottomSheetDialog.dismiss();
                // A start with "callclick" opens the start screen without finishing this one;
                // otherwise the editor simply closes.
                if (activity.startClickId != 0) {
                    activity.startActivity(new Intent(activity, NeonStartActivity.class));
                } else {
                    activity.finish();
                }
            });
            bottomSheetDialog.findViewById(R.id.ll_cancel).setOnClickListener(v -> bottomSheetDialog.dismiss());
            bottomSheetDialog.findViewById(R.id.iv_close_exit_dialog).setOnClickListener(v -> bottomSheetDialog.dismiss());
            // The exit sheet shows a native ad when one can be had, and hides its frame on
            // failure.
            final FrameLayout adFrame = bottomSheetDialog.findViewById(R.id.ll_adview_native);
            // true makes the next ad start loading as soon as this one is handed out, so it is
            // ready for the next sheet.
            NativeAdsUtils.getInstance().loadNativeAd(new NativeAdsUtils.NativeAdFailedListener() {
                @Override
                public void onAdFailed() {
                    if (adFrame != null) {
                        adFrame.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onAdLoaded(NativeAd ad) {
                    if (adFrame != null) {
                        NativeAdsUtils.populateNativeAd(ad, adFrame, activity);
                    }
                }
            }, true);
            bottomSheetDialog.show();
        }
    }

    /** Picture load from the gallery path; the result is handed to displayEditBitmap. */
    public static class BitmapLoadCallback implements RequestListener<Bitmap> {
        public final ImageEditActivity activity;

        public BitmapLoadCallback(ImageEditActivity activity) {
            this.activity = activity;
        }

        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
            // A failure goes through the same path, with a null picture.
            activity.runOnUiThread(new ImageResultRunnable(0, this, null));
            // false lets Glide go on with its own handling of the result.
            return false;
        }

        @Override
        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
            // runOnUiThread moves the result onto the main thread, which the view work in
            // displayEditBitmap needs.
            activity.runOnUiThread(new ImageResultRunnable(0, this, resource));
            return false;
        }
    }

    /** Sticker image load; the drawable is handed to addBitmapSticker. */
    public static class StickerLoadCallback implements RequestListener<Drawable> {
        public final ImageEditActivity activity;

        public StickerLoadCallback(ImageEditActivity activity) {
            this.activity = activity;
        }

        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            // The first argument is 1 for sticker results, where BitmapLoadCallback passes 0 for
            // the picture.
            activity.runOnUiThread(new ImageResultRunnable(1, this, null));
            return false;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            activity.runOnUiThread(new ImageResultRunnable(1, this, resource));
            return false;
        }
    }

    /** Reward video flow started by RewardClickListener. */
    public static class RewardCallback implements RewardVideoUtils.AdClosedListener {
        public final ImageEditActivity activity;
        /**
         * Set by the reward listener while the video plays, and read when the video is closed.
         */
        public boolean rewardEarned = false;

        public RewardCallback(ImageEditActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onNoAd() {
            // Shown while a video has to be waited for.
            Constant.showProgressDialog(0, activity);
        }

        @Override
        public final void onAdFailed(boolean showToast) {
            Constant.dismissProgressDialog();
            // The toast appears only when the caller asks for it.
            if (showToast) {
                Toast.makeText(activity, activity.getString(R.string.videoloadfailed), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public final void onAdDismissed(boolean rewarded) {
            Constant.dismissProgressDialog();
            // rewarded true comes from the fallback page in onActivityResult; rewardEarned comes
            // from the video itself.
            if (rewardEarned || rewarded) {
                NeonApplication.isFirstLaunch = false;
                // is_video_show true keeps the watermark off for the rest of this session;
                // onCreate resets it.
                SecurePreferences.putBoolean(activity.getApplicationContext(), "is_video_show", true);
                activity.updateAdIconVisibility();
                activity.applyRewardedItem();
            }
        }

        @Override
        public final void onAdReady(RewardedAd rewardedAd) {
            Constant.dismissProgressDialog();
            // The reward callback only sets the flag; the reward is granted in onAdDismissed once
            // the video closes.
            rewardedAd.show(activity, rewardItem -> rewardEarned = true);
        }
    }

    /** Effect/overlay file download; on completion the file goes onto the layer in the task's tag. */
    public static class LayerDownloadListener extends FileDownloadSampleListener {
        public final ImageEditActivity activity;
        public final String path;

        public LayerDownloadListener(ImageEditActivity activity, String path) {
            this.activity = activity;
            this.path = path;
        }

        @Override
        protected void completed(BaseDownloadTask task) {
            // The tag set in downloadFile is the layer index.
            activity.setLayerBitmap((Integer) task.getTag(), path);
        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            // An unknown length gives no update and no division by zero. Example: 512 of 2048
            // bytes shows "25 %". The long product avoids int overflow for files over about 21 MB.
            if (totalBytes > 0) {
                Constant.updateDialogMessage((int) (soFarBytes * 100L / totalBytes) + " %");
            }
        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            Constant.dismissProgressDialog();
            Toast.makeText(activity, R.string.please_try_again, Toast.LENGTH_SHORT).show();
        }

        @Override
        protected void warn(BaseDownloadTask task) {
            // Only the dialog is closed; no toast is shown and no layer is set.
            Constant.dismissProgressDialog();
        }
    }

    /** Image sticker: one finger drags it, two fingers resize it; a touch selects it. */
    public static class ImageStickerTouchListener implements View.OnTouchListener {
        public final ImageEditActivity activity;
        /**
         * Raw screen coordinates of the last move, so drags are not thrown off by the view's own
         * translation.
         */
        public float lastX;
        public float lastY;
        /**
         * The finger distance and the scale at the moment the second finger touched.
         */
        public float startDistance;
        public float startScale;
        public boolean restartDrag;

        public ImageStickerTouchListener(ImageEditActivity activity) {
            this.activity = activity;
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // A touch selects the sticker first, bringing it to the front.
                    activity.selectImageSticker(view);
                    restartDrag = false;
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    // Distance and scale are captured once per pinch, and the new scale follows
                    // the ratio to them.
                    startDistance = EditCustomView.spacing(event);
                    startScale = view.getScaleX();
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (event.getPointerCount() >= 2) {
                        // Pinches that start with fingers under 10 px apart are ignored, so the
                        // ratio cannot jump. Example: scale 1.0 at 100 px apart, then 150 px,
                        // gives 1.5.
                        if (startDistance > 10f) {
                            float scale = startScale * EditCustomView.spacing(event) / startDistance;
                            view.setScaleX(scale);
                            view.setScaleY(scale);
                        }
                    } else {
                        // After a finger lifts, the first move only records the position, so the
                        // sticker does not jump toward the other finger.
                        if (!restartDrag) {
                            view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
                            view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
                        }
                        restartDrag = false;
                        lastX = event.getRawX();
                        lastY = event.getRawY();
                    }
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    // The finger left on the view goes on dragging from where it is
                    restartDrag = true;
                    break;
                default:
                    break;
            }
            // Returning true keeps the whole gesture coming to this sticker.
            return true;
        }
    }

    /**
     * Category pages of one tool. Item ids are offset per tool, so the three pagers' fragments
     * ("f" + id) do not share tags.
     */
    public class EditCategoryPagerAdapter extends FragmentStateAdapter {
        public final ToolEditType tool;
        public final ArrayList categories;

        public EditCategoryPagerAdapter(FragmentActivity fa, ToolEditType tool, ArrayList categories) {
            super(fa);
            this.tool = tool;
            this.categories = categories;
        }

        @NonNull
        @Override
        public final Fragment createFragment(int position) {
            String catName = ((CategoryBackground) categories.get(position)).getCat_name();
            Bundle args = new Bundle();
            Fragment fragment;
            if (tool == ToolEditType.STICKER) {
                fragment = new StickerPageFragment();
                // Sticker pages get the category name as "page_number", plus the screen width.
                args.putString("page_number", catName);
                args.putInt("deviceWidth", deviceWidth);
            } else {
                fragment = tool == ToolEditType.EFFECT ? new EffectPagerFragment() : new OverlayPagerFragment();
                args.putString("category_id", catName);
                // Effect and overlay pages get the name as "category_id", plus their position.
                args.putInt("pagePosition", position);
            }
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public final long getItemId(int position) {
            // Example: tool ordinal 2 and page 3 give id 2003. Ids stay apart as long as a tool
            // has fewer than 1000 categories.
            return tool.ordinal() * 1000L + position;
        }

        @Override
        public final boolean containsItem(long itemId) {
            // Must match the range of getItemId, since FragmentStateAdapter uses it to decide
            // which saved pages still belong.
            return itemId >= tool.ordinal() * 1000L && itemId < tool.ordinal() * 1000L + categories.size();
        }

        @Override
        public final int getItemCount() {
            return categories.size();
        }
    }
}
