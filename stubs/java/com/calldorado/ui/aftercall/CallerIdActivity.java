/* Stand-in for the Calldorado caller-ID SDK: the after-call screen that hosts custom views. */
package com.calldorado.ui.aftercall;

import android.app.Activity;

public class CallerIdActivity extends Activity {
}
