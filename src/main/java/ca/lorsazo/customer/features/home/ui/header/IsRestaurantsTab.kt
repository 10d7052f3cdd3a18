/*
 * Returns true only for the Restaurants tab, boxed as Any; the Long argument is ignored.
 */
package ca.lorsazo.customer.features.home.ui.header

import ca.lorsazo.customer.features.home.ui.home.HomeTab
import io.reactivex.functions.BiFunction

class IsRestaurantsTab<T1, T2, R> : BiFunction<Long?, HomeTab, Any> {
  override fun apply(t1: Long, t2: HomeTab): Any {
    return t2 == HomeTab.Restaurants
  }
}
