/* Stand-in for the Calldorado caller-ID SDK: its settings screen; there are no caller-ID settings, so it closes at once. */
package com.calldorado.ui.settings;

import android.app.Activity;
import android.os.Bundle;

public class SettingsActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
