/*
 * Abstract contract for the forgot-password screen, tied to the FORGOT_PASSWORD analytics screen:
 * the fragment renders the Observable outputs and pushes its events into the Consumer inputs.
 */
package ca.lorsazo.customer.features.authentication.ui.forgotpassword

import arrow.core.Either
import ca.lorsazo.customer.analytics.events.Screen
import ca.lorsazo.customer.features.authentication.model.ResetPasswordError
import ca.lorsazo.customer.base.viewmodel.ScreenViewModel
import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class ForgotPasswordViewModel : ScreenViewModel(Screen.FORGOT_PASSWORD) {
	abstract val subtitleText: Observable<String>
	abstract val resetPasswordProgressVisible: Observable<Boolean>
	abstract val showErrorDialog: Observable<Unit>
	abstract val showDisabledAccountErrorDialog: Observable<Unit>
	abstract val resetPasswordButtonText: Observable<String>
	abstract val resetPasswordButtonEnabled: Observable<Boolean>

	// used existing email component here
	abstract val emailText: Observable<String>
	abstract val emailEnabled: Observable<Boolean>
	/**
	 * Receives every state emitted by the email component, as an Either with a String on each
	 * side.
	 */
	abstract val emailState: Consumer<Either<String, String>>

	abstract val navigateTo: Observable<ForgotPasswordViewNavigation>

	abstract val resetPasswordButtonClicked: Consumer<Unit>

	/**
	 * Fed once per result emitted by the custom dialog that opens on a success navigation.
	 */
	abstract val forgotPasswordOkClicked: Consumer<Unit>
}
