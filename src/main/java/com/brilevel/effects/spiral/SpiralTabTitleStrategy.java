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
     * Tab i takes its title from neonCategories at i, in the language saved under "local". The tab
     * count must not exceed that list's size.
     */
    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        SpiralActivity activity = this.activity;
        tab.setText(
                Constant.getLocalizedBackgroundName(
                        SecurePreferences.getString(activity.getApplicationContext(), "local"),
                        (CategoryBackground) activity.neonCategories.get(i)
                )
        );
    }
}
