package androidx.compose.ui.window

import androidx.compose.runtime.Composable

/**
 * Common dialog entry point. Only implemented in the JetBrains fork; always throws
 * [NotImplementedError].
 */
@Composable
fun Dialog(
    onDismissRequest: () -> Unit,
    properties: DialogProperties = DialogProperties(),
    content: @Composable () -> Unit,
): Unit =
    jetBrainsFork()
