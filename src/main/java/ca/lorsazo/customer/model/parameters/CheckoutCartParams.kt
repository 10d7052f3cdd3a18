/*
 * Immutable bundle of the customer, address, device, tip, credit and payment details sent for a
 * cart checkout.
 */
package ca.lorsazo.customer.model.parameters

import ca.lorsazo.customer.model.PaymentType
import ca.lorsazo.customer.services.network.CheckoutStage

/**
 * Only checkoutStage has a default (null); every other field, including the nullable ones, must be
 * passed explicitly.
 */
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
    val orderDeviceInformation: DeviceInformation,
    val tip: Long,
    val specialInstructions: String?,
    val paymentType: PaymentType?,
    val curbsidePickup: Boolean,
    val checkoutStage: CheckoutStage? = null,
    val walletType: String?,
    val cardNetwork: CardNetwork?
)
