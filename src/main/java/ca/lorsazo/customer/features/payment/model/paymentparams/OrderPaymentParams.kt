/*
 * Models each payment method as a subtype and turns the selected one into the key-value payload
 * sent for an order. createMetadata builds customer payment metadata from a customer and an
 * optional address, and getParams expects that kind of value in a subtype's customerMetadata. For
 * the card and Google Pay subtypes, getParams unwraps customerMetadata and other Options with
 * orNull()!!, so those values must be Some before the call or a NullPointerException is thrown.
 * Key names shared across subtypes live in the SavedCreditCardOrderPaymentParams companion.
 */
package ca.lorsazo.customer.features.payment.model.paymentparams

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.toOption
import ca.lorsazo.customer.address.api.model.Address
import ca.lorsazo.customer.features.profile.model.Customer
import ca.lorsazo.customer.payment.api.model.CardNetwork
import ca.lorsazo.customer.payment.api.model.CustomerPaymentMetadata
import ca.lorsazo.customer.payment.api.model.PaymentCustomerDeliveryAddress
import ca.lorsazo.customer.payment.api.model.PaymentCustomerInfo
import com.squareup.moshi.JsonDataException

sealed class OrderPaymentParams {
    /**
     * Always yields Some, because toOption on a non-null object wraps it; the customer's name,
     * phone and email are copied as given.
     */
    fun createMetadata(
        address: Option<Address>,
        customer: Customer,
    ): Option<CustomerPaymentMetadata> {
        return CustomerPaymentMetadata(
            customerInfo = PaymentCustomerInfo(
                customerName = customer.name,
                deliveryAddress = when (address) {
                    // With no address, the delivery address is still present, with street, city
                    // and postal code all set to empty strings.
                    None -> PaymentCustomerDeliveryAddress("", "", "")
                    is Some -> address.t.let {
                        PaymentCustomerDeliveryAddress(
                            streetAddress = it.shortAddress,
                            city = it.city,
                            postalCode = it.postalCode,
                        )
                    }
                },
                phoneNumber = customer.phone,
                email = customer.email,
            ),
        ).toOption()
    }

    /**
     * Google Pay already holds its network as an Option, while the other card subtypes hold a
     * plain value that is wrapped; subtypes not listed yield None. The map runs
     * CardNetwork.safeCheck only on a present value, so None passes through untouched.
     */
    @Suppress("CyclomaticComplexMethod")
    fun evaluateCardNetwork(): Option<CardNetwork> = when (this) {
        is CreditCardOrderPaymentParams -> cardType.toOption()
        is GooglePayPaymentParam -> cardNetwork
        is SavedCreditCardOrderPaymentParams -> cardNetwork.toOption()
        is CreditCardTokenizedOrderPaymentParams -> cardType.toOption()
        else -> None
    }.map { cardNetwork -> CardNetwork.safeCheck(cardNetwork) }

    /**
     * Builds the request payload for the selected payment method.
     * Throws [JsonDataException] for payment methods without a payload.
     */
    @Suppress("CyclomaticComplexMethod")
    fun getParams(): Map<String, Any> {
        // Every returned map carries KEY_METHOD. Saved card, tokenized card and Google Pay all
        // send CREDIT_CARD and differ only in their other keys. Credits, corporate and cash return
        // small maps built from fixed method values, and any subtype not matched here reaches the
        // else branch.
        return when (this) {
            is SkipCreditsOrderPaymentParams -> mapOf<String, Any>(
                KEY_METHOD to SkipCreditsOrderPaymentParams.JSON_METHOD_VALUE,
            )

            is CorporateOrderPaymentParams -> mutableMapOf<String, Any>(
                KEY_METHOD to "CORPORATE",
            ).apply {
                // Null, empty or whitespace-only cost codes are left out here. The card branches
                // below test only isNotEmpty, so a whitespace-only code is still sent for them.
                costCodeValue.takeUnless { it.isNullOrBlank() }?.let {
                    put(SavedCreditCardOrderPaymentParams.JSON_KEY_SKIPPAY_COST_CODE, it)
                }
            }

            is CashOrderPaymentParams ->
                mapOf<String, Any>(
                    KEY_METHOD to "CASH",
                )

            is GooglePayPaymentParam -> hashMapOf<String, Any>(
                KEY_METHOD to "CREDIT_CARD",
                "googlePayPaymentToken" to token.orNull()!!,
                "paymentTokenType" to paymentTokenType.orNull()!!,
                "paymentMethodNetwork" to cardNetwork.orNull()!!,
                "lastFourDigits" to lastFourDigits,
                SavedCreditCardOrderPaymentParams.JSON_KEY_PAYMENT_CUSTOMER_METADATA to customerMetadata.orNull()!!,
            ).apply {
                // The verification flags are added only when present, so the payload omits them
                // instead of carrying null.
                accountVerified.orNull()?.let { put("accountVerified", it) }
                cardHolderAuthenticated.orNull()?.let {
                    put(
                        "cardHolderAuthenticated",
                        it,
                    )
                }
                costCodeValue?.takeIf { it.isNotEmpty() }?.let {
                    put(SavedCreditCardOrderPaymentParams.JSON_KEY_SKIPPAY_COST_CODE, it)
                }
            }

            is SavedCreditCardOrderPaymentParams ->
                hashMapOf<String, Any>(
                    KEY_METHOD to SavedCreditCardOrderPaymentParams.JSON_METHOD_VALUE,
                    SavedCreditCardOrderPaymentParams.JSON_KEY_CARD_ID to cardId,
                    SavedCreditCardOrderPaymentParams.JSON_KEY_PAYMENT_CUSTOMER_METADATA to customerMetadata.orNull()!!,
                ).apply {
                    // The CVV and billing address are included only when Some. The bin, by
                    // contrast, is always sent and falls back to an empty string when null.
                    cvv.orNull()?.let { put(SavedCreditCardOrderPaymentParams.JSON_KEY_CVV, it) }
                    address.orNull()?.let { put(SavedCreditCardOrderPaymentParams.JSON_KEY_ADDRESS, it) }
                    put(SavedCreditCardOrderPaymentParams.JSON_KEY_BIN, bin ?: "")
                    costCodeValue?.takeIf { it.isNotEmpty() }?.let {
                        put(SavedCreditCardOrderPaymentParams.JSON_KEY_SKIPPAY_COST_CODE, it)
                    }
                }

            is CreditCardTokenizedOrderPaymentParams ->
                hashMapOf<String, Any>(
                    KEY_METHOD to "CREDIT_CARD",
                    "cardType" to cardType,
                    "saveCard" to saveCard,
                    "creditCardToken" to creditCardToken,
                    SavedCreditCardOrderPaymentParams.JSON_KEY_PAYMENT_CUSTOMER_METADATA to customerMetadata.orNull()!!,
                ).apply {
                    address.orNull()?.let { put(SavedCreditCardOrderPaymentParams.JSON_KEY_ADDRESS, it) }
                    costCodeValue?.takeIf { it.isNotEmpty() }?.let {
                        put(SavedCreditCardOrderPaymentParams.JSON_KEY_SKIPPAY_COST_CODE, it)
                    }
                }

            else -> throw JsonDataException("wrong payment method selected")
        }
    }

    companion object {
        const val KEY_METHOD = "method"
        const val GARSATIA_DEVICE_ID = "deviceId"
    }
}
