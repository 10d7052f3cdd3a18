/*
 * Copies the customer from a successful startup result into AuthenticationImpl through
 * updateCustomer.
 */
package ca.lorsazo.customer.features.authentication.data

import arrow.core.Either
import arrow.core.None
import arrow.core.Some
import ca.lorsazo.customer.features.authentication.model.StartupInfo
import ca.lorsazo.customer.features.other.model.ConnectivityProblem

class StartupCustomerUpdater(
    private val impl: AuthenticationImpl
): (Either<ConnectivityProblem, StartupInfo>) -> Unit {
    override fun invoke(either: Either<ConnectivityProblem, StartupInfo>) {
        // Nothing is updated for a ConnectivityProblem or for a StartupInfo without a customer,
        // such as the one built for the no-id config case, so the stored customer stays as it was.
        when(val fableInfo = either.toOption()) {
            is None -> {}
            is Some -> {
                when(val startupCustomer = fableInfo.t.customer) {
                    is None -> {}
                    is Some -> {
                        impl.updateCustomer(startupCustomer.t)
                    }
                }
            }
        }
    }
}
