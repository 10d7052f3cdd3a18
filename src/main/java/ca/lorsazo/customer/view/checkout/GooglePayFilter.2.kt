package ca.lorsazo.customer.view.checkout

import arrow.core.None
import arrow.core.Option
import arrow.core.Some

import ca.lorsazo.customer.extras.extensions.orFalse
import ca.lorsazo.customer.model.Customer
import ca.lorsazo.customer.model.OrderAndCart
import ca.lorsazo.customer.model.parameters.GooglePayPaymentParam
import ca.lorsazo.customer.model.parameters.OrderPaymentParams

import io.reactivex.functions.Predicate

import kotlin.Triple

object GooglePayFilter : Predicate<Triple<OrderAndCart, Option<OrderPaymentParams>, Customer>> {
    override fun test(triple: Triple<OrderAndCart, Option<OrderPaymentParams>, Customer>): Boolean {
        val param = triple.second
        // Missing payment params give None, which orFalse turns into false, so the item is
        // dropped.
        return when (param) {
            is None -> None
            is Some -> {
                // Passes only when params exist and are not Google Pay.
                Some(param.t !is GooglePayPaymentParam)
            }
        }.orFalse()
    }
}
