/*
 * Declares the contract between the invite-friends screen and its logic: Rx streams the screen
 * observes for loading state, texts, share links, browser URLs, navigation and dialogs, plus
 * consumers it pushes back presses and clicks into. Subclasses supply every stream, and the base
 * class is tied to the invite-friends analytics screen.
 */
package ca.lorsazo.customer.features.invite.ui

import ca.lorsazo.customer.analytics.events.Screen
import ca.lorsazo.customer.base.viewmodel.ScreenViewModel
import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class InviteFriendsViewModel : ScreenViewModel(Screen.INVITE_FRIENDS) {

    abstract val loadingConfiguration: Observable<Boolean>
    abstract val titleText: Observable<String>
    abstract val subtitleText: Observable<String>
    abstract val shareReferralLink: Observable<String>
    abstract val openBrowser: Observable<String>
    abstract val navigateTo: Observable<InviteFriendsNavigation>
    abstract val showInviteFriendsDialog: Observable<InviteFriendsDialogParams>
    /**
     * Inputs the screen feeds its events into; the pushed value carries no meaning, hence Unit.
     */
    abstract val backPressed: Consumer<Unit>
    abstract val tosButtonClicked: Consumer<Unit>
    abstract val shareButtonClicked: Consumer<Unit>

}
