/*
 * Lets Moshi build OrderTrackerRestaurant from JSON. Moshi first parses into
 * OrderTrackerRestaurantJson with its generated adapter, and the @FromJson function then converts
 * that into the model.
 */
package ca.lorsazo.customer.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass

object OrderTrackerRestaurantJsonAdapter {

    @FromJson
    fun fromJson(json: OrderTrackerRestaurantJson): OrderTrackerRestaurant {
        return with(json) {
            // The arguments are positional, so their order must match the model's constructor.
            OrderTrackerRestaurant(
                timezone, name, shortName, address,
                delco, isOpen, isOpenNow,
                latitude, longitude,
                priority, canDoDelivery,
                foodPrepMinutes, joinedSkip,
                images
            )
        }

    }

    /**
     * The five Boolean flags default to false when they are absent from the JSON. Every other
     * property has no default, so if one is missing, parsing fails.
     */
    @JsonClass(generateAdapter = true)
    data class OrderTrackerRestaurantJson(
        val timezone: String,
        val name: String,
        val shortName: String,
        val address: OrderTrackerAddress,

        val delco: Boolean = false,
        val isOpen: Boolean = false,
        val isOpenNow: Boolean = false,

        val latitude: Double,
        val longitude: Double,
        val priority: Boolean = false,

        val canDoDelivery: Boolean = false,

        val foodPrepMinutes: Int,
        val joinedSkip: Long,

        val images: Images
    )
}
