/*
 * Captures every argument of one ButtonBody call, so the same call can be replayed later with
 * whichever Composer invoke receives.
 */
package com.privomex.pie.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.unit.IntSize
import kotlin.Unit
import kotlin.jvm.functions.Function2

class ButtonBody4(
    val buttonIcon: ButtonIcon?,
    val label: String,
    val size: ButtonSize,
    val state: ButtonState,
    val textOverflow: ButtonTextOverflow,
    val variant: ButtonVariant,
    val buttonSize: IntSize,
    val textSizeUpdates: (Int) -> Unit,
    val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        ButtonBody(
            buttonIcon = buttonIcon,
            label = label,
            size = size,
            state = state,
            textOverflow = textOverflow,
            variant = variant,
            buttonSize = buttonSize,
            textSizeUpdates = textSizeUpdates,
            composer = composer,
            changed = updateChangedFlags(changed or 0x1)
        )
    }
}
