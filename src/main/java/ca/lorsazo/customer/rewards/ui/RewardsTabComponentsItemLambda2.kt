/*
 * Draws the summer pass as a lazy-list item, passing the Success state's pass and the
 * String-taking more-details callback to DisplaySummerPass.
 */
package ca.lorsazo.customer.rewards.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import ca.lorsazo.customer.rewards.ui.uistate.RewardsUiState
import kotlin.jvm.internal.Lambda

internal class RewardsTabComponentsItemLambda2(
    private val state: RewardsUiState,
    private val onFreePassMoreDetailsClick: (String) -> Unit
) : Lambda<Unit>(3), (LazyItemScope, Composer, Int) -> Unit {

    override fun invoke(lazyItemScope: LazyItemScope, composer: Composer, i: Int) {
        if ((i and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The cast means any state other than Success throws ClassCastException here.
            DisplaySummerPass((state as RewardsUiState.Success).rewardsComponentsData.pass, onFreePassMoreDetailsClick, composer, 0)
        }
    }
}
