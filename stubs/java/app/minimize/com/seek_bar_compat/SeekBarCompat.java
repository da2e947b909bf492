// Stand-in for the SeekBarCompat library (app.minimize.com.seek_bar_compat): only the plain SeekBar
// behaviour is used, so it is a SeekBar.
package app.minimize.com.seek_bar_compat;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * Colour attributes the library reads from attrs are ignored here.
 */
public class SeekBarCompat extends AppCompatSeekBar {
    public SeekBarCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
