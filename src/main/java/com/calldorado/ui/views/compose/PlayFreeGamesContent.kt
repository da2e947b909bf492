/*
 * Draws the "Play Free Games" label in white, bold, 14 sp text with small padding. Content is an
 * extension on ColumnScope, so it can only be called from inside a Column.
 */
package com.calldorado.ui.views.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class PlayFreeGamesContent {
    @Composable
    fun ColumnScope.Content() {
        // The padding is 3 dp horizontally and 1 dp vertically.
        Text(
            "Play Free Games",
            modifier = Modifier.padding(start = 3.dp, top = 1.dp, end = 3.dp, bottom = 1.dp),
            color = Color.White,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold
        )
    }

}
