/*
 * Declares a source of marketing tiles and Braze content cards as RxJava streams, offering the
 * cards both as a list and as a String-keyed map. It also has calls to drop subscriptions, supply
 * user offers and optionally delay syncing with Braze.
 */
package ca.lorsazo.customer.features.restaurants.data

import ca.lorsazo.customer.features.restaurants.model.MarketingTile
import ca.lorsazo.customer.features.restaurants.model.StartupOffer

import com.braze.models.cards.Card

import io.reactivex.Observable

interface MarketingTiles {
    val tiles: Observable<List<MarketingTile>>
    val brazeCards: Observable<List<Card>>
    val brazeCardsMap: Observable<Map<String, Card>>
    fun removeContentCardSubscription()
    fun removeNewsFeedSubscription()
    fun setUserOffers(offers: List<StartupOffer>)
    suspend fun delaySyncWithBraze(shouldDelay: Boolean = false)
}
