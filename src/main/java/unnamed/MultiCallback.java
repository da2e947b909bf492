package unnamed;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.brilevel.effects.Constant;
import com.brilevel.effects.SecurePreferences;
import com.brilevel.effects.editphoto.fragment.TextStickerEditorFragment;
import com.brilevel.effects.filter.FilterFragmentDialog;
import com.brilevel.effects.models.CategoryBackground;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;


/**
 * Each interface method casts target to the type it expects; kind is not read. A target of the
 * wrong type throws ClassCastException.
 */
public final class MultiCallback implements KeyboardVisibilityEventListener, TabLayoutMediator.TabConfigurationStrategy {
    public final int kind;
    public final Object target;

    public MultiCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onVisibilityChanged(boolean isOpen) {
        TextStickerEditorFragment fragment = (TextStickerEditorFragment) this.target;
        // Hide the font panel while the keyboard is shown
        if (isOpen) {
            // Nothing here shows the panel again when the keyboard closes.
            fragment.fontLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        // The tab title comes from the category at the same position, localized by the stored
        // "local" preference. position must be within categories.
        tab.setText(Constant.getLocalizedBackgroundName(SecurePreferences.getString(((FilterFragmentDialog) this.target).getActivity(), "local"), (CategoryBackground) ((FilterFragmentDialog) this.target).categories.get(position)));
    }

}
