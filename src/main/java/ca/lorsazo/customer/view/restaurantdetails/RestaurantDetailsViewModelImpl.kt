/*
 * Builds the restaurant details screen state from the order manager, the network and view inputs,
 * and exposes it as streams delivered on the given scheduler. Changes to the order address, order
 * type or requested time, or a retry, load the restaurant with its menu. The result is turned into
 * header and item rows, and search mode filters those rows for display. Private relays hold the
 * state between inputs and outputs: behavior relays keep the latest value for late subscribers,
 * and publish relays carry one-off events such as navigation, dialogs and scroll requests. Every
 * subscription made in init is added to disposables.
 */
package ca.lorsazo.customer.view.restaurantdetails

import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.Tuple2
import arrow.core.Tuple3
import arrow.core.getOrElse
import arrow.core.toOption
import arrow.instances.option.applicative.tupled

import ca.lorsazo.customer.extras.extensions.flatten
import ca.lorsazo.customer.extras.extensions.orEmpty
import ca.lorsazo.customer.extras.extensions.orFalse
import ca.lorsazo.customer.extras.extensions.zipWithPrevious
import ca.lorsazo.customer.model.MenuItemParams
import ca.lorsazo.customer.model.MenuParams
import ca.lorsazo.customer.model.RestaurantSummary
import ca.lorsazo.customer.model.RestaurantWithMenu
import ca.lorsazo.customer.services.CartState
import ca.lorsazo.customer.services.Formatter
import ca.lorsazo.customer.services.OrderManager
import ca.lorsazo.customer.services.Resources
import ca.lorsazo.customer.services.analytics.GoogleTagManager
import ca.lorsazo.customer.services.analytics.payloads.ViewMenu
import ca.lorsazo.customer.services.network.LegacyNetwork
import ca.lorsazo.customer.ui.views.CustomTabLayout

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.lorretor.lorsazo_android.R

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom

import java.util.concurrent.TimeUnit

/**
 * The state is wired once in init, so the view only pushes values into the Consumer inputs and
 * subscribes to the outputs; a new summary or scheduler needs a new instance.
 */
