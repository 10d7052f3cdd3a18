/*
 * A Parcelable courier record with hand-written equality. equals compares every field except name
 * directly and compares the derived first word of the name instead. hashCode depends only on the
 * class, which stays consistent with that looser equality.
 */
package ca.lorsazo.customer.features.order.model

import android.os.Parcelable

import ca.lorsazo.customer.shim.restaurant.Location

import kotlinx.parcelize.Parcelize

@Parcelize
class Courier(
    val id: String,
    val totalDeliveries: Int,
    val joinDate: Long,
    val location: Location?,
    val jobs: List<Job>,
    val deliveryZoneIds: Set<String>,
    val name: String
) : Parcelable {

    // First word of the name
    val normalizedName: String = name
        get() = when {
            // An empty name returns "" without splitting.
            field.isEmpty() -> ""
            else -> {
                // Splits on single spaces, so "Ana Maria Lee" gives "Ana". A name starting with a
                // space gives "".
                field.split(Regex(" ")).first()
            }
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Courier

        if (id != other.id) return false
        if (totalDeliveries != other.totalDeliveries) return false
        if (joinDate != other.joinDate) return false
        if (location != other.location) return false
        if (jobs != other.jobs) return false
        if (deliveryZoneIds != other.deliveryZoneIds) return false
        // Couriers "Ana Lee" and "Ana Ruiz" with all other fields equal count as equal.
        if (normalizedName != other.normalizedName) return false

        return true
    }

    override fun hashCode(): Int {
        // Every Courier gets the same hash, so equal couriers always share one.
        return javaClass.hashCode()
    }
}
