/*
 * Draws the offers section as a lazy-list item: the Success state's offers go to DisplayOffers
 * with the browse-deals, offer-tile and order-now callbacks, so taps in that section reach the
 * caller.
 */
package ca.lorsazo.customer.rewards.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import ca.lorsazo.customer.rewards.model.data.GenericOffer
import ca.lorsazo.customer.rewards.ui.uistate.RewardsUiState
import kotlin.jvm.internal.Lambda

internal class RewardsTabComponentsItemLambda3(
    private val state: RewardsUiState,
    private val onBrowserDealsClick: () -> Unit,
    private val onOfferTileClick: (GenericOffer) -> Unit,
    private val onOrderNowClick: () -> Unit
) : Lambda<Unit>(3), (LazyItemScope, Composer, Int) -> Unit {

    override fun invoke(lazyItemScope: LazyItemScope, composer: Composer, i: Int) {
        if ((i and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The state must be Success here, or the cast throws ClassCastException.
            DisplayOffers((state as RewardsUiState.Success).rewardsComponentsData.offers, onBrowserDealsClick, onOfferTileClick, onOrderNowClick, composer, 0, 0)
        }
    }
}
