/*
 * Defines the contract for Facebook and Google sign-in buttons: click Consumers go in, and
 * navigation, per-button progress flags and a connection-error dialog come out.
 */
package ca.lorsazo.customer.view

import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class SocialButtonsViewModel: AnalyticsViewModel() {

    abstract val facebookButtonClicked: Consumer<Unit>
    abstract val googleButtonClicked: Consumer<Unit>

    abstract val navigateTo: Observable<SocialButtonsNavigation>
    abstract val facebookButtonProgressVisible: Observable<Boolean>
    abstract val googleButtonProgressVisible: Observable<Boolean>
    abstract val showConnectionErrorDialog: Observable<Unit>
}
