/*
 * Supplies the CustomerConfigError.ConnectivityProblem value on demand, as a fallback factory.
 */
package ca.lorsazo.customer.services

import ca.lorsazo.customer.model.CustomerConfigError

internal object ConnectivityProblemSupplier :
    () -> CustomerConfigError.ConnectivityProblem {

    override fun invoke() = CustomerConfigError.ConnectivityProblem

}
