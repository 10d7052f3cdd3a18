/*
 * Turns the checkout-preparation JSON that Moshi reads into the CheckoutPreparation model. Moshi's
 * generated adapter fills CheckoutPreparationJson. fromJson then copies most fields unchanged,
 * filters the payment gateways and turns the nullable outage flag into a Boolean.
 */
package ca.lorsazo.customer.model

import arrow.core.Tuple3
import arrow.core.toOption
import arrow.instances.list.foldable.nonEmpty

import ca.lorsazo.customer.extras.extensions.orFalse

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass

object CheckoutPreparationJsonAdapter {

    /**
     *  JSON classes
     */

    @JsonClass(generateAdapter = true)
    data class CheckoutPreparationJson(
        val cart: Cart,
        val restaurant: RestaurantWithMenu,
        val customer: Customer,
        val phoneVerificationTypes: List<PaymentType>,
        val cashLimitCents: Int,
        val tokenizedPaymentGateways: List<TokenizedPaymentGatewayJson>,
        val savedCreditCardOutage: Boolean?
    )

    /**
     * Provider and method names stay raw strings here, so unknown values can be parsed and then
     * dropped later rather than failing the parse.
     */
    @JsonClass(generateAdapter = true)
    data class TokenizedPaymentGatewayJson(
        val provider: String,
        val requestMethods: List<String>,
        val acceptedMethods: List<String>
    )

    /**
     * JSON to JVM conversion functions
     */

    @FromJson
    fun fromJson(json: CheckoutPreparationJson): CheckoutPreparation {
        /**
         * A null savedCreditCardOutage is wrapped with toOption before orFalse reduces it. A
         * gateway whose request methods are all unknown (e.g. ["x"]) becomes an empty list and is
         * removed.
         */
        return CheckoutPreparation(
            json.cart,
            json.restaurant,
            json.customer,
            json.phoneVerificationTypes,
            json.cashLimitCents,
            toPaymentGateways(json.tokenizedPaymentGateways),
            json.savedCreditCardOutage.toOption().orFalse()
        )
    }

    // Drops gateways with an unknown provider or without any known request or accepted method
    private fun toPaymentGateways(gatewayJson: List<TokenizedPaymentGatewayJson>): List<TokenizedPaymentGateway> =
        gatewayJson
            .map { json ->
                Tuple3(
                    TokenizedProvider.safeGet(json.provider),
                    json.requestMethods.mapNotNull { TokenizedPaymentMethod.safeGet(it) },
                    json.acceptedMethods.mapNotNull { TokenizedPaymentMethod.safeGet(it) }
                )
            }
            .filter { it.a != null && it.b.nonEmpty() && it.c.nonEmpty() }
            .map { TokenizedPaymentGateway(it.a!!, it.b, it.c) }

}
