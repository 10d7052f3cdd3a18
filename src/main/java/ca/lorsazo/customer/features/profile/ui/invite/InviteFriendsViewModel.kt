/*
 * Abstract contract for the invite-friends screen model, built on ScreenViewModel with
 * Screen.INVITE_FRIENDS. The view pushes tos, back and share clicks into the Consumers and
 * subscribes to Observables for texts, loading state, dialog subtitles, the referral link,
 * navigation and URLs to open.
 */
package ca.lorsazo.customer.features.profile.ui.invite

import ca.lorsazo.customer.analytics.events.Screen
import ca.lorsazo.customer.base.viewmodel.ScreenViewModel
import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class InviteFriendsViewModel : ScreenViewModel(Screen.INVITE_FRIENDS) {

    abstract val tosButtonClicked: Consumer<Unit>
    abstract val backPressed: Consumer<Unit>
    abstract val shareButtonClicked: Consumer<Unit>

    abstract val showInviteFriendsDialog: Observable<InviteFriendsDialogParams>
    abstract val titleText: Observable<String>
    abstract val subtitleText: Observable<String>
    abstract val loadingConfiguration: Observable<Boolean>
    abstract val shareReferralLink: Observable<String>
    abstract val navigateTo: Observable<InviteFriendsNavigation>
    abstract val openBrowser: Observable<String>
}
