/*
 * Pushes each startup result into the cachedStartupInfo held by the loader's auth.
 */
package ca.lorsazo.customer.services

import arrow.core.Either
import ca.lorsazo.customer.model.ConnectivityProblem
import ca.lorsazo.customer.model.StartupInfo
import io.reactivex.functions.Consumer

internal class StartupInfoCacheConsumer(private val loader: StartupInfoLoader) :
    Consumer<Either<ConnectivityProblem, StartupInfo>> {
    /**
     * A Right is pushed as Some(StartupInfo). A ConnectivityProblem is pushed as None, so a
     * failure still produces a value for the cache.
     */
    override fun accept(either: Either<ConnectivityProblem, StartupInfo>) =
        loader.auth.cachedStartupInfo.accept(either.toOption())
}
