/*
 * Contract for the location opt-in screen, tracked as Screen.SHARE_LOCATION_OPT_IN. Views push
 * shareLocation and maybeLater taps and observe the permission outcome and maybe-later clicks.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.services.analytics.Screen
import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class ShareLocationOptInViewModel : ScreenViewModel(Screen.SHARE_LOCATION_OPT_IN) {

    abstract val shareLocation: Consumer<Unit>

    abstract val permissionGranted: Observable<Unit>
    abstract val permissionDenied: Observable<Unit>

    abstract val maybeLaterClicked: Observable<Unit>
    abstract val maybeLater: Consumer<Unit>
}
