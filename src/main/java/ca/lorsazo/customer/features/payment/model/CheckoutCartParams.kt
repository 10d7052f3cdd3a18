/*
 * Holds the customer, delivery address, credit balances, tip, payment choice and device details
 * for a cart checkout as one immutable value. Moshi's generated adapter converts it to and from
 * JSON, using the property names as keys.
 */
package ca.lorsazo.customer.features.payment.model

import ca.lorsazo.customer.features.checkout.model.CheckoutStage
import ca.lorsazo.customer.payment.api.model.CardNetwork
import ca.lorsazo.customer.payment.api.model.DeviceInformation
import com.squareup.moshi.JsonClass

/**
 * Only checkoutStage and creditCardBin have defaults, so callers may leave those out. Every other
 * property must be passed, including nullable ones such as paymentType, pointsToRedeem and
 * cardNetwork.
 */
@JsonClass(generateAdapter = true)
data class CheckoutCartParams(
    val customerId: String,
    val name: String,
    val phoneNumber: String,
    val email: String,
    val streetAddress1: String,
    val city: String,
    val province: String,
    val postalCode: String,
    val accuracy: String,
    val availableCredits: Long,
    val availableCorporateCredits: Long,
    val orderDeviceInformation: DeviceInformation,
    val tip: Long,
    val specialInstructions: String?,
    val paymentType: PaymentType?,
    val curbsidePickup: Boolean,
    val checkoutStage: CheckoutStage? = null,
    val pointsToRedeem: Int?,
    val walletType: String?,
    val cardNetwork: CardNetwork?,
    val creditCardBin: String? = null,
)
