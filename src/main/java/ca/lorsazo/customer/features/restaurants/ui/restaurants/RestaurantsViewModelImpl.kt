package ca.lorsazo.customer.features.restaurants.ui.restaurants

import arrow.core.Tuple2
import arrow.core.Tuple4
import ca.lorsazo.customer.analytics.SkipAnalytics
import ca.lorsazo.customer.core_android.scroll.ScrollState
import ca.lorsazo.customer.core_android.utils.Resources
import ca.lorsazo.customer.favourites.api.IFavouriteUtils
import ca.lorsazo.customer.features.order.data.OrderManager
import ca.lorsazo.customer.features.restaurants.data.RestaurantService
import ca.lorsazo.customer.features.restaurants.data.RestaurantSortingService
import ca.lorsazo.customer.features.restaurants.data.RestaurantTileFormatter
import ca.lorsazo.customer.features.restaurants.data.RestaurantViewItemCommon
import ca.lorsazo.customer.features.restaurants.performance.IRestaurantPerformanceTracerDelegate
import ca.lorsazo.customer.locale.SupportedLocale
import ca.lorsazo.customer.remote.config.RemoteConfigService
import ca.lorsazo.customer.rewardsold.challenge.data.AndroidRewardsChallengesService
import ca.lorsazo.customer.rewardsold.rewards.data.RewardsService
import ca.lorsazo.customer.services.deeplink.QueuedActions
import ca.lorsazo.customer.shim.order.OrderType
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer

/**
 * Inputs arrive through Consumer properties and state leaves through Observable properties, with
 * the relays declared below sitting between the two.
 */
internal class RestaurantsViewModelImpl : RestaurantsViewModel() {

    private val resources: Resources

    // region Data sources
    private val restaurantService: RestaurantService
    private val restaurantFormatter: RestaurantTileFormatter
    private val orderManager: OrderManager
    private val sortingService: RestaurantSortingService
    private val skipAnalytics: SkipAnalytics
    private val remoteConfigService: RemoteConfigService
    private val queuedActions: QueuedActions
    private val rewardsService: RewardsService
    private val challengesService: AndroidRewardsChallengesService
    private val favouriteUtils: IFavouriteUtils

    // region Schedulers
    private val mainScheduler: Scheduler
    private val computationScheduler: Scheduler
    // endregion

    // endregion

    // region Locale
    private val locale: SupportedLocale
    // endregion

    // region Performance
    private val performanceTracer: IRestaurantPerformanceTracerDelegate
    // endregion

    // region Subjects (Relays)
    private val statusBarHeightChangedRelay: PublishRelay<Int>
    private val rootHeightChangedRelay: PublishRelay<Int>
    private val closeButtonClickedRelay: PublishRelay<Unit>
    private val restaurantButtonClickedRelay: PublishRelay<String>
    private val emptyViewClickedRelay: PublishRelay<Unit>
    private val scrollChangedRelay: PublishRelay<ScrollState>
    /**
     * These are BehaviorRelays, so a subscriber that attaches late still receives the most recent
     * list straight away.
     */
    private val categoriesListChangedRelay: BehaviorRelay<List<String>>
    private val cuisineListChangedRelay: BehaviorRelay<List<String>>
    private val marketingTilesChangedRelay: BehaviorRelay<List<String>>
    /**
     * Clicks use PublishRelay, so only subscribers attached at the moment of the click see it, and
     * a click is never replayed.
     */
    private val filterButtonClickedRelay: PublishRelay<Unit>
    private val filterButtonVisibleRelay: BehaviorRelay<Boolean>
    private val finishedAdapterResetRelay: PublishRelay<Unit>
    private val pullWasRefreshedRelay: PublishRelay<Unit>
    private val forcedRefreshRelay: PublishRelay<Unit>
    private val retryButtonClickedRelay: PublishRelay<Unit>
    private val clearSortClickedRelay: PublishRelay<Unit>
    private val sortByDeliveryFeeRelay: PublishRelay<Unit>
    private val splashFadeOutStartedRelay: PublishRelay<Unit>
    private val showChallengeBannerRelay: BehaviorRelay<Boolean>

    // Internal
    private val listItemsRelay: BehaviorRelay<List<RestaurantsListItem>>
    private val mapHeightRelay: BehaviorRelay<Int>
    private val mapVisibilityRelay: BehaviorRelay<Boolean>
    private val mapPaddingRelay: BehaviorRelay<Tuple4<Int, Int, Int, Int>>
    private val mapTranslationYRelay: BehaviorRelay<Float>
    private val navigationViewVisibilityRelay: BehaviorRelay<Boolean>
    private val closeButtonMarginTopRelay: BehaviorRelay<Int>
    private val closeButtonVisibilityRelay: BehaviorRelay<Boolean>
    private val scrollWithOffsetRelay: BehaviorRelay<Tuple2<Int, Int>>
    private val scrollStateRelay: BehaviorRelay<ScrollState>
    private val pushHeaderOffsetRelay: BehaviorRelay<Int>
    private val favouritesIdList: BehaviorRelay<List<String>>
    private val cartButtonVisibilityRelay: BehaviorRelay<Boolean>
    private val bottomPaddingRelay: BehaviorRelay<Int>
    private val recyclerViewVisibilityRelay: BehaviorRelay<Boolean>

