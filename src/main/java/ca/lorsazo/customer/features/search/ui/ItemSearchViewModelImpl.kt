/*
 * Drives an item search screen for a fixed query: it runs the search on creation and again on
 * swipe-refresh or retry, and turns each result into an ItemSearchState held in stateRelay. Every
 * screen output is derived from that state or from other relays and delivered on the given
 * scheduler. View events arrive through Consumer relays and become navigation, padding, scroll or
 * alert emissions. Result content is combined with the current sort option to rebuild the list of
 * stubs. Whether those stubs are empty then decides what dismissing the connection-error dialog
 * does.
 */
package ca.lorsazo.customer.features.search.ui

import arrow.core.Either
import arrow.core.Tuple2

import ca.lorsazo.customer.analytics.events.GoogleTagManager
import ca.lorsazo.customer.core_android.utils.Resources
import ca.lorsazo.customer.features.cart.data.ICartBridge
import ca.lorsazo.customer.features.cart.data.toPartner
import ca.lorsazo.customer.features.order.data.OrderManager
import ca.lorsazo.customer.features.restaurantdetails.model.MenuItemParams
import ca.lorsazo.customer.features.restaurantdetails.model.MenuParams
import ca.lorsazo.customer.features.restaurantdetails.ui.RestaurantDetailRow
import ca.lorsazo.customer.features.restaurants.data.RestaurantSortingService
import ca.lorsazo.customer.features.search.data.ItemSearchFormatter
import ca.lorsazo.customer.features.search.data.ItemSearchService
import ca.lorsazo.customer.features.search.data.ItemSearchService.SearchResult
import ca.lorsazo.customer.features.search.model.ItemSearchRestaurant
import ca.lorsazo.customer.network.model.ConnectionError
import ca.lorsazo.customer.reactive.filterMap
import ca.lorsazo.customer.reactive.forceAsyncBoundary
import ca.lorsazo.customer.shim.order.OrderType

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.lorretor.lorsazo_android.R

import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.Observables

