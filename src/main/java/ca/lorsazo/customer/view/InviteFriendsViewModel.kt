/*
 * Declares the invite-friends screen contract: button presses enter through Consumers, while text,
 * loading state, dialog parameters, navigation, and strings to share or open leave as Observables.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.services.analytics.Screen
import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class InviteFriendsViewModel : ScreenViewModel(Screen.INVITE_FRIENDS) {
    abstract val titleText: Observable<String>
    abstract val subtitleText: Observable<String>
    abstract val loadingConfiguration: Observable<Boolean>
    abstract val backPressed: Consumer<Unit>
    abstract val navigateTo: Observable<InviteFriendsNavigation>
    abstract val showInviteFriendsDialog: Observable<InviteFriendsDialogParams>
    abstract val shareButtonClicked: Consumer<Unit>
    abstract val tosButtonClicked: Consumer<Unit>
    /**
     * This is separate from navigateTo's ShareLink target, which also carries a string to share.
     */
    abstract val shareReferralLink: Observable<String>
    abstract val openBrowser: Observable<String>
}
