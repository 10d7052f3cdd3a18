/*
 * Declares, with no implementation, the contract between a restaurants screen and its view model,
 * built on AnalyticsViewModel. Members typed Observable are outputs the view subscribes to:
 * visibility flags, sizes, paddings, list items, scroll commands, the current order type and
 * navigation targets. Members typed Consumer are inputs the view pushes into: clicks, measured
 * heights, scroll offsets, visibility reports and lifecycle events. Only onBackPressed is a plain
 * synchronous call.
 */
package ca.lorsazo.customer.view

import androidx.lifecycle.Lifecycle

import arrow.core.Tuple2
import arrow.core.Tuple4

import ca.lorsazo.customer.model.OrderType
import ca.lorsazo.customer.services.RestaurantViewItem

import io.reactivex.Observable
import io.reactivex.functions.Consumer

import kotlin.Pair
import kotlin.Unit

/**
 * Abstract, so a view can bind to this type alone while a concrete subclass supplies every stream
 * on both sides.
 */
abstract class RestaurantsViewModel: AnalyticsViewModel() {

    abstract val recyclerViewVisibility: Observable<Boolean>
    abstract val mapVisibility: Observable<Boolean>
    abstract val listItems: Observable<List<RestaurantsListItem>>
    abstract val mapHeight: Observable<Int>
    abstract val mapPadding: Observable<Tuple4<Int, Int, Int, Int>>
    abstract val mapTranslationY: Observable<Float>
    abstract val collapseView: Observable<Int>
    abstract val expandView: Observable<Unit>
    abstract val scrollChanged: Consumer<Int>

    abstract val contentMarginTop: Observable<Int>
    abstract val bottomPadding: Observable<Int>
    abstract val closeButtonVisibility: Observable<Boolean>
    abstract val voteForMyAreaVisibility: Observable<Boolean>
    abstract val loadingVisibility: Observable<Boolean>
    abstract val loadingEnabled: Observable<Boolean>
    abstract val errorVisibility: Observable<Boolean>
    abstract val pushHeaderOffset: Observable<Int>
    abstract val grubhubVisibility: Observable<Boolean>
    abstract val grubhubShouldBeVisible: Consumer<Boolean>
    /**
     * Emits a replacement item list paired with an Int. The view can report completion through
     * finishedAdapterReset, though nothing in this declaration ties the two members together.
     */
    abstract val resetAdapter: Observable<Tuple2<List<RestaurantsListItem>, Int>>
    abstract val scrollToPosition: Observable<Unit>
    abstract val scrollToPositionWithOffset: Observable<Unit>
    abstract val scrollWithOffset: Observable<Tuple2<Int, Int>>
    abstract val finishedAdapterReset: Consumer<Unit>
    abstract val restaurantButtonClicked: Consumer<Pair<RestaurantViewItem, Int>>
    abstract val marketingTilesChanged: Consumer<List<MarketingTilesViewItem>>
    abstract val cuisineListChanged: Consumer<List<CuisineViewPagerItem>>
    abstract val currentMode: Observable<OrderType>
    abstract val pullWasRefreshed: Consumer<Unit>
    abstract val retryButtonClicked: Consumer<Unit>
    abstract val emptyViewClicked: Consumer<RestaurantsListItem.EmptyView>
    abstract val statusBarHeightChanged: Consumer<Int>
    abstract val rootHeightChanged: Consumer<Int>
    /**
     * Receives androidx Lifecycle.Event values, so a subclass can follow the fragment's lifecycle
     * in the same stream style as the other inputs.
     */
    abstract val fragmentLifeCycleState: Consumer<Lifecycle.Event>
    abstract val filterButtonClicked: Consumer<Unit>
    abstract val clearSortClicked: Consumer<Unit>
    abstract val sortByDeliveryFee: Consumer<Unit>
    abstract val filterButtonVisible: Observable<Boolean>
    abstract val cartButtonVisibility: Consumer<Boolean>
    abstract val closeButtonMarginTop: Observable<Int>
    abstract val closeButtonClicked: Consumer<Unit>
    abstract val navigationViewVisibility: Observable<Boolean>
    abstract val navigateTo: Observable<RestaurantsPickupNavigation>
    abstract val scrollState: Observable<ScrollState>

    /**
     * Unlike the stream members, a back press is answered at once through the Boolean return
     * value.
     */
    abstract fun onBackPressed(): Boolean
}
