package ca.lorsazo.customer.features.restaurants.ui

import arrow.core.Tuple2
import arrow.core.Tuple4
import ca.lorsazo.customer.analytics.SkipAnalytics
import ca.lorsazo.customer.extras.utilities.Resources
import ca.lorsazo.customer.favourites.api.IFavouriteUtils
import ca.lorsazo.customer.features.challenges.data.AndroidRewardsChallengesService
import ca.lorsazo.customer.features.order.data.OrderManager
import ca.lorsazo.customer.features.restaurants.data.RestaurantService
import ca.lorsazo.customer.features.restaurants.data.RestaurantSortingService
import ca.lorsazo.customer.features.restaurants.data.RestaurantTileFormatter
import ca.lorsazo.customer.features.restaurants.data.RestaurantViewItemCommon
import ca.lorsazo.customer.features.rewards.data.RewardsService
import ca.lorsazo.customer.locale.SupportedLocale
import ca.lorsazo.customer.remote.config.RemoteConfigService
import ca.lorsazo.customer.services.deeplink.QueuedActions
import ca.lorsazo.customer.shim.order.OrderType
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer

class RestaurantsViewModelImpl: RestaurantsViewModel() {
  companion object {
    /**
     * The unit is in the name: 2 seconds here and 128 milliseconds for refreshMinTimeMillis. The
     * Int constants carry no unit in their names.
     */
    const val challengeBannerDebounceSeconds: Long = 2L
    const val closeButtonExtraMargin: Int = 8
    const val refreshMinTimeMillis: Long = 128L
    const val scrollOffsetDiff: Int = 56
    const val sortedListInitialAmount: Int = 50

    // Maps a restaurant summary to its common tile view item.
    val restaurantView: (RestaurantSummary) -> RestaurantViewItemCommon = ::RestaurantViewItemCommon
  }

  /**
   * Reading this before it is assigned throws UninitializedPropertyAccessException, so anything
   * that subscribes to it must run after assignment.
   */
  private lateinit var restaurantViewsObservable: Observable<List<RestaurantsListItem>>
  private val currentMode: Observable<OrderType>

  private val resources: Resources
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
  private val mainScheduler: Scheduler
  private val computationScheduler: Scheduler
  private val locale: SupportedLocale

  /**
   * Starts as null, so readers must handle the unset case.
   */
  private var sponsoredItemIndex: String? = null
  private val isFaveEnabled: Boolean
  private val isDiscoveryCarouselEnabled: Boolean
  private val isRestaurantSummaryV2Enabled: Boolean

  /**
   * PublishRelays forward only values emitted after a subscriber attaches. They carry one-off
   * events and clicks that must not fire again on resubscription.
   */
  private val statusBarHeightChangedRelay: PublishRelay<Int>
  private val rootHeightChangedRelay: PublishRelay<Int>
  private val closeButtonClickedRelay: PublishRelay<Unit>
  private val restaurantButtonClickedRelay: PublishRelay<Unit>
  private val emptyViewClickedRelay: PublishRelay<Unit>
  private val scrollChangedRelay: PublishRelay<ScrollState>
  /**
   * BehaviorRelays keep the latest value and replay it to each new subscriber, so a recreated view
   * gets the current state straight away. Relays never emit error or completion, so these streams
   * do not terminate.
   */
  private val categoriesListChangedRelay: BehaviorRelay<List<String>>
  private val cuisineListChangedRelay: BehaviorRelay<List<String>>
  private val marketingTilesChangedRelay: BehaviorRelay<List<String>>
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
  private val listItemsRelay: BehaviorRelay<List<RestaurantsListItem>>
  private val mapHeightRelay: BehaviorRelay<Int>
  private val mapVisibilityRelay: BehaviorRelay<Boolean>
  /**
   * The four padding values travel as one tuple, so subscribers see them change together and never
   * a partly updated set.
   */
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
  private val currentModeRelay: BehaviorRelay<OrderType>
  private val voteForMyAreaVisibilityRelay: BehaviorRelay<Boolean>
  private val contentMarginTopRelay: BehaviorRelay<Int>
  private val loadingVisibilityRelay: BehaviorRelay<Boolean>
  private val errorVisibilityRelay: BehaviorRelay<Boolean>
  private val loadingEnabledRelay: BehaviorRelay<Boolean>
  /**
   * Being a BehaviorRelay, a late subscriber receives the most recent lifecycle state rather than
   * waiting for the next change.
   */
  private val fragmentLifeCycleStateRelay: BehaviorRelay<RestaurantsFragmentLifeCycle>
  private val skeletonVisibilityRelay: BehaviorRelay<Boolean>
  private val challengeBannerHiddenRelay: BehaviorRelay<Boolean>
  /**
   * As a PublishRelay, a reset emitted while nothing is subscribed is dropped and not replayed, so
   * the view must subscribe before the list is rebuilt.
   */
  private val resetAdapterRelay: PublishRelay<Tuple2<List<RestaurantsListItem>, Int>>
  private val navigateToRelay: PublishRelay<RestaurantsNavigation>
  private val expandViewRelay: PublishRelay<Unit>
  private val collapseViewRelay: PublishRelay<Int>
  private val scrollToTopRelay: PublishRelay<Unit>
  private val scrollToPositionWithOffsetRelay: PublishRelay<Unit>
  private val openHeaderRelay: PublishRelay<Unit>
  private val sponsoredItemIndexRelay: BehaviorRelay<Int>

