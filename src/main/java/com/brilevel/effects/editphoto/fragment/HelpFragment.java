/*
 * Shows a help overlay whose two finger images slide sideways in an endless loop, and closes it
 * when the overlay is tapped. In left-to-right locales the right finger repeats a 150-pixel slide
 * to the right and the left finger repeats a 150-pixel slide to the left. In right-to-left locales
 * each finger first slides in vertically and then loops in the opposite direction. Each loop works
 * by the slide's listener calling slideLeft or slideRight again from onAnimationEnd, which creates
 * a new TranslateAnimation every time. A tap hides ImageEditActivity's panel or passes a back
 * press to SpiralActivity, depending on which activity hosts the fragment.
 */
package com.brilevel.effects.editphoto.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.brilevel.effects.editphoto.ImageEditActivity;
import com.brilevel.effects.spiral.SpiralActivity;
import com.neonphotoeditor.neoneffects.spiral.R;

import java.util.Locale;

public class HelpFragment extends Fragment {
    public ImageView rightFinger, leftFinger;

    public static final int DEFAULT_INDEX = 0;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.help_view_hand, container, false);

        LinearLayout rlHelpView = view.findViewById(R.id.rl_helpview);
        rightFinger = view.findViewById(R.id.img_finger_right);
        leftFinger = view.findViewById(R.id.img_finger_left);
        if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            // Right-to-left layouts start with a vertical slide before the horizontal loop
            final ImageView imgfingerLeft = leftFinger;
            // The left finger rises from 150 px below its place and the right finger drops from
            // 150 px above, both over 1.5 seconds.
            Animation slideUpAnimationLeft = new TranslateAnimation(0f, 0f, 150f, 0f);
            slideUpAnimationLeft.setDuration(1500);
            // When this intro ends, its listener starts the left finger's rightward loop.
            slideUpAnimationLeft.setAnimationListener(new LeftFingerIntroListener(this, imgfingerLeft));
            imgfingerLeft.startAnimation(slideUpAnimationLeft);

            final ImageView imgfingerRight = rightFinger;
            Animation slideUpAnimationRight = new TranslateAnimation(0f, 0f, -150f, 0f);
            slideUpAnimationRight.setDuration(1500);
            // When this intro ends, its listener starts the right finger's leftward loop.
            slideUpAnimationRight.setAnimationListener(new RightFingerIntroListener(this, imgfingerRight));
            imgfingerRight.startAnimation(slideUpAnimationRight);
        } else {
            slideRight(rightFinger);
            slideLeft(leftFinger);
        }
        rlHelpView.setOnClickListener(new CloseHelpClickListener(this));
        return view;
    }

    public final void slideLeft(View imageView) {
        // Moves the view 150 px left over 1500 ms. Because fillAfter is not set, the view returns
        // to its place at the end, so each restart begins from the same spot.
        Animation slideLeftAnimation = new TranslateAnimation(0f, -150f, 0f, 0f);
        slideLeftAnimation.setDuration(1500);
        // Restarts itself when finished, so the slide repeats
        slideLeftAnimation.setAnimationListener(new SlideLeftRepeatListener(this, imageView));
        imageView.startAnimation(slideLeftAnimation);
    }

    public final void slideRight(View imageView) {
        // The mirror of slideLeft: the view moves 150 px right, then returns to its place before
        // the next run.
        Animation slideRightAnimation = new TranslateAnimation(0f, 150f, 0f, 0f);
        slideRightAnimation.setDuration(1500);
        // Restarts itself when finished, so the slide repeats
        slideRightAnimation.setAnimationListener(new SlideRightRepeatListener(this, imageView));
        imageView.startAnimation(slideRightAnimation);
    }

    /**
     * Closes the overlay through whichever of the two known activities hosts the fragment.
     */
    static class CloseHelpClickListener implements View.OnClickListener {
        public final HelpFragment fragment;

        public CloseHelpClickListener(HelpFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void onClick(View view) {
            Fragment fragment = this.fragment;
            // If the host is neither of these activities, the tap does nothing.
            if (fragment.requireActivity() instanceof ImageEditActivity)
            {
                ((ImageEditActivity) fragment.requireActivity()).backPressCallback.hide();
            }
            else if (fragment.requireActivity() instanceof SpiralActivity)
            {
                ((SpiralActivity) fragment.requireActivity()).backPressedCallback.handleOnBackPressed();
            }
        }
    }

    /**
     * Has no stop condition of its own: every end starts another slide to the right on the same
     * view.
     */
    static class SlideRightRepeatListener implements Animation.AnimationListener {
        public final HelpFragment fragment;
        public final View view;

        public SlideRightRepeatListener(HelpFragment fragment, View view) {
            this.fragment = fragment;
            this.view = view;
        }

        @Override
        public final void onAnimationEnd(Animation animation) {
            this.fragment.slideRight(this.view);
        }

        @Override
        public final void onAnimationRepeat(Animation animation) {
        }

        @Override
        public final void onAnimationStart(Animation animation) {
        }
    }

    /**
     * Has no stop condition of its own: every end starts another slide to the left on the same
     * view.
     */
    static class SlideLeftRepeatListener implements Animation.AnimationListener {
        public final HelpFragment fragment;
        public final View view;

        public SlideLeftRepeatListener(HelpFragment fragment, View view) {
            this.fragment = fragment;
            this.view = view;
        }

        @Override
        public final void onAnimationEnd(Animation animation) {
            this.fragment.slideLeft(this.view);
        }

        @Override
        public final void onAnimationRepeat(Animation animation) {
        }

        @Override
        public final void onAnimationStart(Animation animation) {
        }
    }

    /**
     * Runs only once, after the left finger's vertical intro. It then switches to the rightward
     * loop, the opposite of the left finger's direction in left-to-right locales.
     */
    static class LeftFingerIntroListener implements Animation.AnimationListener {
        public final HelpFragment fragment;
        public final View view;

        public LeftFingerIntroListener(HelpFragment fragment, ImageView view) {
            this.fragment = fragment;
            this.view = view;
        }

        @Override
        public final void onAnimationEnd(Animation animation) {
            this.fragment.slideRight(this.view);
        }

        @Override
        public final void onAnimationRepeat(Animation animation) {
        }

        @Override
        public final void onAnimationStart(Animation animation) {
        }
    }

    /**
     * Runs only once, after the right finger's vertical intro. It then hands the right finger to
     * the leftward loop.
     */
    static class RightFingerIntroListener implements Animation.AnimationListener {
        public final HelpFragment fragment;
        public final View view;

        public RightFingerIntroListener(HelpFragment fragment, ImageView view) {
            this.fragment = fragment;
            this.view = view;
        }

        @Override
        public final void onAnimationEnd(Animation animation) {
            this.fragment.slideLeft(this.view);
        }

        @Override
        public final void onAnimationRepeat(Animation animation) {
        }

        @Override
        public final void onAnimationStart(Animation animation) {
        }
    }
}
