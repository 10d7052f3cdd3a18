/*
 * Abstract contract for the social account linking screen. The fragment pushes the SocialAccount,
 * password text, IME actions and link button clicks into Consumers. It observes the email text,
 * the progress and button-enabled flags, navigation requests and two error dialog streams. The
 * screen is reported under LINK_SOCIAL_ACCOUNT.
 */
package ca.lorsazo.customer.features.profile.ui.social

import ca.lorsazo.customer.analytics.events.Screen
import ca.lorsazo.customer.base.viewmodel.ScreenViewModel
import ca.lorsazo.customer.core_android.extras.ImeAction
import ca.lorsazo.customer.features.authentication.model.SocialAccount

import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class SocialLinkAccountViewModel : ScreenViewModel(Screen.LINK_SOCIAL_ACCOUNT) {

    abstract val emailText: Observable<String>

    abstract val linkAccountProgressVisible: Observable<Boolean>

    abstract val linkButtonEnabled: Observable<Boolean>

    abstract val navigateTo: Observable<SocialLinkNavigation>

    abstract val showInvalidCredentialsDialog: Observable<Unit>

    abstract val showConnectionErrorDialog: Observable<Unit>

    /**
     * The fragment pushes the account from its arguments here once, during view creation.
     */
    abstract val accountChanged: Consumer<SocialAccount>

    abstract val passwordState: Consumer<String>

    abstract val imeActionPressed: Consumer<ImeAction>

    abstract val linkAccountButtonClicked: Consumer<Unit>
}