  private val isReloadingObs: Observable<Boolean>
  private val listItems: Observable<List<RestaurantsListItem>>
  private val closeButtonMarginTop: Observable<Int>
  private val closeButtonVisibility: Observable<Boolean>
  private val mapHeight: Observable<Int>
  private val mapVisibility: Observable<Boolean>
  private val mapPadding: Observable<Tuple4<Int, Int, Int, Int>>
  private val mapTranslationY: Observable<Float>
  private val navigationViewVisibility: Observable<Boolean>
  private val scrollWithOffset: Observable<Tuple2<Int, Int>>
  private val filterButtonVisible: Observable<Boolean>
  private val bottomPadding: Observable<Int>
  private val scrollState: Observable<ScrollState>
  private val recyclerViewVisibility: Observable<Boolean>
  private val voteForMyAreaVisibility: Observable<Boolean>
  private val contentMarginTop: Observable<Int>
  private val loadingVisibility: Observable<Boolean>
  private val loadingEnabled: Observable<Boolean>
  private val errorVisibility: Observable<Boolean>
  private val pushHeaderOffset: Observable<Int>
  private val skeletonVisibility: Observable<Boolean>
  private val tempHideChallengeBanner: Observable<Boolean>

  /**
   * Typed as Consumer, so holders can only push values in and cannot subscribe to the relay behind
   * them.
   */
  private val fragmentLifeCycleState: Consumer<RestaurantsFragmentLifeCycle>
  private val statusBarHeightChanged: Consumer<Int>
  private val rootHeightChanged: Consumer<Int>
  private val closeButtonClicked: Consumer<Unit>
  private val restaurantButtonClicked: Consumer<Unit>
  private val emptyViewClicked: Consumer<Unit>
  private val scrollChanged: Consumer<ScrollState>
  private val categoriesListChanged: Consumer<List<String>>
  private val cuisineListChanged: Consumer<List<String>>
  private val marketingTilesChanged: Consumer<List<String>>
  private val filterButtonClicked: Consumer<Unit>
  private val cartButtonVisibility: Consumer<Boolean>
  private val finishedAdapterReset: Consumer<Unit>
  private val pullWasRefreshed: Consumer<Unit>
  private val forcedRefresh: Consumer<Unit>
  private val retryButtonClicked: Consumer<Unit>
  private val clearSortClicked: Consumer<Unit>
  private val sortByDeliveryFee: Consumer<Unit>
  private val splashFadeOutStarted: Consumer<Unit>

  /**
   * Typed as Observable, so holders can subscribe to these events but cannot emit them.
   */
  private val expandView: Observable<Unit>
  private val collapseView: Observable<Int>
  private val scrollToPosition: Observable<Unit>
  private val scrollToPositionWithOffset: Observable<Unit>
  private val navigateTo: Observable<RestaurantsNavigation>
  private val resetAdapter: Observable<Tuple2<List<RestaurantsListItem>, Int>>
  private val showChallengeBanner: Observable<Boolean>
}
