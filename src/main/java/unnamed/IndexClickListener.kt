package unnamed

import android.view.View

import com.brilevel.effects.LanguageAdapter

/**
 * Click handler bound to a position [index]; [mode] selects what the click acts on.
 */
class IndexClickListener(
    val index: Int,
    val mode: Int,
    val target: Any,
) : View.OnClickListener {

    /**
     * Mode 0 treats the target as a LanguageAdapter and selects the row at [index].
     */
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val adapter = target as LanguageAdapter
                // index must be within languageCodes, otherwise this throws
                // IndexOutOfBoundsException.
                adapter.selectedCode = adapter.languageCodes[index]
                adapter.listener.javaClass
                adapter.notifyDataSetChanged()
            }
        }
    }
}
