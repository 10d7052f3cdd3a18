/*
 * Declares the reactive contract of a social create-account screen. The view pushes its events
 * into the Consumer members and observes the Observable members for field text, enabled states,
 * button progress, navigation and error signals.
 */
package ca.lorsazo.customer.features.authentication.ui.social

import arrow.core.Either

import ca.lorsazo.customer.base.viewmodel.ScreenViewModel
import ca.lorsazo.customer.components.ImeAction
import ca.lorsazo.customer.features.authentication.model.SocialAccount
import ca.lorsazo.customer.analytics.events.Screen

import io.reactivex.Observable
import io.reactivex.functions.Consumer

/**
 * Implementations only choose how the outputs are derived from the inputs, while the screen
 * identity is fixed here by passing Screen.SOCIAL_CREATE_ACCOUNT to ScreenViewModel.
 */
abstract class SocialCreateAccountViewModel: ScreenViewModel(Screen.SOCIAL_CREATE_ACCOUNT) {
	abstract val titleText: Observable<String>
	abstract val navigateTo: Observable<SocialCreateAccountViewNavigation>
	abstract val socialAccountParam: Consumer<SocialAccount>

	abstract val nameText: Observable<String>
	abstract val nameEnabled: Observable<Boolean>
	abstract val emailText: Observable<String>
	abstract val emailEnabled: Observable<Boolean>
	abstract val phoneNumberState: Consumer<Either<String, String>>
	abstract val imeActionPressed: Consumer<ImeAction>
	abstract val createButtonEnabled: Observable<Boolean>
	abstract val createButtonClicked: Consumer<Unit>
	abstract val createButtonProgressVisible: Observable<Boolean>
	/**
	 * Unit streams carry no data and act as one-shot signals telling the view to show the matching
	 * error.
	 */
	abstract val showConnectionError: Observable<Unit>
	abstract val showEmailTakenError: Observable<Unit>
}