class RestaurantDetailsViewModelImpl(
        private val resources: Resources,
        private val orderManager: OrderManager,
        private val formatter: Formatter,
        network: LegacyNetwork,
        restaurantSummary: RestaurantSummary,
        scheduler: Scheduler
) : RestaurantDetailsViewModel() {

    /**
     * Pair of image URLs chosen from the screen density in init; it is set once and never changed.
     */
    private val toolbarImageRelay = BehaviorRelay.create<Option<Tuple2<String, String>>>()
    /**
     * Holds None after a failed load and Some with the loaded restaurant after a successful one.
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
     * Unfiltered rows built from the menu groups; tab lookups and scroll tracking index into this
     * list, not the filtered one.
     */
    private val listRowsRelay = BehaviorRelay.createDefault<List<RestaurantDetailRow>>(listOf())
    /**
     * Rows actually shown, which are the search result while searching with a non-blank query.
     */
    private val visibleListRelay = BehaviorRelay.createDefault<List<RestaurantDetailRow>>(listOf())
    /**
     * List position reported by the view, used to pick which group header the tab bar shows.
     */
    private val visibleItemRelay = BehaviorRelay.createDefault(0)
    private val recyclerViewPaddingRelay = BehaviorRelay.createDefault(0) // the bottom padding changes depending on whether the cart button is visible or not
    private val modeRelay = BehaviorRelay.createDefault<ViewMode>(ViewMode.NORMAL)
    private val cartButtonVisibilityRelay = BehaviorRelay.createDefault(false)
    private val loadingVisibilityRelay = BehaviorRelay.createDefault(true)
    private val searchButtonVisibilityRelay = BehaviorRelay.createDefault(true)

    private val offerMessageRelay = BehaviorRelay.createDefault<Option<String>>(None)

    /**
     * Fired by the retry button; the load pipeline combines it with the order parameters to
     * re-request the menu.
     */
    private val reloadRestaurant = PublishRelay.create<Unit>()

    private val backButtonClickedRelay = PublishRelay.create<Unit>()
    private val menuItemClickedRelay = PublishRelay.create<RestaurantDetailRow.MenuItemRow>()
    private val tabSelectedRelay = PublishRelay.create<TabStubs>()

    // Internal Relays
    private val updateTabRelay = PublishRelay.create<RestaurantDetailRow.GroupHeaderRow>()
    /**
     * Can receive -1 when no header matches the selected tab's name.
     */
    private val scrollToPositionRelay = PublishRelay.create<Int>()
    private val cartButtonShouldBeVisibleChangedRelay = PublishRelay.create<Boolean>()
    private val hideKeyboardRelay = PublishRelay.create<Unit>()
    private val motionProgressRelay = PublishRelay.create<Float>()
    private val tabScrollingStateRelay = PublishRelay.create<CustomTabLayout.ScrollState>()

    // Navigation/Dialogs
    private val navigateToRelay = PublishRelay.create<RestaurantDetailNavigation>()
    private val showDialogRelay = PublishRelay.create<RestaurantDetailDialogs>()


    /**
     * The default empty query lets the filter and the click tracking read a value before the user
     * types.
     */
    private val searchQueryChangedRelay = BehaviorRelay.createDefault("")

    /**
     * Read once at construction and used as the list bottom padding while the cart button is
     * shown.
     */
    private val cartButtonHeight = resources.getDimensionPixelSize(R.dimen.cart_button_height)

    /**
     * Every output uses observeOn(scheduler), so values pushed from any thread reach the view on
     * that scheduler.
     */
    override val navigateTo = navigateToRelay.observeOn(scheduler)
    override val showDialog = showDialogRelay.observeOn(scheduler)
    override val tabSelected: Consumer<TabStubs> = tabSelectedRelay
    override val backButtonClicked: Consumer<Unit> = backButtonClickedRelay
    override val retryButtonClicked: Consumer<Unit> = reloadRestaurant
    /**
     * Navigates straight away, without checking the view mode.
     */
    override val orderParamClicked = Consumer<Unit> { navigateToRelay.accept(RestaurantDetailNavigation.OrderParams) }
    override val menuItemClicked: Consumer<RestaurantDetailRow.MenuItemRow> = menuItemClickedRelay
    /**
     * Collapsing the header here also drives the toolbar scrim to fully opaque.
     */
    override val searchButtonClicked = Consumer<Unit> {
        headerCollapsedRelay.accept(true)
        trackEvent(GoogleTagManager.Engagement.MenuSearchBarClicked)
    }
    /**
     * Called from the restaurant-changed dialog: the cart is cleared before navigating, so the
     * menu detail opens with an empty cart.
     */
    override val discardCartClicked = Consumer<MenuItemParams> {
        orderManager.clearCart()
        navigateToRelay.accept(RestaurantDetailNavigation.MenuDetail(it))
    }
    /**
     * Only the start of a drag (true) hides the keyboard; false is ignored.
     */
    override val listBeingDragged = Consumer<Boolean> {
        if (it) {
            hideKeyboardRelay.accept(Unit)
        }
    }
    override val searchQueryChanged: Consumer<String> = searchQueryChangedRelay
    override val updateViewMode: Consumer<ViewMode> = modeRelay
    override val cartButtonShouldBeVisibleChanged: Consumer<Boolean> = cartButtonShouldBeVisibleChangedRelay
    override val visibleItemChanged: Consumer<Int> = visibleItemRelay
    override val orderParamVisibility: Consumer<Boolean> = orderParamVisibilityRelay
    override val motionProgress: Consumer<Float> = motionProgressRelay
    override val tabScrollingState: Consumer<CustomTabLayout.ScrollState> = tabScrollingStateRelay

    // Outputs
    override val toolbarImage = toolbarImageRelay
            .observeOn(scheduler)
    override val errorVisibility = errorVisibilityRelay
            .observeOn(scheduler)
    override val recyclerViewPadding = recyclerViewPaddingRelay
            .observeOn(scheduler)
    override val cartButtonVisibility = cartButtonVisibilityRelay
            .observeOn(scheduler)
    override val loadingVisibility = loadingVisibilityRelay
            .observeOn(scheduler)
    override val isSwipeRefreshEnable = isSwipeRefreshEnableRelay
            .observeOn(scheduler)
    override val searchButtonVisibility = searchButtonVisibilityRelay
            .observeOn(scheduler)
    /**
     * addressText and orderTypeText unwrap the Option values held by their relays before they
     * reach the view.
     */
    override val addressText = addressTextRelay
            .flatten()
            .observeOn(scheduler)
    override val orderTypeText = orderTypeTextRelay
            .flatten()
            .observeOn(scheduler)
    override val noMatchFoundVisibility = noMatchFoundVisibilityRelay
            .observeOn(scheduler)
    override val listRows = visibleListRelay // the visible (filtered) list
            .observeOn(scheduler)
    /**
     * Nested scrolling is enabled only in NORMAL mode.
     */
    override val nestedScrollEnabled = modeRelay
            .map { it == ViewMode.NORMAL }
            .observeOn(scheduler)
    override val offerMessage = offerMessageRelay
            .flatten()
            .observeOn(scheduler)
    /**
     * True when there is no offer message, so the view hides the offer banner.
     */
    override val offerMessageInvisibility = offerMessageRelay
            .map { it.isEmpty() }
            .observeOn(scheduler)
    /**
     * Full scrim (1f) while the header is collapsed, none (0f) otherwise.
     */
    override val toolbarImageScrim = headerCollapsedRelay
            .map { if (it) 1f else 0f }
            .observeOn(scheduler)
    override val isStatusBarLight = isStatusBarLightRelay
            .distinctUntilChanged()
            .observeOn(scheduler)
    /**
     * The menu is visible only when neither the error view nor the no-match view is showing.
     */
    override val menuVisibility = Observables.combineLatest(errorVisibilityRelay, noMatchFoundVisibilityRelay)
            .map { (isError, isNoResult) -> !isError && !isNoResult }
            .observeOn(scheduler)
    override val scrollToPosition = scrollToPositionRelay
            .observeOn(scheduler)
    override val selectedTab = updateTabRelay
            .observeOn(scheduler)
    override val headerCollapsed = headerCollapsedRelay
            .distinctUntilChanged()
            .observeOn(scheduler)
    override val hideKeyboard = hideKeyboardRelay
            .observeOn(scheduler)
    /**
     * The flattened relay emits plain restaurants, matching the declared type.
     */
    override val restaurant: Observable<RestaurantWithMenu> = restaurantRelay
            .flatten()
            .observeOn(scheduler)

    /**
     * Picks image URLs by density: up to 1.5 gives (small, small), up to 2.0 gives (medium,
     * medium), and above that, for example 3.0, gives (medium, large).
     */
    init {
        toolbarImageRelay.accept(
                if (resources.displayMetricsDensity <= 1.5)
                    tupled(restaurantSummary.images.menuSmallUrl, restaurantSummary.images.menuSmallUrl)
                else if (resources.displayMetricsDensity <= 2.0)
                    tupled(restaurantSummary.images.menuMediumUrl, restaurantSummary.images.menuMediumUrl)
                else
                    tupled(restaurantSummary.images.menuMediumUrl, restaurantSummary.images.menuLargeUrl)
        )

        // Of each pair from zipWithPrevious only the second value is kept; switchMap means a newer
        // value replaces an older one still waiting on the scheduler.
        val cartButtonVisibilityDisposable = cartButtonShouldBeVisibleChangedRelay
                .zipWithPrevious()
                .switchMap { (_, isVisible) -> Observable.just(isVisible).observeOn(scheduler) }
                .subscribe(cartButtonVisibilityRelay)

        // Visible cart button gives cartButtonHeight as padding and hidden gives 0;
        // distinctUntilChanged skips repeated equal paddings.
        val recyclerViewPaddingDisposable = cartButtonVisibilityRelay
                .map { isVisible -> if (isVisible) cartButtonHeight else 0 }
                .distinctUntilChanged()
                .subscribe(recyclerViewPaddingRelay)

        // startWith makes the first load happen without a retry click, because combineLatest waits
        // until every source has emitted.
        val reload = reloadRestaurant.startWith(Unit)
        val coordinates = orderManager.getAddress().map { it.coordinates }
        val addressCoordinates = coordinates.flatten().distinctUntilChanged()
        val orderType = orderManager.getOrderType().distinctUntilChanged()
        val time = orderManager.getRequestedTime().distinctUntilChanged()
        // Nothing loads until coordinates, order type and requested time have each emitted; a
        // retry re-emits the latest trio, and any changed parameter triggers a new request.
        val orderParams = Observables.combineLatest(reload, addressCoordinates, orderType, time) { _, location, type, requestTime ->
            Tuple3(location, type, requestTime)
        }

        // The spinner is shown for each new parameter set; switchMapSingle drops the response of a
        // request still pending when new parameters arrive, and the order type travels with the
        // response for analytics.
        val composite = orderParams
                .doOnNext { loadingVisibilityRelay.accept(true) }
                .switchMapSingle { (location, type, requestTime) ->
                    network.getRestaurantWithMenu(restaurantSummary.id, location, type, requestTime)
                            .map { response -> response to type }
                }
                .subscribe { (response, type) ->
                    when (response) {
                        is Either.Right -> {
                            // On success the error view is cleared, the restaurant is published
                            // and stored as the order manager's current restaurant, and a ViewMenu
                            // payload is tracked.
                            val result = response.b
                            errorVisibilityRelay.accept(false)
                            restaurantRelay.accept(result.toOption())
                            orderManager.currentRestaurant = (result)
                            trackPayload(ViewMenu(result, type))
                        }
                        is Either.Left -> {
                            // On failure the restaurant becomes None and the error view is shown.
                            restaurantRelay.accept(None)
                            errorVisibilityRelay.accept(true)
                        }
                    }
                    // The spinner is hidden after either outcome.
                    loadingVisibilityRelay.accept(false)
                }

        // Each menu group becomes one header row followed by its item rows, so a group with two
        // items yields three rows and a group with no items yields only its header.
        val grouping = restaurantRelay.flatten()
                .map { it.menuGroups }
                .map { groups ->
                    groups.flatMap { group ->
                        val header = listOf<RestaurantDetailRow>(RestaurantDetailRow.GroupHeaderRow(
                                group.name,
                                group.description.orNull(),
                                group.description.map { it.isNotEmpty() }.orFalse()))
                        // Unavailable items have title and description greyed out and are marked
                        // as deactivated.
                        val itemRows = group.menuItems.map { item ->
                            val titleColor = if (item.available) R.color.primaryBlack else R.color.greyDeactivated
                            val descriptionColor = if (item.available) R.color.greyText else R.color.greyDeactivated
                            // A price of 0 cents shows the see-item text instead of an amount; any
                            // other value, such as 1250, goes through
                            // formatter.formatCentsToDollars.
                            val price = if (item.centsPrice == 0L)
                                resources.getString(R.string.vhmi_see_item)
                            else
                                formatter.formatCentsToDollars(item.centsPrice)
                            // The primary image shows only when an image URL exists and the item
                            // is both available and primary.
                            val isPrimaryImageVisible = item.imageUrl
                                    .map { item.available && item.isPrimary }
                                    .orFalse()
                            // The secondary image needs both the medium and the regular image URL,
                            // an available item, and a non-primary item.
                            val isSecondaryImageVisible = item.mediumImageUrl
                                    .map { item.imageUrl.isDefined() && item.available && !item.isPrimary }
                                    .orFalse()
                            // rows with a medium image allow up to 3 description lines
                            val maxLines = item.mediumImageUrl.map { 3 }.getOrElse { 2 }
                            // The image URLs are filtered by their visibility flags, so a hidden
                            // image is passed as None rather than as a URL.
                            RestaurantDetailRow.MenuItemRow(
                                    item.id,
                                    item.name,
                                    item.description.orEmpty(),
                                    item.description.map { it.isNotBlank() }.orFalse(),
                                    titleColor,
                                    descriptionColor,
                                    maxLines,
                                    price,
                                    !item.available,
                                    item.imageUrl.filter { isPrimaryImageVisible },
                                    item.mediumImageUrl.filter { isSecondaryImageVisible },
                                    isPrimaryImageVisible,
                                    isSecondaryImageVisible)
                        }
                        header + itemRows
                    }
                }
                .subscribe(listRowsRelay)

        // Typing is debounced by searchQueryDebounceMs on the given scheduler, so filtering runs
        // once the query has been still for that long.
        val searchQuery = searchQueryChangedRelay
                .startWith("")
                .debounce(searchQueryDebounceMs, TimeUnit.MILLISECONDS, scheduler)
        // Only in SEARCHING mode with a non-blank query are the rows filtered, to the item rows
        // whose name contains the query in any case; header rows are dropped. Any other
        // combination shows all rows, headers included.
        val modes = Observables.combineLatest(listRowsRelay, searchQuery, modeRelay)
                .map { (rows, query, mode) ->
                    if (mode == ViewMode.SEARCHING && query.isNotBlank()) {
                        rows.filter { it is RestaurantDetailRow.MenuItemRow && it.name.contains(query, ignoreCase = true) }
                    } else rows
                }
                .withLatestFrom(modeRelay)
                .subscribe { (rows, mode) ->
                    visibleListRelay.accept(rows)
                    // The no-match view appears only when searching and nothing is left, so an
                    // empty menu in NORMAL mode does not trigger it.
                    noMatchFoundVisibilityRelay.accept(rows.isEmpty() && mode == ViewMode.SEARCHING)
                }


        // The search button shows only in NORMAL mode.
        val modeVisibility = modeRelay
                .map { mode -> mode == ViewMode.NORMAL }
                .subscribe(searchButtonVisibilityRelay)

        // Each distinct address publishes its formatted address as the address text.
        val currentAddressText = orderManager.getAddress()
                .distinctUntilChanged()
                .map { address -> address.formattedAddress.toOption() }
                .subscribe(addressTextRelay)

        // The order type text is the type's toString value.
        val orderTypeText = orderManager.getOrderType()
                .distinctUntilChanged()
                .map { type -> type.toString().toOption() }
                .subscribe(orderTypeTextRelay)

        // Back navigates only in NORMAL mode; clicks in any other mode are dropped here.
        val backButton = backButtonClickedRelay
                .withLatestFrom(modeRelay)
                .filter { (_, mode) -> mode == ViewMode.NORMAL }
                .map { RestaurantDetailNavigation.Back }
                .subscribe(navigateToRelay)

        // The status bar turns light when the order parameters are hidden and the motion progress
        // has reached 1; nothing is emitted until a first progress value arrives, so the relay
        // default of false applies until then.
        val statusBar = Observables.combineLatest(orderParamVisibilityRelay, motionProgressRelay)
                .map { (isOrderParamVisible, progress) -> !isOrderParamVisible && progress >= 1f }
                .subscribe(isStatusBarLightRelay)

        // The IDLE start value lets the swipe-refresh combination emit before the tab layout
        // reports any state.
        val tabScrollingState = tabScrollingStateRelay
                .startWith(CustomTabLayout.ScrollState.IDLE)
                .distinctUntilChanged()

        // The start value 0f lets the swipe-refresh combination emit before any motion progress
        // arrives.
        val tabCollapsedState = motionProgressRelay
                .startWith(0f)

        // Pull-to-refresh is allowed only while the tabs are idle and the header is exactly
        // uncollapsed (progress 0f).
        val swipeRefresh = Observables.combineLatest(tabScrollingState, tabCollapsedState)
                .map { (state, progress) -> state == CustomTabLayout.ScrollState.IDLE && progress == 0f }
                .subscribe(isSwipeRefreshEnableRelay)

        // Clicks made before any restaurant has loaded are dropped by withLatestFrom. If the cart
        // belongs to another restaurant, a dialog asks before continuing; otherwise the menu
        // detail opens directly.
        val items = menuItemClickedRelay.withLatestFrom(restaurantRelay.flatten())
                .subscribe { (item, restaurant) ->
                    // If switching restaurants, then we warn users and give them the choice to discard the cart or not
                    if(orderManager.isSwitchingRestaurants(restaurant.id)) {
                        // The message names the restaurant the current cart belongs to.
                        val discardMessage = String.format(resources.getString(R.string.frd_cart_switch_message), orderManager.restaurantName())
                        val cancelMessage = resources.getString(android.R.string.cancel)
                        val discardCartMessage = resources.getString(R.string.frd_cart_switch_discard)
                        val menuItemParams = createMenuParams(restaurant, item)
                        showDialogRelay.accept(RestaurantDetailDialogs.RestaurantChanged(discardMessage, cancelMessage, discardCartMessage, menuItemParams))
                    }
                    else {
                        val menuItemParams = createMenuParams(restaurant, item)
                        navigateToRelay.accept(RestaurantDetailNavigation.MenuDetail(menuItemParams))
                    }
                }

        // Item clicks are tracked only while searching with a non-blank query, and
        // distinctUntilChanged drops an event equal to the previous one.
        val menuItemClickTracking = menuItemClickedRelay
                .withLatestFrom(searchQueryChangedRelay, modeRelay)
                .filter { (_, query, mode) -> mode == ViewMode.SEARCHING && query.isNotBlank() }
                .map { (_, query, _) -> GoogleTagManager.Engagement.MenuSearchItemClicked(query) }
                .distinctUntilChanged()
                .subscribe(::trackEvent)

        // Each tab is matched to a header by name in the unfiltered rows, which gives -1 when no
        // header matches. Picking the same tab again scrolls back to its group.
        val tabs = tabSelectedRelay
                .withLatestFrom(listRowsRelay)
                .map { (tab, rows) ->
                    rows.indexOfFirst { it is RestaurantDetailRow.GroupHeaderRow && it.name == tab.name }
                }
                .subscribe(scrollToPositionRelay)

        // Selects the last header at or before the visible position: with rows [H1, a, b, H2, c],
        // position 2 gives H1 and position 3 gives H2; a position before any header gives None.
        val tabScrolling = visibleItemRelay
                .withLatestFrom(listRowsRelay)
                .map { (position, rows) ->
                    rows.take(position + 1)
                            .filterIsInstance<RestaurantDetailRow.GroupHeaderRow>()
                            .lastOrNull()
                            .toOption()
                }
                .flatten()
                .subscribe(updateTabRelay)

        // Only successful cart states carry the discount used for the offer message.
        val resetCart = orderManager.getCartState()
                .ofType(CartState.Success::class.java)

        // A discount is formatted as dollars into the offer text, and no discount gives None,
        // which hides the banner.
        val discountedText = resetCart
                .map { it.discount }
                .map { discount ->
                    discount
                            .map(formatter::formatCentsToDollars)
                            .map { String.format(resources.getString(R.string.offer_message), it) }
                }
                .subscribe(offerMessageRelay)

        // Only error states produce a dialog; a message equal to the previous one that passed
        // flatten does not open another dialog.
        val cartState = orderManager.getCartState()
                .map { state ->
                    when (state) {
                        is CartState.Error -> Some(state.message)
                        else -> None
                    }
                }
                .flatten()
                .distinctUntilChanged()
                .map { RestaurantDetailDialogs.CartError(it) }
                .subscribe(showDialogRelay)

        // The header counts as collapsed once the motion progress reaches 1.
        val headerState = motionProgressRelay
                .map { progress -> progress >= 1f }
                .subscribe(headerCollapsedRelay)

        // Every subscription made above is added here, so all of them are disposed together with
        // the view model.
        disposables += cartButtonVisibilityDisposable
        disposables += recyclerViewPaddingDisposable
        disposables += composite
        disposables += grouping
        disposables += modes
        disposables += modeVisibility
        disposables += currentAddressText
        disposables += orderTypeText
        disposables += backButton
        disposables += statusBar
        disposables += swipeRefresh
        disposables += items
        disposables += menuItemClickTracking
        disposables += tabs
        disposables += tabScrolling
        disposables += discountedText
        disposables += cartState
        disposables += headerState
    }

    /**
     * The photo kind is PRIMARY if the primary image shows, else SECONDARY if the secondary image
     * shows, else NONE; the primary URL passed is None whenever the primary image is hidden.
     */
    private fun createMenuParams(restaurant: RestaurantWithMenu, menuItem: RestaurantDetailRow.MenuItemRow): MenuItemParams {
        val priPhoto = if(menuItem.isPrimaryImageVisible) {
            GoogleTagManager.ItemPhoto.PRIMARY
        } else {
            if(menuItem.isSecondaryImageVisible) {
                GoogleTagManager.ItemPhoto.SECONDARY
            } else {
                GoogleTagManager.ItemPhoto.NONE
            }
        }

        val params = MenuItemParams(
                restaurant.id,
                MenuParams(
                        menuItem.id,
                        menuItem.name,
                        menuItem.primaryImageUrl,
                        priPhoto).toOption(),
                specialInstructions = restaurant.menuItemSpecialInstructions)
        return params
    }

    companion object {
        /**
         * Quiet time in milliseconds that the search query must hold before the rows are filtered.
         */
        private const val searchQueryDebounceMs = 300L                      // ms
    }
}
