/*
 * Declares the contract between the profile screen and its view model, which is registered under
 * Screen.PROFILE through the ScreenViewModel constructor. The view pushes clicks and events into
 * RxJava Consumers and subscribes to Observables for header content, layout visibility, refresh
 * state and navigation requests. skipPayAllowanceFlow is the only coroutine StateFlow. How inputs
 * turn into outputs is left to implementations.
 */
package ca.lorsazo.customer.features.profile.ui

import ca.lorsazo.customer.analytics.events.Screen
import ca.lorsazo.customer.base.viewmodel.ScreenViewModel

import io.reactivex.Observable
import io.reactivex.functions.Consumer

import kotlinx.coroutines.flow.StateFlow

abstract class ProfileViewModel : ScreenViewModel(Screen.PROFILE) {
    abstract val refreshes: Observable<Unit>
    abstract val pullToRefreshed: Consumer<Unit>
    abstract val loginButtonClicked: Consumer<Unit>
    abstract val needHelpButtonClicked: Consumer<Unit>
    abstract val termsOfServiceClicked: Consumer<Unit>
    abstract val privacyPolicyClicked: Consumer<Unit>
    abstract val faqsClicked: Consumer<Unit>
    abstract val inviteFriendButtonClicked: Consumer<Unit>
    abstract val becomeCourierButtonClicked: Consumer<Unit>
    abstract val giftCardsButtonClicked: Consumer<Unit>
    abstract val buyGiftCardAnonymousButtonClicked: Consumer<Unit>
    abstract val aboutRewardsButtonClicked: Consumer<Unit>
    /**
     * Unlike the other inputs, this one takes a ContentState rather than Unit, so the view reports
     * the state the rewards section is in.
     */
    abstract val rewardsContentState: Consumer<ContentState>
    abstract val scrollToRewardsRequested: Consumer<Unit>
    abstract val darkModeClicked: Consumer<Unit>
    /**
     * This is a plain method rather than a Consumer.
     */
    abstract fun backPressed()
    abstract val onboardingRewardsRequested: Consumer<Unit>
    /**
     * The star projection means callers can read its value only as Any?.
     */
    abstract val skipPayAllowanceFlow: StateFlow<*>

    /**
     * Each request arrives as a ProfileNavigation value, and the subscriber decides how to open
     * it.
     */
    abstract val navigateTo: Observable<ProfileNavigation>
    abstract val refreshing: Observable<Boolean>
    abstract val allowPullToRefresh: Observable<Boolean>
    abstract val profileHeader: Observable<ProfileHeaderState>
    abstract val loggedInLayoutVisible: Observable<Boolean>
    abstract val notLoggedInLayoutVisible: Observable<Boolean>
    abstract val settingsIconClicked: Consumer<Unit>
    abstract val settingsMenuVisible: Observable<Boolean>
    abstract val rewardsVisible: Observable<Boolean>
    abstract val inviteFriendsButtonText: Observable<String>
    abstract val createAccountButtonClicked: Consumer<Unit>
    abstract val darkModeToggleVisibility: Observable<Boolean>
    abstract val showOnboardingRewards: Observable<Unit>
    abstract val showRewards: Observable<Unit>
}
