package ca.lorsazo.customer.services.analytics.payloads

import arrow.core.Option
import arrow.core.getOrElse
import arrow.core.toOption
import ca.lorsazo.customer.extras.extensions.normalize
import ca.lorsazo.customer.model.DeliveryFee
import ca.lorsazo.customer.model.Restaurant
import ca.lorsazo.customer.model.RestaurantWithMenu
import ca.lorsazo.customer.services.utilities.SupportedLocale
import ca.lorsazo.customer.view.checkout.CheckoutParams

fun Restaurant.getWorstDeliveryFee(): Option<DeliveryFee> {
    // Dividing by 100.0 keeps the order, so the largest fee wins; empty fees gives None.
    return fees.maxByOrNull { it.fee / 100.0 }.toOption()
}

fun Restaurant.getPromotions(): String {
    // An offer with minSpend 0 reports "None"; minSpend 2500 gives "Free Over $25.0".
    return freeDelivery
        .filter { it.minSpend > 0 }
        .map { "Free Over $${it.minSpend.toDouble() / 100}" }
        .getOrElse { "None" }
}

fun Restaurant.cuisinesAsPayload(): String =
    cuisines.map { cuisine -> cuisine.normalize() }
        .joinToString(separator = "|") { name -> name }

/**
 * Full Account Credit is always listed, Saved Cards only without an outage; setOf keeps insertion
 * order.
 */
fun RestaurantWithMenu.acceptedPaymentTypesAsPayload(savedCreditCardOutage: Boolean): String =
    setOf(
        "Full Account Credit" to true,
        "Android Pay" to acceptedPaymentTypes.androidPay,
        "Cash" to acceptedPaymentTypes.cash,
        "Card" to acceptedPaymentTypes.creditCard,
        "Saved Cards" to !savedCreditCardOutage
    )
        .filter { it.second }
        .joinToString(separator = "|") { it.first }

fun CheckoutParams.providers(): String =
    preparation.tokenizedPaymentGateways
        .map { it.provider.name.lowercase(SupportedLocale.default.locale) }
        .joinToString(separator = "|") { it }

// Converts an amount in cents to dollars.
fun Long.asDollars(): Double = this / 100.0
/**
 * Divides as a Double, so 250 becomes 2.5 rather than 2.
 */
fun Int.asDollars(): Double = this / 100.0
fun Restaurant.bestDeliveryCost(): Double = bestDeliveryFee.map { it.fee.asDollars() }.getOrElse { 0.0 }
/**
 * A restaurant with no fees reports 0.0.
 */
fun Restaurant.worstDeliveryCost(): Double = getWorstDeliveryFee().map { it.fee.asDollars() }.getOrElse { 0.0 }
fun Restaurant.getStatus() = if (isOpen) "open" else "closed"

/**
 * Lets fields be written as "key" to value, building a GtmField.
 */
infix fun <T : Any> String.to(value: T) = GtmField(this, value)
