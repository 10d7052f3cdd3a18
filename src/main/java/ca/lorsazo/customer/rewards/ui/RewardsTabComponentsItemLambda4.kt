/*
 * Draws RewardsErrorComponent as a lazy-list item and wires its retry action to onErrorRetryClick;
 * it reads no UI state, so it never casts.
 */
package ca.lorsazo.customer.rewards.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import ca.lorsazo.customer.rewards.ui.components.error.RewardsErrorComponent
import kotlin.jvm.internal.Lambda

internal class RewardsTabComponentsItemLambda4(
    private val onErrorRetryClick: () -> Unit
) : Lambda<Unit>(3), (LazyItemScope, Composer, Int) -> Unit {

    override fun invoke(lazyItemScope: LazyItemScope, composer: Composer, i: Int) {
        // When this check holds, the error component is left as it was.
        if ((i and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            RewardsErrorComponent(onErrorRetryClick, composer, 0, 0)
        }
    }
}
