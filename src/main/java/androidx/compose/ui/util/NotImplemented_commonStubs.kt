package androidx.compose.ui.util
