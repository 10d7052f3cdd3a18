/*
 * Turns taps on a share-location button into a permission result. Each tap checks whether location
 * access is already allowed, asks for it only when it is not, and then fires either
 * permissionGranted or permissionDenied. Maybe-later taps pass through one relay that serves as
 * both input and output. The single subscription is made in init and held in the inherited
 * disposables.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.services.Permission
import ca.lorsazo.customer.services.Permissions

import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign

internal class ShareLocationOptInViewModelImpl(
        val permissions: Permissions
) : ShareLocationOptInViewModel() {

    /**
     * Relays never terminate, so the chain built in init keeps handling any number of taps.
     */
    private val shareLocationRelay: PublishRelay<Unit> = PublishRelay.create()
    private val maybeLaterRelay: PublishRelay<Unit> = PublishRelay.create()
    private val permissionGrantedRelay: PublishRelay<Unit> = PublishRelay.create()
    private val permissionDeniedRelay: PublishRelay<Unit> = PublishRelay.create()

    override val shareLocation: Consumer<Unit>
        get() = shareLocationRelay

    override val maybeLater: Consumer<Unit>
        get() = maybeLaterRelay

    override val permissionGranted: Observable<Unit>
        get() = permissionGrantedRelay

    override val permissionDenied: Observable<Unit>
        get() = permissionDeniedRelay

    override val maybeLaterClicked: Observable<Unit>
        get() = maybeLaterRelay

    init {
        // flatMapSingle runs one check per tap and merges the results, so overlapping taps each
        // end in their own granted or denied event.
        disposables += shareLocationRelay.flatMapSingle {
                    requestLocationSharingPermission()
                }
                .subscribe { granted ->
                    if (granted) {
                        permissionGrantedRelay.accept(Unit)
                    } else {
                        permissionDeniedRelay.accept(Unit)
                    }
                }
    }

    private fun requestLocationSharingPermission(): Single<Boolean> =
            Single.fromCallable { permissions.isAllowed(Permission.AccessLocation) }
                    .flatMapObservable { granted ->
                        if (granted) {
                            Observable.just(granted)
                        } else {
                            permissions.request(Permission.AccessLocation)
                        }
                    }
                    .first(false)
}
