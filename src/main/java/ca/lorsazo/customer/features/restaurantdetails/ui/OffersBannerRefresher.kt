/*
 * Collects a flow of nullable restaurant funded offers. Each non-null emission reloads the banner
 * info from the view model's repository, then calls updateOffersInfo with the menu groups and open
 * flag fixed at construction. Null emissions change nothing.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

import ca.lorsazo.customer.features.restaurantdetails.model.MenuGroup
import ca.lorsazo.customer.features.restaurantoffers.model.RestaurantFundedOffers
import kotlinx.coroutines.flow.FlowCollector

internal class OffersBannerRefresher(
  private val viewModel: RestaurantDetailsViewModelImpl,
  private val menuGroups: List<MenuGroup>,
  private val isOpen: Boolean
) : FlowCollector<RestaurantFundedOffers?> {
  override suspend fun emit(value: RestaurantFundedOffers?) {
    if (value != null) {
      // The banner info is set first, so updateOffersInfo runs after the view model already holds
      // the new value.
      viewModel.offersBannerInfo = viewModel.restaurantOffersRepository.getRestaurantOfferBannerInfoForStep3()
      viewModel.updateOffersInfo(menuGroups, isOpen)
    }
  }
}
