/*
 * Pairs a marketing tile with the image URL, score text and visibility and click flags it is shown
 * with.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.model.MarketingTile2

data class MarketingTilesViewItem(
        val reference: MarketingTile2,
        val imageUrl: String,
        val score: String,
        val isScoreVisible: Boolean,
        val isClickable: Boolean

)
