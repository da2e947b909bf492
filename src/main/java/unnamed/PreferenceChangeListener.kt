/*
 * Listens for shared-preference changes and passes each new adSdkDebugLog value to the producer
 * scope's q(); other keys are ignored.
 */
package unnamed

import android.content.SharedPreferences

import kotlinx.coroutines.channels.ProducerScope

class PreferenceChangeListener(@JvmField val scope: ProducerScope<String>) : SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        if (key == "adSdkDebugLog") {
            // A null sharedPreferences throws here through !!.
            var value = sharedPreferences!!.getString(key, "") ?: ""
            scope.q(value)
        }
    }
}
