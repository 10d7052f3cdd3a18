/*
 * Adapts a two-argument body lambda into a RowScope content lambda. The scope is ignored, and the
 * body runs with the same Composer.
 */
package com.privomex.pie.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3

class ButtonSkeleton1(
    val buttonBody: Function2<Composer, Int, Unit>
) : Function3<RowScope, Composer, Int, Unit> {

    override fun invoke(
        scope: RowScope,
        composer: Composer,
        flags: Int
    ) {
        // Nothing changed since the last composition: let the composer skip this group.
        if ((flags and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The body always gets 0 as its flags. For example, flags 16 or 48 mask to 16 and may
        // skip, while flags 17 masks to 17 and reaches this line.
        buttonBody.invoke(composer, 0)
    }
}
