/*
 * Lists the category filter kinds. Each @Json name equals its constant name, so JSON carries these
 * exact strings.
 */
package ca.lorsazo.customer.features.restaurants.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class CategoriesFilterType {
    @Json(name = "UNKNOWN")
    UNKNOWN,
    @Json(name = "RESTAURANT_TYPE")
    RESTAURANT_TYPE,
    @Json(name = "CUISINE")
    CUISINE,
    @Json(name = "ALL")
    ALL
}
