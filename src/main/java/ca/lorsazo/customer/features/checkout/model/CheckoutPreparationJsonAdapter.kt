/*
 * Reads the checkout-preparation payload into the CheckoutPreparation model through Moshi; only
 * the reading direction is implemented. fromJson copies most fields directly and fills gaps: a
 * null phoneVerificationTypes becomes an empty list and a null savedCreditCardOutage becomes
 * false. The raw gateway entries pass through toPaymentGateways, which resolves their string names
 * into typed values. The nested classes describe the wire shape, and their adapters are generated.
 */
package ca.lorsazo.customer.features.checkout.model

import arrow.core.Tuple3
import arrow.core.toOption

import ca.lorsazo.customer.features.cart.model.Cart
import ca.lorsazo.customer.features.payment.model.PaymentType
import ca.lorsazo.customer.features.profile.model.Customer
import ca.lorsazo.customer.features.restaurants.model.RestaurantWithMenu
import ca.lorsazo.customer.payment.api.model.TokenizedPaymentGateway
import ca.lorsazo.customer.payment.api.model.TokenizedPaymentMethod
import ca.lorsazo.customer.payment.api.model.TokenizedProvider
import ca.lorsazo.customer.reactive.orFalse
import ca.lorsazo.customer.rewardsold.rewards.model.RewardsPoints

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

import rx.functions.Actions

object CheckoutPreparationJsonAdapter {
    @FromJson
    fun fromJson(json: CheckoutPreparationJson): CheckoutPreparation = CheckoutPreparation(
        cart = json.cart,
        restaurant = json.restaurant,
        customer = json.customer,
        phoneVerificationTypes = json.phoneVerificationTypes ?: listOf(),
        cashLimitCents = json.cashLimitCents,
        tokenizedPaymentGateways = json.tokenizedPaymentGateways.toPaymentGateways(),
        savedCreditCardOutage = json.savedCreditCardOutage.toOption().orFalse(),
        pointsBalance = json.pointsBalance
    )

    @ToJson
    fun toJson(value: CheckoutPreparation): CheckoutPreparationJson {
        throw NotImplementedError()
    }

    // Drops gateways whose provider is unknown or that have no known request or accepted methods
    private fun List<TokenizedPaymentGatewayJson>.toPaymentGateways(): List<TokenizedPaymentGateway> {
        // Each gateway's strings are resolved with safeGet, and method names that yield null are
        // discarded. For example, requestMethods ["a","b"] where only "a" resolves keeps ["a"]. If
        // every request name fails, the list is empty and the whole gateway is removed. The later
        // provider!! holds because this filter has already dropped every null provider.
        return map { method ->
            Tuple3(
                TokenizedProvider.safeGet(method.provider),
                method.requestMethods.map { TokenizedPaymentMethod.safeGet(it) }.filterNotNull(),
                method.acceptedMethods.map { TokenizedPaymentMethod.safeGet(it) }.filterNotNull()
            )
        }.filter { (provider, requestMethods, acceptedMethods) ->
            provider != null && requestMethods.isNotEmpty() && acceptedMethods.isNotEmpty()
        }.map { (provider, requestMethods, acceptedMethods) ->
            TokenizedPaymentGateway(
                provider = provider!!,
                requestMethods = requestMethods,
                acceptedMethods = acceptedMethods
            )
        }
    }

    /**
     * pointsBalance stays nullable after conversion. The other two nullable fields are given
     * defaults in fromJson.
     */
    @JsonClass(generateAdapter = true)
    data class CheckoutPreparationJson(
        val cart: Cart,
        val restaurant: RestaurantWithMenu,
        val customer: Customer,
        val phoneVerificationTypes: List<PaymentType>?,
        val cashLimitCents: Int,
        val tokenizedPaymentGateways: List<TokenizedPaymentGatewayJson>,
        val savedCreditCardOutage: Boolean?,
        val pointsBalance: RewardsPoints?
    )

    /**
     * Provider and method names stay plain strings here, so the typed conversion and dropping
     * happen only in toPaymentGateways.
     */
    @JsonClass(generateAdapter = true)
    data class TokenizedPaymentGatewayJson(
        val provider: String,
        val requestMethods: List<String>,
        val acceptedMethods: List<String>
    )
}
