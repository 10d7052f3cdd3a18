/*
 * Zero-argument provider that always returns the ConnectivityProblem checkout error object, for
 * callers that need a lazy default.
 */
package ca.lorsazo.customer.services

import ca.lorsazo.customer.model.CheckoutError

internal object CheckoutConnectivityProblem : () -> CheckoutError.ConnectivityProblem {
    override fun invoke(): CheckoutError.ConnectivityProblem {
        return CheckoutError.ConnectivityProblem
    }
}
