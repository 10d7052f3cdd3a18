/*
 * Turns a startup result paired with its deep-link action into an optional triple of info, action
 * and a flag, dropping failures.
 */
package ca.lorsazo.customer.features.splash.ui

import arrow.core.Either
import arrow.core.Option
import arrow.core.Tuple3
import ca.lorsazo.customer.features.authentication.model.StartupInfo
import ca.lorsazo.customer.services.deeplink.DelayedAction

internal object StartupInfoOptionMapper :
    (Pair<Either<Throwable, StartupInfo>, DelayedAction.DeepLinkAction>) -> Option<Tuple3<StartupInfo, DelayedAction.DeepLinkAction, Boolean>> {

    override fun invoke(
        pair: Pair<Either<Throwable, StartupInfo>, DelayedAction.DeepLinkAction>
    ): Option<Tuple3<StartupInfo, DelayedAction.DeepLinkAction, Boolean>> {
        val (result, viewAction) = pair
        // A Left becomes None and a Right(info) becomes Some(Tuple3(info, action, false));
        // StartupNavigationMapper reads this false as skipAnimation.
        return result.toOption().map { info -> Tuple3(info, viewAction, false) }
    }
}
