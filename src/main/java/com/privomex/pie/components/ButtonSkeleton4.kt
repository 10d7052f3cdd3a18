/*
 * Keeps the arguments of a ButtonSkeleton call, including the buttonBody lambda and the default
 * mask, so invoke can repeat that call with a new Composer.
 */
package com.privomex.pie.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.Unit
import kotlin.jvm.functions.Function2

class ButtonSkeleton4(
    val state: ButtonState,
    val onClick: () -> Unit,
    val size: ButtonSize,
    val variant: ButtonVariant,
    val modifier: Modifier,
    val buttonBody: Function2<Composer, Int, Unit>,
    val changed: Int,
    val default: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        ButtonSkeleton(
            state = state,
            onClick = onClick,
            size = size,
            variant = variant,
            modifier = modifier,
            buttonBody = buttonBody,
            composer = composer,
            changed = updateChangedFlags(changed or 0x1),
            default = default
        )
    }
}
