/*
 * Pushes startup results into AuthenticationImpl's cachedStartupInfo. A successful StartupInfo is
 * pushed as Some, and a ConnectivityProblem is pushed as None.
 */
package ca.lorsazo.customer.features.authentication.data

import arrow.core.Either
import ca.lorsazo.customer.features.authentication.model.StartupInfo
import ca.lorsazo.customer.features.other.model.ConnectivityProblem

class StartupCacheSink(
    private val impl: AuthenticationImpl
): (Either<ConnectivityProblem, StartupInfo>) -> Unit {
    override fun invoke(either: Either<ConnectivityProblem, StartupInfo>) {
        impl.cachedStartupInfo.accept(either.toOption())
    }
}
