/*
 * Names four restaurant search modes: by name, cuisine, category, or all.
 */
package ca.lorsazo.customer.features.restaurants.model

enum class RestaurantSearchType {
    NAME, CUISINE, CATEGORY, ALL,
}
