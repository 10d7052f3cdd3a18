/*
 * Bundles the detailed order, customer coordinates, optional payment type and the VBV and
 * free-item flags into one Parcelable value.
 */
package ca.lorsazo.customer.features.payment.ui

import android.os.Parcelable

import ca.lorsazo.customer.features.order.model.OrderDetailed
import ca.lorsazo.customer.features.payment.model.PaymentType
import ca.lorsazo.customer.location.Coordinates

import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentCompletionParameters(
    val order: OrderDetailed,
    val customerCoordinates: Coordinates,
    val isVbv: Boolean,
    val paymentType: PaymentType?,
    val isFreeItemApplied: Boolean
) : Parcelable
