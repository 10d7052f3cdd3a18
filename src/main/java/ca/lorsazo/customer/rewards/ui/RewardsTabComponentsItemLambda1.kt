/*
 * Draws the welcome banner as a lazy-list item, handing the Success state's messages, close
 * callback and visibility flag to AnimatedWelcomeBanner.
 */
package ca.lorsazo.customer.rewards.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import ca.lorsazo.customer.rewards.ui.uistate.RewardsUiState
import kotlin.jvm.internal.Lambda

internal class RewardsTabComponentsItemLambda1(
    private val state: RewardsUiState,
    private val onCloseWelcomeBannerClick: () -> Unit,
    private val showWelcomeBannerMutable: Boolean
) : Lambda<Unit>(3), (LazyItemScope, Composer, Int) -> Unit {

    override fun invoke(lazyItemScope: LazyItemScope, composer: Composer, i: Int) {
        // With i = 16, i and 81 is 16, so a skipping composer jumps to the group end and nothing
        // is redrawn.
        if ((i and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The state must be RewardsUiState.Success, or the cast throws ClassCastException.
            AnimatedWelcomeBanner((state as RewardsUiState.Success).rewardsComponentsData.messages, onCloseWelcomeBannerClick, showWelcomeBannerMutable, composer, 0)
        }
    }
}
