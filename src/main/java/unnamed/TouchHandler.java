/*
 * Touch listener that hands every event to v9.d and returns its result, which tells the view
 * whether the event was consumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.applovin.impl.v9;

public final class TouchHandler implements View.OnTouchListener {
    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return v9.d(motionEvent, view);
    }
}
