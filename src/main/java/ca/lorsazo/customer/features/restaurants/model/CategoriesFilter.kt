/*
 * Holds one category filter and classifies it from its type and value. An empty value fails the
 * ALL and CUISINE checks.
 */
package ca.lorsazo.customer.features.restaurants.model

data class CategoriesFilter(
    val type: CategoriesFilterType = CategoriesFilterType.UNKNOWN,
    val value: String = "",
    val restaurantType: RestaurantType = RestaurantType.UNKNOWN
) {
    /**
     * Compares value case-sensitively with RestaurantType constant names. The restaurantType field
     * is not consulted.
     */
    fun isCategoryCarouselRestaurantType() = type == CategoriesFilterType.RESTAURANT_TYPE && RestaurantType.values().any { it.name == value }

    /**
     * Needs the CUISINE type plus an exact, lowercase match on the identifier below.
     */
    fun isSkipExpressLaneCuisineType() = isCategoryCarouselCuisineType() && value == SKIP_EXPRESS_LANE_CUISINE_IDENTIFIER

    fun isCategoryCarouselAllFilter() = type == CategoriesFilterType.ALL && value.isNotEmpty()

    fun isCategoryCarouselCuisineType() = type == CategoriesFilterType.CUISINE && value.isNotEmpty()

    companion object {
        const val SKIP_EXPRESS_LANE_CUISINE_IDENTIFIER = "skip express lane"
        val OFFERS_CUISINE_IDENTIFIER = LocalizedName("offers", "offres").localizedName
    }
}
