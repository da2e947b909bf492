/*
 * Pages through the shared static list NeonApplication.selectedImages, one full-screen
 * Glide-loaded image per page, read live from that list by the adapter. Deleting goes through a
 * confirmation dialog whose yes button hands off to ImageDeleteClickListener. The IntentSender
 * launcher, the empty view and the empty-list listener are kept in public fields after onCreate
 * sets them up.
 */
package com.brilevel.effects;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.neonphotoeditor.neoneffects.spiral.R;

import unnamed.DialogDismissListener;

/**
 * My Creations one at a time: a pager over NeonApplication.selectedImages starting at the "position"
 * extra, with delete after a confirmation. The grid reloads from the same list when this screen
 * returns, so the result is always OK.
 */
public class MyCreationSliderView extends BaseActivity {

    public ViewPager viewPager;
    public PagerAdapter adapter;
    public View emptyView;
    public ActivityResultLauncher<IntentSenderRequest> intentSenderLauncher;
    public EmptyListListener emptyListListener;

    /** Told when the last picture has been deleted. */
    public interface EmptyListListener {
        void onListEmpty();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mycreation_slider);
        // Set once up front, not on exit, so leaving by the back arrow or by system back reports
        // the same result.
        setResult(RESULT_OK);

        viewPager = findViewById(R.id.slider_pager);
        emptyView = findViewById(R.id.txtnotavailable);
        View deleteButton = findViewById(R.id.ivdelete);
        // Results of any started IntentSender go to ResultCallbackDispatcher mode 1. Registration
        // has to happen here in onCreate, before the activity reaches STARTED.
        intentSenderLauncher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), new ResultCallbackDispatcher(1));
        // Nothing is left to delete once the list is empty.
        emptyListListener = () -> deleteButton.setVisibility(View.GONE);

        adapter = new SliderAdapter();
        viewPager.setAdapter(adapter);
        // ViewPager clamps the extra into the page range: 7 with 3 images shows the last page, and
        // an empty list stays at 0.
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0), false);
        // Checked after the adapter is set. A null list counts the same as an empty one, here and
        // in getCount.
        if (NeonApplication.selectedImages == null || NeonApplication.selectedImages.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            emptyListListener.onListEmpty();
        }

        findViewById(R.id.ivback).setOnClickListener(view -> finish());
        deleteButton.setOnClickListener(new DeleteClickListener(this));
    }

    /** Asks before deleting the picture shown; ImageDeleteClickListener mode 0 deletes it. */
    public static class DeleteClickListener implements View.OnClickListener {
        public final MyCreationSliderView sliderView;

        public DeleteClickListener(MyCreationSliderView sliderView) {
            this.sliderView = sliderView;
        }

        @Override
        public void onClick(View v) {
            AlertDialog.Builder builder = new AlertDialog.Builder(sliderView, R.style.AlertDialogTheme);
            builder.setMessage(R.string.delete_alert);
            builder.setPositiveButton(R.string.yes, new ImageDeleteClickListener(0, this));
            builder.setNegativeButton(R.string.no, new DialogDismissListener(0));
            builder.create().show();
        }
    }

    /**
     * An inner class, not static, so it can use the activity as both the ImageView context and the
     * Glide lifecycle owner.
     */
    public class SliderAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // The count is read from the shared list on every call, so the pager only sees a
            // changed size after notifyDataSetChanged.
            return NeonApplication.selectedImages == null ? 0 : NeonApplication.selectedImages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        /** Pages are rebuilt after a delete, so no page keeps showing a removed picture. */
        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(MyCreationSliderView.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Every element of the list must be a Uri, or this cast throws. The load is tied to
            // this activity's lifecycle through Glide.with.
            Glide.with(MyCreationSliderView.this).load((Uri) NeonApplication.selectedImages.get(position)).into(imageView);
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the exact view that instantiateItem returned, matching the identity test in
            // isViewFromObject.
            container.removeView((View) object);
        }
    }
}
