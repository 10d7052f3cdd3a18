/*
 * Pairs each restaurant sort choice with the comparator that orders restaurants for it.
 * MARKETING_FREE_DELIVERY reuses the delivery-fee comparator, so it sorts exactly as DELIVERY_FEE
 * does.
 */
package ca.lorsazo.customer.services

import ca.lorsazo.customer.model.Restaurant

import java.util.Comparator

enum class SortOption(val kcomparator: Comparator<Restaurant>) {
  SKIP_SCORE(RestaurantComparator.SKIP_SCORE_COMPARATOR),
  DELIVERY_FEE(RestaurantComparator.DELIVERY_FEE_COMPARATOR),
  MARKETING_FREE_DELIVERY(RestaurantComparator.DELIVERY_FEE_COMPARATOR),
  DISTANCE(RestaurantComparator.DISTANCE_COMPARATOR),
  TIME_ESTIMATE(RestaurantComparator.TIME_ESTIMATE_COMPARATOR),
  DEFAULT_PICKUP(RestaurantComparator.DEFAULT_COMPARATOR_PICKUP),
  DEFAULT_DELIVERY(RestaurantComparator.DEFAULT_COMPARATOR_DELIVERY)
}
