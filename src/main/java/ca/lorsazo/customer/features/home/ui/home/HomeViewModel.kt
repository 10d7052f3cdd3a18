/*
 * Declares, without implementing it, the contract between the home screen and its view model.
 * Observable members are streams the screen subscribes to for navigation, dialogs, splash state,
 * scroll-to-top requests and the rewards badge. Consumer members take the screen's tab clicks,
 * scroll offsets, back presses and lifecycle events. The class passes Screen.HOME to
 * ScreenViewModel, and subclasses decide how inputs turn into outputs.
 */
package ca.lorsazo.customer.features.home.ui.home

import android.content.Context

import androidx.lifecycle.Lifecycle

import arrow.core.Option

import ca.lorsazo.customer.analytics.events.Screen
import ca.lorsazo.customer.base.viewmodel.ScreenViewModel
import ca.lorsazo.customer.features.home.model.Badge

import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class HomeViewModel : ScreenViewModel(Screen.HOME) {

    /**
     * An Option, so it may hold no tab, unlike selectedTabObservable, which emits HomeTab values.
     */
    abstract val selectedTab: Option<HomeTab>
    abstract val navigateTo: Observable<HomeNavigation>
    /**
     * A Consumer that the screen writes a Boolean into, even though its name reads like an output.
     */
    abstract val shouldScrollOrderHistoryToTop: Consumer<Boolean>
    abstract val hideSearchBar: Observable<Unit>
    abstract val scrollOrderHistoryToTop: Observable<Unit>
    abstract val scrollSearchToTop: Observable<Unit>
    abstract val scrollRestaurantsToTop: Observable<Unit>
    abstract val scrollRewardsToTop: Observable<Unit>
    abstract val isSplashFinished: Observable<Boolean>
    abstract val splashAnimationFinished: Consumer<Unit>
    abstract val showSplashAnimation: Observable<SplashAnimation>
    abstract val selectedTabObservable: Observable<HomeTab>
    abstract val rewardsNotificationBadge: Observable<Badge>
    abstract val showDeepLinkErrorDialog: Observable<String>
    abstract val showOsNotSupportedErrorDialog: Observable<String>
    abstract val showOsNotSupportedWarningDialog: Observable<String>
    abstract fun clearRewardsBanner()
    abstract val closeApplication: Observable<Unit>

    /**
     * User selecting the Tab.
     */
    abstract val selectedTabChanged: Consumer<HomeTab>

    abstract val restaurantListReady: Consumer<Unit>
    abstract val backButtonPressed: Consumer<Unit>

    abstract val searchTabClicked: Consumer<Unit>
    abstract val restaurantsTabClicked: Consumer<Unit>
    abstract val rewardsTabClicked: Consumer<Unit>
    abstract val orderHistoryTabClicked: Consumer<Unit>

    abstract val searchRestaurantsChanged: Consumer<Unit>
    /**
     * Each scroll-offset consumer takes an Int offset for its own tab only.
     */
    abstract val restaurantsScrollOffsetChanged: Consumer<Int>
    abstract val searchScrollOffsetChanged: Consumer<Int>
    abstract val orderHistoryScrollOffsetChanged: Consumer<Int>
    abstract val rewardsScrollOffsetChanged: Consumer<Int>

    abstract val isReadyForCookieConsent: Observable<Boolean>
    abstract val isReadyForAndroid13PermissionsModal: Observable<Unit>
    abstract fun connect()
    /**
     * Answers synchronously with a Boolean rather than through a stream, like
     * shouldRequestNotificationPermission below.
     */
    abstract fun shouldRequestCookieConsent(): Boolean
    abstract val fragmentLifeCycleState: Consumer<Lifecycle.Event>
    abstract fun shouldRequestNotificationPermission(context: Context): Boolean
}
