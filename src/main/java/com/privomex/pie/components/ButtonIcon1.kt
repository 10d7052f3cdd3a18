/*
 * Stores the arguments of a ButtonIcon call and reissues that call with the Composer given to
 * invoke. It ignores invoke's flags and sends the stored changed mask with bit 0 set.
 */
package com.privomex.pie.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.Unit
import kotlin.jvm.functions.Function2

class ButtonIcon1(
    val icon: Icon,
    val position: ButtonIconPosition,
    val size: ButtonSize,
    val testTag: String,
    val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        ButtonIcon(
            icon = icon,
            position = position,
            size = size,
            testTag = testTag,
            composer = composer,
            changed = updateChangedFlags(changed or 0x1)
        )
    }
}
