/*
 * Drives a restaurant menu screen with RxJava relays: view input arrives through Consumers backed
 * by relays, and screen state leaves as Observables delivered on the injected scheduler. The init
 * block wires the pipelines once. Address coordinates, order type, requested time and retries
 * trigger a restaurant details request, and the result, held back until the enter transition ends,
 * fills restaurantRelay. Rows are built from that menu, filtered by the debounced search query and
 * mode, and published as listRows. Cart state feeds the offer and cart-message outputs, motion
 * progress and tab scrolling feed the header flags, clicks become navigation or dialog events, and
 * offer banner data is collected in coroutines and sent out through offersBannerInfoFlow.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

import ca.lorsazo.customer.view.restaurantdetails.TabStubs
import androidx.lifecycle.viewModelScope
import ca.lorsazo.age.gate.data.provider.IAgeGateModalRemoteConfigProvider
import ca.lorsazo.age.gate.usecases.IShouldShowAgeGateModal
import ca.lorsazo.customer.kotlin.result.Result
import arrow.core.orNull
import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.Tuple2
import arrow.core.Tuple3
import arrow.core.Tuple6
import arrow.core.firstOrNone
import arrow.instances.option.applicative.tupled
import arrow.core.flatten
import arrow.core.getOrElse
import arrow.core.or
import arrow.core.toOption
import ca.lorsazo.customer.analytics.SkipAnalytics
import ca.lorsazo.customer.analytics.events.GoogleTagManager
import ca.lorsazo.customer.components.views.CustomTabLayout
import ca.lorsazo.customer.core.logging.Timber
import ca.lorsazo.customer.core_android.extras.TextPart
import ca.lorsazo.customer.core_rx.flatten
import ca.lorsazo.customer.core_rx.orEmpty
import ca.lorsazo.customer.core_rx.orFalse
import ca.lorsazo.customer.core_rx.zipWithPrevious
import ca.lorsazo.customer.location.Coordinates
import ca.lorsazo.customer.cart.api.domain.model.Content
import ca.lorsazo.customer.favourites.api.IFavouriteUtils
import ca.lorsazo.customer.features.order.data.OrderManager
import ca.lorsazo.customer.features.order.model.ASAP
import ca.lorsazo.customer.features.order.model.CartState
import ca.lorsazo.customer.shim.order.OrderType
import ca.lorsazo.customer.features.order.model.RequestedTime
import ca.lorsazo.customer.features.restaurantdetails.model.Menu
import ca.lorsazo.customer.features.restaurantdetails.model.MenuGroup
import ca.lorsazo.customer.features.restaurantdetails.model.MenuItemParams
import ca.lorsazo.customer.features.restaurantdetails.model.MenuParams
import ca.lorsazo.customer.features.restaurantoffers.RestaurantOffersBannerInfo
import ca.lorsazo.customer.features.restaurantoffers.model.RestaurantFundedOffers
import ca.lorsazo.customer.features.restaurantoffers.modules.IRestaurantOffersRepository
import ca.lorsazo.customer.features.restaurants.data.RfoAndroidService
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary
import ca.lorsazo.customer.shim.restaurant.RestaurantType
import ca.lorsazo.customer.features.restaurants.model.RestaurantWithMenu
import ca.lorsazo.customer.features.rewards.data.RewardsService
import ca.lorsazo.customer.preferences.Preferences
import ca.lorsazo.customer.services.analytics.payloads.ViewMenu
import ca.lorsazo.customer.services.network.GatewayCustomer
import ca.lorsazo.customer.shim.restaurant.OfferType
import common.services.rewards.RewardsAvailability
import ca.lorsazo.customer.services.network.LegacyNetwork
import ca.lorsazo.customer.services.network.NetworkChange
import ca.lorsazo.customer.services.network.NetworkManager
import ca.lorsazo.customer.extras.utilities.EmojiQueryFormatter
import ca.lorsazo.customer.rewardsold.rewards.data.formatter.IRewardsFormatter
import ca.lorsazo.customer.core_android.formatters.currency.ICurrencyFormatter
import ca.lorsazo.customer.core_android.utils.Resources
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.model.Searchable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

/**
 * Every Rx subscription made here is added to disposables. Properties declared after the init
 * block are initialized after it runs, in declaration order.
 */
