/*
 * Lets the user write a text sticker, choose its text or background colour from a fixed palette
 * and its font from bundled or downloaded fonts, and see the result live in a preview TextView.
 * The two inner adapters write the chosen colour, selected palette index and typeface into fields
 * of the fragment. The add button reads those fields and the preview text. It then either restyles
 * ImageEditActivity.activeTextSticker in edit mode or builds a new TextStickerView and adds it to
 * the activity's stickerLayout. Background mode turns the palette into a background picker and
 * forces the sticker text to black or white.
 */
package com.brilevel.effects.editphoto.fragment;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brilevel.effects.Constant;
import com.brilevel.effects.NeonApplication;
import com.brilevel.effects.editphoto.ImageEditActivity;
import com.brilevel.effects.models.BackgroundModel;
import com.brilevel.effects.textstickerview.TextStickerView;
import com.neonphotoeditor.neoneffects.spiral.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

import unnamed.IndexedRunnable;
import unnamed.MultiCallback;
import unnamed.ViewAndStringHelpers;

public class TextStickerEditorFragment extends Fragment implements View.OnClickListener {

    /**
     * Passed as the flags argument to hideSoftInputFromWindow, so no extra hide conditions are
     * requested.
     */
    public static final int DEFAULT_FLAG = 0;
    /**
     * Created once and kept in a field, so a recreated view reuses the same palette and selection
     * instead of rebuilding it.
     */
    public ColorFragmentAdapter colorAdapter;
    public OfflineTextAdapter offlineAdapter;
    public EditText editText;
    public TextView previewText;
    public ImageView backgroundCheck;
    public RelativeLayout fontLayout;
    public InputMethodManager inputManager;
    public ImageView typeTextButton;
    public ImageView fontButton;
    public RecyclerView assetTextList;
    public RecyclerView normalBackgroundList;
    /**
     * textColor starts as white in onCreateView; a backColor of 0 means the sticker gets no
     * background fill, and it is treated as "no background" throughout.
     */
    public int textColor = 0, backColor = 0;
    public boolean isEditMode = false;
    public Typeface typeface = null;
    /**
     * When true, palette taps set the background colour and the text is drawn black or white
     * depending on the selected swatch.
     */
    public boolean isBackgroundMode = false;

    public TextStickerEditorFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Every lookup below depends on this layout holding all the listed ids.
        View view = inflater.inflate(R.layout.text_editor_view, container, false);

        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        editText = view.findViewById(R.id.etForText);
        previewText = view.findViewById(R.id.text_view_preview_effect);
        fontLayout = view.findViewById(R.id.rlFont);
        LinearLayout llBottom = view.findViewById(R.id.ll_bottom_view);
        LinearLayout ll_toptext_editor = view.findViewById(R.id.llTopTextEditor);
        assetTextList = view.findViewById(R.id.rvAssestText);
        typeTextButton = view.findViewById(R.id.ivTypeTextHere);
        fontButton = view.findViewById(R.id.ivFont);
        normalBackgroundList = view.findViewById(R.id.rvnormaltbgText);
        backgroundCheck = view.findViewById(R.id.txt_backgroundCheck);

        // getArguments() must be non-null here; the fragment has to be created with an arguments
        // bundle, even one without the "isEditNot" key.
        isEditMode = getArguments().getBoolean("isEditNot", false);

        view.findViewById(R.id.ivAddTextSticker).setOnClickListener(this);
        backgroundCheck.setOnClickListener(this);
        typeTextButton.setOnClickListener(this);
        fontButton.setOnClickListener(this);

        RelativeLayout btnText;
        btnText = view.findViewById(R.id.llTextClose);
        ImageView iv_OnlineText = view.findViewById(R.id.iv_OnlineText);

        iv_OnlineText.setOnClickListener(this);
        btnText.setOnClickListener(this);

