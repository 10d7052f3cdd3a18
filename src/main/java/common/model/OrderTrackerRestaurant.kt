/*
 * Describes a restaurant for order tracking: names, address, location, opening and priority flags,
 * preparation minutes, joining date and images.
 */
package common.model

import com.soywiz.klock.DateTime

data class OrderTrackerRestaurant(
        val name: String,
        val shortName: String,
        val address: String,
        val isDelco: Boolean,
        val isOpen: Boolean,
        val isOpenNow: Boolean,
        val coordinates: Coordinates,
        val priority: Boolean,
        val foodPrepMinutes: Int,
        val joiningDate: DateTime,
        val images: Images
)
