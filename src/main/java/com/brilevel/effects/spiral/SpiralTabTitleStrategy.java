/*
 * Gives each tab of the spiral category pager its title. It reads the saved language preference
 * and the matching neonCategories entry, and passes both to Constant.getLocalizedBackgroundName.
 */
package com.brilevel.effects.spiral;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.brilevel.effects.Constant;
import com.brilevel.effects.SecurePreferences;
import com.brilevel.effects.models.CategoryBackground;

class SpiralTabTitleStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    public final SpiralActivity activity;

    public SpiralTabTitleStrategy(SpiralActivity activity) {
        this.activity = activity;
    }

    /**
     * The tab at position takes its title from neonCategories there, in the language saved under "local". The tab
     * count must not exceed that list's size.
     */
    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        SpiralActivity activity = this.activity;
        // The preference is read again for each tab. The cast means every entry of neonCategories
        // must be a CategoryBackground, or this throws ClassCastException.
        tab.setText(
                Constant.getLocalizedBackgroundName(
                        SecurePreferences.getString(activity.getApplicationContext(), "local"),
                        (CategoryBackground) activity.neonCategories.get(position)
                )
        );
    }
}
