/*
 * Drives the item search screen: a search for the fixed query starts at construction, and a swipe
 * refresh or retry runs it again. Every search outcome goes into stateRelay, which is the single
 * source of truth; loading flags, the no-content message, alerts and the sorted list of row stubs
 * are all derived from it. Inputs from the view arrive through relays exposed as Consumers.
 * Outputs are relays or derived streams, observed on the injected scheduler. All wiring happens in
 * init and is added to disposables; the derived output properties are initialised afterwards, in
 * declaration order.
 */
package ca.lorsazo.customer.features.search.ui.item

import arrow.core.Either
import arrow.core.Tuple2
import arrow.core.toOption
import ca.lorsazo.customer.analytics.SkipAnalytics
import ca.lorsazo.customer.analytics.events.GoogleTagManager
import ca.lorsazo.customer.analytics.identification.ComponentName
import ca.lorsazo.customer.core_android.utils.Resources
import ca.lorsazo.customer.features.cart.data.toPartner
import ca.lorsazo.customer.features.cart.data.ICartBridge
import ca.lorsazo.customer.features.order.data.OrderManager
import ca.lorsazo.customer.features.restaurantdetails.model.MenuItemParams
import ca.lorsazo.customer.features.restaurantdetails.model.MenuParams
import ca.lorsazo.customer.features.restaurantdetails.ui.RestaurantDetailRow
import ca.lorsazo.customer.features.restaurants.data.RestaurantSortingService
import ca.lorsazo.customer.features.search.data.formatter.ItemSearchFormatter
import ca.lorsazo.customer.features.search.data.service.ItemSearchService
import ca.lorsazo.customer.core_android.extensions.exhaustive
import ca.lorsazo.customer.network.model.ConnectionError
import ca.lorsazo.customer.reactive.filterMap
import ca.lorsazo.customer.reactive.forceAsyncBoundary
import ca.lorsazo.customer.services.analytics.payloads.getWorstDeliveryFee
import ca.lorsazo.customer.services.analytics.snowplow.centsToDollarValue
import ca.lorsazo.customer.services.analytics.snowplow.getPartnerStatus
import ca.lorsazo.customer.services.analytics.snowplow.events.partnerselect.PartnerSelectEvent
import ca.lorsazo.customer.shim.order.OrderType
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.privomex.analytics.model.cust.discovery.ContextDiscoveryComponentV1_0_0
import com.privomex.analytics.model.cust.discovery.ContextFinderV1_0_0
import com.lorretor.lorsazo_android.R
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom

/**
 * The query is fixed for the life of the view model, so every search and refresh repeats the same
 * term. The scheduler is where every exposed output is delivered.
 */
