/*
 * Checks whether any restaurant in a list belongs in the categories carousel, either by its
 * restaurant type or by a cuisine that matches a carousel item's filter.
 */
package ca.lorsazo.customer.features.restaurants.ui.categories.extensions

import ca.lorsazo.customer.features.restaurants.model.CategoriesCarouselItem
import ca.lorsazo.customer.features.restaurants.model.RestaurantSummary
import ca.lorsazo.customer.features.restaurants.model.RestaurantType

private val categoryRestaurantTypes = listOf(
    RestaurantType.CONVENIENCE_STORE,
    RestaurantType.ALCOHOL,
    RestaurantType.GROCERY
)

/**
 * Returns true at the first match: a restaurant whose type is in the category set, or a cuisine
 * equal to the value of an item whose filter passes isCategoryCarouselCuisineType. A null or empty
 * list returns false.
 */
public fun List<RestaurantSummary>?.containsCategoryRestaurant(categoryItems: List<CategoriesCarouselItem>): Boolean {
    this?.forEach { restaurantSummary ->
        if (restaurantSummary.restaurantType.isCategoryCarouselRestaurantType()) return true
        restaurantSummary.cuisines.forEach {
            categoryItems.forEach { categoriesCarouselItem ->
                if (categoriesCarouselItem.filter.isCategoryCarouselCuisineType() &&
                    categoriesCarouselItem.filter.value == it
                ) {
                    return true
                }
            }
        }
    }
    return false
}

public fun RestaurantType.isCategoryCarouselRestaurantType(): Boolean =
    categoryRestaurantTypes.contains(this)
