/*
 * Draws a divider as an empty Box. Fill modifiers give it its length, a 1 dp size gives it its
 * thickness, and the theme's dividerDefault gives it its colour.
 */
package com.privomex.pie.components

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.privomex.pie.theme.JetTheme

enum class DividerOrientation { Horizontal, Vertical }

/**
 * A 1 dp line in the divider colour, across the width (or, Vertical, down the height) it is given.
 */
@Composable
fun PieDivider(
    modifier: Modifier = Modifier,
    orientation: DividerOrientation = DividerOrientation.Horizontal,
) {
    // Fill modifiers have no effect under an unbounded maximum, so a Vertical divider in a parent
    // of unbounded height gets no length.
    val line = when (orientation) {
        DividerOrientation.Horizontal -> Modifier.fillMaxWidth().height(1.dp)
        DividerOrientation.Vertical -> Modifier.fillMaxHeight().width(1.dp)
    }
    // The caller's modifier comes first, so its own width, height or padding limits the line
    // before the fill applies. For example, Modifier.width(100.dp) yields a 100 dp line.
    Box(modifier.then(line).background(JetTheme.colors.dividerDefault).testTag("Pie::Divider"))
}
