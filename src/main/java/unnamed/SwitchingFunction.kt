/*
 * A single-argument function whose kind picks one of three actions: hand a map to a topics DAO,
 * move a selected position on an adapter and report its item to a callback, or store a chosen US
 * state on a settings object.
 */
package unnamed

import androidx.collection.ArrayMap
import com.calldorado.ui.news.db.TopicsDaoKotlin_Impl
import com.calldorado.ui.settings.adapters.d57
import com.calldorado.ui.settings.fragments.RYC
import com.calldorado.util.LegislationUtil

// Lets the parameter type of the called method decide the generic type of the map
@Suppress("UNCHECKED_CAST")
private fun <T> castArgument(value: Any?): T = value as T

public class SwitchingFunction(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> (target as TopicsDaoKotlin_Impl).i(castArgument(p1 as ArrayMap<*, *>))
            1 -> {
                val selectable = target as d57<Any?>
                val index = p1 as Int
                val previous = selectable.k
                selectable.k = index
                // -1 means nothing was selected before, so there is no old row to redraw. The
                // newly chosen row is not notified here.
                if (previous != -1) {
                    selectable.notifyItemChanged(previous)
                }
                val item = selectable.i[index]
                selectable.j.invoke(item)
            }

            else -> {
                val state = p1 as LegislationUtil.UsaStates
                (target as RYC).f = state
            }
        }
    }
}
