package androidx.compose.ui.text.platform
