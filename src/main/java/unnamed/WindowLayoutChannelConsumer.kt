/*
 * Adapts a window-layout Consumer callback to a coroutine channel: each WindowLayoutInfo given to
 * accept is passed to the channel via q.
 */
package unnamed

import androidx.core.util.Consumer
import androidx.window.layout.WindowLayoutInfo

import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.channels.Channel

class WindowLayoutChannelConsumer(channel: BufferedChannel<WindowLayoutInfo>) :
    Consumer<WindowLayoutInfo> {
    val channel: Channel<WindowLayoutInfo> = channel

    override fun accept(info: WindowLayoutInfo) {
        channel.q(info)
    }
}
