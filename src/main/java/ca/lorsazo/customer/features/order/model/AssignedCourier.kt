/*
 * Names the courier assigned to an order; it can be read from JSON and passed between Android
 * components as a Parcelable.
 */
package ca.lorsazo.customer.features.order.model

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class AssignedCourier(
    val courierId: String,
    val name: String
): Parcelable