class RestaurantDetailsViewModelImpl(
  private val resources: Resources,
  private val orderManager: OrderManager,
  private val formatter: IRewardsFormatter,
  private val currencyFormatter: ICurrencyFormatter,
  private val rfoAndroidService: RfoAndroidService,
  preferences: Preferences,
  emojiQueryFormatter: EmojiQueryFormatter,
  skipAnalytics: SkipAnalytics,
  network: LegacyNetwork,
  rewardsService: RewardsService,
  private val restaurantDetailsParam: RestaurantDetailsParam,
  api: GatewayCustomer,
  private val favouriteUtils: IFavouriteUtils,
  override val networkInfo: NetworkManager,
  private val shouldShowAgeGateModal: IShouldShowAgeGateModal,
  private val ageGateModalRemoteConfigProvider: IAgeGateModalRemoteConfigProvider,
  internal val restaurantOffersRepository: IRestaurantOffersRepository,
  scheduler: Scheduler
) : RestaurantDetailsViewModel() {

  /**
   * Filled by fetchRestaurantOffers and changed in place by updateOffersInfo, which sets the free
   * item's name and the open flag before emitting this same object.
   */
  internal var offersBannerInfo: RestaurantOffersBannerInfo? = null
  /**
   * Taken from the navigation param. Its id keys the details request, the offers calls and the
   * free-item modal; its images choose the toolbar image.
   */
  internal val restaurantSummary: RestaurantSummary = restaurantDetailsParam.restaurant

  ////////////////
  // Relays
  private val toolbarImageRelay = BehaviorRelay.create<Option<Tuple2<String, String>>>()
  /**
   * Holds None after a failed load. Subscribers that flatten it skip None, so the built rows keep
   * the last successful menu.
   */
  private val restaurantRelay = BehaviorRelay.create<Option<RestaurantWithMenu>>()
  private val isStatusBarLightRelay = BehaviorRelay.createDefault(false)
  private val isSwipeRefreshEnableRelay = BehaviorRelay.createDefault(true)
  private val addressTextRelay = BehaviorRelay.createDefault<Option<String>>(None)
  private val orderTypeTextRelay = BehaviorRelay.createDefault<Option<String>>(None)
  private val orderParamVisibilityRelay = BehaviorRelay.createDefault(false)
  private val headerCollapsedRelay = BehaviorRelay.createDefault(false)
  private val errorVisibilityRelay = BehaviorRelay.createDefault(false)
  private val noMatchFoundVisibilityRelay = BehaviorRelay.createDefault(false)
  /**
   * Full row list from buildRows. Tab selection and the visible-item lookup index into this list,
   * not the filtered one.
   */
  private val listRowsRelay = BehaviorRelay.createDefault<List<RestaurantDetailRow>>(emptyList())
  /**
   * Rows after search filtering; this is what listRows shows.
   */
  private val visibleListRelay = BehaviorRelay.createDefault<List<RestaurantDetailRow>>(emptyList())
  private val visibleItemRelay = BehaviorRelay.createDefault(0)
  private val recyclerViewPaddingRelay = BehaviorRelay.createDefault(0)
  private val modeRelay = BehaviorRelay.createDefault(SearchBarViewModes.NORMAL)
  private val cartButtonVisibilityRelay = BehaviorRelay.createDefault(false)
  private val loadingVisibilityRelay = BehaviorRelay.createDefault(true)
  private val backButtonVisibilityRelay = BehaviorRelay.createDefault(true)
  private val offerMessageRelay = BehaviorRelay.createDefault<Option<String>>(None)
  private val bonusMessageRelay = BehaviorRelay.createDefault<Option<List<TextPart>>>(None)
  private val offerTagVisibilityRelay = BehaviorRelay.createDefault(false)
  /**
   * Seeded with the menu item params from the navigation param, or None when there are none.
   */
  private val redirectToMenuItemRelay = BehaviorRelay.createDefault(restaurantDetailsParam.menuItemParams.toOption())
  private val shouldCollapseAlcoholDisclaimerRelay = BehaviorRelay.createDefault(true)
  private val favouriteButtonVisibilityRelay = BehaviorRelay.createDefault(false)
  override val viewVisibility: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

  private val transitionEndedRelay = PublishRelay.create<Unit>()
  private val reloadRestaurant = PublishRelay.create<Unit>()
  private val backButtonClickedRelay = PublishRelay.create<Unit>()
  private val menuItemClickedRelay = PublishRelay.create<RestaurantDetailRow.MenuItemRow>()
  private val tabSelectedRelay = PublishRelay.create<TabStubs>()
  private val updateTabRelay = PublishRelay.create<RestaurantDetailRow.GroupHeaderRow>()
  private val scrollToPositionRelay = PublishRelay.create<Int>()
  private val cartButtonShouldBeVisibleChangedRelay = PublishRelay.create<Boolean>()
  private val hideKeyboardRelay = PublishRelay.create<Unit>()
  private val allergyGroupClickedRelay = PublishRelay.create<String>()
  private val alcoholDisclaimerClickedRelay = PublishRelay.create<Unit>()
  private val motionProgressRelay = PublishRelay.create<Float>()
  private val tabScrollingStateRelay = PublishRelay.create<CustomTabLayout.ScrollState>()
  private val addFreeItemRelay = PublishRelay.create<String>()
  private val navigateToRelay = PublishRelay.create<RestaurantDetailNavigation>()
  private val showDialogRelay = PublishRelay.create<RestaurantDetailDialogs>()
  /**
   * Holds the raw query as typed. Item-click analytics reads it directly, while the row filter
   * reads a debounced and formatted copy.
   */
  private val searchQueryChangedRelay = BehaviorRelay.createDefault("")

  /**
   * The list padding equals this height while the cart button is visible, so the last rows are not
   * hidden behind it.
   */
  private val cartButtonHeight = resources.getDimensionPixelSize(R.dimen.cart_button_height)

  init {
    // Pick the toolbar image size that fits the screen density
    toolbarImageRelay.accept(
      when {
        // Screen density picks the pair. At 1.5 or below both elements are the small URL, at 2.0
        // or below both are medium, and above that, for example at 3.0, the pair is (medium,
        // large). tupled gives None if either URL is null.
        resources.displayMetricsDensity <= 1.5 ->
          tupled(restaurantSummary.images.menuSmallUrl.toOption(), restaurantSummary.images.menuSmallUrl.toOption())
        resources.displayMetricsDensity <= 2.0 ->
          tupled(restaurantSummary.images.menuMediumUrl.toOption(), restaurantSummary.images.menuMediumUrl.toOption())
        else ->
          tupled(restaurantSummary.images.menuMediumUrl.toOption(), restaurantSummary.images.menuLargeUrl.toOption())
      }
    )

    // A visibility value equal to the previous one gives an empty stream, so repeats never reach
    // cartButtonVisibilityRelay. switchMap drops a pending value when a newer one arrives.
    disposables += cartButtonShouldBeVisibleChangedRelay
      .zipWithPrevious()
      .switchMap { (previous, current) ->
        when (previous) {
          Some(current) -> Observable.empty()
          else -> Observable.just(current).subscribeOn(scheduler)
        }
      }
      .subscribe(cartButtonVisibilityRelay)

    // true maps to cartButtonHeight and false to 0. distinctUntilChanged keeps the view from
    // re-applying the same padding.
    disposables += cartButtonVisibilityRelay
      .map { isVisible ->
        when (isVisible) {
          true -> cartButtonHeight
          else -> 0
        }
      }
      .distinctUntilChanged()
      .subscribe(recyclerViewPaddingRelay)

    // startWith(Unit) lets the first load start without a retry click. Addresses without
    // coordinates are skipped by the flatten. A change in any input sets loading on and starts a
    // new request; switchMapSingle drops the response of the request it replaces. Nothing shares
    // this stream, so each of the two subscriptions below runs its own combineLatest and its own
    // loadRestaurant call.
    val networkResponse = Observables
      .combineLatest(
        reloadRestaurant.startWith(Unit),
        orderManager.address.map { it.coordinates.toOption() }.flatten().distinctUntilChanged(),
        orderManager.orderType.distinctUntilChanged(),
        orderManager.requestedTime.distinctUntilChanged()
      ) { _, coordinates, orderType, requestedTime -> Tuple3(coordinates, orderType, requestedTime) }
      .doOnNext { loadingVisibilityRelay.accept(true) }
      .switchMapSingle {
        // Emits a pair of the details response and the order type used for the request.
        loadRestaurant(network, it)
      }

    // Only successful loads go on, and only when the latest rewards availability is Available. A
    // load that arrives before rewards availability has emitted anything is dropped by
    // withLatestFrom.
    disposables += networkResponse
      .map { (response, _) -> response.toOption() }
      .flatten()
      .withLatestFrom(rewardsService.getRewardsAvailability())
      .filter { (_, rewardsAvailability) -> rewardsAvailability is RewardsAvailability.Available }
      .switchMapSingle { (restaurant, _) ->
        api.getAvailableOffers(restaurant.timezone, restaurant.id, restaurant.restaurantType)
      }
      .subscribe { result ->
        when (result) {
          is Either.Right -> {
            // The first offer of type REWARDS_BONUS_POINTS is formatted into the bonus message. If
            // there is none, None is published, which hides the bonus message.
            result.b.offers
              .firstOrNone { it.offerType == OfferType.REWARDS_BONUS_POINTS }
              .map { rewardsOffer ->
                rewardsOffer.toOption().map { formatter.formatBonusRewards(it) }
              }
              .flatMap { it }
              .let { bonusMessageRelay.accept(it) }
          }
          is Either.Left -> {
            // A failed offers request leaves the current bonus message unchanged.
            Timber.w("Error fetching offers available")
          }
        }
      }

    // Rows are published only after the enter transition ends, or 400 ms after it fails to report.
    // take(1) passes one signal, the end or the fallback; combineLatest keeps it after that stream completes.
    disposables += Observables
      .combineLatest(
        // Carry on if the transition end is not reported in time
        transitionEndedRelay.timeout(400L, TimeUnit.MILLISECONDS, Observable.just(Unit)).take(1),
        networkResponse
      ) { _, response -> response }
      .subscribe { (response, orderType) ->
        when (response) {
          is Either.Right -> {
            // On success the error view is cleared and the restaurant is published, and then the
            // last displayed restaurant, the ViewMenu analytics and restaurantOpen are updated in
            // that order. The order type in ViewMenu is the one the request used.
            val restaurant = response.b
            errorVisibilityRelay.accept(false)
            restaurantRelay.accept(Some(restaurant))
            orderManager.setLastDisplayedRestaurant(restaurant)
            trackPayload(
              ViewMenu(
                restaurant = restaurant,
                orderType = orderType
              )
            )
            orderManager.restaurantOpen(restaurant)
          }
          is Either.Left -> {
            // On failure the restaurant becomes None, which turns on the error view and, through
            // menuVisibility, hides the menu.
            restaurantRelay.accept(None)
            errorVisibilityRelay.accept(true)
          }
        }
        // Loading ends after either outcome; the pipeline above turned it on when the request
        // began.
        loadingVisibilityRelay.accept(false)
      }

    // Each published restaurant is rebuilt into rows. The menu first gets the popular group header
    // through addPopularItemsToMenu, and buildRows also starts a new offers collection through
    // fetchRestaurantOffers.
    disposables += restaurantRelay
      .flatten()
      .map { restaurant ->
        Tuple6(
          addPopularItemsToMenu(restaurant.menu),
          restaurant.activeRestaurantOffers.toOption(),
          restaurant.id,
          restaurant.acceptsAlcoholStackedOrder,
          restaurant.restaurantType,
          restaurant.isOpen
        )
      }
      .map {
        // The tuple is destructured in buildRows, so its element order has to match buildRows'
        // parameter.
        buildRows(it)
      }
      .subscribe(listRowsRelay)

    // Only the query is debounced by SEARCH_DEBOUNCE ms. A new row list or mode re-filters at once
    // against the last formatted query.
    disposables += searchQueryChangedRelay
      .startWith("")
      .debounce(SEARCH_DEBOUNCE, TimeUnit.MILLISECONDS, scheduler)
      .map { emojiQueryFormatter.format(it) }
      .let {
        // combineLatest needs all three sources. All of them are BehaviorRelays with defaults, so
        // filtering starts with the empty query.
        Observables.combineLatest(listRowsRelay, it, modeRelay)
      }
      .map {
        // Returns every row unless the mode is SEARCHING and the query has a non-blank word.
        filterRows(it)
      }
      .withLatestFrom(modeRelay)
      .subscribe {
        visibleListRelay.accept(it.first)
        // No match is shown only in search mode with an empty result. An empty menu in normal mode
        // does not trigger it.
        noMatchFoundVisibilityRelay.accept(it.first.isEmpty() && it.second == SearchBarViewModes.SEARCHING)
      }

    // The back button is shown only while searching. Its clicks navigate only in that mode too
    // (see setUpNavigation).
    disposables += modeRelay
      .map { it == SearchBarViewModes.SEARCHING }
      .subscribe(backButtonVisibilityRelay)

    // The address text comes from the address itself, not from its coordinates, so it updates even
    // when the details request is skipped.
    disposables += orderManager.address
      .distinctUntilChanged()
      .map { it.address.toOption() }
      .subscribe(addressTextRelay)

    // Shows the order type's toString().
    disposables += orderManager.orderType
      .distinctUntilChanged()
      .map { it.toString().toOption() }
      .subscribe(orderTypeTextRelay)

    // The status bar turns light when the order-params view is visible or when the header motion
    // has passed STATUS_BAR_LIGHT_OFFSET. For example, progress 0.7 gives light and 0.5 does not.
    disposables += Observables
      .combineLatest(
        orderParamVisibilityRelay,
        motionProgressRelay.startWith(0f)
      )
      .map { (orderParamVisible, progress) ->
        orderParamVisible || progress > STATUS_BAR_LIGHT_OFFSET
      }
      .subscribe(isStatusBarLightRelay)

    // Pull-to-refresh is enabled only when the tabs are idle and the header is fully expanded at
    // exactly 0 progress. Any partial collapse disables it.
    disposables += Observables
      .combineLatest(
        tabScrollingStateRelay
          .startWith(CustomTabLayout.ScrollState.IDLE)
          .distinctUntilChanged(),
        motionProgressRelay.startWith(0f)
      )
      .map { (scrollState, progress) ->
        scrollState == CustomTabLayout.ScrollState.IDLE && progress == 0f
      }
      .subscribe(isSwipeRefreshEnableRelay)

    // A menu search is tracked when an item is clicked while searching with a raw query of at
    // least MIN_SEARCH_LENGTH_FOR_ANALYTICS characters. distinctUntilChanged tracks the same query
    // only once in a row.
    disposables += menuItemClickedRelay
      .withLatestFrom(searchQueryChangedRelay, modeRelay)
      .filter { (_, query, mode) ->
        mode == SearchBarViewModes.SEARCHING && query.length >= MIN_SEARCH_LENGTH_FOR_ANALYTICS
      }
      .map { (_, query, _) ->
        GoogleTagManager.SearchCapture.RestaurantMenuSearch(query)
      }
      .distinctUntilChanged()
      .subscribe { trackEvent(it) }

    // The position is looked up in the full row list, not the filtered one, and is -1 when no
    // header has that id. Picking the same tab again scrolls back to its group.
    disposables += tabSelectedRelay
      .withLatestFrom(listRowsRelay)
      .map { (tab, rows) ->
        rows.indexOfFirst { it is RestaurantDetailRow.GroupHeaderRow && it.id == tab.id }
      }
      .subscribe(scrollToPositionRelay)

    // The view reports the first visible position. If the row at that position in the full list is
    // a group header, that header becomes the selected tab. Other rows and positions out of range
    // emit nothing.
    disposables += visibleItemRelay
      .withLatestFrom(listRowsRelay)
      .map { (position, rows) ->
        (rows.getOrNull(position) as? RestaurantDetailRow.GroupHeaderRow).toOption()
      }
      .flatten()
      .subscribe(updateTabRelay)

    // Only Success cart states are read; Loading and Error keep the last message. If the cart has
    // no total discount the message becomes None, otherwise the formatted dollars are put into the
    // offer_message string.
    disposables += orderManager.cartState
      .ofType(CartState.Success::class.java)
      .map { cartState ->
        cartState.value.flatMap { it.totalDiscountOffered() }
      }
      .map { discount ->
        discount
          .map { currencyFormatter.formatCentsToDollars(it) }
          .map { resources.getString(R.string.offer_message).format(it) }
      }
      .subscribe(offerMessageRelay)

    // true when a Success cart state holds a cart.
    disposables += orderManager.cartState
      .ofType(CartState.Success::class.java)
      .map { cartState ->
        cartState.value
      }
      .map {
        it.isDefined()
      }
      .subscribe(offerTagVisibilityRelay)

    // Loading emits nothing, Error emits an empty list, and Success emits the text of each cart
    // message except STACKED_ALCOHOL_RESTRICTION, dropping null texts. A repeated list is not
    // shown again, but an empty list still goes out as a CartMessage.
    disposables += orderManager.cartState
      .map { cartMessages(it) }
      .flatten()
      .distinctUntilChanged()
      .map { RestaurantDetailDialogs.CartMessage(it) }
      .subscribe(showDialogRelay)

    // The header counts as collapsed past half of the motion; searchButtonClickedImpl also forces
    // it collapsed.
    disposables += motionProgressRelay
      .map { it > 0.5f }
      .subscribe(headerCollapsedRelay)

    disposables += allergyGroupClickedRelay
      .map { allergyTranslatedValue ->
        RestaurantDetailNavigation.AllergyDisclaimer(allergyTranslatedValue)
      }.subscribe(navigateToRelay)

    // Each click flips the collapse flag, which also drives caretRotation.
    disposables += alcoholDisclaimerClickedRelay
      .withLatestFrom(shouldCollapseAlcoholDisclaimerRelay)
      .map { !it.second }
      .subscribe(shouldCollapseAlcoholDisclaimerRelay)

    // Ties the RestaurantAllergyViewClicked engagement event to clicks on the allergy group.
    allergyGroupClickedRelay.trigger(GoogleTagManager.Engagement.RestaurantAllergyViewClicked)

    // Fires on every value of restaurantRelay. None does nothing, so each successful load tracks a
    // partner menu view once.
    disposables += restaurantRelay.subscribe {
      it.map { restaurant ->
        skipAnalytics.trackPartnerMenuView(
          restaurantId = restaurant.id,
          deliveryPackage = restaurant.deliveryPackage,
          promotionId = restaurant.promotionId.toOption(),
          isFreeItem = isFreeItem(it),
          isFreeDelivery = isFreeDelivery(it),
          isTopPlacement = restaurantDetailsParam.isTopPlacement
        )
      }
    }

    // Both calls run last, after all the relays they use have been created.
    setupFavouriteRestaurant()
    setUpNavigation()
  }

  ////////////////
  // Views
  override val navigateTo: Observable<RestaurantDetailNavigation> = navigateToRelay.observeOn(scheduler)
  /**
   * Every output below re-delivers on the injected scheduler; relays of the BehaviorRelay kind
   * replay their latest value to a new subscriber.
   */
  override val showDialog: Observable<RestaurantDetailDialogs> = showDialogRelay.observeOn(scheduler)

  override val transitionEnded: Consumer<Unit> = transitionEndedRelay
  override val tabSelected: Consumer<TabStubs> = tabSelectedRelay
  override val backButtonClicked: Consumer<Unit> = backButtonClickedRelay
  /**
   * A retry re-runs the details request with the latest coordinates, order type and requested
   * time.
   */
  override val retryButtonClicked: Consumer<Unit> = reloadRestaurant
  /**
   * Unlike the other inputs, this one calls a method directly and does not go through a relay.
   */
  val orderParamClicked: Consumer<Unit> = Consumer { orderParamClickedImpl() }
  override val menuItemClicked: Consumer<RestaurantDetailRow.MenuItemRow> = menuItemClickedRelay
  override val searchButtonClicked: Consumer<Unit> = Consumer { searchButtonClickedImpl() }
  override val allergyGroupClicked: Consumer<String> = allergyGroupClickedRelay
  override val alcoholDisclaimerClicked: Consumer<Unit> = alcoholDisclaimerClickedRelay
  override val discardCartClicked: Consumer<MenuItemParams> = Consumer { discardCartClickedImpl(it) }
  override val listBeingDragged: Consumer<Boolean> = Consumer { listBeingDraggedImpl(it) }

  ////////////////
  // Peers
  override val searchQueryChanged: Consumer<String> = searchQueryChangedRelay
  /**
   * The view sets the mode here. The mode gates filtering, back navigation, search analytics and
   * nestedScrollEnabled.
   */
  override val updateViewMode: Consumer<SearchBarViewModes> = modeRelay
  override val cartButtonShouldBeVisibleChanged: Consumer<Boolean> = cartButtonShouldBeVisibleChangedRelay
  /**
   * Expects an index into the full row list.
   */
  override val visibleItemChanged: Consumer<Int> = visibleItemRelay
  override val orderParamVisibility: Consumer<Boolean> = orderParamVisibilityRelay
  override val motionProgress: Consumer<Float> = motionProgressRelay
  override val tabScrollingState: Consumer<CustomTabLayout.ScrollState> = tabScrollingStateRelay

  /**
   * Emits once with the pair chosen in init; None when a chosen URL is missing.
   */
  override val toolbarImage: Observable<Option<Tuple2<String, String>>> = toolbarImageRelay.observeOn(scheduler)
  override val errorVisibility: Observable<Boolean> = errorVisibilityRelay.observeOn(scheduler)
  override val recyclerViewPadding: Observable<Int> = recyclerViewPaddingRelay.observeOn(scheduler)
  override val cartButtonVisibility: Observable<Boolean> = cartButtonVisibilityRelay.observeOn(scheduler)
  override val loadingVisibility: Observable<Boolean> = loadingVisibilityRelay.observeOn(scheduler)
  override val isSwipeRefreshEnable: Observable<Boolean> = isSwipeRefreshEnableRelay.observeOn(scheduler)
  override val shouldCollapseAlcoholDisclaimer: Observable<Boolean> =
    shouldCollapseAlcoholDisclaimerRelay.observeOn(scheduler)
  override val backButtonVisibility: Observable<Boolean> = backButtonVisibilityRelay.observeOn(scheduler)
  /**
   * Addresses without text are skipped rather than shown as empty.
   */
  val addressText: Observable<String> =
    addressTextRelay.flatten().observeOn(scheduler)

  override val orderTypeText: Observable<String> =
    orderTypeTextRelay.flatten().observeOn(scheduler)

  override val noMatchFoundVisibility: Observable<Boolean> =
    noMatchFoundVisibilityRelay.observeOn(scheduler)

  override val listRows: Observable<List<RestaurantDetailRow>> =
    visibleListRelay.observeOn(scheduler)

  override val nestedScrollEnabled: Observable<Boolean> =
    modeRelay.map { it == SearchBarViewModes.SEARCHING }.observeOn(scheduler)

  override val offerMessage: Observable<String> =
    offerMessageRelay.flatten().observeOn(scheduler)

  override val bonusMessage: Observable<List<TextPart>> =
    bonusMessageRelay.flatten().observeOn(scheduler)

  /**
   * Uses the offer message, not offerTagVisibilityRelay: the tag shows when a discount message
   * exists.
   */
  override val offerTagVisibility: Observable<Boolean> =
    offerMessageRelay.map { it.isDefined() }.observeOn(scheduler)

  /**
   * true only when both the discount message and the bonus message are None.
   */
  override val offerMessageInvisibility: Observable<Boolean> =
    Observables.combineLatest(offerMessageRelay, bonusMessageRelay) { offer, bonus -> offer.isEmpty() && bonus.isEmpty() }
      .observeOn(scheduler)

  override val toolbarImageScrim: Observable<Float> =
    headerCollapsedRelay.map { if (it) 1f else 0f }.observeOn(scheduler)

  override val isStatusBarLight: Observable<Boolean> =
    isStatusBarLightRelay.distinctUntilChanged().observeOn(scheduler)

  /**
   * The menu is hidden while the error view or the no-match view is shown.
   */
  override val menuVisibility: Observable<Boolean> =
    Observables.combineLatest(
      errorVisibilityRelay,
      noMatchFoundVisibilityRelay
    ) { errorVisibility, noResultsVisibility -> !errorVisibility && !noResultsVisibility }
      .observeOn(scheduler)

  override val favouriteButtonVisibility: Observable<Boolean> =
    favouriteButtonVisibilityRelay.observeOn(scheduler)

  override val scrollToPosition: Observable<Int> = scrollToPositionRelay.observeOn(scheduler)
  override val selectedTab: Observable<RestaurantDetailRow.GroupHeaderRow> =
    updateTabRelay.observeOn(scheduler)

  override val headerCollapsed: Observable<Boolean> =
    headerCollapsedRelay.distinctUntilChanged().observeOn(scheduler)

  override val hideKeyboard: Observable<Unit> = hideKeyboardRelay.observeOn(scheduler)

  /**
   * Read on each access from the order manager rather than cached.
   */
  override val requestedTime: Long?
    get() = orderManager.requestedTimeOrNull

  // Losing changes nothing; Available is online, Lost and Unavailable offline.
  override val networkConnectivity: Observable<Boolean> =
    networkInfo.networkChanges()
      .filter { it !is NetworkChange.Losing }
      .map { it is NetworkChange.Available }
      .startWith(networkInfo.getCurrentInfo()?.isConnected ?: false)
      .observeOn(scheduler)

  /**
   * Emits only successful loads.
   */
  override val restaurant: Observable<RestaurantWithMenu> =
    restaurantRelay.flatten().observeOn(scheduler)

  /**
   * With no replay and no buffer, a value emitted while nothing collects is lost, and emit
   * suspends until slow collectors take it.
   */
  override val offersBannerInfoFlow = MutableSharedFlow<RestaurantOffersBannerInfo?>()

  /**
   * Collapsed points the chevron to -90 degrees and expanded points it to 90.
   */
  override val caretRotation: Observable<Float> =
    shouldCollapseAlcoholDisclaimerRelay.map { when (it) { true -> CHEVRON_COLLAPSE_ROTATION; else -> CHEVRON_EXPAND_ROTATION} }
      .observeOn(scheduler)

  // The partner's age gate page opens only when the flag is on and the server returns one; a 204
  // (no gate needed) or a failure comes back as an error and opens nothing.
  override fun checkIfAgeGateModalRequired(partnerId: String) {
    // The remote config check runs before any coroutine starts, so nothing is launched when the
    // modal is switched off.
    if (!ageGateModalRemoteConfigProvider.shouldShowAgeGateModal()) return
    viewModelScope.launch {
      // Runs inside viewModelScope, so the call is cancelled with the view model. Anything other
      // than Result.Success is ignored.
      val result = shouldShowAgeGateModal(partnerId)
      if (result is Result.Success) {
        navigateToRelay.accept(RestaurantDetailNavigation.AgeGateModal(result.value))
      }
    }
  }

  override fun addFreeItem(itemId: String) {
    addFreeItemRelay.accept(itemId)
  }

  /**
   * The ASAP side of the Either is left as is and becomes None, so an ASAP order sends no time; a
   * RequestedTime is sent as epoch milliseconds. The order type is paired with the response so the
   * transition subscriber can track it.
   */
  private fun loadRestaurant(network: LegacyNetwork, it: Tuple3<Coordinates, OrderType, Either<ASAP, RequestedTime>>) =
    network.getRestaurantDetails(
      restaurantId = restaurantSummary.id,
      coordinates = it.a,
      orderType = it.b,
      requestedTime = it.c.map { time -> time.requestedTime.toInstant().toEpochMilli() }.toOption()
    ).map { response -> response to it.b }

  private fun orderParamClickedImpl() {
    navigateToRelay.accept(RestaurantDetailNavigation.OrderParams)
  }

  /**
   * Forces the header collapsed before tracking, which also darkens the toolbar scrim.
   */
  private fun searchButtonClickedImpl() {
    headerCollapsedRelay.accept(true)
    trackEvent(GoogleTagManager.Engagement.MenuSearchBarClicked(restaurantSummary.id))
  }

  /**
   * The cart is cleared before opening the item, so the item screen starts with this restaurant's
   * empty cart. The params come from the RestaurantChanged dialog built in setUpNavigation.
   */
  private fun discardCartClickedImpl(params: MenuItemParams) {
    orderManager.clearCart()
    navigateToRelay.accept(RestaurantDetailNavigation.MenuDetail(params))
  }

  /**
   * Only the start of a drag hides the keyboard; false does nothing.
   */
  private fun listBeingDraggedImpl(it: Boolean) {
    if (it) {
      hideKeyboardRelay.accept(Unit)
    }
  }

  /**
   * Builds one header row per group, followed by its item rows, and then moves copies of the
   * popular items under the popular header.
   */
  private fun buildRows(tuple: Tuple6<Menu, Option<RestaurantFundedOffers>, String, Boolean, RestaurantType, Boolean>): List<RestaurantDetailRow> {
    val (menu, offers, restaurantId, isAlcoholVendor, restoType, isOpen) = tuple

    // fetch restaurant offers
    fetchRestaurantOffers(menu.menuGroups, isOpen)

    // Popular status comes from top5PopularItems, not from the popularItems list checked in
    // addPopularItemsToMenu.
    val popularItemIds = menu.top5PopularItems.map { it.id }

    // Menu without the age verification groups
    val staticMenuGroups = menu.menuGroups
      .filter { !it.name.contains("Age Verification") }

    // Groups whose name contains "Age Verification" are left out of the rows entirely.
    val plainItems = staticMenuGroups.flatMap { group ->
      listOf<RestaurantDetailRow>() + buildHeader(group, isAlcoholVendor, restoType) + buildMenuItems(group, offers, restaurantId, popularItemIds)
    }

    // -1 when the menu has no popular header, for example when addPopularItemsToMenu did not
    // insert one.
    val indexOfPopularGroup = plainItems.indexOfFirst { isPopularGroupHeader(it) }
    // Copies of item rows whose id is among the popular ids, taken from the groups in their menu
    // order.
    val popularItems = buildPopularItems(popularItemIds, plainItems)

    // With no popular items the popular header is dropped. Otherwise the copies go right after it.
    // For example, with rows [A, B, POPULAR, C] and popular copies [p1, p2], the result is [A, B,
    // POPULAR, p1, p2, C]. If there is no popular header, the index is -1, so the first slice is
    // empty and the copies lead the list.
    return when {
      popularItems.isEmpty() -> plainItems.filter { !isPopularGroupHeader(it) }
      else -> {
        val popularGroupHeader = plainItems.subList(0, indexOfPopularGroup + 1)
        val restOfTheMenu = plainItems.subList(indexOfPopularGroup + 1, plainItems.size)
        popularGroupHeader + popularItems + restOfTheMenu
      }
    }
  }

  /**
   * The query is split on single spaces, and blank pieces are dropped, so "  spicy  chicken "
   * gives [spicy, chicken].
   */
  private fun filterRows(triple: Triple<List<RestaurantDetailRow>, String, SearchBarViewModes>): List<RestaurantDetailRow> {
    val (unfilteredRows, searchQuery, mode) = triple
    val splitQuery = searchQuery.trim().split(" ").filter { it.isNotBlank() }
    return if (splitQuery.isNotEmpty() && mode == SearchBarViewModes.SEARCHING) {
      unfilteredRows.filter {
        // Every word of the query has to match
        it is Searchable &&
          splitQuery.all { query -> (it as Searchable).matches(query) } &&
          shouldShowItem(it)
      }
    } else {
      // In normal mode, or when the query has no words, the rows pass through unchanged, including
      // non-searchable rows such as the allergy row.
      unfilteredRows
    }
  }

  /**
   * Returns a copy of the menu with the popular group added, or the same menu when the rule is not
   * met. The popular group has no items; its rows come from buildRows.
   */
  internal fun addPopularItemsToMenu(menu: Menu): Menu {
    // The popular items group goes in front of the first group whose prices add up
    // to more than MIN_CENTS_PRICE, if the menu has popular items and no popular group yet.
    val menuGroupIndex = menu.menuGroups.indexOfFirst { group ->
      group.menuItems.sumOf { it.centsPrice } > MIN_CENTS_PRICE
    }
    // For example, with group totals of 1500 and 2500 cents the index is 1, so the popular group
    // lands between them. If the first group already exceeds 2000 cents the index is 0 and nothing
    // is inserted; if no group does, it is -1 and nothing is inserted.
    return if (menuGroupIndex > 0 &&
      menu.popularItems.toOption().map { it.items.isNotEmpty() }.orFalse() &&
      !menuHasPopularGroup(menu)
    ) {
      menu.copy(
        menuGroups =
          menu.menuGroups.subList(0, menuGroupIndex) +
            // The popular items group that is added to the menu.
            createPopularMenuGroup() +
            // The rest of the menuGroups.
            menu.menuGroups.subList(menuGroupIndex, menu.menuGroups.size)
      )
    } else {
      menu
    }
  }

  /**
   * The disclaimer row is built for every group but is only used when a group's id equals the
   * allergy view type's name. That group becomes an allergy row followed by the disclaimer; every
   * other group becomes a single header row.
   */
  private fun buildHeader(menuGroup: MenuGroup, isAlcoholVendor: Boolean, restoType: RestaurantType): List<RestaurantDetailRow> {
    val alcoholDisclaimerRow =
      when (isAlcoholVendor || restoType == RestaurantType.ALCOHOL) {
        true -> listOf(RestaurantDetailRow.AlcoholDisclaimerRow)
        else -> emptyList()
      }
    return when (menuGroup.id) {
      RestaurantDetailRow.ViewType.ALLERGY_GROUP.toString() ->
        listOf<RestaurantDetailRow>() +
          RestaurantDetailRow.AllergyGroupRow(menuGroup.description) +
          alcoholDisclaimerRow
      else -> {
        // The popular header gets the popular icon and is left out of search results.
        listOf<RestaurantDetailRow>() +
          RestaurantDetailRow.GroupHeaderRow(
            id = menuGroup.id,
            name = menuGroup.name,
            description = menuGroup.description,
            descriptionVisibility = !menuGroup.description.isNullOrEmpty(),
            showPopularIcon = menuGroup.id == POPULAR_GROUP_ID,
            isShownOnItemSearch = menuGroup.id != POPULAR_GROUP_ID
          )
      }
    }
  }

  /**
   * Turns each item of the group into one row, in menu order.
   */
  private fun buildMenuItems(
    group: MenuGroup,
    offers: Option<RestaurantFundedOffers>,
    restaurantId: String,
    popularItemsIds: List<String>
  ): List<RestaurantDetailRow.MenuItemRow> = mutableListOf<RestaurantDetailRow.MenuItemRow>().let {
    // Sold-out items use the disabled text attributes for both name and description.
    group.menuItems.forEach { menuItem ->

      val nameTextAttr =
        if (menuItem.available) ca.lorsazo.customer.analytics.R.attr.content_default
        else ca.lorsazo.customer.analytics.R.attr.content_disabled
      val descriptionTextAttr =
        if (menuItem.available) ca.lorsazo.customer.analytics.R.attr.content_subdued
        else ca.lorsazo.customer.analytics.R.attr.content_disabled

      // A zero price shows the see-item text instead of $0.00.
      val priceString = when (menuItem.centsPrice) {
        0L -> resources.getString(R.string.vhmi_see_item)
        else -> currencyFormatter.formatCentsToDollars(menuItem.centsPrice)
      }

      // A primary image needs an imageUrl, an available item and the isPrimary flag.
      val hasPrimaryImage = menuItem.imageUrl.toOption()
        .map { menuItem.available && menuItem.isPrimary }
        .orFalse()

      // A secondary image needs a mediumImageUrl and an imageUrl, an available item, and no
      // isPrimary flag. A sold-out item shows neither image.
      val hasSecondaryImage = menuItem.mediumImageUrl.toOption()
        .map { menuItem.imageUrl != null && menuItem.available && !menuItem.isPrimary }
        .orFalse()

      // Marks the item in its own group; the copies made by buildPopularItems have this flag
      // cleared.
      val isPopularItem = popularItemsIds.contains(menuItem.id)

      // Tag the menu item as searchable if it isn't in the popular items group
      val isShownOnItemSearch = group.id != POPULAR_GROUP_ID

      // The description can take 3 lines when the item has a medium image and 2 otherwise. The
      // offer tag and the offer minimum are looked up per item in the restaurant's active offers.
      val item = RestaurantDetailRow.MenuItemRow(
        id = menuItem.id,
        name = menuItem.name,
        description = menuItem.description.orEmpty(),
        descriptionVisibility = !menuItem.description.isNullOrBlank(),
        nameColor = nameTextAttr,
        descriptionColor = descriptionTextAttr,
        descriptionMaxLines = menuItem.mediumImageUrl.toOption()
          .map { 3 }
          .getOrElse { 2 },
        price = priceString,
        isSoldOut = !menuItem.available,
        primaryImageUrl = when (hasPrimaryImage) {
          true -> menuItem.imageUrl.toOption()
          else -> None
        },
        secondaryImageUrl = when (hasSecondaryImage) {
          true -> menuItem.imageUrl.toOption()
          else -> None
        },
        isPrimaryImageVisible = hasPrimaryImage,
        isSecondaryImageVisible = hasSecondaryImage,
        menuGroupName = group.name.toOption(),
        menuGroupDescription = group.description.toOption(),
        offerTag = rfoAndroidService.getItemOfferTag(menuItem.id, offers, restaurantId),
        offerMinimum = rfoAndroidService.getMenuItemOfferMinimumAmount(menuItem.id, offers, restaurantId).map { currencyFormatter.formatCentsToDollars(it) },
        isPopular = isPopularItem,
        isShownOnItemSearch = isShownOnItemSearch
      )

      it.add(item)
    }
    it
  }

  /**
   * The copies hide the primary image and have both isPopular and isShownOnItemSearch set to
   * false. Search therefore skips them, and createMenuParams still treats them as popular through
   * !isShownOnItemSearch.
   */
  private fun buildPopularItems(
    popularItemsIds: List<String>,
    menuItems: List<RestaurantDetailRow>
  ): List<RestaurantDetailRow> {

    return menuItems
      .filter { it is RestaurantDetailRow.MenuItemRow && popularItemsIds.contains(it.id) }
      .let { items ->
        when {
          items.isEmpty() -> listOf()
          else -> {
            items.mapNotNull { row ->
              when (row) {
                is RestaurantDetailRow.MenuItemRow -> row.copy(
                  isPrimaryImageVisible = false,
                  isPopular = false,
                  isShownOnItemSearch = false
                )
                else -> null
              }
            }
          }
        }
      }
  }

  /**
   * The image URL is the primary one, or else the secondary one, or else null. The photo type
   * follows the visibility flags, with primary checked first.
   */
  private fun createMenuParams(
    restaurant: RestaurantWithMenu,
    menuItem: RestaurantDetailRow.MenuItemRow
  ) =
    MenuItemParams(
      restaurantId = restaurant.id,
      orderType = orderManager.selectedOrderType,
      item = Either.left(
        MenuParams(
          id = menuItem.id,
          name = menuItem.name,
          imageUrl = menuItem.primaryImageUrl.or(menuItem.secondaryImageUrl).orNull(),
          photoType = when {
            menuItem.isPrimaryImageVisible -> GoogleTagManager.ItemPhoto.PRIMARY
            menuItem.isSecondaryImageVisible -> GoogleTagManager.ItemPhoto.SECONDARY
            else -> GoogleTagManager.ItemPhoto.NONE
          }
        )
      ),
      menuShowSpecialInstructions = restaurant.menuItemSpecialInstructions,
      offerMinimum = rfoAndroidService.getMenuItemOfferMinimumAmount(menuItem.id, restaurant.activeRestaurantOffers.toOption(), restaurant.id).orNull(),
      isPopular = menuItem.isPopular || !menuItem.isShownOnItemSearch
    )

  /**
   * Has no items; buildRows fills this group with copies of the popular item rows.
   */
  private fun createPopularMenuGroup(): MenuGroup =
    MenuGroup(
      id = POPULAR_GROUP_ID,
      name = resources.getString(R.string.popular_item_header_title),
      description = resources.getString(R.string.popular_item_header_description),
      menuItems = emptyList(),
      allowPickup = true,
      allowDelivery = true
    )

  /**
   * true only when free delivery data exists and its fee is exactly 0 cents.
   */
  internal fun isFreeDelivery(restaurantWithMenuOption: Option<RestaurantWithMenu>): Boolean {
    return when (restaurantWithMenuOption) {
      is Some -> restaurantWithMenuOption.t.freeDelivery.map { it.fee == 0L }.orFalse()
      is None -> false
    }
  }

  /**
   * true when the active offers list at least one free item. It is false when there are no offers.
   */
  internal fun isFreeItem(restaurantWithMenuOption: Option<RestaurantWithMenu>): Boolean {
    return when (restaurantWithMenuOption) {
      is Some -> !restaurantWithMenuOption.t.activeRestaurantOffers?.freeItems.isNullOrEmpty()
      is None -> false
    }
  }

  private fun menuHasPopularGroup(menu: Menu) = menu.menuGroups
    .any { it.id == POPULAR_GROUP_ID }

  /**
   * Item clicks before a restaurant has loaded are dropped by withLatestFrom. When the cart
   * belongs to another restaurant, a dialog is shown instead of navigating, and it carries the
   * params that discardCartClicked expects.
   */
  private fun setUpNavigation() {
    disposables += menuItemClickedRelay
      .withLatestFrom(restaurantRelay.flatten())
      .subscribe {
        val (menuItem, restaurant) = it
        when (orderManager.isSwitchingRestaurants(restaurant.id)) {
          true -> {
            showDialogRelay
              .accept(
                RestaurantDetailDialogs.RestaurantChanged(
                  message = resources.getString(R.string.frd_cart_switch_message).format(orderManager.restaurantName()),
                  negativeButtonText = resources.getString(android.R.string.cancel),
                  positiveButtonText = resources.getString(R.string.frd_cart_switch_discard),
                  menuParams = createMenuParams(restaurant, menuItem)
                )
              )
          }
          else -> {
            val menuItemParams = createMenuParams(restaurant, menuItem)
            navigateToRelay.accept(RestaurantDetailNavigation.MenuDetail(menuItemParams))
          }
        }
      }

    // Back clicks outside search mode emit nothing here.
    disposables += backButtonClickedRelay
      .withLatestFrom(modeRelay)
      .filter { it.second == SearchBarViewModes.SEARCHING }
      .map {
        RestaurantDetailNavigation.Back
      }
      .subscribe(navigateToRelay)

    // Holds the latest free-item modal, so the debounce below sees each value.
    val showModal = BehaviorRelay.create<RestaurantDetailNavigation.FreeItemModal>()
    // The modal is looked up once at construction and again on every viewCreatedRelay event.
    // Lookups that return None are skipped.
    disposables += Observable.merge(
      rfoAndroidService.rfoModal(restaurantSummary.id.toOption()),
      viewCreatedRelay.flatMap { rfoAndroidService.rfoModal(restaurantSummary.id.toOption()) }
    )
      .flatten()
      .map {
        RestaurantDetailNavigation.FreeItemModal(it)
      }
      .subscribe(showModal)

    // Of several modals within RFO_MODAL_DEBOUNCE ms, only the last one navigates.
    disposables += showModal
      .debounce(RFO_MODAL_DEBOUNCE, TimeUnit.MILLISECONDS)
      .subscribe {
        navigateToRelay.accept(it)
      }
  }

  /**
   * Does nothing while no banner info is loaded. For FreeItemInfo, the name is taken from the
   * first menu item whose id matches, or set to null if none does.
   */
  internal fun updateOffersInfo(menuGroups: List<MenuGroup>, isRestaurantOpen: Boolean) {
    offersBannerInfo?.let {
      if (offersBannerInfo is RestaurantOffersBannerInfo.FreeItemInfo) {
        val menuItem = menuGroups.flatMap { menuGroup -> menuGroup.menuItems }
        val freeMenuItem =
          menuItem.firstOrNull { (offersBannerInfo as RestaurantOffersBannerInfo.FreeItemInfo).menuItemId == it.id }
        (offersBannerInfo as RestaurantOffersBannerInfo.FreeItemInfo).menuItemName =
          freeMenuItem?.name
      }
      // Written onto the same object that offersBannerInfoFlow emits, so collectors receive the
      // mutated instance.
      offersBannerInfo?.isOpen = isRestaurantOpen
      viewModelScope.launch { offersBannerInfoFlow.emit(offersBannerInfo) }
    }
  }

  /**
   * Used by cartMessages to keep this content type off the screen.
   */
  private fun shouldCartMessageShowOnScreen(message: Content) =
    message != Content.STACKED_ALCOHOL_RESTRICTION

  /**
   * An Option of None means there is nothing to emit. A Some with an empty list still produces a
   * CartMessage dialog event.
   */
  private fun cartMessages(state: CartState): Option<List<String>> = when (state) {
    is CartState.Loading -> None
    is CartState.Error -> Some(emptyList())
    is CartState.Success -> state.value
      .map { cart ->
        cart.messages.mapNotNull {
          when (shouldCartMessageShowOnScreen(it.content)) {
            true -> it.text
            else -> null
          }
        }
      }
      .or(Some(emptyList()))
  }

  /**
   * Only header rows and item rows flagged for search can appear in results; allergy and
   * disclaimer rows never can.
   */
  private fun shouldShowItem(item: RestaurantDetailRow): Boolean =
    ((item is RestaurantDetailRow.GroupHeaderRow) && item.isShownOnItemSearch) ||
      ((item is RestaurantDetailRow.MenuItemRow) && item.isShownOnItemSearch)

  /**
   * Each call starts a new collection in viewModelScope, once per row build. Each non-null
   * emission reloads the banner info and pushes it with the menu groups from that build.
   */
  private fun fetchRestaurantOffers(menuGroups: List<MenuGroup>, isRestoOpen: Boolean) {
    viewModelScope.launch {
      // Keeps the latest flow requested for this restaurant's id.
      isOffersFetched = restaurantOffersRepository.getOffersForStep3(restaurantSummary.id)
      isOffersFetched?.collect(object : FlowCollector<RestaurantFundedOffers?> {
        override suspend fun emit(value: RestaurantFundedOffers?) {
          if (value != null) {
            offersBannerInfo = restaurantOffersRepository.getRestaurantOfferBannerInfoForStep3()
            updateOffersInfo(menuGroups, isRestoOpen)
          }
        }
      })
    }
  }

  /**
   * Matches header rows by POPULAR_GROUP_ID only; item rows never match.
   */
  private fun isPopularGroupHeader(row: RestaurantDetailRow): Boolean {
    return when (row) {
      is RestaurantDetailRow.GroupHeaderRow -> row.id == POPULAR_GROUP_ID
      else -> false
    }
  }

  private var isOffersFetched: Flow<RestaurantFundedOffers?>? = null

  /**
   * Set once, when the view model is built; changes made later elsewhere are not reflected here.
   */
  private fun setupFavouriteRestaurant() {
    favouriteButtonVisibilityRelay.accept(favouriteUtils.shouldShowFavourites())
  }

  companion object {
    private const val CHEVRON_COLLAPSE_ROTATION = -90f
    private const val CHEVRON_EXPAND_ROTATION = 90f

    /**
     * Motion progress above this turns the status bar light.
     */
    private const val STATUS_BAR_LIGHT_OFFSET = 0.6f
    /**
     * Shared between the inserted group, its header row and the search exclusion checks.
     */
    const val POPULAR_GROUP_ID = "POPULAR"
    // Total price in cents a menu group has to exceed for the popular items group to go in front of it
    private const val MIN_CENTS_PRICE = 2000L
    /**
     * Milliseconds of quiet typing before the rows are filtered.
     */
    private const val SEARCH_DEBOUNCE = 300L
    /**
     * Milliseconds the free-item modal waits for a newer one before navigating.
     */
    private const val RFO_MODAL_DEBOUNCE = 300L
    /**
     * Minimum characters a query needs before an item click tracks it as a search.
     */
    private const val MIN_SEARCH_LENGTH_FOR_ANALYTICS = 3
  }
}
