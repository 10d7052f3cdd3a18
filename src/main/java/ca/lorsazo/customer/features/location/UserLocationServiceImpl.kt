/*
 * Decides whether to show the location opt-in screen by combining the user's order history, two
 * stored preference flags, the location permission and a remote config switch. showOptIn
 * re-evaluates each time hasPlacedOrder emits. When the answer is true, it first records the
 * screen as displayed, so later evaluations yield false. toggleOptInForDisplay only sets the
 * queued flag, which lets the screen show even when the remote switch is off.
 */
package ca.lorsazo.customer.features.location

import ca.lorsazo.customer.features.permissions.notifications.data.Permission
import ca.lorsazo.customer.features.permissions.notifications.data.Permissions
import ca.lorsazo.customer.preferences.Preferences
import ca.lorsazo.customer.remote.config.RemoteConfigService
import ca.lorsazo.customer.services.user.UserService
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import kotlin.Unit

public class UserLocationServiceImpl(private val preferences: Preferences, private val permissions: Permissions, private val userService: UserService, private val remoteConfigService: RemoteConfigService) : UserLocationService {
    public override fun showOptIn(): Observable<Boolean> {
        return shouldShowOptInScreen()
                .flatMapSingle({ shouldShowOptInScreen -> if (shouldShowOptInScreen) {
                            // The displayed flag is written before true is emitted, so a failed
                            // write errors the stream instead of emitting.
                            optInShown().map({ shouldShowOptInScreen })
                        } else {
                            Single.just(false)
                        } })
    }

    public override fun toggleOptInForDisplay(): Single<Unit> {
        return preferences.setOptInScreenQueued(true)
    }
    private fun shouldShowOptInScreen(): Observable<Boolean> {
        // switchMap drops a pending preference read when a newer order status arrives.
        return userService.hasPlacedOrder()
                .switchMap({ hasPlacedOrder -> Singles.zip(preferences.getOptInScreenDisplayed(), preferences.getOptInScreenQueued())
                        .map({ (optInDisplayed, optInQueued) ->
                            !permissions.isAllowed(Permission.AccessLocation)
                            && hasPlacedOrder
                            && (optInQueued || remoteConfigService.isLocationOptInEnabled())
                            && !optInDisplayed
                        })
                        .toObservable() })
    }

    private fun optInShown(): Single<Unit> {
        return preferences.setOptInScreenDisplayed(true)
    }
}
