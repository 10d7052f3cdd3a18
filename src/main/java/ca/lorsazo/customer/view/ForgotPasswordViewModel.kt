/*
 * Contract for the forgot-password screen, bound to Screen.FORGOT_PASSWORD: Consumers are inputs
 * the view pushes, and Observables are outputs it renders.
 */
package ca.lorsazo.customer.view

import arrow.core.Either
import ca.lorsazo.customer.services.analytics.Screen
import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class ForgotPasswordViewModel : ScreenViewModel(Screen.FORGOT_PASSWORD) {

    /**
     * The implementation treats Right as a usable email and Left as not usable.
     */
    abstract val emailState: Consumer<Either<String, String>>
    abstract val resetPasswordButtonClicked: Consumer<Unit>
    abstract val resetPasswordProgressVisible: Observable<Boolean>
    abstract val resetPasswordButtonEnabled: Observable<Boolean>
    abstract val showSuccessDialog: Observable<String>
    abstract val showErrorDialog: Observable<Unit>
    abstract val navigateTo: Observable<ForgotPasswordViewNavigation>
}
