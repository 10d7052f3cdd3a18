/*
 * Declares the home screen's view-model contract as reactive streams. The view pushes user and
 * lifecycle events into the Consumer members and subscribes to the Observable members for commands
 * such as scrolling, navigation, dialogs and the splash animation.
 */
package ca.lorsazo.customer.view

import androidx.lifecycle.Lifecycle
import arrow.core.Option
import ca.lorsazo.customer.services.analytics.Screen
import io.reactivex.Observable
import io.reactivex.functions.Consumer

/**
 * Fixes the Screen value handed to ScreenViewModel as HOME, so subclasses cannot pass another.
 */
abstract class HomeViewModel : ScreenViewModel(Screen.HOME) {
    abstract val scrollRestaurantsToTop: Observable<Unit>
    abstract val scrollOrderHistoryToTop: Observable<Unit>
    abstract val scrollSearchToTop: Observable<Unit>
    abstract val backButtonPressed: Consumer<Unit>
    abstract val fragmentLifeCycleState: Consumer<Lifecycle.Event>
    abstract val navigateTo: Observable<HomeNavigation>
    abstract val hideSearchBar: Observable<Unit>
    abstract val searchRestaurantsChanged: Consumer<Boolean>
    /**
     * An Option rather than a stream: a synchronous read of the current tab that may be empty,
     * while selectedTabObservable emits tabs to subscribers.
     */
    abstract val selectedTab: Option<HomeTab>
    abstract val selectedTabObservable: Observable<HomeTab>
    abstract val selectedTabChanged: Consumer<HomeTab>
    abstract val searchTabClicked: Consumer<Unit>
    abstract val restaurantsTabClicked: Consumer<Unit>
    abstract val orderHistoryTabClicked: Consumer<Unit>
    /**
     * There is one offset consumer per tab, so each list reports its scroll position separately.
     */
    abstract val restaurantsScrollOffsetChanged: Consumer<Int>
    abstract val searchScrollOffsetChanged: Consumer<Int>
    abstract val orderHistoryScrollOffsetChanged: Consumer<Int>
    abstract val isStatusBarLight: Observable<Boolean>
    abstract val showSplashAnimation: Observable<SplashAnimation>
    abstract val closeApplication: Observable<Unit>
    abstract val showDeepLinkErrorDialog: Observable<String>
    abstract val showOsNotSupportedErrorDialog: Observable<Unit>
    abstract val showOsNotSupportedWarningDialog: Observable<Unit>
    abstract val splashAnimationFinished: Consumer<Unit>
    abstract fun connect()
}
