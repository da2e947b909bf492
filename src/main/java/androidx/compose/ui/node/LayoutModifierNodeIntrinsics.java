/*
 * Computes a layout modifier node's intrinsic sizes by running its ordinary measure method m in
 * intrinsic mode instead of measuring the child for real. Each method wraps the child measurable
 * in a DefaultIntrinsicMeasurable that answers with the child's min or max intrinsic width or
 * height. It then builds constraints from the one dimension the caller gives and calls m with an
 * IntrinsicsMeasureScope that keeps the caller's layout direction. Only the side asked about is
 * read from the placeable m returns, and the other side is discarded. The four methods differ only
 * in min versus max and in which side is given and which is read.
 */
package androidx.compose.ui.node;

import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.compose.ui.layout.IntrinsicMeasureScope;
import androidx.compose.ui.layout.IntrinsicsMeasureScope;
import androidx.compose.ui.unit.ConstraintsKt;

/**
 * Default intrinsic measurements for a LayoutModifierNode. Each one runs the node's measure m
 * against a wrapped child that answers with the child's intrinsic size. It then reads one side of
 * the result.
 */
public abstract class LayoutModifierNodeIntrinsics {
    // Maximum intrinsic height of the node for the given width.
    public static int a(LayoutModifierNode self, IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int w) {
        // The wrapper makes the child report its maximum intrinsic height instead of being laid
        // out normally.
        NodeMeasuringIntrinsics.DefaultIntrinsicMeasurable intrinsic = new NodeMeasuringIntrinsics.DefaultIntrinsicMeasurable(
            measurable,
            NodeMeasuringIntrinsics.IntrinsicMinMax.Max,
            NodeMeasuringIntrinsics.IntrinsicWidthHeight.Height
        );
        // The caller's width w goes into the first argument and 0 into the second, so the height
        // answer depends only on the width asked about.
        long constraints = ConstraintsKt.b(w, 0, 13);
        // The scope is rewrapped as an IntrinsicsMeasureScope with the same layout direction, so m
        // measures in intrinsic mode. Only the height of the result is used.
        return self.m(
            new IntrinsicsMeasureScope(scope, scope.getLayoutDirection()), intrinsic, constraints
        ).getHeight();
    }

    // Maximum intrinsic width of the node for the given height.
    public static int b(LayoutModifierNode self, IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int h) {
        // The mirror of a: the given side is now the height, so the wrapped child reports its
        // maximum intrinsic width.
        NodeMeasuringIntrinsics.DefaultIntrinsicMeasurable intrinsic = new NodeMeasuringIntrinsics.DefaultIntrinsicMeasurable(
            measurable,
            NodeMeasuringIntrinsics.IntrinsicMinMax.Max,
            NodeMeasuringIntrinsics.IntrinsicWidthHeight.Width
        );
        // The order is the reverse of a: 0 goes first and the height h second.
        long constraints = ConstraintsKt.b(0, h, 7);
        // Only the width of the result is used. The height comes from the wrapped measurement.
        return self.m(
            new IntrinsicsMeasureScope(scope, scope.getLayoutDirection()), intrinsic, constraints
        ).getWidth();
    }

    // Minimum intrinsic height of the node for the given width.
    public static int c(LayoutModifierNode self, IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int w) {
        // Same as a, except the child reports its minimum intrinsic height.
        NodeMeasuringIntrinsics.DefaultIntrinsicMeasurable intrinsic = new NodeMeasuringIntrinsics.DefaultIntrinsicMeasurable(
            measurable,
            NodeMeasuringIntrinsics.IntrinsicMinMax.Min,
            NodeMeasuringIntrinsics.IntrinsicWidthHeight.Height
        );
        // Built exactly as in a, so a min and a max query for the same width see identical
        // constraints and differ only in what the wrapped child reports.
        long constraints = ConstraintsKt.b(w, 0, 13);
        // As in every method here, a fresh IntrinsicsMeasureScope is made per call, and nothing is
        // cached between queries.
        return self.m(
            new IntrinsicsMeasureScope(scope, scope.getLayoutDirection()), intrinsic, constraints
        ).getHeight();
    }

    // Minimum intrinsic width of the node for the given height.
    public static int d(LayoutModifierNode self, IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int h) {
        // Same as b, except the child reports its minimum intrinsic width.
        NodeMeasuringIntrinsics.DefaultIntrinsicMeasurable intrinsic = new NodeMeasuringIntrinsics.DefaultIntrinsicMeasurable(
            measurable,
            NodeMeasuringIntrinsics.IntrinsicMinMax.Min,
            NodeMeasuringIntrinsics.IntrinsicWidthHeight.Width
        );
        // Built exactly as in b, so only the Min wrapper separates this from the maximum-width
        // query.
        long constraints = ConstraintsKt.b(0, h, 7);
        // Returns the width m settles on, and the height of that result is dropped.
        return self.m(
            new IntrinsicsMeasureScope(scope, scope.getLayoutDirection()), intrinsic, constraints
        ).getWidth();
    }
}
