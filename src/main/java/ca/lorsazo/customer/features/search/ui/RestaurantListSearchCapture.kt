/*
 * Turns a search string into a restaurant list search capture analytics event; a null search
 * throws NullPointerException at the !! assertion.
 */
package ca.lorsazo.customer.features.search.ui

import ca.lorsazo.customer.analytics.events.Event
import ca.lorsazo.customer.analytics.events.GoogleTagManager

internal object RestaurantListSearchCapture : Function1<String?, Event> {
  override fun invoke(search: String?): Event {
    return GoogleTagManager.SearchCapture.RestaurantListSearch(search!!)
  }
}
