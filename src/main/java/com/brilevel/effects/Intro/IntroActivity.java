/*
 * Shows the onboarding pages from three parallel resource arrays and switches the bottom buttons
 * as the user pages through. The adapter reads only the static arrays. The activity wires the
 * buttons to IntroClickListener and keeps their visibility in step with the selected page.
 */
package com.brilevel.effects.Intro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.brilevel.effects.BaseActivity;
import com.neonphotoeditor.neoneffects.spiral.R;

import unnamed.IntroClickListener;

/**
 * Three intro pages in a ViewPager2. Next moves on (IntroClickListener mode 0); Skip, and Start on
 * the last page, mark the intro as shown and open the start screen (mode 1).
 */
public class IntroActivity extends BaseActivity {
    public static int addWhatsNewPosition = 0;

    public ViewPager2 viewPager;

    /**
     * The three arrays are indexed together by page position and must stay the same length.
     * PAGE_TITLES.length alone sets the page count and the last-page test.
     */
    public static final int[] PAGE_TITLES = {R.string.intro_title_1, R.string.intro_title_2, R.string.intro_title_3};
    public static final int[] PAGE_TEXTS = {R.string.intro_text_1, R.string.intro_text_2, R.string.intro_text_3};
    public static final int[] PAGE_IMAGES = {R.drawable.intro_page_1, R.drawable.intro_page_2, R.drawable.intro_page_3};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.intro_activity);
        viewPager = findViewById(R.id.intro_pager);
        viewPager.setAdapter(new IntroPageAdapter());

        View nextButton = findViewById(R.id.intro_next);
        View skipButton = findViewById(R.id.intro_skip);
        View startButton = findViewById(R.id.intro_start);
        nextButton.setOnClickListener(new IntroClickListener(this, 0));
        skipButton.setOnClickListener(new IntroClickListener(this, 1));
        startButton.setOnClickListener(new IntroClickListener(this, 1));
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // With three pages the last position is 2. There Next is removed, Skip is hidden,
                // and Start appears, and positions 0 and 1 show the reverse.
                boolean lastPage = position == PAGE_TITLES.length - 1;
                nextButton.setVisibility(lastPage ? View.GONE : View.VISIBLE);
                // INVISIBLE rather than GONE keeps Skip's space reserved in the layout on the last
                // page.
                skipButton.setVisibility(lastPage ? View.INVISIBLE : View.VISIBLE);
                startButton.setVisibility(lastPage ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Static, and it reads only the shared arrays, so it holds no reference to the activity.
     */
    public static class IntroPageAdapter extends RecyclerView.Adapter<IntroPageAdapter.PageHolder> {

        @NonNull
        @Override
        public PageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView inside the pager adds the page view
            // itself.
            return new PageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.intro_page, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull PageHolder holder, int position) {
            // position runs from 0 to getItemCount() - 1, which keeps it within all three arrays.
            holder.image.setImageResource(PAGE_IMAGES[position]);
            holder.title.setText(PAGE_TITLES[position]);
            holder.text.setText(PAGE_TEXTS[position]);
        }

        @Override
        public int getItemCount() {
            return PAGE_TITLES.length;
        }

        /**
         * Looks up the three child views once per inflated page, so binding does no further
         * searches.
         */
        public static class PageHolder extends RecyclerView.ViewHolder {
            public final ImageView image;
            public final TextView title;
            public final TextView text;

            public PageHolder(View itemView) {
                super(itemView);
                image = itemView.findViewById(R.id.intro_image);
                title = itemView.findViewById(R.id.intro_title);
                text = itemView.findViewById(R.id.intro_text);
            }
        }
    }
}
