package androidx.compose.ui.util

/**
 * Only implemented in the JetBrains fork; always throws [NotImplementedError].
 */
fun modDiv() {
    jetBrainsForkOnly()
}

/**
 * Only implemented in the JetBrains fork; always throws [NotImplementedError].
 */
fun modDivAsDouble() {
    jetBrainsForkOnly()
}

/**
 * Declared to return Nothing, so modDiv and modDivAsDouble need no value after the call; every
 * call throws.
 */
private fun jetBrainsForkOnly(): Nothing =
    throw NotImplementedError(
        "Implemented only in JetBrains fork.\n" +
            "Please use `org.jetbrains.compose.ui:ui-util` package instead.",
    )
