/*
 * Abstract contract for a screen with Apple, Google and Facebook sign-in buttons. The view pushes
 * each button click into its Consumer and observes a progress flag per button, navigation requests
 * and four separate error dialog triggers. This type declares only abstract members, and
 * implementations provide every stream.
 */
package ca.lorsazo.customer.features.profile.ui.social

import ca.lorsazo.customer.base.viewmodel.AnalyticsViewModel

import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class SocialButtonsViewModel : AnalyticsViewModel() {

    abstract val appleButtonClicked: Consumer<Unit>

    abstract val googleButtonClicked: Consumer<Unit>

    abstract val facebookButtonClicked: Consumer<Unit>

    abstract val appleButtonProgressVisible: Observable<Boolean>

    abstract val googleButtonProgressVisible: Observable<Boolean>

    abstract val facebookButtonProgressVisible: Observable<Boolean>

    abstract val navigateTo: Observable<SocialButtonsNavigation>

    abstract val showConnectionErrorDialog: Observable<Unit>

    abstract val showGenericErrorMessageDialog: Observable<Unit>

    abstract val showTryAgainErrorDialog: Observable<Unit>

    abstract val showAccountDisabledLoginError: Observable<Unit>
}
