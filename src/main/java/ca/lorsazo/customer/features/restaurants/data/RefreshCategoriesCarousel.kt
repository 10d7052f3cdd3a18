package ca.lorsazo.customer.features.restaurants.data

import kotlinx.coroutines.CoroutineScope

/**
 * Refreshes the categories carousel for the given search parameters.
 */
internal class RefreshCategoriesCarousel(
  private val impl: RestaurantServiceImpl,
  private val parameters: RestaurantsSearchParameters
) : suspend (CoroutineScope) -> Unit {

  /**
   * The scope argument is unused. The refresh uses the parameters fixed at construction.
   */
  override suspend operator fun invoke(scope: CoroutineScope) {
    impl.categoriesRepository.refreshCategoriesCarousel(parameters)
  }

}
