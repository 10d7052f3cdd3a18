/*
 * Builds the state for a screen listing every restaurant in one discovery carousel, and turns view
 * input into navigation and analytics. Restaurant state from RestaurantService and the sort option
 * from RestaurantSortingService are combined, cut down to restaurants whose cuisines include the
 * carousel title, sorted, and paired with the latest Carousel to build a RestaurantsPayload.
 * Loading, error and empty flags are pushed to behavior relays as side effects of that stream.
 * Clicks, back presses, swipes and lifecycle events arrive through relays exposed as consumers and
 * are mapped to navigation targets or service calls. Every output stream the view observes is
 * moved onto the injected scheduler.
 */
package ca.lorsazo.customer.features.discovery.ui.restaurant

import androidx.lifecycle.Lifecycle
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.Tuple2
import arrow.core.toOption
import arrow.core.toT
import ca.lorsazo.customer.analytics.SkipAnalytics
import ca.lorsazo.customer.analytics.events.GoogleTagManager
import ca.lorsazo.customer.core_android.utils.Resources
import ca.lorsazo.customer.favourites.api.IFavouriteUtils
import ca.lorsazo.customer.features.cuisine.model.RestaurantsPayload
import ca.lorsazo.customer.features.cuisine.ui.restaurant.RestaurantsListItem
import ca.lorsazo.customer.features.discovery.ui.carousel.CarouselParams
import ca.lorsazo.customer.features.restaurants.data.RestaurantService
import ca.lorsazo.customer.features.restaurants.data.RestaurantSortingService
import ca.lorsazo.customer.features.restaurants.data.RestaurantSummariesState
import ca.lorsazo.customer.features.restaurants.data.RestaurantTileFormatter
import ca.lorsazo.customer.features.restaurants.data.RestaurantViewItem
import ca.lorsazo.customer.features.restaurants.model.Carousel
import ca.lorsazo.customer.core_android.extensions.exhaustive
import ca.lorsazo.customer.reactive.flatten
import ca.lorsazo.customer.shim.restaurant.Restaurant
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import com.lorretor.lorsazo_android.R
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom
import kotlin.Pair

/**
 * Each input relay is exposed to the view as a Consumer, and each output relay as an Observable.
 * All subscriptions go into disposables.
 */
