/*
 * Closed family of order payment choices that turns each choice into a flat key-value map for a
 * request body and reads its card network. The params getter switches on the concrete subclass, so
 * a new subclass needs its own branch there or it reaches the exception branch.
 * evaluateCardNetwork also picks a raw network string from each card-bearing subclass and then
 * converts it.
 */
package ca.lorsazo.customer.model.parameters

import arrow.core.None
import arrow.core.Option
import arrow.core.toOption

import ca.lorsazo.customer.extras.extensions.ifPresent

import com.squareup.moshi.JsonDataException

sealed class OrderPaymentParams {
    val params: Map<String, Any>
        get() {
            // Required Option fields are unwrapped with !!, so a None token, token type, network
            // or url throws a NullPointerException here. Google Pay and saved cards both send
            // method CREDIT_CARD and are told apart by their other keys.
            return when (this) {
                is SkipCreditsOrderPaymentParams -> mapOf(
                    "method" to "SKIP_CREDIT"
                )
                is CashOrderPaymentParams -> mapOf(
                    "method" to "CASH"
                )
                is GooglePayPaymentParam -> mapOf(
                    "method" to GooglePayPaymentParam.JSON_METHOD_VALUE,
                    GooglePayPaymentParam.JSON_KEY_PAYMENT_TOKEN to token.orNull()!!,
                    GooglePayPaymentParam.JSON_KEY_PAYMENT_TOKEN_TYPE to paymentTokenType.map { it.name }
                        .orNull()!!,
                    GooglePayPaymentParam.JSON_KEY_PAYMENT_METHOD_NETWORK to cardNetwork.orNull()!!,
                )
                is SavedCreditCardOrderPaymentParams -> hashMapOf<String, Any>(
                    "method" to SavedCreditCardOrderPaymentParams.JSON_METHOD_VALUE,
                    SavedCreditCardOrderPaymentParams.JSON_KEY_CARD_ID to cardId,
                    SavedCreditCardOrderPaymentParams.JSON_KEY_URL to url.orNull()!!
                ).apply {
                    // A mutable hash map is built so that optional entries can be added after the
                    // required ones.
                    cvv.ifPresent { this[SavedCreditCardOrderPaymentParams.JSON_KEY_CVV] = it }
                    address.ifPresent { this[SavedCreditCardOrderPaymentParams.JSON_KEY_ADDRESS] = it }
                }
                is CreditCardOrderPaymentParams -> hashMapOf<String, Any>(
                    "method" to "CREDIT_CARD",
                    "cardNumber" to cardNumber,
                    "cardType" to cardType,
                    "expiryYear" to expiryYear,
                    "expiryMonth" to expiryMonth,
                    "cvv" to cvv,
                    "saveCard" to saveCard,
                    "url" to url.orNull()!!
                ).apply {
                    address.ifPresent { put("address", it) }
                }
                else -> throw JsonDataException("wrong payment method selected")
            }
        }

    /**
     * Returns None for methods without a card, such as cash. Otherwise it passes the network
     * string to CardNetwork.safeCheck; for a raw card that string is its cardType.
     */
    fun evaluateCardNetwork(): Option<CardNetwork> {
        val cardNetworkString = when (this) {
            is GooglePayPaymentParam -> cardNetwork
            is CreditCardOrderPaymentParams -> cardType.toOption()
            is SavedCreditCardOrderPaymentParams -> cardNetwork.toOption()
            else -> None
        }
        return cardNetworkString.map { CardNetwork.safeCheck(it) }
    }

    companion object {
        const val KEY_METHOD = "method"
        const val GARSATIA_DEVICE_ID = "deviceId"
    }
}
