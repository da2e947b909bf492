/*
 * Lets one listener class serve three kinds of animation, with kind fixed at construction choosing
 * how target and argument are cast and used on each frame. A target or argument of the wrong type
 * throws ClassCastException on the first update.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Rect;

import androidx.core.view.ViewPropertyAnimatorUpdateListener;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.internal.ExpandCollapseAnimationHelper;
import com.google.android.material.shape.MaterialShapeDrawable;

public final class SwitchingAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;
    public final Object argument;

    public SwitchingAnimatorUpdateListener(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            // Kind 0 ignores both argument and the animator and only calls a() on target.
            case 0:
                ((ViewPropertyAnimatorUpdateListener) target).a();
                return;
            case 1:
                AppBarLayout.a((AppBarLayout) target, (MaterialShapeDrawable) argument, valueAnimator);
                return;
            // Any kind other than 0 or 1, such as 2, treats target as an
            // ExpandCollapseAnimationHelper and argument as a Rect.
            default:
                ExpandCollapseAnimationHelper.a((ExpandCollapseAnimationHelper) target, (Rect) argument, valueAnimator);
                return;
        }
    }
}
