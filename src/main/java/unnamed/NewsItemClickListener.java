/*
 * Handles clicks on one news row: the holder's current adapter position selects the item from the
 * owner's list j. Mode 0 passes the owner's field i and the item's field g to IntentUtil.g, and
 * any other mode passes the item and its position to the owner's k.d.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calldorado.ui.news.bottomsheet.RYC;
import com.calldorado.ui.news.data.NewsItemKotlin;
import com.calldorado.util.IntentUtil;

public final class NewsItemClickListener implements View.OnClickListener {
    public final int mode;
    public final RYC.bsp holder;
    public final RYC owner;

    public NewsItemClickListener(RYC ryc, RYC.bsp viewHolder, int i) {
        this.mode = i;
        this.owner = ryc;
        this.holder = viewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        // getAdapterPosition is called at click time, so it reflects where the row sits now rather
        // than where it was bound; it returns -1 when the holder has no position, and that value
        // goes to get unchanged.
        RecyclerView.ViewHolder viewHolder = this.holder;
        RYC ryc = this.owner;
        switch (i) {
            case 0:
                IntentUtil.g(ryc.i, ((NewsItemKotlin) ryc.j.get(viewHolder.getAdapterPosition())).g);
                return;
            default:
                ryc.k.d((NewsItemKotlin) ryc.j.get(viewHolder.getAdapterPosition()), viewHolder.getAdapterPosition());
                return;
        }
    }
}
