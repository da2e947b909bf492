/* Stand-in for the Calldorado caller-ID SDK: base of a host app's own after-call content. */
package com.calldorado.ui.views.custom;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public abstract class CalldoradoCustomView extends FrameLayout {
    private final Context calldoradoContext;

    public CalldoradoCustomView(Context context) {
        super(context);
        this.calldoradoContext = context;
    }

    /** The context the SDK created the view with (its after-call screen when it hosts one). */
    public Context getCalldoradoContext() {
        return calldoradoContext;
    }

    /** The content the after-call screen shows. */
    @Override
    public abstract View getRootView();
}
