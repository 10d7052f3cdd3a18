/*
 * Draws a button's content by forwarding the held icon, label, size, state, overflow mode,
 * variant, measured button size and text-size callback to ButtonBody.
 */
package com.privomex.pie.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.IntSize
import kotlin.Unit
import kotlin.jvm.functions.Function2

class PieButton4Content(
    val icon: ButtonIcon?,
    val label: String,
    val size: ButtonSize,
    val state: ButtonState,
    val textOverflow: ButtonTextOverflow,
    val variant: ButtonVariant,
    val buttonSize: IntSize,
    val textSizeUpdates: (Int) -> Unit,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // Nothing changed since the last composition: let the composer skip this group.
        if ((flags and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Reached only when the skip test fails. For example, flags 6 masks to 2 and may skip,
        // while flags 7 masks to 3 and lands here. ButtonBody always gets changed 0.
        ButtonBody(
            buttonIcon = icon,
            label = label,
            size = size,
            state = state,
            textOverflow = textOverflow,
            variant = variant,
            buttonSize = buttonSize,
            textSizeUpdates = textSizeUpdates,
            composer = composer,
            changed = 0
        )
    }
}
