/*
 * Declares the contract between the restaurant details screen and its logic: the view pushes user
 * events and scroll state into RxJava Consumer inputs and subscribes to Observable outputs for
 * rows, visibility flags, dialogs and navigation. Passing Screen.RESTAURANT_DETAILS to
 * ScreenViewModel ties every subclass to that screen, and subclasses must supply every stream.
 */
package ca.lorsazo.customer.view.restaurantdetails

import arrow.core.Option
import arrow.core.Tuple2

import ca.lorsazo.customer.model.MenuItemParams
import ca.lorsazo.customer.model.RestaurantWithMenu
import ca.lorsazo.customer.services.analytics.Screen
import ca.lorsazo.customer.ui.views.CustomTabLayout
import ca.lorsazo.customer.view.ScreenViewModel

import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class RestaurantDetailsViewModel : ScreenViewModel(Screen.RESTAURANT_DETAILS) {

    // Input
    abstract val backButtonClicked: Consumer<Unit>
    abstract val discardCartClicked: Consumer<MenuItemParams>
    /**
     * Receives the whole MenuItemRow, so handlers get its id, price and sold-out flag without
     * looking the item up again.
     */
    abstract val menuItemClicked: Consumer<RestaurantDetailRow.MenuItemRow>
    abstract val cartButtonShouldBeVisibleChanged: Consumer<Boolean>
    abstract val visibleItemChanged: Consumer<Int>
    abstract val tabScrollingState: Consumer<CustomTabLayout.ScrollState>
    abstract val motionProgress: Consumer<Float>
    abstract val listBeingDragged: Consumer<Boolean>
    abstract val tabSelected: Consumer<TabStubs>
    abstract val retryButtonClicked: Consumer<Unit>
    abstract val updateViewMode: Consumer<ViewMode>
    abstract val searchQueryChanged: Consumer<String>
    abstract val searchButtonClicked: Consumer<Unit>
    abstract val orderParamVisibility: Consumer<Boolean>
    abstract val orderParamClicked: Consumer<Unit>

    // Output
    abstract val hideKeyboard: Observable<Unit>
    /**
     * Emits a GroupHeaderRow rather than an index, so the tab to select is identified by the
     * header row itself.
     */
    abstract val selectedTab: Observable<RestaurantDetailRow.GroupHeaderRow>
    abstract val nestedScrollEnabled: Observable<Boolean>
    abstract val cartButtonVisibility: Observable<Boolean>
    abstract val scrollToPosition: Observable<Int>
    abstract val restaurant: Observable<RestaurantWithMenu>
    /**
     * Each emission is a complete list mixing group headers and menu items, which can be told
     * apart by each row's type.
     */
    abstract val listRows: Observable<List<RestaurantDetailRow>>
    abstract val showDialog: Observable<RestaurantDetailDialogs>
    abstract val navigateTo: Observable<RestaurantDetailNavigation>
    abstract val headerCollapsed: Observable<Boolean>
    /**
     * Option tells a missing toolbar image apart from a present one, and a present value carries a
     * pair of strings.
     */
    abstract val toolbarImage: Observable<Option<Tuple2<String, String>>>
    abstract val loadingVisibility: Observable<Boolean>
    abstract val errorVisibility: Observable<Boolean>
    abstract val isSwipeRefreshEnable: Observable<Boolean>
    abstract val recyclerViewPadding: Observable<Int>
    abstract val toolbarImageScrim: Observable<Float>
    abstract val noMatchFoundVisibility: Observable<Boolean>
    abstract val menuVisibility: Observable<Boolean>
    abstract val searchButtonVisibility: Observable<Boolean>
    abstract val isStatusBarLight: Observable<Boolean>
    abstract val orderTypeText: Observable<String>
    abstract val addressText: Observable<String>
    abstract val offerMessage: Observable<String>
    abstract val offerMessageInvisibility: Observable<Boolean>
}
