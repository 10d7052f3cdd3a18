/*
 * Declares the contract for the restaurant details screen's view model, tagged with the
 * RESTAURANT_DETAILS screen through its base class. Observable members are outputs a view
 * subscribes to, and Consumer members are inputs the view pushes events into, so every behaviour
 * lives in a concrete subclass. A few members break that pattern: a Flow for the offers banner,
 * plain functions for the age gate check and for adding a free item, a nullable requested time,
 * and a direct NetworkManager handle.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

import arrow.core.Option
import arrow.core.Tuple2

import ca.lorsazo.customer.analytics.events.Screen
import ca.lorsazo.customer.base.viewmodel.ScreenViewModel
import ca.lorsazo.customer.components.views.CustomTabLayout
import ca.lorsazo.customer.core_android.extras.TextPart
import ca.lorsazo.customer.features.restaurantdetails.model.MenuItemParams
import ca.lorsazo.customer.features.restaurants.model.RestaurantWithMenu
import ca.lorsazo.customer.services.network.NetworkManager
import ca.lorsazo.customer.view.restaurantdetails.TabStubs

import io.reactivex.Observable
import io.reactivex.functions.Consumer

import kotlinx.coroutines.flow.Flow

abstract class RestaurantDetailsViewModel : ScreenViewModel(
    screen = Screen.RESTAURANT_DETAILS,
) {
    abstract val loadingVisibility: Observable<Boolean>
    abstract val errorVisibility: Observable<Boolean>
    abstract val noMatchFoundVisibility: Observable<Boolean>
    /**
     * A plain value rather than a stream, so callers read it when needed and are not told when it
     * changes.
     */
    abstract val requestedTime: Long?
    abstract val listRows: Observable<List<RestaurantDetailRow>>
    abstract val recyclerViewPadding: Observable<Int>
    abstract val offerTagVisibility: Observable<Boolean>
    abstract val offerMessageInvisibility: Observable<Boolean>
    abstract val offerMessage: Observable<String>
    abstract val menuVisibility: Observable<Boolean>
    /**
     * Unlike the visibility outputs around it, this is an input that accepts a Boolean from the
     * view.
     */
    abstract val orderParamVisibility: Consumer<Boolean>
    abstract val restaurant: Observable<RestaurantWithMenu>
    abstract val showDialog: Observable<RestaurantDetailDialogs>
    abstract val navigateTo: Observable<RestaurantDetailNavigation>
    abstract val scrollToPosition: Observable<Int>
    /**
     * Emits a group header row to mark as the selected tab, while the view reports its own tab
     * choices back through tabSelected.
     */
    abstract val selectedTab: Observable<RestaurantDetailRow.GroupHeaderRow>
    abstract val bonusMessage: Observable<List<TextPart>>
    abstract val cartButtonVisibility: Observable<Boolean>
    abstract val cartButtonShouldBeVisibleChanged: Consumer<Boolean>
    abstract val transitionEnded: Consumer<Unit>
    abstract val viewVisibility: Consumer<Boolean>
    abstract val isSwipeRefreshEnable: Observable<Boolean>
    abstract val nestedScrollEnabled: Observable<Boolean>
    abstract val caretRotation: Observable<Float>
    abstract val orderTypeText: Observable<String>
    abstract val shouldCollapseAlcoholDisclaimer: Observable<Boolean>
    abstract fun checkIfAgeGateModalRequired(partnerId: String)
    /**
     * A coroutine Flow rather than an Rx Observable, so it must be collected from a coroutine, and
     * it may emit null instead of banner info.
     */
    abstract val offersBannerInfoFlow: Flow<ca.lorsazo.customer.features.restaurantoffers.RestaurantOffersBannerInfo?>
    abstract val isStatusBarLight: Observable<Boolean>
    abstract val headerCollapsed: Observable<Boolean>
    /**
     * Emits None or a pair of two strings, so subscribers must handle the empty case before
     * reading either string.
     */
    abstract val toolbarImage: Observable<Option<Tuple2<String, String>>>
    abstract val toolbarImageScrim: Observable<Float>
    abstract val backButtonVisibility: Observable<Boolean>
    abstract val favouriteButtonVisibility: Observable<Boolean>
    abstract val backButtonClicked: Consumer<Unit>
    abstract val networkConnectivity: Observable<Boolean>
    /**
     * Exposes the manager object itself, whereas networkConnectivity only streams a Boolean.
     */
    abstract val networkInfo: NetworkManager
    abstract fun addFreeItem(itemId: String)
    abstract val retryButtonClicked: Consumer<Unit>
    abstract val discardCartClicked: Consumer<MenuItemParams>
    abstract val allergyGroupClicked: Consumer<String>
    /**
     * Takes an Int position from the list, while scrollToPosition is the output that moves the
     * list.
     */
    abstract val visibleItemChanged: Consumer<Int>
    abstract val tabSelected: Consumer<TabStubs>
    abstract val tabScrollingState: Consumer<CustomTabLayout.ScrollState>
    abstract val menuItemClicked: Consumer<RestaurantDetailRow.MenuItemRow>
    abstract val listBeingDragged: Consumer<Boolean>
    abstract val updateViewMode: Consumer<SearchBarViewModes>
    abstract val alcoholDisclaimerClicked: Consumer<Unit>
    abstract val searchButtonClicked: Consumer<Unit>
    abstract val hideKeyboard: Observable<Unit>
    abstract val searchQueryChanged: Consumer<String>
    abstract val motionProgress: Consumer<Float>
}
