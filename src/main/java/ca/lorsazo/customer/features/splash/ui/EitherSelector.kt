/*
 * Drops the deep-link action from a startup-result pair and keeps only the Either result.
 */
package ca.lorsazo.customer.features.splash.ui

import arrow.core.Either
import ca.lorsazo.customer.features.authentication.model.StartupInfo
import ca.lorsazo.customer.services.deeplink.DelayedAction

internal object EitherSelector :
    (Pair<Either<Throwable, StartupInfo>, DelayedAction.DeepLinkAction>) -> Either<Throwable, StartupInfo> {

    override fun invoke(
        pair: Pair<Either<Throwable, StartupInfo>, DelayedAction.DeepLinkAction>
    ): Either<Throwable, StartupInfo> {
        // The result passes through unchanged, so a Left failure still reaches the caller and the
        // action in second is discarded.
        return pair.first
    }
}
