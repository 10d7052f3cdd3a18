/*
 * Reads OrderAndCart through an intermediate JSON class that Moshi fills in. The @FromJson method
 * then copies its fields into the domain object.
 */
package ca.lorsazo.customer.features.order.model

import arrow.core.toOption
import ca.lorsazo.customer.features.cart.model.Cart
import ca.lorsazo.customer.payment.api.model.AcceptedPaymentTypes
import ca.lorsazo.customer.reactive.orFalse
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson
import kotlin.NotImplementedError

object OrderAndCartJsonAdapter {

    /**
     * savedCreditCardOutage is nullable here so that JSON can leave it out or set it to null,
     * while the domain type needs a non-null Boolean.
     */
    @JsonClass(generateAdapter = true)
    data class OrderAndCartJson(
        val order: OrderDetailed,
        val cart: Cart,
        val cashLimitCents: Long,
        val overCashLimit: Boolean,
        val acceptedPaymentTypes: AcceptedPaymentTypes,
        val savedCreditCardOutage: Boolean?,
    )

    /**
     * A null savedCreditCardOutage becomes an empty Option through toOption, and orFalse reduces
     * it to a plain Boolean. All other fields pass through unchanged.
     */
    @FromJson
    fun fromJson(json: OrderAndCartJson): OrderAndCart {
        return OrderAndCart(
            order = json.order,
            cart = json.cart,
            cashLimitCents = json.cashLimitCents,
            overCashLimit = json.overCashLimit,
            acceptedPaymentTypes = json.acceptedPaymentTypes,
            savedCreditCardOutage = json.savedCreditCardOutage.toOption().orFalse(),
        )
    }

    @ToJson
    fun toJson(value: OrderAndCart): OrderAndCartJson = throw NotImplementedError()
}
