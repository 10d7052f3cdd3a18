package ca.lorsazo.customer.services

import arrow.core.Either
import ca.lorsazo.customer.extras.extensions.ifPresent
import ca.lorsazo.customer.model.ConnectivityProblem
import ca.lorsazo.customer.model.StartupInfo
import io.reactivex.functions.Consumer

/**
 * A failed load and a StartupInfo without a customer both flatten to None. A new updater is built
 * on every call.
 */
internal class StartupInfoCustomerConsumer(private val loader: StartupInfoLoader) :
    Consumer<Either<ConnectivityProblem, StartupInfo>> {
    // The startup info's customer is itself optional, so the two options are flattened
    override fun accept(either: Either<ConnectivityProblem, StartupInfo>) =
        either.toOption().flatMap { it.customer }.ifPresent(StartupInfoCustomerUpdater(loader.auth))
}
