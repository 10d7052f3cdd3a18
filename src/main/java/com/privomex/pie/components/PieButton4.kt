/*
 * Composes a button by handing ButtonSkeleton the state, click action, size, variant and
 * minimum-size modifier. It adds a body lambda that draws the icon and label through
 * PieButton4Content. State, size and variant reach both the skeleton and the body.
 */
package com.privomex.pie.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize
import kotlin.Unit
import kotlin.jvm.functions.Function2

class PieButton4(
    val state: ButtonState,
    val clickAction: () -> Unit,
    val size: ButtonSize,
    val variant: ButtonVariant,
    val minSizeModifier: Modifier,
    val icon: ButtonIcon?,
    val label: String,
    val textOverflow: ButtonTextOverflow,
    val buttonSize: IntSize,
    val textSizeUpdates: (Int) -> Unit,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        // Nothing changed since the last composition: let the composer skip this group.
        if ((flags and 0xb) == 2 && composer.skipping) {
            // For example, flags 2 or 6 mask with 0xb to 2, so a skipping composer jumps past the
            // group. Flags 3 masks to 3, and composition goes on.
            composer.skipToGroupEnd()
            return
        }
        ButtonSkeleton(
            state = state,
            onClick = clickAction,
            size = size,
            variant = variant,
            modifier = minSizeModifier,
            buttonBody = composableLambda(
                composer,
                394672004,
                true,
                PieButton4Content(icon, label, size, state, textOverflow, variant, buttonSize, textSizeUpdates)
            ),
            composer = composer,
            changed = 196608,
            default = 0
        )
    }
}
