/*
 * Helpers that read bits of an int flags value to pick defaults before forwarding draw calls to a
 * Compose DrawScope.
 */
package unnamed;

import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.DrawStyle;
import androidx.compose.ui.graphics.drawscope.Fill;

public abstract class DrawScopeDefaults {
    /**
     * A value of 0 leaves every flag bit clear.
     */
    public static final int DEFAULT_FLAGS = 0;

    public static void drawWithStyle(DrawScope drawScope, long color, float radius, long center, DrawStyle drawStyle, int flags) {
        if ((flags & 4) != 0) {
            drawScope.C0();
            throw null;
        }
        // Bit 16 swaps drawStyle for Fill.a. For example, flags 16 passes Fill.a while flags 0
        // passes drawStyle unchanged; the other bits do not affect this choice.
        drawScope.l0(color, radius, center, 1.0f, (flags & 16) != 0 ? Fill.a : drawStyle, null, 3);
    }

    public static void drawWithFilter(DrawScope drawScope, long color, long size, float alpha, ColorFilter colorFilter, int flags) {
        if ((flags & 4) == 0) {
            drawScope.z0(0L);
            throw null;
        }
        Size.d(drawScope.a());
        throw null;
    }
}