    // State
    private val currentModeRelay: BehaviorRelay<OrderType>
    private val voteForMyAreaVisibilityRelay: BehaviorRelay<Boolean>
    private val contentMarginTopRelay: BehaviorRelay<Int>
    private val loadingVisibilityRelay: BehaviorRelay<Boolean>
    private val errorVisibilityRelay: BehaviorRelay<Boolean>
    private val loadingEnabledRelay: BehaviorRelay<Boolean>
    /**
     * The latest lifecycle state is kept and replayed, so anything that subscribes later still
     * sees the current state.
     */
    private val fragmentLifeCycleStateRelay: BehaviorRelay<FragmentLifeCycleState>
    private val skeletonVisibilityRelay: BehaviorRelay<Boolean>
    private val challengeBannerHiddenRelay: BehaviorRelay<Boolean>

    // Output
    private val resetAdapterRelay: PublishRelay<Tuple2<RestaurantsViewModel.DataRun<List<RestaurantsUnwrappedItem>>, Unit?>>
    private val navigateToRelay: PublishRelay<RestaurantsNavigation>
    private val expandViewRelay: PublishRelay<Unit>
    private val collapseViewRelay: PublishRelay<Int>
    private val scrollToTopRelay: PublishRelay<Unit>
    private val scrollToPositionWithOffsetRelay: PublishRelay<Int>
    private val openHeaderRelay: PublishRelay<Unit>
    //endregion

    private val isReloadingObs: Observable<Boolean>

    /**
     * This is mutable and nullable, unlike the Int-typed relay below. Both must be handled if
     * either one changes.
     */
    private var sponsoredItemIndex: String?
    private val sponsoredItemIndexRelay: BehaviorRelay<Int>

    /**
     * These flags are vals, so each keeps the value it was given for the whole life of this
     * instance.
     */
    private val isFaveEnabled: Boolean
    private val isDiscoveryCarouselEnabled: Boolean
    private val isRestaurantSummaryV2Enabled: Boolean

    /**
     * This is a var, so code that subscribed earlier keeps the old Observable after it is
     * reassigned.
     */
    private var restaurantViewsObservable: Observable<List<RestaurantsListItem>>

    override val currentMode: Observable<OrderType>
    override val listItems: Observable<List<RestaurantsListItem>>
    override val closeButtonMarginTop: Observable<Int>
    override val closeButtonVisibility: Observable<Boolean>
    override val mapHeight: Observable<Int>
    override val mapVisibility: Observable<Boolean>
    override val mapPadding: Observable<Tuple4<Int, Int, Int, Int>>
    override val mapTranslationY: Observable<Float>
    override val navigationViewVisibility: Observable<Boolean>
    override val scrollWithOffset: Observable<Tuple2<Int, Int>>
    override val filterButtonVisible: Observable<Boolean>
    override val bottomPadding: Observable<Int>
    override val scrollState: Observable<ScrollState>
    override val recyclerViewVisibility: Observable<Boolean>
    override val voteForMyAreaVisibility: Observable<Boolean>
    override val contentMarginTop: Observable<Int>
    override val loadingVisibility: Observable<Boolean>
    override val loadingEnabled: Observable<Boolean>
    override val errorVisibility: Observable<Boolean>
    override val pushHeaderOffset: Observable<Int>
    override val skeletonVisibility: Observable<Boolean>
    override val tempHideChallengeBanner: Observable<Boolean>

    /**
     * The view pushes its events into these Consumers.
     */
    override val fragmentLifeCycleState: Consumer<FragmentLifeCycleState>
    override val statusBarHeightChanged: Consumer<Int>
    override val rootHeightChanged: Consumer<Int>
    override val closeButtonClicked: Consumer<Unit>
    override val restaurantButtonClicked: Consumer<String>
    override val emptyViewClicked: Consumer<Unit>
    override val scrollChanged: Consumer<ScrollState>
    override val categoriesListChanged: Consumer<List<String>>
    override val cuisineListChanged: Consumer<List<String>>
    override val marketingTilesChanged: Consumer<List<String>>
    override val filterButtonClicked: Consumer<Unit>
    override val cartButtonVisibility: Consumer<Boolean>
    override val finishedAdapterReset: Consumer<Unit>
    override val pullWasRefreshed: Consumer<Unit>
    override val forcedRefresh: Consumer<Unit>
    override val retryButtonClicked: Consumer<Unit>
    override val clearSortClicked: Consumer<Unit>
    override val sortByDeliveryFee: Consumer<Unit>
    override val splashFadeOutStarted: Consumer<Unit>

    /**
     * These one-shot events are kept apart from the state Observables above because late
     * subscribers should not receive them.
     */
    override val expandView: Observable<Unit>
    override val collapseView: Observable<Int>
    override val scrollToPosition: Observable<Unit>
    override val scrollToPositionWithOffset: Observable<Unit>
    override val navigateTo: Observable<RestaurantsNavigation>
    override val resetAdapter: Observable<Tuple2<RestaurantsViewModel.DataRun<List<RestaurantsUnwrappedItem>>, Unit?>>
    override val showChallengeBanner: Observable<Boolean>

    /**
     * These are const vals, so each use site takes its value at build time rather than reading it
     * when the code runs.
     */
    companion object {
        const val sortedListInitialAmount = 50

        const val closeButtonExtraMargin = 8

        const val scrollOffsetDiff = 56

        // The Long literal lets this value go straight into APIs that take a long duration without
        // a conversion.
        const val refreshMinTimeMillis = 128L

        const val challengeBannerDebounceSeconds = 2L

        // This is held in the companion, so a single function instance is shared by every view
        // model. It wraps each item as a RestaurantView list item.
        val restaurantView: (RestaurantViewItemCommon) -> RestaurantsListItem =
            { item -> RestaurantsListItem.RestaurantView(item) }
    }

}
