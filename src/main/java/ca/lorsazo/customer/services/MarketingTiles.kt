/*
 * Declares marketing content sources: app tiles, Braze cards as a list or a map keyed by string, a
 * Braze sync with optional reset, and setting user offers.
 */
package ca.lorsazo.customer.services

import ca.lorsazo.customer.model.MarketingTile2
import ca.lorsazo.customer.model.StartupOffer

import com.appboy.models.cards.Card

import io.reactivex.Observable

interface MarketingTiles {
  fun getTiles(): Observable<List<MarketingTile2>>
  fun syncWithBraze(reset: Boolean = false)
  fun getBrazeCards(): Observable<List<Card>>
  fun getBrazeCardsMap(): Observable<Map<String, Card>>
  fun setUserOffers(offers: List<StartupOffer>)
}
