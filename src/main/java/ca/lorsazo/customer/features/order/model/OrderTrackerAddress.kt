/*
 * A parcelable order-tracker address whose short form strips the trailing city.
 */
package ca.lorsazo.customer.features.order.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderTrackerAddress(
    val address: String,
    val city: String,
    val province: String,
    val phone: String,
    val taxZoneId: String,
    val country: Country,
    val email: String,
) : Parcelable{

    /**
     * For "12 Main St, Ottawa" with city "Ottawa", the city is at index 12, so substring(0, 10)
     * gives "12 Main St". Otherwise the full address is returned.
     */
    fun getShortAddress(): String = if (city.isNotEmpty() && address.lastIndexOf(city) > 1) {
        address.substring(
            0,
            address.lastIndexOf(city) - 2
        )
    } else {
        address
    }
}