        // Two rows that scroll sideways, so the font samples fill a horizontal strip two items
        // high.
        assetTextList.setLayoutManager(new GridLayoutManager(getActivity(), 2, RecyclerView.HORIZONTAL, false));

        normalBackgroundList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        textColor = Color.WHITE;

        // In edit mode the activity's editTextColor, editTypeface, editBackTextColor and editText
        // seed the colour, font, background and text of the sticker being edited. A nonzero
        // editBackTextColor switches background mode on.
        if (isEditMode) {
            textColor = ((ImageEditActivity) getActivity()).editTextColor;
            typeface = ((ImageEditActivity) getActivity()).editTypeface;
            backColor = ((ImageEditActivity) getActivity()).editBackTextColor;
            if (backColor != 0) {
                isBackgroundMode = true;
                backgroundCheck.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ts));
            }

            // The text watcher is attached further down, so this setText does not reach the
            // preview; that is why the preview text is set explicitly on the next line.
            editText.setText(((ImageEditActivity) getActivity()).editText);
            previewText.setText(((ImageEditActivity) getActivity()).editText);
            previewText.setTextColor(textColor);
            setPreviewBackground(backColor);
            if (typeface != null) {
                previewText.setTypeface(typeface);
            }
        }

        // The palette order matters: index 0 is the white swatch, and background mode uses that
        // index to switch the text to black instead of white.
        if (colorAdapter == null) {
            int selectedColor = 0;
            if (isBackgroundMode) selectedColor = backColor;
            else selectedColor = textColor;

            ArrayList<Integer> dataList = new ArrayList<Integer>();

            dataList.add(Color.parseColor("#FFFFFF"));
            dataList.add(Color.parseColor("#5D5D5D"));
            dataList.add(Color.parseColor("#000000"));
            dataList.add(Color.parseColor("#007CF9"));
            dataList.add(Color.parseColor("#00C04E"));
            dataList.add(Color.parseColor("#ffC939"));
            dataList.add(Color.parseColor("#ff7527"));
            dataList.add(Color.parseColor("#EC1A25"));
            dataList.add(Color.parseColor("#FF127A"));
            dataList.add(Color.parseColor("#C800F6"));
            dataList.add(Color.parseColor("#DDACFA"));
            dataList.add(Color.parseColor("#FF8BC1"));
            dataList.add(Color.parseColor("#FF9499"));
            dataList.add(Color.parseColor("#FFC08F"));
            dataList.add(Color.parseColor("#FFDE6F"));
            dataList.add(Color.parseColor("#5AFFC1"));
            dataList.add(Color.parseColor("#8EC9FC"));
            dataList.add(Color.parseColor("#00458A"));
            dataList.add(Color.parseColor("#006333"));
            dataList.add(Color.parseColor("#614D12"));
            dataList.add(Color.parseColor("#823A0F"));
            dataList.add(Color.parseColor("#690509"));
            dataList.add(Color.parseColor("#6D0230"));

            // Only edit mode searches for the current colour; a colour missing from the palette
            // leaves selectedColorIndex at its previous value, 0 on first creation. The comparison
            // unboxes each Integer, so values are compared, not object identity.
            if (isEditMode) {
                for (int i = 0; i < dataList.size(); i++) {
                    if (dataList.get(i) == selectedColor) {
                        selectedColorIndex = i;
                        break;
                    }
                }
            }

            colorAdapter = new ColorFragmentAdapter(dataList);
        }

        normalBackgroundList.setAdapter(colorAdapter);

        // Keyboard show and hide events from the keyboard visibility library for this activity go
        // to a MultiCallback built around this fragment.
        KeyboardVisibilityEvent.setEventListener(requireActivity(), new MultiCallback(this, 0));
        editText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // The preview, not the EditText, is the source of the sticker text when the add button
            // is pressed.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                previewText.setText(s.toString());
            }
        });

        // open the text input automatically once the view is shown, unless the editor has closed
        new android.os.Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The delayed click can fire after the fragment was removed; isAdded() stops it
                // from touching a detached fragment.
                if (isAdded()) {
                    typeTextButton.performClick();
                }
            }
        },500L);




        return view;
    }

    /**
     * Shared between the palette adapter and onClick, which use it to choose black or white text
     * in background mode.
     */
    public int selectedColorIndex = 0;

    /**
     * Shows the palette as round swatches, marks the selected index with a border, and applies a
     * tapped colour to the preview and the fragment's colour fields.
     */
    public class ColorFragmentAdapter extends RecyclerView.Adapter<ColorFragmentAdapter.MyViewHolder> {

        public final ArrayList<Integer> listData;

        public ColorFragmentAdapter(ArrayList<Integer> listdata) {
            this.listData = listdata;
        }

        @Override
        public ColorFragmentAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int i) {
            View listItem = ViewAndStringHelpers.inflateLayout(parent, R.layout.item_tv_bg_layout, parent, false);
            MyViewHolder myViewHolder = new MyViewHolder(listItem);
            myViewHolder.colorView = listItem.findViewById(R.id.imageView);
            myViewHolder.selectedBorder = listItem.findViewById(R.id.imageViewSelected);
            return myViewHolder;
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            // Only the row equal to selectedColorIndex shows the border, so the selection moves
            // when the whole list is rebound after a tap.
            if (selectedColorIndex == position) {
                holder.selectedBorder.setImageResource(R.drawable.selected_cricleborder);
                holder.selectedBorder.setVisibility(View.VISIBLE);
            } else {
                holder.selectedBorder.setVisibility(View.INVISIBLE);
            }

            // round swatch filled with the color
            ShapeDrawable shape = new ShapeDrawable(new OvalShape());
            // The oval is sized through intrinsic width and height, so the ImageView gets a circle
            // of the threefive dimension rather than filling its bounds.
            shape.setIntrinsicWidth((int) requireActivity().getResources().getDimension(R.dimen.threefive));
            shape.setIntrinsicHeight((int) requireActivity().getResources().getDimension(R.dimen.threefive));
            shape.getPaint().setColor(listData.get(position));
            holder.colorView.setImageDrawable(shape);
            holder.colorView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    try {
                        // In background mode both fields take the tapped colour. For example,
                        // tapping index 3 sets backColor and textColor to that blue, and the
                        // preview text turns white; tapping index 0, the white swatch, turns it
                        // black so the text stays readable.
                        if (isBackgroundMode) {
                            selectedColorIndex = holder.getLayoutPosition();
                            int backColor = listData.get(holder.getBindingAdapterPosition());
                            int position = holder.getLayoutPosition();
                            TextStickerEditorFragment.this.backColor = backColor;
                            TextStickerEditorFragment.this.textColor = backColor;
                            if (position == 0) {
                                previewText.setTextColor(Color.BLACK);
                            } else {
                                previewText.setTextColor(Color.WHITE);
                            }
                            setPreviewBackground(backColor);
                        } else {
                            selectedColorIndex = holder.getLayoutPosition();
                            int tColor = listData.get(holder.getBindingAdapterPosition());
                            textColor = tColor;
                            previewText.setTextColor(tColor);
                        }
                        // Rebinds every row so the old swatch loses its border and the new one
                        // gains it.
                        notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return listData.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public ImageView colorView;
            public ImageView selectedBorder;

            public MyViewHolder(View itemView) {
                super(itemView);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivTypeTextHere) {
            Log.i("TextFragment", "Keyboard Button Click");
            fontLayout.setVisibility(View.GONE);
            editText.setVisibility(View.VISIBLE);
            highlightIcon(typeTextButton);
            // The EditText may have been hidden by the font tab, so it is made visible, focusable
            // and clickable again before focus is requested.
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.setClickable(true);
            editText.requestFocus();
            if (getActivity() != null) {
                if (editText != null) {
                    editText.requestFocus();

                    if (inputManager != null) {
                        Log.i("TextFragment", "show keyboard=");

                        // The follow-up work is posted 100 ms later instead of run at once, so it
                        // runs after the focus request and visibility change have been handled.
                        editText.postDelayed(new IndexedRunnable(this,24), 100);

                    }
                }
            }
        } else if (id == R.id.ivFont) {
            // The font tab hides the keyboard and the EditText, shows the font strip, and reloads
            // the font list each time so that newly downloaded files appear.
            hideKeyboard(v);
            highlightIcon(fontButton);
            fontLayout.setVisibility(View.VISIBLE);
            editText.setVisibility(View.GONE);
            loadFonts();
        } else if (id == R.id.llTextClose) {
            hideKeyboard(v);
            // Closing discards the edit: the fragment is popped without touching any sticker.
            requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            ((ImageEditActivity) requireActivity()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN); //Set the flag to full screen
            ((ImageEditActivity) requireActivity()).getSupportFragmentManager().popBackStack();
        } else if (id == R.id.ivAddTextSticker) {

            // popBackStack only queues the removal, so the views and fields read below are still
            // valid during this click.
            hideKeyboard(v);
            requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            ((ImageEditActivity) requireActivity()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN); //Set the flag to full screen
            ((ImageEditActivity) requireActivity()).getSupportFragmentManager().popBackStack();
            // Outside background mode any leftover background colour is cleared. In background
            // mode textColor, which equals the background colour, is replaced by black for the
            // white swatch and by white for every other swatch.
            if (!isBackgroundMode) {
                backColor = 0;
            } else {
                if (selectedColorIndex == 0) {
                    textColor = Color.BLACK;
                } else {
                    textColor = Color.WHITE;
                }
            }

            String text = previewText.getText().toString();
            // Edit mode restyles the existing active sticker in place; if there is none, nothing
            // is added.
            if (isEditMode) {
                // update the sticker that is being edited
                TextStickerView currentSticker = ImageEditActivity.activeTextSticker;
                if (currentSticker != null) {
                    currentSticker.setTextColor(textColor);
                    if (typeface != null) {
                        ImageEditActivity.activeTextSticker.setTypefaceN(typeface);
                    }
                    ImageEditActivity.activeTextSticker.setBackTextColor(backColor);
                    // The text is replaced only when textColor is nonzero; colour, typeface and
                    // background are applied either way.
                    if (textColor != 0) {
                        ImageEditActivity.activeTextSticker.setText(text);
                    }
                }
            } else {
                // build a new text sticker and add it to the editor
                ImageEditActivity activity = (ImageEditActivity) requireActivity();
                // Every drawing field of the new sticker is filled in here before it is attached,
                // including paints, rectangles, touch state and icon bitmaps.
                TextStickerView stickerView = new TextStickerView(activity);
                TextPaint textPaint = new TextPaint();
                stickerView.textPaint = textPaint;
                Paint borderPaint = new Paint();
                stickerView.borderPaint = borderPaint;
                Paint backgroundPaint = new Paint();
                stickerView.backPaint = backgroundPaint;
                stickerView.textRect = new Rect();
                stickerView.frameRect = new RectF();
                Rect firstIconSrcRect = stickerView.deleteIconSrc = new Rect();
                Rect secondIconSrcRect = stickerView.scaleIconSrc = new Rect();
                Rect thirdIconSrcRect = stickerView.editIconSrc = new Rect();
                stickerView.deleteRect = new RectF();
                stickerView.scaleRect = new RectF();
                stickerView.editRect = new RectF();
                stickerView.touchMode = 2;
                stickerView.offsetX = 0;
                stickerView.offsetY = 0;
                stickerView.lastX = 0.0F;
                stickerView.lastY = 0.0F;
                stickerView.rotation = 0.0F;
                stickerView.scale = 1.0F;
                stickerView.needsInit = true;
                stickerView.selected = true;
                stickerView.lines = new ArrayList<>(2);
                stickerView.touchPoint = new Point(0, 0);
                stickerView.context = activity;
                // padding is static, so this value is shared by every TextStickerView.
                TextStickerView.padding = (int) activity.getResources().getDimension(R.dimen.onezero);
                stickerView.deleteIcon = BitmapFactory.decodeResource(activity.getResources(), R.drawable.sticker_delete);
                stickerView.scaleIcon = BitmapFactory.decodeResource(activity.getResources(), R.drawable.sticker_scale);
                stickerView.editIcon = BitmapFactory.decodeResource(activity.getResources(), R.drawable.sticker_edit);
                // Each source rectangle covers the whole icon bitmap, while the delete, scale and
                // edit target rectangles below are fixed at 60 by 60 pixels.
                firstIconSrcRect.set(0, 0, stickerView.deleteIcon.getWidth(), stickerView.deleteIcon.getHeight());
                secondIconSrcRect.set(0, 0, stickerView.scaleIcon.getWidth(), stickerView.scaleIcon.getHeight());
                thirdIconSrcRect.set(0, 0, stickerView.editIcon.getWidth(), stickerView.editIcon.getHeight());
                stickerView.deleteRect = new RectF(0.0F, 0.0F, 60.0F, 60.0F);
                stickerView.scaleRect = new RectF(0.0F, 0.0F, 60.0F, 60.0F);
                stickerView.editRect = new RectF(0.0F, 0.0F, 60.0F, 60.0F);
                // These are the defaults: bold, centred, 72 px, white text with a 2 px stroked
                // border and a transparent background. The chosen typeface and colours then
                // override them.
                textPaint.setColor(Color.WHITE);
                Paint.Align align = Paint.Align.CENTER;
                textPaint.setTextAlign(align);
                textPaint.setTextSize(72.0F);
                textPaint.setAntiAlias(true);
                textPaint.setTextAlign(align);
                textPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                borderPaint.setColor(ContextCompat.getColor(activity, R.color.restore));
                borderPaint.setStyle(Paint.Style.STROKE);
                borderPaint.setAntiAlias(true);
                borderPaint.setStrokeWidth(2.0F);
                backgroundPaint.setStyle(Paint.Style.FILL);
                backgroundPaint.setColor(Color.TRANSPARENT);
                stickerView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                stickerView.setText(text);
                if (typeface != null) {
                    stickerView.setTypefaceN(typeface);
                }
                if (backColor != 0) {
                    stickerView.setBackTextColor(backColor);
                }
                // A textColor of 0 would be fully transparent, so it falls back to white.
                if (textColor != 0) {
                    stickerView.setTextColor(textColor);
                } else {
                    stickerView.setTextColor(Color.WHITE);
                }
                // Focus is cleared from existing stickers before the new one is added. The new
                // sticker then becomes activeTextSticker, so a later edit in this fragment
                // updates it.
                ImageEditActivity.clearStickerFocus();
                stickerView.setOnTouchListener(stickerView);
                activity.stickerLayout.addView(stickerView);
                ImageEditActivity.activeTextSticker = stickerView;
            }
        } else if (id == R.id.iv_OnlineText) {
            // The online font list is only opened when a network connection is present; otherwise
            // a toast explains why nothing happened.
            if(Constant.isNetworkConnected(requireActivity())) {
                FragmentTransaction fragmentTransaction = ((ImageEditActivity) requireActivity()).getSupportFragmentManager().beginTransaction();
                // FontListFragment is added on top of this one inside fl_texteditorfragment and
                // can be popped with back.
                fragmentTransaction.add(R.id.fl_texteditorfragment, new FontListFragment());
                fragmentTransaction.addToBackStack(FontListFragment.class.getName());
                fragmentTransaction.commit();
            }else {
                Toast.makeText(requireActivity(), R.string.no_connection, Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.txt_backgroundCheck) {
            // Turning background mode off gives the former background colour back to the text and
            // clears the fill. For example, a blue background becomes blue text on a transparent
            // preview.
            if (isBackgroundMode) {
                isBackgroundMode = false;
                if (backColor != 0) textColor = backColor;
                backColor = 0;
                setPreviewBackground(0);
                previewText.setTextColor(textColor);
                backgroundCheck.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.tu));
            } else {
                // Turning it on makes the current text colour the background. The text becomes
                // black if the selected swatch is index 0 and white otherwise, so red text at
                // index 7 becomes white text on red.
                isBackgroundMode = true;
                int selectedColor = textColor;

                int position = selectedColorIndex;

                backColor = selectedColor;
                textColor = selectedColor;

                if (position == 0) {
                    previewText.setTextColor(Color.BLACK);
                } else {
                    previewText.setTextColor(Color.WHITE);
                }

                setPreviewBackground(selectedColor);

                backgroundCheck.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ts));
            }
        }
    }

    /**
     * Resets the preview to the rounded_edittext shape and fills it with color; 0 gives a
     * transparent fill.
     */
    public void setPreviewBackground(int color) {
        previewText.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.rounded_edittext));
        // mutate() gives the preview its own drawable state, so recolouring it does not change
        // other views that use the same resource. The cast requires rounded_edittext to inflate to
        // a GradientDrawable.
        Drawable background = previewText.getBackground().mutate();
        ((GradientDrawable) background).setColor(color);
        background.invalidateSelf();
    }

    /**
     * Built-in font names from R.array.fontcategory come first, followed by every file in the
     * application's fontPath directory. The adapter uses the count of built-in names to tell
     * asset rows from file rows.
     */
    public void loadFonts() {
        ArrayList<BackgroundModel> fonts = new ArrayList<>();

        // Each built-in entry stores a bare file name, which the adapter later resolves under the
        // "fonts/" asset folder.
        List<String> fontNames = Arrays.asList(getResources().getStringArray(R.array.fontcategory));
        for (int i = 0; i < fontNames.size(); i++) {
            BackgroundModel model = new BackgroundModel();
            model.setUrl(fontNames.get(i));
            fonts.add(model);
        }

        // Add the font files stored on the device
        String fontPath = NeonApplication.instance.fontPath;
        File[] fileList;
        // A missing or unreadable directory makes listFiles return null and just adds no file
        // entries; subfolders are skipped.
        if (fontPath != null) {
            File fontDir = new File(fontPath);
            if ((fileList = fontDir.listFiles()) != null) {
                for (File file : fileList) {
                    if (!file.isFile()) continue;
                    BackgroundModel model = new BackgroundModel();
                    model.setUrl(file.getAbsolutePath());
                    fonts.add(model);
                }
            }
        }

        // With no built-in names no adapter is attached at all. A reused adapter gets the new list
        // but keeps the assetCount it was created with, which assumes the built-in array does not
        // change size.
        if (fontNames.size() > 0) {
            if (offlineAdapter == null) {
                offlineAdapter = new OfflineTextAdapter(this, fonts, fontNames.size());
                assetTextList.setAdapter(offlineAdapter);
            } else {
                offlineAdapter.fonts = fonts;
                offlineAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Does nothing until the input manager was fetched in onCreateView or while the fragment is
     * detached from its activity.
     */
    public void hideKeyboard(View v) {
        if (getActivity() != null) {
            if (inputManager != null) {
                Log.i("TextFragment", "hide keyboard=");
                inputManager.hideSoftInputFromWindow(v.getWindowToken(), DEFAULT_FLAG);
            }
        }
    }

    /**
     * Both tab icons are reset with a white MULTIPLY filter, which leaves them unchanged, before
     * the given icon is tinted light yellow, so exactly one tab looks active.
     */
    public void highlightIcon(ImageView icon) {
        fontButton.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.white),
                android.graphics.PorterDuff.Mode.MULTIPLY);
        typeTextButton.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.white),
                android.graphics.PorterDuff.Mode.MULTIPLY);
        icon.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.light_yellow),
                android.graphics.PorterDuff.Mode.MULTIPLY);
    }

    /**
     * Shows one "ABC" sample per font. Positions below assetCount load from app assets and later
     * positions load from file paths. A tap stores the typeface on the fragment and applies it to
     * the preview.
     */
    public class OfflineTextAdapter extends RecyclerView.Adapter<OfflineTextAdapter.MyViewHolder> {
        public List fonts;
        public final TextStickerEditorFragment fragment;
        /**
         * The number of leading entries that are asset font names rather than absolute file paths.
         */
        public final int assetCount;

        public OfflineTextAdapter(TextStickerEditorFragment fragment, ArrayList fonts, int assetCount) {
            this.fragment = fragment;
            this.fonts = fonts;
            this.assetCount = assetCount;
        }

        @Override
        public OfflineTextAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int i) {
            View listItem = ViewAndStringHelpers.inflateLayout(parent, R.layout.text_item_offline, parent, false);
            MyViewHolder myViewHolder = new MyViewHolder(listItem);
            myViewHolder.label = listItem.findViewById(R.id.tvOffline);
            return myViewHolder;
        }

        @Override
        public void onBindViewHolder(final OfflineTextAdapter.MyViewHolder viewHolder, int position) {
            viewHolder.label.setText("ABC");
            viewHolder.label.setVisibility(View.VISIBLE);
            // The same position rule as the click handler: for example, with 10 built-in names,
            // position 9 loads "fonts/" plus its name from assets and position 10 loads the first
            // device file.
            if (assetCount > position) {
                try {
                    Typeface typeface = Typeface.createFromAsset(fragment.requireActivity().getAssets(),
                            "fonts/" + ((BackgroundModel) fonts.get(viewHolder.getBindingAdapterPosition())).getUrl());
                    viewHolder.label.setTypeface(typeface);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // A missing, partial or broken font file keeps the default typeface.
                try {
                    Typeface customFont = Typeface.createFromFile(((BackgroundModel) fonts.get(viewHolder.getBindingAdapterPosition())).getUrl());
                    viewHolder.label.setTypeface(customFont);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            // selectedPosition starts at 0, so the first font is highlighted before the user picks
            // one, even in edit mode with another typeface.
            if (selectedPosition == position) {
                viewHolder.label.setTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.yellow));
            } else {
                viewHolder.label.setTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.color_grey));
            }

            viewHolder.label.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (assetCount > viewHolder.getBindingAdapterPosition()) {
                        try {
                            selectedPosition = viewHolder.getBindingAdapterPosition();
                            fragment.typeface = Typeface.createFromAsset(fragment.requireActivity().getAssets(),
                                    "fonts/" + ((BackgroundModel) fonts.get(viewHolder.getBindingAdapterPosition())).getUrl());
                            Typeface typeFace = fragment.typeface;
                            fragment.previewText.setTypeface(typeFace);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // A file entry whose file was deleted shows the download prompt and leaves
                        // both the selection and the typeface unchanged.
                        if (new File(((BackgroundModel) fonts.get(viewHolder.getBindingAdapterPosition())).getUrl()).exists()) {
                            try {
                                selectedPosition = viewHolder.getBindingAdapterPosition();
                                fragment.typeface = Typeface.createFromFile(((BackgroundModel) fonts.get(viewHolder.getBindingAdapterPosition())).getUrl());
                                Typeface typeFace = fragment.typeface;
                                fragment.previewText.setTypeface(typeFace);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            Toast.makeText(fragment.requireActivity(), fragment.requireActivity().getResources().getString(R.string.first_download_font), Toast.LENGTH_SHORT).show();
                        }
                    }
                    // Rebinds all rows so the highlight colour follows selectedPosition.
                    notifyDataSetChanged();
                }
            });
        }

        public int selectedPosition = 0;

        @Override
        public int getItemCount() {
            return fonts.size();
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView label;

            public MyViewHolder(View itemView) {
                super(itemView);
            }
        }
    }
}
