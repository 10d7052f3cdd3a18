/*
 * Declares the contract between the restaurants screen and its logic as reactive streams. Each
 * Consumer field takes an event or a measured value from the view, such as clicks, scroll offsets,
 * heights and lifecycle events. Each Observable field emits state for the view to render, such as
 * visibilities, margins, map layout and list contents. A subclass supplies every stream: the view
 * feeds the consumers and subscribes to the observables, and it leaves the screen only through
 * navigateTo. The two header height relays are concrete, so any holder of the model can push a
 * height and read it back.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

import arrow.core.Tuple2
import arrow.core.Tuple4
import ca.lorsazo.customer.base.viewmodel.AnalyticsViewModel
import ca.lorsazo.customer.core_android.scroll.ScrollState
import ca.lorsazo.customer.features.cuisine.ui.CuisineViewPagerItem
import ca.lorsazo.customer.features.restaurants.data.RestaurantViewItemCommon
import ca.lorsazo.customer.features.restaurants.data.RestaurantViewItemV2
import ca.lorsazo.customer.features.restaurants.ui.categories.CategoriesViewItem
import ca.lorsazo.customer.features.restaurants.ui.tiles.MarketingTilesViewItem
import ca.lorsazo.customer.shim.order.OrderType
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class RestaurantsViewModel : AnalyticsViewModel() {

    /**
     * Returns its result as a stream rather than a value, so a subclass may finish the item
     * asynchronously, and the caller only gets the formatted item once it subscribes.
     */
    abstract fun finishFormattingItem(item: RestaurantViewItemV2): Observable<RestaurantViewItemV2>
    abstract val bottomPadding: Observable<Int>
    abstract val cartButtonVisibility: Consumer<Boolean>
    abstract val categoriesListChanged: Consumer<List<CategoriesViewItem>>
    abstract val clearSortClicked: Consumer<Unit>
    abstract val closeButtonClicked: Consumer<Unit>
    abstract val closeButtonMarginTop: Observable<Int>
    abstract val closeButtonVisibility: Observable<Boolean>
    abstract val collapseView: Observable<Int>
    abstract val contentMarginTop: Observable<Int>
    abstract val cuisineListChanged: Consumer<List<CuisineViewPagerItem>>
    abstract val currentMode: Observable<OrderType>
    abstract val emptyViewClicked: Consumer<Unit>
    abstract val errorVisibility: Observable<Boolean>
    abstract val expandView: Observable<Unit>
    abstract val favouritesIdList: Consumer<List<String>>
    abstract val filterButtonClicked: Consumer<Unit>
    abstract val filterButtonVisible: Observable<Boolean>
    abstract val finishedAdapterReset: Consumer<Unit>
    abstract val forcedRefresh: Consumer<Unit>
    abstract val fragmentLifeCycleState: Consumer<androidx.lifecycle.Lifecycle.Event>
    abstract val listItems: Observable<List<RestaurantsListItem>>
    abstract val loadingEnabled: Observable<Boolean>
    abstract val loadingVisibility: Observable<Boolean>
    abstract val mapHeight: Observable<Int>
    /**
     * Delivers four Int values together in one Tuple4, so all four parts of the map padding arrive
     * in a single emission rather than on separate streams.
     */
    abstract val mapPadding: Observable<Tuple4<Int, Int, Int, Int>>
    abstract val mapTranslationY: Observable<Float>
    abstract val mapVisibility: Observable<Boolean>
    abstract val marketingTilesChanged: Consumer<List<MarketingTilesViewItem>>
    abstract val navigateTo: Observable<RestaurantsNavigation>
    abstract val navigationViewVisibility: Observable<Boolean>
    abstract val pullWasRefreshed: Consumer<Unit>
    abstract val pushHeaderOffset: Observable<Int>
    abstract val recyclerViewVisibility: Observable<Boolean>
    /**
     * Unlike listItems, this pairs the RestaurantsListItem list with an Int in a Tuple2, so a
     * subscriber has to unpack both parts.
     */
    abstract val resetAdapter: Observable<Tuple2<List<RestaurantsListItem>, Int>>
    abstract val restaurantButtonClicked: Consumer<Pair<RestaurantViewItemCommon, Int>>
    abstract val retryButtonClicked: Consumer<Unit>
    abstract val rootHeightChanged: Consumer<Int>
    abstract val scrollChanged: Consumer<Int>
    abstract val scrollState: Observable<ScrollState>
    abstract val scrollToPosition: Observable<Unit>
    abstract val scrollToPositionWithOffset: Observable<Unit>
    abstract val scrollWithOffset: Observable<Tuple2<Int, Int>>
    abstract val showChallengeBanner: Observable<Boolean>
    abstract val skeletonVisibility: Observable<Boolean>
    abstract val sortByDeliveryFee: Consumer<Unit>
    abstract val splashFadeOutStarted: Consumer<Unit>
    abstract val statusBarHeightChanged: Consumer<Int>
    abstract val tempHideChallengeBanner: Observable<Boolean>
    abstract val voteForMyAreaVisibility: Observable<Boolean>

    /** The header's heights as the fragment measures them: its search and filter row, and the whole header. */
    val headerSearchWithFilterHeight: BehaviorRelay<Int> = BehaviorRelay.create()
    /**
     * A BehaviorRelay holds nothing until its first accept and then replays the latest height to
     * each new subscriber. It never ends with an error or completion, so a subscriber keeps
     * receiving heights for as long as it stays subscribed.
     */
    val headerHeight: BehaviorRelay<Int> = BehaviorRelay.create()

    /**
     * Called directly rather than through a stream, so its Boolean answer reaches the caller
     * synchronously.
     */
    abstract fun onBackPressed(): Boolean
}