internal class ItemSearchViewModelImpl(
    val query: String,
    val resources: Resources,
    val service: ItemSearchService,
    private val formatter: ItemSearchFormatter,
    val sortingService: RestaurantSortingService,
    val orderManager: OrderManager,
    private val orderManagerCartBridge: ICartBridge,
    val skipAnalytics: SkipAnalytics,
    val scheduler: Scheduler
) : ItemSearchViewModel() {

    /**
     * Defaults to false, so bottomPadding starts at 0 until the view reports that the cart button
     * is shown.
     */
    private val cartButtonVisibilityChangedRelay = BehaviorRelay.createDefault(false)
    private val swipeRefreshTriggeredRelay = PublishRelay.create<Unit>()
    private val scrollChangedRelay = PublishRelay.create<Int>()
    private val filterButtonClickedRelay = PublishRelay.create<Unit>()
    private val goBackClickedRelay = PublishRelay.create<Unit>()
    private val viewAllClickedRelay = PublishRelay.create<ItemSearchStub.ViewAllStub>()
    private val itemClickedRelay = PublishRelay.create<ItemSearchStub.ItemStub>()
    private val restaurantClickedRelay = PublishRelay.create<ItemSearchStub.RestaurantStub>()
    private val retryButtonPressedRelay = PublishRelay.create<Unit>()
    private val dismissConnectionErrorDialogPressedRelay = PublishRelay.create<Unit>()
    private val unknownErrorDialogClickedRelay = PublishRelay.create<Unit>()

    private val bottomPaddingRelay = BehaviorRelay.createDefault(0)
    /**
     * Has no default value, so scrollWithOffset emits nothing until the first scroll change
     * arrives.
     */
    private val scrollWithOffsetRelay = BehaviorRelay.create<Tuple2<Int, Int>>()
    private val hasItemsRelay = BehaviorRelay.createDefault(false)
    /**
     * Starts empty, so hasItems starts false and filterButtonVisibility starts hidden.
     */
    private val itemsStubsRelay: BehaviorRelay<List<ItemSearchStub>> = BehaviorRelay.createDefault(emptyList())

    /**
     * A PublishRelay, so navigation events are not replayed to a subscriber that attaches after
     * they fire.
     */
    private val navigateToRelay = PublishRelay.create<ItemSearchViewNavigation>()
    private val scrollToTopRelay = PublishRelay.create<Unit>()
    private val showAlertsRelay = PublishRelay.create<ItemSearchAlerts>()
    private val dismissConnectionErrorDialogRelay = PublishRelay.create<Unit>()
    /**
     * Starts at InitialLoading, so isLoading is true before the first search result arrives.
     */
    val stateRelay: BehaviorRelay<ItemSearchState> = BehaviorRelay.createDefault<ItemSearchState>(ItemSearchState.InitialLoading)

    init {
        // Runs the first search. Because InitialLoading is passed as the previous state, a failed
        // first search yields an Error carrying InitialLoading's content.
        disposables += service.search(query)
            .doOnSubscribe { stateRelay.accept(ItemSearchState.InitialLoading) }
            .map { result -> mapSearchResultToState(result, ItemSearchState.InitialLoading) }
            .subscribe(stateRelay)

        // Refresh and retry share one path. switchMapSingle drops an in-flight search when a new
        // trigger arrives. Before searching it emits Refresh with the current content. For
        // example: a Result is shown, retry is pressed, and the connection fails; the states go
        // Refresh(Result), then Error(ConnectionError, Result), so the list stays on screen.
        disposables += swipeRefreshTriggeredRelay.mergeWith(retryButtonPressedRelay)
            .withLatestFrom(stateRelay) { _, currentState -> currentState }
            .switchMapSingle {
                // A trigger while the first load is still running starts no second search; it only
                // re-emits InitialLoading.
                if (it is ItemSearchState.InitialLoading) {
                    Single.just<ItemSearchState>(ItemSearchState.InitialLoading)
                } else {
                    service.search(query)
                        .doOnSubscribe { _ -> stateRelay.accept(ItemSearchState.Refresh(it.content)) }
                        .map { searchResult ->
                            mapSearchResultToState(
                                searchResult,
                                stateRelay.value ?: ItemSearchState.InitialLoading
                            )
                        }
                }
            }
            .subscribe(stateRelay)

        // Converts the cart button's visibility into a bottom padding in pixels, using the cart
        // button height resource, so the list is not hidden behind the button.
        disposables += cartButtonVisibilityChangedRelay
            .map { if (it) resources.getDimensionPixelSize(R.dimen.cart_button_height) else 0 }
            .subscribe(bottomPaddingRelay)

        // Pairs each scroll position with an offset of 0.
        disposables += scrollChangedRelay
            .map { Tuple2(0, it) }
            .subscribe(scrollWithOffsetRelay)

        disposables += filterButtonClickedRelay
            .map { ItemSearchViewNavigation.FilterDialog }
            .subscribe(navigateToRelay)

        disposables += goBackClickedRelay
            .map { ItemSearchViewNavigation.Back }
            .subscribe(navigateToRelay)

        disposables += viewAllClickedRelay
            .map { ItemSearchViewNavigation.GoToViewAllItems(it.restaurantSummary, it.query) }
            .subscribe(navigateToRelay)

        // Emits once per click, with the latest state and order type; a click before the order
        // type has emitted is dropped. The last displayed partner is set before navigating.
        disposables += itemClickedRelay.withLatestFrom(stateRelay, orderManager.orderType)
            .map { (stub, state, orderType) ->
                orderManagerCartBridge.setLastDisplayedPartner(stub.restaurantSummary.toPartner())

                // A click on the top placement restaurant's item counts as a sponsored menu view
                (state.content as? ItemSearchContent.Result)
                    ?.takeIf { result ->
                        !result.topPlacement.isEmpty() &&
                            stub.restaurantSummary.promotionId != null &&
                            result.topPlacement.orNull()?.restaurant?.id == stub.restaurantSummary.id
                    }
                    ?.let {
                        skipAnalytics.trackPartnerMenuView(
                            stub.restaurantSummary.id,
                            stub.restaurantSummary.deliveryPackage,
                            stub.restaurantSummary.promotionId.toOption(),
                            false,
                            isFreeDelivery(stub.restaurantSummary),
                            false,
                            true
                        )
                    }

                // The order type comes from the latest orderManager.orderType emission paired with
                // this click.
                ItemSearchViewNavigation.GoToItemV2(
                    createMenuParams(
                        stub.restaurantId,
                        stub.menuShowSpecialInstructions,
                        stub.menuItemRow,
                        orderType
                    )
                )
            }
            .subscribe(navigateToRelay)

        // Click navigation and click analytics are two separate subscriptions on the same relay,
        // so each restaurant click both navigates and sends a PartnerSelectEvent.
        disposables += restaurantClickedRelay
            .map { stub -> ItemSearchViewNavigation.GoToRestaurant(stub.restaurant.reference) }
            .subscribe(navigateToRelay)

        disposables += restaurantClickedRelay
            .subscribe { stub ->
                val reference = stub.restaurant.reference
                val componentName = ComponentName.ITEM_SEARCH
                val selectedOrderType = orderManager.selectedOrderType
                val analyticsName = componentName.analyticsName
                // Money values are in cents on the reference and are converted to dollars for the
                // event. isTopPlacement mirrors whether the sponsored badge is visible on the row.
                analytics.trackSnowplowEvent(PartnerSelectEvent(
                    reference.id,
                    componentName,
                    ContextDiscoveryComponentV1_0_0.Type.LIST,
                    ContextFinderV1_0_0.Name.DELIVERY_TYPE,
                    selectedOrderType,
                    reference.orderMinimum.map { it.minSpend }.centsToDollarValue(),
                    reference.bestDeliveryFee.map { it.fee }.centsToDollarValue(),
                    reference.getWorstDeliveryFee().map { it.fee }.centsToDollarValue(),
                    reference.getPartnerStatus(),
                    isTopPlacement = stub.restaurant.isSponsoredBadgeVisible,
                    verticalComponentName = analyticsName
                ))
            }

        // Scrolls to top on every Refresh or result state, and not on Error. InitialLoading is
        // already filtered out and is listed only so the when stays exhaustive.
        disposables += stateRelay.filter { state -> state !is ItemSearchState.InitialLoading }
            .subscribe { state ->
                when (state) {
                    ItemSearchState.InitialLoading,
                    is ItemSearchState.Refresh,
                    is ItemSearchState.ItemSearchResult -> scrollToTopRelay.accept(Unit)
                    is ItemSearchState.Error -> Unit
                }.exhaustive
            }

        // distinctUntilChanged means re-selecting the current sort option does not scroll; the
        // empty map turns each change into Unit.
        disposables += sortingService.sortOption
            .distinctUntilChanged()
            .map { }
            .subscribe(scrollToTopRelay)

        disposables += itemsStubsRelay.map { it.isNotEmpty() }.subscribe(hasItemsRelay)

        // Only states whose content is a Result feed the list. Any other content leaves
        // itemsStubsRelay holding its last list. A change of sort option re-sorts the latest
        // Result without searching again.
        disposables += Observables.combineLatest(
            stateRelay.filterMap(
                { state -> state.content is ItemSearchContent.Result },
                { state -> state.content as ItemSearchContent.Result }
            ),
            sortingService.sortOption
        )
            .map { (result, sortOption) ->
                if (sortOption.isDefault()) {
                    // With the default sorting the top placement restaurant leads the list
                    result.topPlacement.fold(
                        { sortingService.sortItemSearchRestaurant(result.items, sortOption) },
                        { top ->
                            val otherItems = result.items.filter { it.restaurant.id != top.restaurant.id }
                            // A is removed from the other items first, so it does not appear
                            // twice.
                            listOf(top) + sortingService.sortItemSearchRestaurant(otherItems, sortOption)
                        }
                    )
                } else {
                    sortingService.sortItemSearchRestaurant(result.items, sortOption)
                }
            }
            .map { sorted -> formatter.formatContentAsStubs(sorted, query) }
            .distinctUntilChanged()
            .subscribe(itemsStubsRelay)

        // When rows are shown, closing the connection error dialog only dismisses it. The next
        // subscription handles the empty case.
        disposables += dismissConnectionErrorDialogPressedRelay.withLatestFrom(itemsStubsRelay)
            .filter { (_, items) -> items.isNotEmpty() }
            .map { Unit }
            .subscribe(dismissConnectionErrorDialogRelay)

        // With no rows behind the dialog, closing it leaves the screen instead of showing an empty
        // list.
        disposables += dismissConnectionErrorDialogPressedRelay.withLatestFrom(itemsStubsRelay)
            .filter { (_, items) -> items.isEmpty() }
            .map { ItemSearchViewNavigation.Back }
            .subscribe(navigateToRelay)

        // Each Error state produces its alert, so a repeated failure shows the alert again.
        disposables += stateRelay.filterMap(
            { state -> state is ItemSearchState.Error },
            { state -> state as ItemSearchState.Error }
        )
            .map { it.alert }
            .forceAsyncBoundary(scheduler)
            .subscribe(showAlertsRelay)

        viewAllClickedRelay.trigger(GoogleTagManager.Engagement.ViewAllItemsClicked)

        // stateRelay replays its current value on subscription. If the state is still
        // InitialLoading here, the query capture fires at once. It fires again for each later
        // InitialLoading, such as a retry during the first load.
        stateRelay.filter { state -> state is ItemSearchState.InitialLoading }.trigger(
            GoogleTagManager.Capture.QueryItemSearch(query)
        )
    }

    /**
     * Inputs are exposed only as Consumers, so the view can push events but cannot observe them.
     */
    override val cartButtonVisibilityChanged: Consumer<Boolean> = cartButtonVisibilityChangedRelay

    override val swipeRefreshTriggered: Consumer<Unit> = swipeRefreshTriggeredRelay

    override val scrollChanged: Consumer<Int> = scrollChangedRelay

    override val filterButtonClicked: Consumer<Unit> = filterButtonClickedRelay

    override val goBackClicked: Consumer<Unit> = goBackClickedRelay

    override val viewAllClicked: Consumer<ItemSearchStub.ViewAllStub> = viewAllClickedRelay

    override val itemClicked: Consumer<ItemSearchStub.ItemStub> = itemClickedRelay

    override val restaurantClicked: Consumer<ItemSearchStub.RestaurantStub> = restaurantClickedRelay

    /**
     * Every output is observed on the injected scheduler, so subscribers in the view receive
     * values there.
     */
    override val showAlerts: Observable<ItemSearchAlerts> = showAlertsRelay.observeOn(scheduler)

    override val dismissConnectionErrorDialog: Observable<Unit> = dismissConnectionErrorDialogRelay.observeOn(scheduler)

    override val retryButtonPressed: Consumer<Unit> = retryButtonPressedRelay

    override val dismissConnectionErrorDialogPressed: Consumer<Unit> = dismissConnectionErrorDialogPressedRelay

    override val unknownErrorDialogClicked: Consumer<Unit> = unknownErrorDialogClickedRelay

    override val bottomPadding: Observable<Int> = bottomPaddingRelay.observeOn(scheduler)

    override val scrollWithOffset: Observable<Tuple2<Int, Int>> = scrollWithOffsetRelay.observeOn(scheduler)

    /**
     * true only for InitialLoading. An Error state reports false here and in isRefreshing.
     */
    override val isLoading: Observable<Boolean> =
        stateRelay.map { it is ItemSearchState.InitialLoading }.observeOn(scheduler)

    override val isRefreshing: Observable<Boolean> =
        stateRelay.map { it is ItemSearchState.Refresh }.observeOn(scheduler)

    /**
     * true only for a result state whose content is NoContent. An Error that keeps NoContent
     * content reports false.
     */
    override val hasNoContent: Observable<Boolean> =
        stateRelay.map { state -> state is ItemSearchState.ItemSearchResult && state.content is ItemSearchContent.NoContent }
            .observeOn(scheduler)

    override val itemsStubs: Observable<List<ItemSearchStub>> = itemsStubsRelay.observeOn(scheduler)

    override val hasItems: Observable<Boolean> = hasItemsRelay.observeOn(scheduler)

    /**
     * hasItems and isLoading are declared above this property, so they are already initialised
     * when combineLatest reads them. The filter button shows only when rows exist and the first
     * load has finished.
     */
    override val filterButtonVisibility: Observable<Boolean> =
        Observables.combineLatest(hasItems, isLoading)
            .map { (hasItems, isLoading) -> hasItems && !isLoading }
            .observeOn(scheduler)

    /**
     * Formats the NoContent message resource with the query as its argument; for any other content
     * the message is empty.
     */
    override val noContentMessage: Observable<String> =
        stateRelay.map { state ->
            when (val content = state.content) {
                is ItemSearchContent.NoContent -> resources.getString(content.messageId, content.query)
                else -> ""
            }
        }.observeOn(scheduler)

    /**
     * Exposes only the query, so the view can highlight it inside noContentMessage.
     */
    override val noContentMessageHighlight: Observable<String> =
        stateRelay.map { state ->
            when (val content = state.content) {
                is ItemSearchContent.NoContent -> content.query
                else -> ""
            }
        }.observeOn(scheduler)

    override val navigateTo: Observable<ItemSearchViewNavigation> = navigateToRelay.observeOn(scheduler)

    override val scrollToTop: Observable<Unit> = scrollToTopRelay.observeOn(scheduler)

    /**
     * Read from orderManager on every access, not cached.
     */
    override val requestedTime: Long?
        get() = orderManager.requestedTimeOrNull

    /**
     * Only Error results use the incoming state; they keep its content so the screen does not lose
     * what it showed. A ConnectionError maps to the connection alert, and any other network error
     * maps to the unknown-error alert. Empty becomes NoContent for the query, and Success becomes
     * a Result with the restaurants and the top placement.
     */
    fun mapSearchResultToState(result: ItemSearchService.SearchResult, state: ItemSearchState): ItemSearchState {
        return when (result) {
            ItemSearchService.SearchResult.Empty -> ItemSearchState.ItemSearchResult(ItemSearchContent.NoContent(query))
            is ItemSearchService.SearchResult.Error -> {
                if (result.networkError is ConnectionError) {
                    ItemSearchState.Error(ItemSearchAlerts.ConnectionError, state.content)
                } else {
                    ItemSearchState.Error(ItemSearchAlerts.UnknownError, state.content)
                }
            }
            is ItemSearchService.SearchResult.Success -> ItemSearchState.ItemSearchResult(
                ItemSearchContent.Result(result.restaurants, result.topPlacement)
            )
        }
    }

    fun createMenuParams(
        restaurantId: String,
        menuShowSpecialInstructions: Boolean,
        menuItem: RestaurantDetailRow.MenuItemRow,
        orderType: OrderType
    ): MenuItemParams {
        // The item is always passed as a Left MenuParams, and comingFromItemSearch is always true
        // for navigation from this screen.
        return MenuItemParams(
            restaurantId = restaurantId,
            orderType = orderType,
            item = Either.Left(
                MenuParams(
                    menuItem.id,
                    menuItem.name,
                    menuItem.primaryImageUrl.orNull(),
                    when {
                        // The primary photo wins when both are visible; if neither is visible, the
                        // value is NONE.
                        menuItem.isPrimaryImageVisible -> GoogleTagManager.ItemPhoto.PRIMARY
                        menuItem.isSecondaryImageVisible -> GoogleTagManager.ItemPhoto.SECONDARY
                        else -> GoogleTagManager.ItemPhoto.NONE
                    }
                )
            ),
            menuShowSpecialInstructions = menuShowSpecialInstructions,
            comingFromItemSearch = true
        )
    }

    /**
     * A missing freeDelivery counts as not free. When it is present, only a fee of exactly 0 is
     * free; for example, a fee of 299 gives false.
     */
    fun isFreeDelivery(restaurantWithMenu: RestaurantSummary): Boolean =
        restaurantWithMenu.freeDelivery.fold({ false }, { it.fee == 0L })
}
