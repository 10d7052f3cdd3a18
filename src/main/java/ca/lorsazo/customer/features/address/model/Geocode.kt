/*
 * Geocoded address with coordinates and an optional warning and edit radius, Parcelable so it can
 * pass between Android components.
 */
package ca.lorsazo.customer.features.address.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Geocode(
    val number: String,
    val street: String,
    val city: String,
    val province: String,
    val postalCode: String,
    val country: String,
    val latitude: Double,
    val longitude: Double,
    val warning: GeocodeWarning?,
    val editRadius: String?
) : Parcelable {
    /**
     * Joins number and street with a space, so "12" and "Main St" give "12 Main St".
     */
    val shortAddress: String
        get() = "%s %s".format(number, street)
}
