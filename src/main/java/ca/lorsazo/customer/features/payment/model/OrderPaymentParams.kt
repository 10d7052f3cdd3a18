/*
 * Models how an order is paid as a sealed set of variants and converts the chosen variant into a
 * string-keyed parameter map whose KEY_METHOD entry names the payment kind. evaluateCardNetwork
 * and getParams both dispatch on the runtime subclass, so a new variant needs a branch in each or
 * it falls into the else case. createMetadata builds the CustomerPaymentMetadata that card
 * variants expose through their customerMetadata Option.
 */
package ca.lorsazo.customer.features.payment.model

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.none
import arrow.core.toOption

import ca.lorsazo.customer.address.api.model.Address
import ca.lorsazo.customer.features.profile.model.Customer

import com.squareup.moshi.JsonDataException

sealed class OrderPaymentParams {

    /**
     * Null card fields become None, and any variant without a card yields None, so
     * CardNetwork.safeCheck runs only on a present value.
     */
    fun evaluateCardNetwork(): Option<CardNetwork> = when (this) {
        is GooglePayPaymentParam -> cardNetwork
        is CreditCardOrderPaymentParams -> cardType.toOption()
        is CreditCardTokenizedOrderPaymentParams -> cardType.toOption()
        is SavedCreditCardOrderPaymentParams -> cardNetwork.toOption()
        else -> none()
    }.map { CardNetwork.safeCheck(it) }

    /**
     * Any variant not listed throws JsonDataException, and each card variant needs its mandatory
     * Options to be Some, since orNull()!! throws on None.
     */
    fun getParams(): Map<String, Any?> = when (this) {
        is SkipCreditsOrderPaymentParams -> hashMapOf(KEY_METHOD to "SKIP_CREDIT")
        is CorporateOrderPaymentParams -> hashMapOf(KEY_METHOD to "CORPORATE")
        is CashOrderPaymentParams -> hashMapOf(KEY_METHOD to "CASH")
        is GooglePayPaymentParam -> {
            val args = hashMapOf<String, Any?>(
                KEY_METHOD to "CREDIT_CARD",
                "googlePayPaymentToken" to token.orNull()!!,
                "paymentTokenType" to paymentTokenType.map { it.name }.orNull()!!,
                "paymentMethodNetwork" to cardNetwork.orNull()!!,
                "lastFourDigits" to lastFourDigits,
                "metadata" to customerMetadata.orNull()!!
            )
            // map is used only for its side effect, so the key is added only when the Option holds
            // a value and is otherwise absent from the map.
            accountVerified.map { args["accountVerified"] = it }
            cardHolderAuthenticated.map { args["cardHolderAuthenticated"] = it }
            args
        }
        is SavedCreditCardOrderPaymentParams -> {
            val args = hashMapOf<String, Any?>(
                KEY_METHOD to "CREDIT_CARD",
                "cardId" to cardId,
                "metadata" to customerMetadata.orNull()!!
            )
            cvv.map { args["cvv"] = it }
            address.map { args["address"] = it }
            // A null bin is stored as an empty string, so the bin key is always present for saved
            // cards.
            args["bin"] = bin ?: ""
            args
        }
        is CreditCardTokenizedOrderPaymentParams -> {
            val args = hashMapOf<String, Any?>(
                KEY_METHOD to "CREDIT_CARD",
                "cardType" to cardType,
                "saveCard" to saveCard,
                "creditCardToken" to creditCardToken,
                "metadata" to customerMetadata.orNull()
            )
            address.map { args["address"] = it }
            args
        }
        else -> throw JsonDataException("wrong payment method selected")
    }

    /**
     * Name, phone and email come from the customer in both branches, and the result is always
     * wrapped in Some.
     */
    fun createMetadata(address: Option<Address>, customer: Customer): Option<CustomerPaymentMetadata> =
        when (address) {
            is Some ->
                PaymentCustomerInfo(
                    customer.name,
                    PaymentCustomerDeliveryAddress(
                        streetAddress = address.t.shortAddress,
                        city = address.t.city,
                        postalCode = address.t.postalCode
                    ),
                    customer.phone,
                    customer.email
                )
            // Without a delivery address the customer info carries empty address fields
            is None ->
                PaymentCustomerInfo(
                    customer.name,
                    PaymentCustomerDeliveryAddress(
                        streetAddress = "",
                        city = "",
                        postalCode = ""
                    ),
                    customer.phone,
                    customer.email
                )
        }.let { CustomerPaymentMetadata(it) }.toOption()

    companion object {
        const val KEY_METHOD = "method"
        const val GARSATIA_DEVICE_ID = "deviceId"
    }
}
