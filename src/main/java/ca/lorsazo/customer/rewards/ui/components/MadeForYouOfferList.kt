/*
 * Lays out the rewards offer section in Compose as a full-width column: a themed heading, followed
 * by the offer tiles in the same order as the input list. Offers are converted to GenericOffer on
 * each composition, and the two click callbacks default to doing nothing.
 */
package ca.lorsazo.customer.rewards.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ca.lorsazo.customer.concrete.rewards.R
import ca.lorsazo.customer.rewards.model.data.GenericOffer
import ca.lorsazo.customer.rewards.model.mapper.convertRewardsOfferToGeneric
import ca.lorsazo.customer.rewards.model.offers.RewardsOfferParent
import com.privomex.pie.theme.JetTheme

/**
 * The offers section of the rewards tab: its title, then one tile per offer. Offer types with no
 * GenericOffer form are skipped.
 */
@Composable
fun MadeForYouOfferList(
    offers: List<RewardsOfferParent>,
    onOrderNowClick: () -> Unit = {},
    onOfferTileClick: (GenericOffer) -> Unit = {},
) {
    Column(
        Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {
        Text(
            text = stringResource(R.string.rewards_offer_list_title),
            modifier = Modifier.padding(all = JetTheme.spacings.spacingD.dp),
            color = JetTheme.colors.contentDefault,
            style = JetTheme.typography.headingS,
        )
        // Offers that convert to null drop out without leaving a gap, so an empty or fully
        // unconvertible list shows only the heading. Every tile gets the same onOrderNowClick,
        // while a tile's own click passes back the converted offer it was built from.
        offers.mapNotNull { convertRewardsOfferToGeneric(it) }.forEach { offer ->
            OfferTile(offer, onOrderNowClick) { onOfferTileClick(offer) }
        }
    }
}
