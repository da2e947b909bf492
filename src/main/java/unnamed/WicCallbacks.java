/*
 * Serves two callbacks for the captured agi object. One receives a loaded icon bitmap, reshapes it
 * and shows it in an ImageView. The other passes a clicked action button's feature view to agi.h.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.widget.ImageView;

import com.calldorado.ui.wic.Agi;
import com.calldorado.ui.wic.WicActionButton;
import com.calldorado.util.AppUtils;
import com.calldorado.util.CustomizationUtil;
import com.calldorado.util.ViewUtil;

public final class WicCallbacks implements AppUtils.IconLoadedAsyncCallback, WicActionButton.OnActionClicked {
    public final Agi agi;

    public WicCallbacks(Agi agi) {
        this.agi = agi;
    }

    @Override
    public final void a(Bitmap bitmap) {
        Bitmap bitmap2;
        Agi agi = this.agi;
        ImageView iconView = agi.F;
        // The value from CustomizationUtil.b with 6 is used both as the placeholder's edge length
        // and as the corner radius.
        int radius = CustomizationUtil.b(agi.a, 6);
        int unused = ViewUtil.a;
        // A null bitmap gives a blank, fully transparent square of that size, so the view is still
        // replaced.
        if (bitmap == null) {
            bitmap2 = Bitmap.createBitmap(radius, radius, Bitmap.Config.ARGB_8888);
        } else {
            // Rounds the icon's corners, keeping the top-right one square.
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            bitmap2 = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap2);
            // Flag 1 is Paint.ANTI_ALIAS_FLAG, which smooths the curved edges.
            Paint paint = new Paint(1);
            RectF rectF = new RectF(0.0f, 0.0f, (float) width, (float) height);
            float f = (float) radius;
            // The opaque rounded rectangle is drawn first so that the SRC_IN pass keeps the icon
            // only inside it.
            canvas.drawRoundRect(rectF, f, f, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(bitmap, (Rect) null, rectF, paint);
            // With width 100, height 80 and radius 12, this rect spans x 12 to 100 and y 0 to 68,
            // covering the top-right corner. SRC paints it opaque in the paint's default colour,
            // and the second SRC_IN pass puts the icon back over it.
            Rect rect = new Rect(radius, 0, width, height - radius);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
            canvas.drawRect(rect, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(bitmap, (Rect) null, rectF, paint);
            // The incoming bitmap is recycled here, so the caller must not draw it again after
            // this callback.
            bitmap.recycle();
        }
        iconView.setImageBitmap(bitmap2);
    }

    @Override
    public final void b(WicActionButton wicActionButton) {
        Agi agi = this.agi;
        agi.h(wicActionButton.getFeatureView());
    }
}
