/*
 * Reloads a fragment's list on click. Mode 0 reloads a NeonBackFragment's backgrounds for its
 * categoryKey, and any other mode reloads a NeonPagerFragment's currentCategory.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.brilevel.effects.spiral.NeonBackFragment;
import com.brilevel.effects.spiral.NeonPagerFragment;

public final class FragmentClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * Must be the fragment type its mode expects; a mismatch throws ClassCastException on the
     * first click.
     */
    public final Fragment fragment;

    public FragmentClickListener(Fragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                NeonBackFragment neonBackFragment = (NeonBackFragment) this.fragment;
                neonBackFragment.loadBackgrounds(neonBackFragment.categoryKey);
                break;
            default:
                NeonPagerFragment pagerFragment = (NeonPagerFragment) this.fragment;
                pagerFragment.loadCategory(pagerFragment.currentCategory);
                break;
        }
    }
}
