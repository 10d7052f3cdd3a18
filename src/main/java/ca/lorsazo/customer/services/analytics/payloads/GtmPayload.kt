/*
 * Builds analytics payloads as Android Bundles. A subclass supplies the name and passes GtmFields,
 * usually built with the infix to at the end of the file, to setFields. That method unwraps Option
 * values and puts each one into bundle with a method chosen by its runtime type. The extension
 * helpers turn restaurant and checkout data into pipe-joined strings or dollar amounts for those
 * fields.
 */
package ca.lorsazo.customer.services.analytics.payloads

import android.os.Bundle

import arrow.core.Option
import arrow.core.Try
import arrow.core.orNull

import ca.lorsazo.customer.extras.extensions.ifPresent
import arrow.core.getOrElse
import arrow.core.toOption
import ca.lorsazo.customer.extras.extensions.normalize
import ca.lorsazo.customer.shim.restaurant.DeliveryFee
import ca.lorsazo.customer.shim.restaurant.Restaurant
import ca.lorsazo.customer.features.restaurants.model.RestaurantWithMenu
import ca.lorsazo.customer.services.utilities.SupportedLocale
import ca.lorsazo.customer.features.checkout.ui.CheckoutParams

abstract class GtmPayload {

    companion object {
        const val SCORE_MULTIPLIER = 10.0
        const val DEFAULT_DOUBLE = 0.0
        const val DEFAULT_INT = 0
    }

    /**
     * Shared mutable state. setFields adds to it and never clears it, so a second call keeps the
     * earlier keys, and a later put under the same key overwrites the earlier value.
     */
    val bundle = Bundle()
    private var values = listOf<GtmField<*>>()

    abstract fun getName(): String

    /**
     * An Option that is empty adds nothing, so the key is missing from the Bundle rather than
     * null.
     */
    protected fun setFields(vararg fields: GtmField<*>) {
        fields.forEach { gtmEvent ->
            when (gtmEvent.value) {
                // Optional values are only added when present, under the same key
                is Option<*> -> gtmEvent.value.ifPresent { addToBundle(GtmField(gtmEvent.key, it)) }
                else -> addToBundle(gtmEvent)
            }
        }
        values = fields.toList()
    }

    private fun addToBundle(field: GtmField<*>) {
        // Long and every other type fall to the string branch, so 5L is stored as "5".
        when (field.value) {
            is Int -> bundle.putInt(field.key, field.value.toInt())
            is Double -> bundle.putDouble(field.key, field.value.toDouble())
            is Float -> bundle.putFloat(field.key, field.value.toFloat())
            else -> bundle.putString(field.key, Try { field.value.toString() }.orNull())
        }
    }

}

fun Restaurant.getWorstDeliveryFee(): Option<DeliveryFee> {
    // This ranks the same way as the raw fee, and an empty fees list gives None.
    return fees.maxByOrNull { it.fee / 100.0 }.toOption()
}

fun Restaurant.getPromotions(): String {
    // A minSpend of 1500 gives "Free Over $15.0". A zero minSpend or an absent offer gives "None".
    return freeDelivery
        .filter { it.minSpend > 0 }
        .map { "Free Over $${it.minSpend.toDouble() / 100}" }
        .getOrElse { "None" }
}

fun Restaurant.cuisinesAsPayload(): String =
    cuisines.map { cuisine -> cuisine.normalize() }
        .joinToString(separator = "|") { name -> name }

/**
 * Because the infix to here builds GtmField values, the set keeps all five entries in their listed
 * order. "Full Account Credit" is always included. With only cash and card accepted and no outage,
 * the result is "Full Account Credit|Cash|Card|Saved Cards".
 */
fun RestaurantWithMenu.acceptedPaymentTypesAsPayload(savedCreditCardOutage: Boolean): String =
    setOf(
        "Full Account Credit" to true,
        "Android Pay" to acceptedPaymentTypes.androidPay,
        "Cash" to acceptedPaymentTypes.cash,
        "Card" to acceptedPaymentTypes.creditCard,
        "Saved Cards" to !savedCreditCardOutage
    )
        .filter { it.value }
        .joinToString(separator = "|") { it.key }

fun CheckoutParams.providers(): String =
    preparation.tokenizedPaymentGateways
        .map { it.provider.name.lowercase(SupportedLocale.default.locale) }
        .joinToString(separator = "|") { it }

// Converts an amount in cents to dollars.
fun Long.asDollars(): Double = this / 100.0
/**
 * 250 gives 2.5.
 */
fun Int.asDollars(): Double = this / 100.0
/**
 * A missing best fee gives 0.0, which looks the same as a free delivery.
 */
fun Restaurant.bestDeliveryCost(): Double = bestDeliveryFee.map { it.fee.asDollars() }.getOrElse { 0.0 }
fun Restaurant.worstDeliveryCost(): Double = getWorstDeliveryFee().map { it.fee.asDollars() }.getOrElse { 0.0 }
fun Restaurant.getStatus() = if (isOpen) "open" else "closed"

/**
 * Inside this package, this function takes precedence over the standard Pair-building to, so "a"
 * to 1 here builds a GtmField, not a Pair.
 */
infix fun <T : Any> String.to(value: T) = GtmField(this, value)
