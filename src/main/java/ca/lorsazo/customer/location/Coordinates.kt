/*
 * Holds a latitude/longitude pair that Android can pass between components as a Parcelable.
 */
package ca.lorsazo.customer.location

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class Coordinates(
    val latitude: Double,
    val longitude: Double
) : Parcelable
