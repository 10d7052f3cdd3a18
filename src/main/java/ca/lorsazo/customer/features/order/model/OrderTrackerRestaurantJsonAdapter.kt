/*
 * Maps the restaurant object from order-tracker JSON into OrderTrackerRestaurant for Moshi. Moshi
 * first parses the payload into the nested generated-adapter data class, then hands it to
 * fromJson, which copies every field across by name.
 */
package ca.lorsazo.customer.features.order.model

import ca.lorsazo.customer.shim.restaurant.Images
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object OrderTrackerRestaurantJsonAdapter {

    /**
     * Once this object is registered with Moshi, Moshi calls this method whenever an
     * OrderTrackerRestaurant is requested; no value is transformed or checked here.
     */
    @FromJson
    fun fromJson(json: OrderTrackerRestaurantJson) = OrderTrackerRestaurant(
        timezone = json.timezone,
        name = json.name,
        shortName = json.shortName,
        address = json.address,
        delco = json.delco,
        isOpen = json.isOpen,
        isOpenNow = json.isOpenNow,
        latitude = json.latitude,
        longitude = json.longitude,
        priority = json.priority,
        canDoDelivery = json.canDoDelivery,
        foodPrepMinutes = json.foodPrepMinutes,
        joinedSkip = json.joinedSkip,
        images = json.images,
        gstHst = json.gstHst,
        alcoholLicense = json.alcoholLicense,
        allowReordering = json.allowReordering
    )

    @ToJson
    fun toJson(value: OrderTrackerRestaurant): OrderTrackerRestaurantJson {
        throw NotImplementedError()
    }

    /**
     * Boolean flags that have defaults fall back to false when their key is absent; fields without
     * defaults, such as timezone, coordinates, foodPrepMinutes, joinedSkip and images, make
     * parsing fail if missing, while gstHst and alcoholLicense accept null.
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
        val images: Images,
        val gstHst: String?,
        val alcoholLicense: String?,
        val allowReordering: Boolean
    )
}
