/*
 * Serves as either an animation-end listener or a touch-exploration listener over one untyped
 * target, so the target's type must match the callback it is registered for.
 */
package unnamed;

import android.animation.Animator;

import androidx.core.view.accessibility.AccessibilityManagerCompat;

import com.google.android.material.animation.AnimatableView;
import com.google.android.material.search.SearchBar;

public final class AnimationStateListener implements AnimatableView.Listener, AccessibilityManagerCompat.TouchExplorationStateChangeListener {
    public final Object target;

    public AnimationStateListener(Object animator) {
        this.target = animator;
    }

    /**
     * A SearchBar target here fails the cast with ClassCastException.
     */
    @Override
    public final void onAnimationEnd() {
        ((Animator) this.target).start();
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean enabled) {
        SearchBar.p((SearchBar) this.target, enabled);
    }
}
