/* Stand-in for the Calldorado caller-ID SDK: base of a host app's own after-call content. */
package com.calldorado.ui.views.custom;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public abstract class CalldoradoCustomView extends FrameLayout {
    private Context calldoradoContext;

    public CalldoradoCustomView(Context context) {
        super(context);
        this.calldoradoContext = context;
    }

    /** The context the view was made with, or the after-call screen that shows it. */
    public Context getCalldoradoContext() {
        return calldoradoContext;
    }

    /** Set by the after-call screen that shows the view. */
    public void setCalldoradoContext(Context context) {
        calldoradoContext = context;
    }

    /** The content the after-call screen shows. */
    @Override
    public abstract View getRootView();
}
