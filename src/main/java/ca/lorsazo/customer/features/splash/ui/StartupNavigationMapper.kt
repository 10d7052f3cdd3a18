/*
 * Resolves the final splash destination from startup info, an optional pending deep link and a
 * reset flag, and publishes the customer along the way. invoke pushes info.customer into the relay
 * and asks the view model's getDestination for a destination stream. It then pairs each emitted
 * navigation with the skip-animation flag carried in the Tuple3.
 */
package ca.lorsazo.customer.features.splash.ui

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.Tuple3
import ca.lorsazo.customer.features.authentication.model.StartupInfo
import ca.lorsazo.customer.features.profile.model.Customer
import ca.lorsazo.customer.services.deeplink.DelayedAction
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.ObservableSource

internal class StartupNavigationMapper(
    private val customerRelay: PublishRelay<Option<Customer>>,
    private val viewModel: SplashViewModelImpl
) : (Triple<Tuple3<StartupInfo, DelayedAction.DeepLinkAction, Boolean>, Option<DelayedAction.DeepLinkAction>, Boolean>) -> ObservableSource<Pair<SplashNavigation, Boolean>> {

    override fun invoke(
        triple: Triple<Tuple3<StartupInfo, DelayedAction.DeepLinkAction, Boolean>, Option<DelayedAction.DeepLinkAction>, Boolean>
    ): ObservableSource<Pair<SplashNavigation, Boolean>> {
        val (startup, pendingDeepLinkAction, resetToStart) = triple
        val info = startup.a
        val startupNav = startup.b
        val skipAnimation = startup.c
        // The customer goes into the relay as soon as invoke runs, before anyone subscribes to the
        // returned source, so relay subscribers see it even if that source is never subscribed.
        customerRelay.accept(info.customer)
        // A pending deep link takes precedence over the startup navigation
        val startupNavigation = when (pendingDeepLinkAction) {
            is None -> viewModel.getDestination(startupNav, info, resetToStart)
            is Some -> viewModel.getDestination(pendingDeepLinkAction.t, info, resetToStart)
        }
        // A Tuple3 built by StartupInfoOptionMapper carries c = false, so a Restaurants
        // destination is emitted as Pair(Restaurants, false).
        return startupNavigation.map { navigation -> Pair(navigation, skipAnimation) }
    }
}
