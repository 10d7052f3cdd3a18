/*
 * Logs a menu impression with the view model's restaurant id and promotion id. It also reports
 * whether the optional restaurant has a free item and whether it has free delivery, as the view
 * model judges them. The argument is used only through those two checks.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

import arrow.core.Option
import ca.lorsazo.customer.analytics.SkipAnalytics
import ca.lorsazo.customer.features.restaurants.model.RestaurantWithMenu

internal class TrackMenuImpression(
  private val skipAnalytics: SkipAnalytics,
  private val viewModel: RestaurantDetailsViewModelImpl
) : (Option<RestaurantWithMenu>) -> Unit {
  override fun invoke(restaurantWithMenuOption: Option<RestaurantWithMenu>) {
    skipAnalytics.trackRestaurantMenuImpression(viewModel.restaurantSummary.id, viewModel.restaurantSummary.promotionId, viewModel.isFreeItem(restaurantWithMenuOption), viewModel.isFreeDelivery(restaurantWithMenuOption))
  }
}
