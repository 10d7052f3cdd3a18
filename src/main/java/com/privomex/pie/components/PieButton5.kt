/*
 * Replays a full PieButton call against the Composer passed to invoke. The call carries the label,
 * variant, modifier, optional icon, size, state, overflow mode, width and click handler.
 */
package com.privomex.pie.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.Unit
import kotlin.jvm.functions.Function2

class PieButton5(
    val label: String,
    val variant: ButtonVariant,
    val modifier: Modifier,
    val icon: ButtonIcon?,
    val size: ButtonSize,
    val state: ButtonState,
    val textOverflow: ButtonTextOverflow,
    val width: ButtonWidth,
    val onClick: () -> Unit,
    val changed: Int,
    val default: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        PieButton(
            label = label,
            variant = variant,
            modifier = modifier,
            icon = icon,
            size = size,
            state = state,
            textOverflow = textOverflow,
            width = width,
            onClick = onClick,
            composer = composer,
            changed = updateChangedFlags(changed or 0x1),
            default = default
        )
    }
}
