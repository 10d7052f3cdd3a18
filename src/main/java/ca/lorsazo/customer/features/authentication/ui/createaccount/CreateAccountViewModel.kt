/*
 * Defines the contract for the create-account screen: three click consumers that the fragment
 * feeds, and a single navigateTo stream that the fragment maps to destinations.
 */
package ca.lorsazo.customer.features.authentication.ui.createaccount

import ca.lorsazo.customer.analytics.events.Screen
import ca.lorsazo.customer.base.viewmodel.ScreenViewModel
import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class CreateAccountViewModel : ScreenViewModel(Screen.CREATE_ACCOUNT) {
    abstract val loginButtonClicked: Consumer<Unit>
    abstract val signUpButtonClicked: Consumer<Unit>
    abstract val backButtonClicked: Consumer<Unit>

    abstract val navigateTo: Observable<CreateAccountViewNavigation>
}
