/*
 * Lets the create-account view report login and sign-up clicks and observe navigation requests.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.services.analytics.Screen
import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class CreateAccountViewModel : ScreenViewModel(Screen.CREATE_ACCOUNT) {
    abstract val loginButtonClicked: Consumer<Unit>
    abstract val signUpButtonClicked: Consumer<Unit>

    abstract val navigateTo: Observable<CreateAccountViewNavigation>
}
