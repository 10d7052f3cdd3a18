/*
 * Turns the location opt-in screen's button and back events into navigation commands. In init,
 * each input relay is mapped to a ShareLocationOptInNavigation value and fed into one private
 * relay, which the screen reads through navigateTo. The share button first checks the location
 * permission and, if needed, requests it; an error dialog is chosen only when access is refused
 * and no rationale can be shown.
 */
package ca.lorsazo.customer.features.address.ui.sharelocation

import ca.lorsazo.customer.features.permissions.notifications.data.Permission
import ca.lorsazo.customer.features.permissions.notifications.data.Permissions
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.rxkotlin.plusAssign

class ShareLocationOptInViewModelImpl(
    val permissions: Permissions,
    val scheduler: Scheduler
) : ShareLocationOptInViewModel() {
    override val shareLocationClicked: PublishRelay<Unit> = PublishRelay.create()
    override val backPressed: PublishRelay<Unit> = PublishRelay.create()
    override val errorDismissClicked: PublishRelay<Unit> = PublishRelay.create()
    override val goToSettingsClicked: PublishRelay<Unit> = PublishRelay.create()

    /**
     * Private, so only the mappings in init emit into it; navigateTo exposes it as a plain
     * Observable.
     */
    private val navigateToRelay = PublishRelay.create<ShareLocationOptInNavigation>()

    init {
        disposables += shareLocationClicked
            .flatMapSingle {
                requestLocationSharingPermission()
            }
            .map {
                // if location is not granted and no rationale can be shown anymore - show the error
                if (it.not() && permissions.shouldShowRationale(Permission.AccessLocation).not()) {
                    ShareLocationOptInNavigation.ErrorDialog
                } else {
                    ShareLocationOptInNavigation.Close
                }

            }
            .subscribe(navigateToRelay)

        disposables += errorDismissClicked
            .map { ShareLocationOptInNavigation.Close }
            .subscribe(navigateToRelay)

        disposables += backPressed
            .map { ShareLocationOptInNavigation.Close }
            .subscribe(navigateToRelay)

        disposables += goToSettingsClicked
            .map { ShareLocationOptInNavigation.Settings }
            .subscribe(navigateToRelay)
    }

    override val navigateTo: Observable<ShareLocationOptInNavigation> = navigateToRelay

    /**
     * An already granted permission yields true with no request; otherwise the first value from
     * permissions.request is used, and first(false) gives false if that stream completes without a
     * value.
     */
    private fun requestLocationSharingPermission(): Single<Boolean> =
        Single.fromCallable { permissions.isAllowed(Permission.AccessLocation) }
            .flatMapObservable { isLocationSharingAllowed ->
                if (isLocationSharingAllowed) {
                    Observable.just(isLocationSharingAllowed)
                } else {
                    permissions.request(Permission.AccessLocation)
                }
            }.first(false)
}