class AllDiscoveryRestaurantsViewModelImpl(
  private val scheduler: Scheduler,
  private val resources: Resources,
  private val sortingService: RestaurantSortingService,
  private val restaurantService: RestaurantService,
  private val titleFormatter: RestaurantTileFormatter,
  private val favouriteUtils: IFavouriteUtils,
  private val params: CarouselParams,
  private val skipAnalytics: SkipAnalytics,
) : AllDiscoveryRestaurantsViewModel() {

  /**
   * Id of the top placement chosen by the last payload build, or null if none was chosen.
   * shouldShowTopPlacement excludes this id, so the next build never picks the same restaurant
   * twice in a row.
   */
  private var sponsoredItemId: String? = null
  private val restaurantClickedRelay = PublishRelay.create<Pair<RestaurantSummary, Int>>()
  private val refreshSwipedRelay = PublishRelay.create<Unit>()
  private val goBackToRestaurantsClickedRelay = PublishRelay.create<Unit>()
  private val backPressedRelay = PublishRelay.create<Unit>()
  private val screenViewedRelay = PublishRelay.create<Unit>()
  private val scrollChangedRelay = PublishRelay.create<Int>()
  private val cartButtonVisibilityRelay = BehaviorRelay.create<Boolean>()
  private val fragmentLifeCycleStateRelay = PublishRelay.create<Lifecycle.Event>()
  private val displayedStubsRelay = PublishRelay.create<List<String>>()
  private val restaurantsRelay = BehaviorRelay.create<RestaurantsPayload>()
  private val scrollWithOffsetRelay = BehaviorRelay.create<Tuple2<Int, Int>>()
  private val filterButtonClickedRelay = PublishRelay.create<Unit>()
  private val filterButtonPaddingRelay = BehaviorRelay.create<Int>()
  /**
   * Defaults make the screen start in the loading state, with no error and no empty message, until
   * the first restaurant state arrives.
   */
  private val errorVisibilityRelay = BehaviorRelay.createDefault(false)
  private val loadingVisibilityRelay = BehaviorRelay.createDefault(true)
  private val emptyStateVisibilityRelay = BehaviorRelay.createDefault(false)
  private val marginItemDecorationRelay = BehaviorRelay.create<Boolean>()
  private val navigateToRelay = PublishRelay.create<AllDiscoveryRestaurantsNavigation>()

  /**
   * Chooses the list item type in getRestaurantType and is pushed once to
   * marginItemDecorationRelay.
   */
  private val isSerpImages = params.heroTiles
  /**
   * Fed from two places: the view's carouselState consumer and the Success branch below. The list
   * pipeline reads it with withLatestFrom, so no payload is built until it holds a carousel.
   */
  private val carouselObs = BehaviorRelay.create<Carousel>()

  /**
   * Kotlin runs initializers and init blocks in source order. The setup methods may therefore only
   * use fields declared above this block, because the override properties below are still unset
   * while it runs.
   */
  init {
    setUpRestaurantsListBehaviour()
    setUpNavigationBehaviour()
    setUpFilterButton()
  }

  override val restaurantClicked: Relay<Pair<RestaurantSummary, Int>> = restaurantClickedRelay
  override val refreshRestaurantClicked: Consumer<Unit> = refreshSwipedRelay
  override val goBackToRestaurantsClicked: Consumer<Unit> = goBackToRestaurantsClickedRelay
  override val backPressed: Consumer<Unit> = backPressedRelay
  override val screenViewed: Consumer<Unit> = screenViewedRelay
  override val scrollChanged: Consumer<Int> = scrollChangedRelay
  override val filterButtonClicked: Consumer<Unit> = filterButtonClickedRelay
  override val cartButtonVisibility: Consumer<Boolean> = cartButtonVisibilityRelay
  override val fragmentLifeCycleState: Consumer<Lifecycle.Event> = fragmentLifeCycleStateRelay
  override val carouselState: Consumer<Carousel> = carouselObs
  override val displayedStubs: Consumer<List<String>> = displayedStubsRelay
  override val restaurants: Observable<RestaurantsPayload> = restaurantsRelay

  override val scrollWithOffset: Observable<Tuple2<Int, Int>> =
    scrollWithOffsetRelay.observeOn(scheduler)

  /**
   * Built once from the carousel title, so it does not change if the carousel later changes.
   */
  override val emptyStateText: Observable<String> = Observable.just(
    String.format(
      resources.getString(R.string.fc_empty_state),
      params.carouselTitle
    )
  ).observeOn(scheduler)

  override val emptyStateVisibility: Observable<Boolean> =
    emptyStateVisibilityRelay.observeOn(scheduler)

  override val loadingVisibility: Observable<Boolean> =
    loadingVisibilityRelay.observeOn(scheduler)

  override val errorVisibility: Observable<Boolean> =
    errorVisibilityRelay.observeOn(scheduler)

  override val filterButtonPadding: Observable<Int> =
    filterButtonPaddingRelay.observeOn(scheduler)

  override val marginItemDecoration: Observable<Boolean> =
    marginItemDecorationRelay.observeOn(scheduler)

  override val navigateTo: Observable<AllDiscoveryRestaurantsNavigation> =
    navigateToRelay.observeOn(scheduler)

  /**
   * The payload lists open restaurants, then a closed header, then closed restaurants. For 3 open
   * and 2 closed, the header sits at index 3 and sponsoredIndex is 3. With no closed restaurants
   * the index stays -1.
   */
  private fun createRestaurantPayload(
    restaurantList: List<RestaurantSummary>,
    isSortDefault: Boolean,
    carousel: Carousel,
  ): RestaurantsPayload {

    val restaurants = mutableListOf<RestaurantsListItem>()
    var sponsoredIndex = -1
    // A random eligible top placement is picked on each build, and its id is stored before
    // createStubs receives it.
    val topPlacementRestaurants = restaurantService.getTopPlacements()
    val sponsoredRestaurant = topPlacementRestaurants
      .filter { restaurant -> shouldShowTopPlacement(isSortDefault, restaurant, carousel) }
      .randomOrNull()
      .also { this.sponsoredItemId = it?.id }
    sponsoredRestaurant?.let { sendTopPlacementAnalytics(it) }

    val (openList, closedList) = titleFormatter.createStubs(
      restaurants = restaurantList,
      topPlacement = sponsoredRestaurant,
      favouriteVisibility = favouriteUtils.shouldShowFavourites(),
      isSerpImages = isSerpImages
    )

    restaurants.addAll(
      openList.map { restaurantViewItem -> restaurantViewItem.getRestaurantType() }
    )

    if (closedList.isNotEmpty()) {
      restaurants.add(RestaurantsListItem.ClosedHeaderItem)
      sponsoredIndex = restaurants.size - 1
      restaurants.addAll(
        closedList.map { restaurantViewItem -> restaurantViewItem.getRestaurantType() }
      )
    }

    return RestaurantsPayload(restaurants, sponsoredIndex)
  }

  private fun getCarousel(
    carousels: List<Carousel>,
    carouselTitle: String,
  ): Carousel {
    // `first` throws if no carousel has this name, so callers check that one exists.
    return carousels.first { carousel -> carousel.name == carouselTitle }
  }

  private fun getCarouselRestaurants(
    restaurants: List<RestaurantSummary>,
    carouselTitle: String,
  ): List<RestaurantSummary> {
    // The carousel title is matched against each restaurant's cuisine names. Only an exact entry
    // in cuisines includes the restaurant.
    return restaurants.filter { restaurant -> restaurant.cuisines.contains(carouselTitle) }
  }

  private fun RestaurantViewItem.getRestaurantType(): RestaurantsListItem {
    return if (isSerpImages) {
      RestaurantsListItem.RestaurantRealImageHeroItem(this)
    } else {
      RestaurantsListItem.RestaurantItem(this)
    }
  }

  private fun isRestaurantInCarousel(restaurant: Restaurant, carousel: Carousel): Boolean {
    return restaurant.cuisines.contains(carousel.name)
  }

  private fun sendTopPlacementAnalytics(sponsored: Restaurant) {
    trackEvent(GoogleTagManager.View.TopPlacement)

    // A null promotionId becomes None and reports isTopPlacement as false.
    skipAnalytics.trackTopPlacementImpression(
      restaurantId = sponsored.id,
      promotionId = sponsored.promotionId.toOption(),
      isTopPlacement = sponsored.promotionId != null
    )
  }

  private fun setUpFilterButton() {
    // The filter button is padded to sit above the cart button: the cart_button_height dimension
    // in pixels when the cart shows, 0 when it is hidden.
    disposables += cartButtonVisibilityRelay
      .map { isVisible ->
        if (isVisible) {
          resources.getDimensionPixelSize(R.dimen.cart_button_height)
        } else {
          0
        }
      }
      .subscribe(filterButtonPaddingRelay)
    disposables += filterButtonClickedRelay
      .map {
        AllDiscoveryRestaurantsNavigation.FilterDialog
      }
      .subscribe(navigateToRelay)
  }

  private fun setUpNavigationBehaviour() {
    disposables += goBackToRestaurantsClickedRelay
      .map { AllDiscoveryRestaurantsNavigation.RestaurantList }
      .subscribe(navigateToRelay)
    disposables += backPressedRelay
      .map { AllDiscoveryRestaurantsNavigation.Back }
      .subscribe(navigateToRelay)
  }

  private fun setUpRestaurantAutoReload() {
    // Only ON_RESUME triggers the conditional refresh. Other lifecycle events are ignored.
    disposables += fragmentLifeCycleStateRelay
      .filter { state -> state == Lifecycle.Event.ON_RESUME }
      .subscribe { restaurantService.refreshRestaurantsIfNeeded() }
  }

  private fun setUpRestaurantsListBehaviour() {
    marginItemDecorationRelay.accept(isSerpImages)
    // combineLatest emits after both sources have emitted once, and then again whenever either one
    // changes. Every emission first turns loading on, and each branch below decides whether to
    // turn it off.
    val restaurantsWithFilters: Observable<Option<Pair<List<RestaurantSummary>, Boolean>>> =
      Observables.combineLatest(
        restaurantService.restaurantsState,
        sortingService.sortOption
      )
        .doOnNext { loadingVisibilityRelay.accept(true) }
        .map { (restaurantsState, filter) ->
          val result: Option<List<RestaurantSummary>> = when (restaurantsState) {
            // A network error yields an empty list, so once a carousel is known the payload is
            // empty and the empty state also shows beside the error.
            RestaurantSummariesState.Error.Network -> {
              loadingVisibilityRelay.accept(false)
              errorVisibilityRelay.accept(true)
              Some(emptyList<RestaurantSummary>())
            }

            // An uncovered address is not shown as an error, only as an empty list.
            RestaurantSummariesState.Error.AddressNotCovered -> {
              loadingVisibilityRelay.accept(false)
              errorVisibilityRelay.accept(false)
              Some(emptyList<RestaurantSummary>())
            }

            // Loading gives no list and leaves loadingVisibilityRelay at the true set by doOnNext.
            RestaurantSummariesState.Loading -> {
              None
            }

            is RestaurantSummariesState.Success -> {
              loadingVisibilityRelay.accept(false)
              errorVisibilityRelay.accept(false)
              // When a carousel of this name exists, it is pushed before this item reaches
              // withLatestFrom below, so the item is paired with this carousel.
              if (restaurantsState.value.carousels.any { carousel -> carousel.name == params.carouselTitle }) {
                carouselObs.accept(
                  getCarousel(restaurantsState.value.carousels, params.carouselTitle)
                )
              }
              // Only the carousel's restaurants are sorted. No extra filter is applied, only the
              // current sort option.
              Some(
                sortingService.filterAndSort(
                  restaurants =
                  getCarouselRestaurants(
                    restaurantsState.value.restaurants, params.carouselTitle
                  ),
                  filter = None,
                  sortOption = filter
                )
              )
            }
          }.exhaustive

          // Each list is paired with whether the sort is the default, because top placements are
          // only considered under the default sort.
          result.map { pair -> pair to filter.isDefault() }
        }

    val restaurantList: Observable<RestaurantsPayload> =
      restaurantsWithFilters
        .flatten()
        .withLatestFrom(carouselObs)
        .map { (restaurantList, carousel) ->
          createRestaurantPayload(
            restaurantList.first,
            restaurantList.second,
            carousel
          )
        }
        .observeOn(scheduler)

    disposables += restaurantList.subscribe(restaurantsRelay)

    // The empty state follows every payload: it shows exactly when the built list has no items,
    // header included.
    disposables += restaurantsRelay
      .map { it.restaurants.isEmpty() }
      .subscribe(emptyStateVisibilityRelay)

    // The position in the click pair is dropped, and only the summary is passed to the details
    // screen.
    disposables += restaurantClickedRelay
      .map { it.first }
      .map { AllDiscoveryRestaurantsNavigation.RestaurantDetails(it) }
      .subscribe(navigateToRelay)

    // Each click is paired with the current carousel, and its name is passed to capture with the
    // view-all tile click event.
    restaurantClickedRelay
      .withLatestFrom(carouselObs)
      .map { (_, carousel) -> carousel.name }
      .capture { GoogleTagManager.Engagement.RestaurantCarouselViewAllTileClicked(it) }

    // A swipe only shows loading and asks for a refresh. The list changes when restaurantsState
    // emits again through the pipeline above.
    disposables += refreshSwipedRelay
      .doOnNext { loadingVisibilityRelay.accept(true) }
      .subscribe { restaurantService.refreshRestaurants() }

    // Every scroll position is sent with a fixed offset of 0.
    disposables += scrollChangedRelay
      .map { scroll -> scroll toT 0 }
      .subscribe(scrollWithOffsetRelay)

    setUpRestaurantAutoReload()
  }

  // A top placement is shown only for the default sort, when it belongs to this carousel
  // and is not the restaurant that was picked last time.
  internal fun shouldShowTopPlacement(isSortDefault: Boolean, restaurant: Restaurant, carousel: Carousel): Boolean =
    isSortDefault && isRestaurantInCarousel(restaurant, carousel) && restaurant.id != sponsoredItemId
}
