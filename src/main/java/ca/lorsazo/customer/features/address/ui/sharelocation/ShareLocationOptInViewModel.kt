/*
 * Contract for the opt-in screen: the fragment pushes each user action into a Consumer input and
 * reacts to navigateTo, while the concrete view model decides which event follows each action.
 */
package ca.lorsazo.customer.features.address.ui.sharelocation

import ca.lorsazo.customer.analytics.events.Screen
import ca.lorsazo.customer.base.viewmodel.ScreenViewModel

import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class ShareLocationOptInViewModel : ScreenViewModel(screen = Screen.SHARE_LOCATION_OPT_IN) {
    abstract val shareLocationClicked: Consumer<Unit>
    abstract val backPressed: Consumer<Unit>
    abstract val navigateTo: Observable<ShareLocationOptInNavigation>
    abstract val goToSettingsClicked: Consumer<Unit>
    abstract val errorDismissClicked: Consumer<Unit>
}
