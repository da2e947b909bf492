/*
 * Fixed text labels for the ads debug screen, each held in its own object exposing one Content
 * composable that draws a single Text. The button contents are RowScope extensions, so they can
 * only be called from a Row-like scope such as a Button content lambda. The field labels need no
 * receiver scope.
 */
package com.calldorado.ui.debug_dialog_items.adsdebug.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object AdsDebugComposables {
    object AdsSdkConfigsButton {
        @Composable
        fun RowScope.Content() {
            Text(text = "AdsSdk Configs")
        }
    }
    object ResetDefaultsButton {
        @Composable
        fun RowScope.Content() {
            Text(text = "Reset to defaults")
        }
    }
    object ApplovinDebugButton {
        @Composable
        fun RowScope.Content() {
            Text(text = "Applovin Debug Screen")
        }
    }
    object ApplovinCreativeButton {
        @Composable
        fun RowScope.Content() {
            Text(text = "Applovin Creative Screen")
        }
    }
    /**
     * These label composables take no parameters or modifier, so placement and styling come
     * entirely from the caller.
     */
    object PreloadAmountLabel {
        @Composable
        fun Content() {
            Text(text = "Preload amount")
        }
    }
    object FailThresholdLabel {
        @Composable
        fun Content() {
            Text(text = "Fail threshold")
        }
    }
    object InitialBackFillDelayLabel {
        @Composable
        fun Content() {
            Text(text = "Initial back fill delay")
        }
    }
    object BackFillDelayLabel {
        @Composable
        fun Content() {
            Text(text = "Back fill delay")
        }
    }
}