class ItemSearchViewModelImpl(
    val query: String,
    val resources: Resources,
    val service: ItemSearchService,
    private val formatter: ItemSearchFormatter,
    val sortingService: RestaurantSortingService,
    val orderManager: OrderManager,
    private val orderManagerCartBridge: ICartBridge,
    val scheduler: Scheduler
) : ItemSearchViewModel() {

    /**
     * Starts at false, so bottomPadding stays 0 until the view reports the cart button as shown.
     */
    private val cartButtonVisibilityChangedRelay = BehaviorRelay.createDefault<Boolean>(false)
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

    /**
     * Each input relay is exposed only as a Consumer, so the view can push events but cannot
     * subscribe to or replay them.
     */
    override val cartButtonVisibilityChanged: Consumer<Boolean> = cartButtonVisibilityChangedRelay
    override val swipeRefreshTriggered: Consumer<Unit> = swipeRefreshTriggeredRelay
    override val scrollChanged: Consumer<Int> = scrollChangedRelay
    override val filterButtonClicked: Consumer<Unit> = filterButtonClickedRelay
    override val goBackClicked: Consumer<Unit> = goBackClickedRelay
    override val viewAllClicked: Consumer<ItemSearchStub.ViewAllStub> = viewAllClickedRelay
    override val itemClicked: Consumer<ItemSearchStub.ItemStub> = itemClickedRelay
    override val restaurantClicked: Consumer<ItemSearchStub.RestaurantStub> = restaurantClickedRelay
    override val retryButtonPressed: Consumer<Unit> = retryButtonPressedRelay
    override val dismissConnectionErrorDialogPressed: Consumer<Unit> = dismissConnectionErrorDialogPressedRelay
    override val unknownErrorDialogClicked: Consumer<Unit> = unknownErrorDialogClickedRelay

    private val bottomPaddingRelay = BehaviorRelay.createDefault<Int>(0)

    /**
     * Has no default value, so scrollWithOffset emits nothing until the first scrollChanged event.
     */
    private val scrollWithOffsetRelay =
        BehaviorRelay.create<Tuple2<Int, Int>>()

    private val hasItemsRelay = BehaviorRelay.createDefault<Boolean>(false)

    /**
     * Starts empty, so hasItems starts false and the dismiss handlers below treat the screen as
     * empty until the first Result is formatted.
     */
    private val itemsStubsRelay = BehaviorRelay.createDefault<List<ItemSearchStub>>(emptyList())

    private val navigateToRelay = PublishRelay.create<ItemSearchViewNavigation>()

    private val scrollToTopRelay = PublishRelay.create<Unit>()

    private val showAlertsRelay = PublishRelay.create<ItemSearchAlerts>()

    private val dismissConnectionErrorDialogRelay = PublishRelay.create<Unit>()

    /**
     * Holds the single source of truth for the screen and starts as InitialLoading. Both search
     * pipelines write into it, and most outputs are mapped from it.
     */
    internal val stateRelay: BehaviorRelay<ItemSearchState> =
        BehaviorRelay.createDefault(ItemSearchState.InitialLoading)

    override val showAlerts =
        showAlertsRelay.observeOn(scheduler)

    override val dismissConnectionErrorDialog =
        dismissConnectionErrorDialogRelay.observeOn(scheduler)

    override val bottomPadding =
        bottomPaddingRelay.observeOn(scheduler)

    override val scrollWithOffset =
        scrollWithOffsetRelay.observeOn(scheduler)

    /**
     * Only InitialLoading counts as loading. A Refresh state drives isRefreshing instead, so the
     * swipe indicator and the full loader are never true at the same time.
     */
    override val isLoading =
        stateRelay.map({ it -> it is ItemSearchState.InitialLoading })
            .observeOn(scheduler)

    override val isRefreshing =
        stateRelay.map({ it -> it is ItemSearchState.Refresh })
            .observeOn(scheduler)

    override val hasNoContent =
        stateRelay.map({ it -> it.content is ItemSearchContent.NoContent })
            .observeOn(scheduler)

    override val itemsStubs =
        itemsStubsRelay.observeOn(scheduler)

    override val hasItems =
        hasItemsRelay.observeOn(scheduler)

    /**
     * Shows the filter button only when there are items and the first load is over. For example,
     * hasItems true and isLoading false gives true, while true and true gives false.
     */
    override val filterButtonVisibility =
        Observables.combineLatest(hasItems, isLoading)
            .map({ it -> it.first && !it.second })
            .observeOn(scheduler)

    /**
     * Formats the NoContent message resource with the query. Every other content kind maps to an
     * empty string.
     */
    override val noContentMessage =
        stateRelay
            .map({ it ->
                (it.content as? ItemSearchContent.NoContent).let {
                    if (it != null) {
                        resources.getString(it.messageId, it.query)
                    } else {
                        ""
                    }
                }
            })
            .observeOn(scheduler)

    /**
     * Emits the raw query as the text to highlight inside the no-content message, or an empty
     * string when the content is not NoContent.
     */
    override val noContentMessageHighlight =
        stateRelay
            .map({ it ->
                (it.content as? ItemSearchContent.NoContent).let {
                    if (it != null) {
                        it.query
                    } else {
                        ""
                    }
                }
            })
            .observeOn(scheduler)

    override val navigateTo =
        navigateToRelay.observeOn(scheduler)

    override val scrollToTop =
        scrollToTopRelay.observeOn(scheduler)

    /**
     * Read from orderManager on each access, not cached.
     */
    override val requestedTime: Long?
        get() = orderManager.getRequestedTimeOrNull()

    init {
        // The first search marks the state as InitialLoading on subscribe. A failure is mapped
        // against InitialLoading, so the resulting Error carries that state's content.
        disposables.add(
            service.search(query)
                .doOnSubscribe({
                    stateRelay.accept(ItemSearchState.InitialLoading)
                })
                .map({ it: SearchResult ->
                    mapSearchResultToState(
                        it,
                        ItemSearchState.InitialLoading
                    )
                })
                .subscribe(stateRelay))

        // Swipe and retry share one path. withLatestFrom captures the state at the moment of the
        // trigger, and Refresh(state.content) keeps the old content visible while loading.
        // switchMapSingle drops an in-flight search when a new trigger arrives. Passing the
        // captured state to mapSearchResultToState lets a failed refresh keep the previous
        // content.
        this.disposables.add(
            swipeRefreshTriggeredRelay.mergeWith(retryButtonPressedRelay)
                .withLatestFrom<ItemSearchState, ItemSearchState>(
                    stateRelay,
                    { left: Unit, right: ItemSearchState -> right })
            .switchMapSingle({ state ->
                this@ItemSearchViewModelImpl.service.search(query)
                    .doOnSubscribe { stateRelay.accept(ItemSearchState.Refresh(state.content)) }
                    .map { result ->
                        this@ItemSearchViewModelImpl.mapSearchResultToState(
                            result,
                            state
                        )
                    }
            }).subscribe(this@ItemSearchViewModelImpl.stateRelay))

        // Visible maps to the cart button height in pixels, hidden maps to 0, so the list can pad
        // below the cart button.
        this.disposables.add(
            this.cartButtonVisibilityChangedRelay
            .map { if (it) this@ItemSearchViewModelImpl.resources.getDimensionPixelSize(R.dimen.cart_button_height) else 0 }
            .subscribe(this@ItemSearchViewModelImpl.bottomPaddingRelay))

        // The offset is always 0, so each scroll position is forwarded as (position, 0).
        this.disposables.add(
            this.scrollChangedRelay
                .map { Tuple2(it, 0) }
                .subscribe(this@ItemSearchViewModelImpl.scrollWithOffsetRelay))

        this.disposables.add(
            this.filterButtonClickedRelay
                .map { ItemSearchViewNavigation.FilterDialog }
                .subscribe(this@ItemSearchViewModelImpl.navigateToRelay))

        this.disposables.add(
            this.goBackClickedRelay
                .map { ItemSearchViewNavigation.Back }
                .subscribe(this@ItemSearchViewModelImpl.navigateToRelay))

        this.disposables.add(
            this.viewAllClickedRelay
                .map {
                    ItemSearchViewNavigation.GoToViewAllItems(
                        it.restaurantSummary,
                        it.query,
                    )
                }.subscribe(this@ItemSearchViewModelImpl.navigateToRelay))

        // A click is dropped if getOrderType has not yet emitted, because withLatestFrom needs a
        // latest value. The restaurant is recorded as the last displayed partner before the
        // navigation is emitted.
        this.disposables.add(this.itemClickedRelay.withLatestFrom(
                orderManager.getOrderType(),
                { left: ItemSearchStub.ItemStub, right: OrderType -> left to right })
            .map {
                val result = it
                val stub = result.first
                val orderType = result.second
                orderManagerCartBridge.setLastDisplayedPartner(stub.restaurantSummary.toPartner())
                ItemSearchViewNavigation.GoToItemV2(
                    createMenuParams(
                        stub.restaurantId,
                        stub.menuShowSpecialInstructions,
                        stub.menuItemRow,
                        orderType
                    )
                )
            }.subscribe(navigateToRelay))

        disposables.add(this.restaurantClickedRelay
            .map { goToItemV2: ItemSearchStub.RestaurantStub ->
                ItemSearchViewNavigation.GoToRestaurant(
                    goToItemV2.restaurantSummary,
                )
            }
            .subscribe(this@ItemSearchViewModelImpl.navigateToRelay))

        // Scrolls to top on InitialLoading, on any Refresh and on any ItemSearchResult. Error
        // states leave the scroll alone, and any other state kind throws
        // NoWhenBranchMatchedException.
        disposables.add(
            stateRelay.subscribe({ itemSearchState ->
                val result =
                    itemSearchState == ItemSearchState.InitialLoading || itemSearchState is ItemSearchState.Refresh || itemSearchState is ItemSearchState.ItemSearchResult

                if (result) {
                    scrollToTopRelay.accept(Unit)
                } else if (itemSearchState !is ItemSearchState.Error) {
                    throw NoWhenBranchMatchedException()
                }
            })
        )

        // distinctUntilChanged makes only a real change of sort option scroll the list to top.
        disposables.add(
            sortingService.getSortOption()
                .distinctUntilChanged()
                .map { Unit }
                .subscribe(scrollToTopRelay)
        )

        // hasItems follows the stubs list, so it only changes when formatted stubs change.
        this.disposables.add(this@ItemSearchViewModelImpl.itemsStubsRelay
            .map<Boolean>({ it.isNotEmpty() }).subscribe(
            this@ItemSearchViewModelImpl.hasItemsRelay
        ))

        // Only states whose content is Result pass the filter. This includes Refresh and Error
        // states that still carry a Result, while NoContent leaves the stubs at their last value.
        // Each new Result or sort option re-sorts and re-formats the whole list.
        this.disposables.add(
            Observables.combineLatest(
                this@ItemSearchViewModelImpl.stateRelay
                    .filterMap(
                        { it -> it.content is ItemSearchContent.Result },
                        { it.content as ItemSearchContent.Result }),
                this@ItemSearchViewModelImpl.sortingService.getSortOption())
                        .map {
                            val result = it
                            val content = result.first
                            var sortOption = result.second
                            // Only the default sort separates the top placement. A non-default
                            // sort ranks it like any other restaurant.
                            if (sortOption.isDefault) {
                                val orElse = content.topPlacement.orNull()
                                var sortedItems: List<ItemSearchRestaurant>
                                if (orElse != null) {
                                    // The top placement restaurant is sorted apart and appended after the others
                                    val sortedItems2 =
                                        this@ItemSearchViewModelImpl.sortingService.sortItemSearchRestaurant(
                                            content.items.filter { itemSearchRestaurant ->
                                                itemSearchRestaurant.restaurant.id != orElse.restaurant.id
                                            },
                                            sortOption
                                        )

                                    // For example, with items A, B and C and B as top placement, A
                                    // and C are sorted and B is appended, giving [A, C, B] or [C,
                                    // A, B] depending on the sort.
                                    sortedItems = sortedItems2.plus(orElse)
                                } else {
                                    sortedItems =
                                        this@ItemSearchViewModelImpl.sortingService.sortItemSearchRestaurant(
                                            content.items,
                                            sortOption
                                        )
                                }
                                return@map sortedItems
                            }
                            return@map this@ItemSearchViewModelImpl.sortingService.sortItemSearchRestaurant(
                                content.items, sortOption
                            )
                        }.map {
                            // Stubs are built from the sorted restaurants and the query.
                            // distinctUntilChanged stops a Refresh or Error that carries equal
                            // content from re-emitting the same list.
                            this@ItemSearchViewModelImpl.formatter.formatContentAsStubs(
                                it,
                                query
                            )
                        }.distinctUntilChanged().subscribe(
                            this@ItemSearchViewModelImpl.itemsStubsRelay
                        ))

        // This handler and the next one split each dismiss press on the latest stubs. With items,
        // only the dialog is dismissed and the user stays on the results.
        this.disposables.add(
            this@ItemSearchViewModelImpl.dismissConnectionErrorDialogPressedRelay.withLatestFrom(
                this@ItemSearchViewModelImpl.itemsStubsRelay,
                { left: Unit, right: List<ItemSearchStub> -> left to right }).filter {
                (it.second as List<ItemSearchStub>).isNotEmpty()
            }
                .map {}.subscribe(
                this@ItemSearchViewModelImpl.dismissConnectionErrorDialogRelay
            ))

        // With no items to fall back on, dismissing the connection-error dialog navigates back
        // instead.
        this.disposables.add(
            dismissConnectionErrorDialogPressedRelay.withLatestFrom(
                itemsStubsRelay,
                { left: Unit, right: List<ItemSearchStub> -> left to right }).filter {
                (it.second as List<ItemSearchStub>).isEmpty()
            }
                .map {
                    ItemSearchViewNavigation.Back
                }.subscribe(
                this@ItemSearchViewModelImpl.navigateToRelay
            ))

        // Each Error state yields its alert, which goes through forceAsyncBoundary on the
        // scheduler before reaching showAlertsRelay.
        val alert =  stateRelay
            .filterMap({ it is ItemSearchState.Error }, { it as ItemSearchState.Error })
            .map { it.alert }
            .forceAsyncBoundary(scheduler)

        disposables.add(alert.subscribe(showAlertsRelay))

        // Each view-all click is passed to trigger together with the ViewAllItemsClicked
        // engagement event.
        viewAllClickedRelay.trigger(
            GoogleTagManager.Engagement.ViewAllItemsClicked
        )


        // Only InitialLoading emissions reach the QueryItemSearch capture for this query. Refresh
        // states do not.
        val initialLoadingState = stateRelay
            .filter { it is ItemSearchState.InitialLoading }


        initialLoadingState.trigger(GoogleTagManager.Capture.QueryItemSearch(query))
    }

    /**
     * Builds the parameters for opening a single menu item. The photo tag prefers PRIMARY when the
     * primary image is visible, then SECONDARY, and otherwise NONE. An absent primary image URL
     * becomes null.
     */
    private fun createMenuParams(
        restaurantId: String,
        menuShowSpecialInstructions: Boolean,
        menuItem: RestaurantDetailRow.MenuItemRow,
        orderType: OrderType
    ): MenuItemParams {
        val id = menuItem.id
        val name = menuItem.name
        val primaryImageUrl = menuItem.primaryImageUrl.orNull()
        val itemPhoto = when {
            menuItem.isPrimaryImageVisible -> {
                GoogleTagManager.ItemPhoto.PRIMARY
            }
            menuItem.isSecondaryImageVisible -> {
                GoogleTagManager.ItemPhoto.SECONDARY
            }
            else -> {
                GoogleTagManager.ItemPhoto.NONE
            }
        }
        // The menu item is passed as Either.Left wrapping MenuParams, together with the
        // restaurant, the order type and the special-instructions flag.
        return MenuItemParams(
            restaurantId,
            orderType,
            Either.Left(
                MenuParams(
                    id,
                    name,
                    primaryImageUrl,
                    itemPhoto,
                )
            ),
            menuShowSpecialInstructions,
            false,
            true
        )
    }

    /**
     * Empty becomes NoContent with the query and Success becomes Result with the restaurants and
     * top placement, both wrapped in ItemSearchResult. Errors keep the content of the passed-in
     * state, so a failed refresh after a Result yields Error(alert, same Result). A
     * ConnectionError selects the connection alert, and any other error selects UnknownError.
     */
    internal fun mapSearchResultToState(
        result: SearchResult,
        state: ItemSearchState
    ): ItemSearchState {
        return when (result) {
            SearchResult.Empty -> {
                ItemSearchState.ItemSearchResult(ItemSearchContent.NoContent(query))
            }
            is SearchResult.Success -> {
                ItemSearchState.ItemSearchResult(
                    ItemSearchContent.Result(
                        items = result.restaurants,
                        topPlacement = result.topPlacement,
                    )
                )
            }
            is SearchResult.Error -> when (result.networkError) {
                is ConnectionError -> ItemSearchState.Error(
                    ItemSearchAlerts.ConnectionError,
                    state.content
                )
                else -> ItemSearchState.Error(
                    ItemSearchAlerts.UnknownError,
                    state.content
                )
            }
        }
    }
}
