/*
 * Lays out a button's content as one row, centred both ways: an optional leading icon, then the
 * label.
 */
package com.privomex.pie.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.IntSize

@Composable
fun ButtonBody1(
    icon: ButtonIcon?,
    iconTint: Color,
    size: ButtonSize,
    buttonSize: IntSize,
    label: String,
    overflow: ButtonTextOverflow,
    textSizeUpdates: (Int) -> Unit,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
    ) {
        // The icon appears only when icon is non-null. It is rebuilt as Icon.Tinted with iconTint,
        // keeping its id and contentDescription, and always sits in the leading position.
        icon?.let { buttonIcon ->
            ButtonIcon(
                icon = Icon.Tinted(buttonIcon.icon.id, iconTint, buttonIcon.icon.contentDescription),
                position = ButtonIconPosition.Leading,
                size = size,
                testTag = "Pie::Button::LeadingIcon",
            )
        }

        // buttonSize becomes the label's containerSize, and textSizeUpdates is forwarded
        // unchanged.
        ButtonLabel(
            containerSize = buttonSize,
            label = label,
            size = size,
            textOverflow = overflow,
            textSizeUpdates = textSizeUpdates,
        )
    }
}
