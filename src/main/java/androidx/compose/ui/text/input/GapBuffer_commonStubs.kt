package androidx.compose.ui.text.input
