/*
 * Lets Moshi parse order-and-cart JSON into a generated intermediate class, then converts it to
 * OrderAndCart, where a possibly null savedCreditCardOutage becomes a plain Boolean.
 */
package ca.lorsazo.customer.model

import arrow.core.toOption
import ca.lorsazo.customer.extras.extensions.orFalse
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass

object OrderAndCartJsonAdapter {
    @FromJson
    fun fromJson(json: OrderAndCartJson): OrderAndCart = json.run {
        OrderAndCart(
            order = order,
            cart = cart,
            cashLimitCents = cashLimitCents,
            overCashLimit = overCashLimit,
            acceptedPaymentTypes = acceptedPaymentTypes,
            savedCreditCardOutage = savedCreditCardOutage.toOption().orFalse()
        )
    }

    /**
     * The generated adapter lets savedCreditCardOutage be absent or null, while the other non-null
     * fields must be present.
     */
    @JsonClass(generateAdapter = true)
    data class OrderAndCartJson(
        val order: OrderDetailed,
        val cart: Cart,
        val cashLimitCents: Long,
        val overCashLimit: Boolean,
        val acceptedPaymentTypes: AcceptedPaymentTypes,
        val savedCreditCardOutage: Boolean?
    )
}
