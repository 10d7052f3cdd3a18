/*
 * Bundles what checkout needs as one value: the cart, the restaurant and its menu, the customer,
 * payment options, a cash limit and a points balance.
 */
package ca.lorsazo.customer.features.checkout.model

import android.os.Parcelable
import ca.lorsazo.customer.features.cart.model.Cart
import ca.lorsazo.customer.features.payment.model.PaymentType
import ca.lorsazo.customer.features.profile.model.Customer
import ca.lorsazo.customer.features.restaurants.model.RestaurantWithMenu
import ca.lorsazo.customer.payment.api.model.TokenizedPaymentGateway
import ca.lorsazo.customer.rewardsold.rewards.model.RewardsPoints
import kotlinx.parcelize.Parcelize

@Parcelize
data class CheckoutPreparation(
    val cart: Cart,
    val restaurant: RestaurantWithMenu,
    val customer: Customer,
    val phoneVerificationTypes: List<PaymentType>,
    val cashLimitCents: Int,
    val tokenizedPaymentGateways: List<TokenizedPaymentGateway>,
    val savedCreditCardOutage: Boolean,
    val pointsBalance: RewardsPoints?
) : Parcelable
