/*
 * Turns category-tile carousel interactions into analytics events. A tap sends an event that
 * carries the tile text, and a drag sends a scroll event with no payload.
 */
package ca.lorsazo.customer.features.restaurants.delegates

import ca.lorsazo.customer.analytics.Analytics
import ca.lorsazo.customer.analytics.events.GoogleTagManager
import ca.lorsazo.customer.features.restaurants.ui.restaurants.adapter.holder.ICategoriesTilesViewHolderDelegate

class CategoriesTilesViewHolderDelegate(
    private val analytics: Analytics
) : ICategoriesTilesViewHolderDelegate {
    override fun onCategoriesCarouselClick(text: String) {
        analytics.trackEvent(GoogleTagManager.Engagement.CategoriesCarouselClicked(text))
    }

    /**
     * Sends an event on every call, with no de-duplication across repeated drags.
     */
    override fun onScrollStateDragged() {
        analytics.trackEvent(GoogleTagManager.Engagement.CategoriesCarouselScrolled)
    }
}
