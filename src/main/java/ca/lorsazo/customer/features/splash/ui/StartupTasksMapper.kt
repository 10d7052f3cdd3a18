/*
 * For each deep-link action, runs the view model's startup tasks and tags every result with that
 * action, so later steps know which link the result belongs to.
 */
package ca.lorsazo.customer.features.splash.ui

import arrow.core.Either
import ca.lorsazo.customer.features.authentication.model.StartupInfo
import ca.lorsazo.customer.services.deeplink.DelayedAction
import io.reactivex.ObservableSource

internal class StartupTasksMapper(
    private val viewModel: SplashViewModelImpl
) : (DelayedAction.DeepLinkAction) -> ObservableSource<Pair<Either<Throwable, StartupInfo>, DelayedAction.DeepLinkAction>> {

    override fun invoke(
        action: DelayedAction.DeepLinkAction
    ): ObservableSource<Pair<Either<Throwable, StartupInfo>, DelayedAction.DeepLinkAction>> {
        // runStartupTasks is called again on each invoke, and its result becomes an Observable so
        // it can be returned as an ObservableSource.
        val observable = viewModel.runStartupTasks().toObservable()
        return observable.map { result -> Pair(result, action) }
    }
}
