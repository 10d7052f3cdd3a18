/*
 * Declares control over delaying and refreshing marketing tiles, and tracking tile impressions and
 * clicks, each returning a Disposable.
 */
package ca.lorsazo.customer.services.analytics.braze.tiles

import io.reactivex.disposables.Disposable

interface IMarketingTilesManager {
    fun delayLoadMarketingTiles(shouldDelay: Boolean)

    fun refreshRetentionTiles()

    fun trackMarketingTileImpression(id: String): Disposable

    fun trackMarketingTileClicked(id: String): Disposable
}
