package androidx.compose.ui.text.intl
