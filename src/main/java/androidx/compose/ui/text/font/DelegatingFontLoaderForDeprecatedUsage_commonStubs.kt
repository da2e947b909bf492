package androidx.compose.ui.text.font
