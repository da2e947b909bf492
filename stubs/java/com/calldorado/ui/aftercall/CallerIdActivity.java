/* Stand-in for the Calldorado caller-ID SDK: the after-call screen, opened when a call ends; it shows the host's custom view. */
package com.calldorado.ui.aftercall;

import android.app.Activity;
import android.os.Bundle;

import com.calldorado.Calldorado;
import com.calldorado.ui.views.custom.CalldoradoCustomView;

public class CallerIdActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CalldoradoCustomView view = Calldorado.aftercallCustomView;
        if (view != null) {
            view.setCalldoradoContext(this);
            setContentView(view.getRootView());
        }
    }
}
