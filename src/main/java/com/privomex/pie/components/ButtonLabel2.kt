/*
 * Holds the inputs of one ButtonLabel call, including the textSizeUpdates callback, and repeats
 * the call on invoke against the supplied Composer.
 */
package com.privomex.pie.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.unit.IntSize
import kotlin.Unit
import kotlin.jvm.functions.Function2

class ButtonLabel2(
    val containerSize: IntSize,
    val label: String,
    val size: ButtonSize,
    val textOverflow: ButtonTextOverflow,
    val textSizeUpdates: (Int) -> Unit,
    val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        ButtonLabel(
            containerSize = containerSize,
            label = label,
            size = size,
            textOverflow = textOverflow,
            textSizeUpdates = textSizeUpdates,
            composer = composer,
            changed = updateChangedFlags(changed or 0x1)
        )
    }
}
