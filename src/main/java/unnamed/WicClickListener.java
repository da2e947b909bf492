/*
 * Forwards any click to agi.q.c on the captured object, whatever view was tapped; the view
 * argument is ignored.
 */
package unnamed;

import android.view.View;

import com.calldorado.ui.wic.Agi;

public final class WicClickListener implements View.OnClickListener {
    public final Agi agi;

    public WicClickListener(Agi agi) {
        this.agi = agi;
    }

    @Override
    public final void onClick(View view) {
        this.agi.q.c();
    }
}
