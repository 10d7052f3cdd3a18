/*
 * Describes each kind of row a restaurant list can show, with each subclass holding only the data
 * its row needs. Because the class is sealed, every subclass is declared here, so an exhaustive
 * `when` over it must cover each one.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

import ca.lorsazo.customer.features.cuisine.ui.CuisineViewPagerItem
import ca.lorsazo.customer.features.discovery.ui.carousel.DiscoveryCarouselListItem
import ca.lorsazo.customer.features.restaurants.data.RestaurantViewItem
import ca.lorsazo.customer.features.restaurants.data.RestaurantViewItemV2
import ca.lorsazo.customer.features.restaurants.ui.categories.CategoriesViewItem
import ca.lorsazo.customer.features.restaurants.ui.tiles.MarketingTilesViewItem

sealed class RestaurantsListItem {

  /**
   * A single shared object with no data, so every reference to it is equal.
   */
  object HandlerView : RestaurantsListItem()

  data class EmptyView(
    val type: EmptyViewType,
    val height: Int,
    val color: Int,
  ) : RestaurantsListItem()

  /**
   * Exhaustive `when` expressions over this enum must handle any constant added here.
   */
  enum class EmptyViewType {
    OFFSET,
    HEADER,
    MAP,
    CONTENT,
  }

  data class CategoriesTilesView(
    val tiles: List<CategoriesViewItem>,
    val backgroundColor: Int,
  ) : RestaurantsListItem()

  /**
   * Holds `RestaurantViewItemV2`, while the plain and hero rows below both hold
   * `RestaurantViewItem`.
   */
  data class RestaurantSummaryViewV2(
    val viewItem: RestaurantViewItemV2,
  ) : RestaurantsListItem()

  data class RestaurantView(
    val viewItem: RestaurantViewItem,
  ) : RestaurantsListItem()

  data class RestaurantHeroView(
    val viewItem: RestaurantViewItem,
  ) : RestaurantsListItem()

  data class SectionTitleView(
    val title: String,
    val backgroundColor: Int,
    val textColor: Int,
    val showDivider: Boolean,
    val showClearSort: Boolean = false,
  ) : RestaurantsListItem()

  data class MarketingTilesView(
    val tiles: List<MarketingTilesViewItem>
  ) : RestaurantsListItem()

  data class DiscoveryCarouselView(
    val title: String,
    val subtitle: String?,
    val restaurants: List<DiscoveryCarouselListItem>,
    val showViewAll: Boolean,
  ) : RestaurantsListItem()

  data class CuisineTilesView(
    val tiles: List<CuisineViewPagerItem>,
    val backgroundColor: Int,
  ) : RestaurantsListItem()

  data class HazardMessageView(val message: String) : RestaurantsListItem()
}
