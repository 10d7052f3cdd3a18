/*
 * Supplies the single ConnectivityProblem checkout error as a no-argument function.
 */
package ca.lorsazo.customer.services

import ca.lorsazo.customer.model.CheckoutError

object ConnectivityProblemProvider : () -> CheckoutError.ConnectivityProblem {

    override fun invoke(): CheckoutError.ConnectivityProblem = CheckoutError.ConnectivityProblem
}
