/*
 * When the caller info card finishes its search and its layout type is not 0, adds a global layout
 * listener that wraps the activity to the activity's content view.
 */
package com.calldorado.ui.aftercall;

import com.calldorado.ui.aftercall.card_views.CardCallerInfo;

public final class AftercallSearchEndListener implements CardCallerInfo.OnSearchEndListener {
    public final CallerIdActivity activity;

    public AftercallSearchEndListener(CallerIdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSearchEnd() {
        if (this.activity.callerInfoView.getLayoutType() != 0) {
            this.activity.contentView.getViewTreeObserver().addOnGlobalLayoutListener(new CallerIdActivity.LayoutListener(this.activity));
        }
    }
}
