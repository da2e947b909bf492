package androidx.compose.ui.window

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntOffset

/**
 * Common popup entry point positioned by alignment and offset. Only implemented in the
 * JetBrains fork; always throws [NotImplementedError].
 */
@Composable
fun Popup(
    alignment: Alignment = Alignment.TopStart,
    offset: IntOffset = IntOffset(0, 0),
    onDismissRequest: (() -> Unit)? = null,
    properties: PopupProperties = PopupProperties(),
    content: @Composable () -> Unit,
): Unit = jetBrainsFork()

/**
 * Common popup entry point positioned by a [PopupPositionProvider]. Only implemented in the
 * JetBrains fork; always throws [NotImplementedError].
 */
@Composable
fun Popup(
    popupPositionProvider: PopupPositionProvider,
    onDismissRequest: (() -> Unit)? = null,
    properties: PopupProperties = PopupProperties(),
    content: @Composable () -> Unit,
): Unit = jetBrainsFork()
