/*
 * Holds one marketing tile together with the display values and flags a view renders for it.
 */
package ca.lorsazo.customer.features.restaurants.ui.tiles

import ca.lorsazo.customer.features.restaurants.model.MarketingTile

data class MarketingTilesViewItem(
    val reference: MarketingTile,
    val imageUrl: String,
    val score: String,
    val isScoreVisible: Boolean,
    val isClickable: Boolean
)
