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

import com.neonphotoeditor.neoneffects.spiral.R;

import java.util.Locale;

/**
 * Help overlay with two finger images that slide back and forth until the overlay is tapped.
 */
public class HelpFragment extends Fragment {
    public ImageView rightFinger, leftFinger;

    public static final int DEFAULT_INDEX = 0;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.help_view_hand, container, false);

        LinearLayout rlHelpView = view.findViewById(R.id.rl_helpview);
        rightFinger = (ImageView) view.findViewById(R.id.img_finger_right);
        leftFinger = (ImageView) view.findViewById(R.id.img_finger_left);
        // In right-to-left locales the fingers trade directions: the left finger goes on to slide
        // right and the right finger to slide left.
        if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            // Right-to-left layouts start with a vertical slide before the horizontal loop
            final ImageView imgfingerLeft = leftFinger;
            // Values are in pixels: the left finger starts 150 below its place and rises into it
            // over 1500 ms.
            Animation slideUpAnimationLeft = new TranslateAnimation(0f, 0f, 150f, 0f);
            slideUpAnimationLeft.setDuration(1500);
            slideUpAnimationLeft.setAnimationListener(new HelpFragment$4(this, imgfingerLeft));
            imgfingerLeft.startAnimation(slideUpAnimationLeft);

            final ImageView imgfingerRight = rightFinger;
            // The right finger comes down into place from 150 above it.
            Animation slideUpAnimationRight = new TranslateAnimation(0f, 0f, -150f, 0f);
            slideUpAnimationRight.setDuration(1500);
            slideUpAnimationRight.setAnimationListener(new HelpFragment$5(this, imgfingerRight));
            imgfingerRight.startAnimation(slideUpAnimationRight);
        } else {
            slideRight(rightFinger);
            slideLeft(leftFinger);
        }
        // A tap anywhere on the overlay dismisses it through the host activity.
        rlHelpView.setOnClickListener(new HelpFragment$1(this));
        return view;
    }

    /**
     * Moves the view 150 pixels left over 1500 ms. fillAfter is not set, so the view snaps back
     * when a run ends and each run starts from the same spot.
     */
    public final void slideLeft(View imageView2) {
        Animation slideLeftAnimationRight = new TranslateAnimation(0f, -150f, 0f, 0f);
        slideLeftAnimationRight.setDuration(1500);
        // Restarts itself when finished, so the slide repeats
        slideLeftAnimationRight.setAnimationListener(new HelpFragment$3(this, imageView2));
        imageView2.startAnimation(slideLeftAnimationRight);
    }

    /**
     * Moves the view 150 pixels right over 1500 ms, snapping back at the end like slideLeft.
     */
    public final void slideRight(View imageView) {
        Animation slideLeftAnimationLeft = new TranslateAnimation(0f, 150f, 0f, 0f);
        slideLeftAnimationLeft.setDuration(1500);
        // Restarts itself when finished, so the slide repeats
        slideLeftAnimationLeft.setAnimationListener(new HelpFragment$2(this, imageView));
        imageView.startAnimation(slideLeftAnimationLeft);
    }
}
