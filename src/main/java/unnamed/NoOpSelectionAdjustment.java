/*
 * Implements SelectionAdjustment with no members of its own, relying only on what the interface
 * supplies.
 */
package unnamed;

import androidx.compose.foundation.text.selection.SelectionAdjustment;

public final class NoOpSelectionAdjustment implements SelectionAdjustment {
}
