package ca.lorsazo.customer.features.restaurantdetails.ui

import ca.lorsazo.customer.features.restaurantdetails.model.MenuGroup
import kotlinx.coroutines.flow.FlowCollector

internal class OffersBannerRefresher(
  private val viewModel: RestaurantDetailsViewModelImpl,
  private val menuGroups: List<MenuGroup>,
  private val isOpen: Boolean
) : FlowCollector<Boolean> {
  override suspend fun emit(value: Boolean) {
    // False emissions do nothing. Banner info is stored first, then offers are recomputed with the
    // captured groups and open state.
    if (value) {
      viewModel.offersBannerInfo = viewModel.restaurantOffersRepository.getRestaurantOfferBannerInfoForStep3()
      viewModel.updateOffersInfo(menuGroups, isOpen)
    }
  }
}
