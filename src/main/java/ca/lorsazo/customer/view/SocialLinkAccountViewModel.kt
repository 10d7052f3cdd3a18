/*
 * Sets out what the social account linking screen needs. Consumers take view events in, and
 * Observables send state and one-shot events out. The screen is tagged with the
 * LINK_SOCIAL_ACCOUNT analytics screen.
 */
package ca.lorsazo.customer.view

import arrow.core.Either
import ca.lorsazo.customer.components.ImeAction
import ca.lorsazo.customer.model.SocialAccount
import ca.lorsazo.customer.services.analytics.Screen
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import kotlin.Unit

abstract class SocialLinkAccountViewModel : ScreenViewModel(Screen.LINK_SOCIAL_ACCOUNT) {

    /**
     * A Right carries the entered password and lets linking go ahead. A Left disables linking,
     * whatever text it holds.
     */
    abstract val passwordState: Consumer<Either<String, String>>
    abstract val accountChanged: Consumer<SocialAccount>
    abstract val linkAccountButtonClicked: Consumer<Unit>
    abstract val imeActionPressed: Consumer<ImeAction>

    abstract val emailText: Observable<String>
    abstract val linkButtonEnabled: Observable<Boolean>
    abstract val linkAccountProgressVisible: Observable<Boolean>

    abstract val showInvalidCredentialsDialog: Observable<Unit>
    abstract val showConnectionErrorDialog: Observable<Unit>
    abstract val navigateTo: Observable<SocialLinkNavigation>
}
