/*
 * Implements a one-argument Kotlin function whose behaviour is chosen by kind. Kind 0 takes a new
 * header height, applies it to the activity's header layout and hides or shows the header details
 * as the header collapses or expands. Any other kind passes the argument on to the activity as a
 * search result string. Both branches return null.
 */
package com.calldorado.ui.aftercall;

import android.view.View;

import com.calldorado.CalldoradoApplication;
import com.calldorado.util.CustomizationUtil;
import com.neonphotoeditor.neoneffects.spiral.R;

import kotlin.jvm.functions.Function1;

/**
 Callbacks of the aftercall screen, selected by kind.
 */
public final class AftercallFunction implements Function1 {
    /**
     * Selects the branch in invoke: 0 handles header resizing, and any other value handles search
     * results.
     */
    public final int kind;
    /**
     * A CallerIdActivity.LayoutListener for kind 0 and a CallerIdActivity otherwise; if the pair
     * does not match, the cast in invoke throws ClassCastException.
     */
    public final Object target;

    public AftercallFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                CallerIdActivity.LayoutListener layoutListener = (CallerIdActivity.LayoutListener) this.target;
                // The argument must be an Integer pixel height, which is unboxed into the layout
                // params.
                final Integer height = (Integer) obj;
                layoutListener.activity.headerLayoutParams.height = height;
                layoutListener.activity.headerContainer.setLayoutParams(layoutListener.activity.headerLayoutParams);
                final CallerIdActivity activity = layoutListener.activity;
                // Share of the header's height range that is still visible
                final double visibleShare = (double) (height - CallerIdActivity.headerMinHeight) / (activity.headerMaxHeight - CallerIdActivity.headerMinHeight);
                // The headerCollapsed flag makes the views change only when the share crosses 0.7;
                // exactly 0.7 changes nothing. INVISIBLE keeps the views' layout space.
                if (visibleShare < 0.7 && !activity.headerCollapsed) {
                    CustomizationUtil.dpToPx(12, activity);
                    // Example: with a minimum of 100 and a maximum of 300, a height of 200 gives
                    // (200 - 100) / 200 = 0.5, which is below 0.7, so an expanded header collapses
                    // here once.
                    activity.headerCollapsed = true;
                    activity.contentView.findViewById(R.id.phonenumber).setVisibility(View.INVISIBLE);
                    activity.contentView.findViewById(R.id.rl_contactview_container).setVisibility(View.INVISIBLE);
                    activity.contentView.findViewById(R.id.call_duration).setVisibility(View.INVISIBLE);
                    activity.contentView.findViewById(R.id.call_status).setVisibility(View.INVISIBLE);
                    activity.headerButton.setVisibility(View.INVISIBLE);
                }
                else if (visibleShare > 0.7 && activity.headerCollapsed) {
                    CustomizationUtil.dpToPx(12, activity);
                    activity.headerCollapsed = false;
                    activity.contentView.findViewById(R.id.phonenumber).setVisibility(View.VISIBLE);
                    activity.contentView.findViewById(R.id.call_duration).setVisibility(View.VISIBLE);
                    activity.contentView.findViewById(R.id.rl_contactview_container).setVisibility(View.VISIBLE);
                    activity.contentView.findViewById(R.id.call_status).setVisibility(View.VISIBLE);
                    // The other four views always come back, but the header button returns only
                    // when the view config enables it.
                    if (CalldoradoApplication.get(activity).configs.getViewConfig().headerButtonEnabled) {
                        activity.headerButton.setVisibility(View.VISIBLE);
                    }
                }
                return null;
            default:
                // Every kind other than 0 lands here, so target must be the activity and the
                // argument must be a String or null.
                final CallerIdActivity searchActivity = (CallerIdActivity) this.target;
                searchActivity.handleSearchResult((String) obj);
                return null;
        }
    }
}
