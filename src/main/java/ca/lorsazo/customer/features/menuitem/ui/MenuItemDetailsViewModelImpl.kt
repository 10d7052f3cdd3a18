/*
 * Runs the menu item details screen. It sends user actions into a state machine built from the
 * item params and maps each state update into the toolbar, loading flag, list rows and button
 * streams. Add-to-cart clicks are paired with the latest state and split in turn. Unavailable
 * items go back. Invalid options are validated and the list scrolls to them. A restaurant switch
 * raises an alert first. Every other click becomes a create-cart or update-cart action. A Done
 * state either stores the returned cart and leaves the screen, or returns the edited order item,
 * and analytics are tracked along the way.
 */
package ca.lorsazo.customer.features.menuitem.ui

import arrow.core.orNull
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.firstOrNone
import arrow.core.toOption

import ca.lorsazo.customer.analytics.events.GoogleTagManager.Engagement.ItemAdded
import ca.lorsazo.customer.analytics.events.GoogleTagManager.Engagement.ItemAddedFromSearchWithPhoto
import ca.lorsazo.customer.analytics.events.GoogleTagManager.Engagement.ItemAddedFromSearchWithoutPhoto
import ca.lorsazo.customer.analytics.events.GoogleTagManager.Engagement.SaveChangesClicked
import ca.lorsazo.customer.analytics.events.GoogleTagManager.ItemPhoto.NONE
import ca.lorsazo.customer.analytics.events.GoogleTagManager.View.MenuItem
import ca.lorsazo.customer.analytics.events.GoogleTagManager.View.MenuItemFromSearchWithPhoto
import ca.lorsazo.customer.analytics.events.GoogleTagManager.View.MenuItemFromSearchWithoutPhoto
import ca.lorsazo.customer.features.cart.model.Cart
import ca.lorsazo.customer.cart.api.domain.model.Content
import ca.lorsazo.customer.features.cart.model.toAppModel
import ca.lorsazo.customer.features.order.data.OrderManager
import ca.lorsazo.customer.features.order.model.OrderItem as AppOrderItem
import ca.lorsazo.customer.features.order.model.toInstant
import ca.lorsazo.customer.features.restaurantdetails.model.MenuItemParams
import ca.lorsazo.customer.features.restaurantdetails.model.toMenuItemStartupState
import ca.lorsazo.customer.features.restaurants.data.RestaurantService
import ca.lorsazo.customer.model.bridge.common.toCommon
import ca.lorsazo.customer.reactive.flatten
import ca.lorsazo.customer.reactive.partition
import ca.lorsazo.customer.services.analytics.payloads.ActionStatus
import ca.lorsazo.customer.services.analytics.payloads.ActionStatus.ERROR
import ca.lorsazo.customer.services.analytics.payloads.ActionStatus.SUCCESS
import ca.lorsazo.customer.services.analytics.payloads.CartAction.ADD
import ca.lorsazo.customer.services.analytics.payloads.CartInteraction

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay

import common.feature.menuitem.network.MenuItemNetworkError
import common.feature.menuitem.state.MenuItemAction
import common.feature.menuitem.state.MenuItemAction.CheckOption
import common.feature.menuitem.state.MenuItemAction.DecreaseQuantity
import common.feature.menuitem.state.MenuItemAction.IncreaseQuantity
import common.feature.menuitem.state.MenuItemAction.RequestingData
import common.feature.menuitem.state.MenuItemAction.SelectOption
import common.feature.menuitem.state.MenuItemAction.UncheckOption
import common.feature.menuitem.state.MenuItemAction.UpdateOptionQuantity
import common.feature.menuitem.state.MenuItemAction.UpdateSpecialInstructions
import common.feature.menuitem.state.MenuItemAction.Validate
import common.feature.menuitem.state.MenuItemButtonState
import common.feature.menuitem.state.MenuItemOptionGroupValidation
import common.feature.menuitem.state.MenuItemOptionState
import common.feature.menuitem.state.MenuItemState
import common.feature.menuitem.state.MenuItemState.Done
import common.feature.menuitem.state.MenuItemState.Loaded
import common.feature.menuitem.state.MenuItemState.LoadingError
import common.feature.menuitem.state.MenuItemStateMachineFactory
import common.model.Cart as SktCart
import common.model.OrderItem

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom

import types.Either

import android.accounts.NetworkErrorException
import ca.lorsazo.customer.analytics.events.Event
import ca.lorsazo.customer.analytics.events.GoogleTagManager.Engagement.PopularItemAdded
import ca.lorsazo.customer.features.order.model.ASAP
import ca.lorsazo.customer.features.order.model.RequestedTime
import ca.lorsazo.customer.logging.logs.Timber
import ca.lorsazo.customer.shim.order.OrderType
import ca.lorsazo.customer.shim.restaurant.Restaurant
import ca.lorsazo.customer.uikit.features.menuitem.MenuItemListItem
import com.badoo.reaktive.rxjavainterop.asRxJava2Observable
import com.lorretor.lorsazo_android.R
import io.reactivex.Single
import kttp.NetworkError

/**
 * Everything is wired once in init; the relays are the shared state between the public callbacks
 * and the pipelines.
 */
class MenuItemDetailsViewModelImpl(
    val orderManager: OrderManager,
    smf: MenuItemStateMachineFactory,
    restaurantService: RestaurantService,
    scheduler: Scheduler,
    private val params: MenuItemParams
) : MenuItemDetailsViewModel() {

    /**
     * Read on first use by loadedStateObservable or buildPayload and then kept as an Option for
     * the life of this view model.
     */
    private val currentRestaurant by lazy { orderManager.lastDisplayedRestaurant }
    /**
     * The starting state comes from the params, and every later change goes through
     * dispatchAction.
     */
    private val stateMachine = smf.create(params.toMenuItemStartupState())
    /**
     * Source of every UI stream and decision below; each operator chain subscribes to it on its
     * own.
     */
    private val stateUpdates = stateMachine.updates().asRxJava2Observable()
    private val navigateToRelay = PublishRelay.create<MenuItemDetailsNavigation>()
    private val moveListToGroupOptionRelay: PublishRelay<Int> = PublishRelay.create()

    /**
     * The mapped streams drop repeats so the view only sees real changes, except buttonState,
     * which re-emits on every state update.
     */
    override val toolbarTitle = stateUpdates.map(::toolbarTitleMapper).distinctUntilChanged().observeOn(scheduler)
    override val toolbarImage = stateUpdates.map(::toolbarImageMapper).distinctUntilChanged().observeOn(scheduler)
    override val isLoading = stateUpdates.map(::isLoadingMapper).distinctUntilChanged().observeOn(scheduler)
    override val listItems = stateUpdates.map(::listItemsMapper).distinctUntilChanged().observeOn(scheduler)
    override val buttonState: Observable<MenuItemButtonState> = stateUpdates.map(::buttonStateMapper).observeOn(scheduler)

    private val backPressedRelay = PublishRelay.create<Unit>()
    private val actionButtonClickedRelay = PublishRelay.create<Unit>()
    private val showAlertRelay = PublishRelay.create<MenuItemDetailsAlert>()
    private val discardButtonClickedRelay = PublishRelay.create<Loaded>()
    /**
     * Keeps the latest cart from orderManager so the message mapping below always has a current
     * value.
     */
    private val cartRelay = BehaviorRelay.create<Cart>()

    private val messagesRelay = PublishRelay.create<List<String>>()
    override val messages: Observable<List<String>> = messagesRelay.observeOn(scheduler)

    override val navigateTo = navigateToRelay.observeOn(scheduler)
    override val moveListToGroupOption: Observable<Int> = moveListToGroupOptionRelay.observeOn(scheduler)
    override val showAlert: Observable<MenuItemDetailsAlert> = showAlertRelay.observeOn(scheduler)
    /**
     * Fed by the view with the Loaded state carried in a RestaurantChanged alert when the user
     * chooses to discard the old cart.
     */
    override val discardButtonClicked: Consumer<Loaded> = discardButtonClickedRelay

    init {
        // A change to either the order type or the requested time dispatches RequestingData again,
        // so the item reloads for the new context; the item id comes from menuItemId on a Right
        // item or id on a Left item.
        disposables += Observables.combineLatest(orderManager.orderType, orderManager.requestedTime)
            .map { (orderType, requestedTime) -> RequestingData(
                params.restaurantId,
                when (val item = params.item) {
                    is arrow.core.Either.Right -> item.b.menuItemId
                    is arrow.core.Either.Left -> item.a.id
                },
                orderType.toCommon(),
                requestedTime.toInstant()
            )
            }
            .subscribe(::dispatchAction)

        // Holds states cleared for adding to the cart; several pipelines push into it and three
        // read from it.
        val actionClickStates = BehaviorRelay.create<MenuItemState>()

        // Each click takes the latest state; a click before any state exists is dropped. The first
        // half holds clicks whose button is Unavailable, and the second holds everything else.
        val (validationCheckNeeded, confirmIfOptionsValid) = actionButtonClickedRelay
            .withLatestFrom(stateUpdates)
            .partition(::actionPartitionPredicate)

        disposables += orderManager.cart.subscribe(cartRelay)
        // Keeps only the text of messages whose content may be shown, and emits nothing new when
        // the filtered list is the same as before.
        disposables += cartRelay
            .map { it.messages.mapNotNull { if (shouldCartMessageShowOnScreen(it.content)) it.text else null } }
            .distinctUntilChanged()
            .subscribe(messagesRelay)

        // An unavailable item's button only navigates back.
        disposables += validationCheckNeeded.map(::mapToNavigation).subscribe(navigateToRelay)

        // Validate is dispatched before the split, but the pair still holds the state from the
        // click time, so validity is judged on that earlier state.
        val (isValidField, isNotValidField) = confirmIfOptionsValid
            .doOnNext { dispatchAction(Validate) }
            .partition(::validationPartitionPredicate)

        // Only a Loaded state yields a scroll position; other states and an all-valid state emit
        // nothing.
        disposables += isNotValidField
            .flatMap { (_, previousState) ->
                if (previousState is Loaded) {
                    Observable.fromCallable { findErrorPositionInList(previousState) }
                } else Observable.empty()
            }
            .flatten()
            .subscribe(moveListToGroupOptionRelay)

        // Checked on each valid click; true means the cart belongs to another restaurant and the
        // user must confirm first.
        val (waitForCartUpdate, readyForRestaurantCheck) = isValidField
            .partition { orderManager.isSwitchingRestaurants(params.restaurantId) }

        // The alert needs the cart's restaurant name; clicks before cartRestaurant has emitted are
        // dropped.
        disposables += waitForCartUpdate
            .map(::stateFromPair)
            .ofType<Loaded>()
            .withLatestFrom(orderManager.cartRestaurant)
            .map(::restaurantChangedAlert)
            .subscribe(showAlertRelay)

        // Discarding clears the cart and then resumes the normal add path with the saved state.
        disposables += discardButtonClickedRelay.subscribe { orderManager.clearCart(); actionClickStates.accept(it) }

        // No restaurant switch, so the click state goes straight to the add path.
        disposables += readyForRestaurantCheck.map(::toLoadedState).subscribe(actionClickStates)

        // Observations for the ordered item event
        val orderedItemObservable = stateUpdates.ofType<Loaded>().map { state ->
            state.orderItem()
        }

        // Every Loaded update that still carries a cart error records an ERROR payload against the
        // current cart.
        disposables += stateUpdates.ofType<Loaded>()
            .filter { it.cartError != null }
            .subscribe {
                trackPayload(
                    buildPayload(
                        orderManager.currentCart,
                        it.orderItem(),
                        ERROR
                    )
                )
            }

        // Logs the failure, then shows the alert matching its kind.
        disposables += stateUpdates.ofType<LoadingError>()
            .doOnNext(::loadingErrorSideEffect)
            .map(::mapLoadingFailedStateToAlert)
            .subscribe(showAlertRelay)

        // Reopens the restaurant after an item is added from item search
        val alertRecoveryFlow = PublishRelay.create<Unit>()

        // Reloads the restaurant with the current order type and requested time; a new trigger
        // cancels any earlier request. No restaurant shows a network error, and a restaurant is
        // passed back with GoBack.
        disposables += alertRecoveryFlow
            .withLatestFrom(orderManager.orderType, orderManager.requestedTime)
            .switchMapSingle {
                openRestaurantSingle(restaurantService, it)
            }.subscribe { restaurant ->
                when (restaurant) {
                    None -> showAlertRelay.accept(MenuItemDetailsAlert.NetworkError)
                    is Some -> navigateToRelay.accept(MenuItemDetailsNavigation.GoBack(Some(restaurant.t)))
                }
            }

        // The Done result is paired with the order item of the last Loaded state. A Left cart
        // stays as is, and a Right order item is converted to the app model.
        disposables += stateUpdates.ofType<Done>()
            .map { doneResult(it) }
            .withLatestFrom(orderedItemObservable)
            .switchMap { (result, orderItem) ->
                val appResult: Either<SktCart, AppOrderItem> = when (result) {
                    is Either.Left<SktCart> -> Either.Left(result.value)
                    is Either.Right<OrderItem> -> Either.Right(result.value.toAppModel())
                }
                // Analytics run before the result reaches the subscriber; a newer Done replaces an
                // older one.
                trackInteraction(appResult, orderItem)
            }
            .subscribe { either ->
                either.fold({
                    // A new cart is stored before navigating, so the previous screen sees it.
                    orderManager.setCart(it.toAppModel())
                    // Coming from item search needs the restaurant reloaded before going back.
                    if (params.comingFromItemSearch) {
                        alertRecoveryFlow.accept(Unit)
                    } else {
                        navigateToRelay.accept(MenuItemDetailsNavigation.GoBack(None))
                    }
                }, {
                    // An edited order item is returned to the caller instead of a cart.
                    navigateToRelay.accept(MenuItemDetailsNavigation.GoBackWithResult(it, None))
                })
            }

        // States with a cart error are split from the normal add path below.
        val orderValidation = actionClickStates
            .ofType<Loaded>()
            .filter { it.cartError != null }

        // Shows UnknownError while loadedStateAlert pushes an error-free copy back into
        // actionClickStates, so the add path retries that state.
        disposables += orderValidation
            .map { loadedStateAlert(actionClickStates, it) }
            .subscribe(showAlertRelay)

        // Turns each clean Loaded state into a cart action; a newer state cancels a pending one.
        disposables += actionClickStates
            .ofType<Loaded>()
            .filter { it.cartError == null }
            .switchMap {
                loadedStateObservable(it)
            }
            .subscribe { dispatchAction(it) }

        // For popular items, each state reaching actionClickStates is handed to capture with
        // popularItemTracker, which maps it to PopularItemAdded with the state id.
        actionClickStates
            .filter { params.isPopular }
            .capture(::popularItemTracker)

        // Back always navigates back without a restaurant.
        disposables += backPressedRelay.map(::backPressedNavigation).subscribe(navigateToRelay)

        setupAnalytics()
    }

    private fun toolbarTitleMapper(it: MenuItemState): String = it.name
    private fun toolbarImageMapper(it: MenuItemState): Option<String> = it.photo.toOption()
    private fun isLoadingMapper(it: MenuItemState): Boolean = it is MenuItemState.Loading
    private fun listItemsMapper(it: MenuItemState): List<MenuItemListItem> = MenuItemListItem.from(it)
    private fun buttonStateMapper(it: MenuItemState): MenuItemButtonState = it.buttonState

    // True when the item is unavailable: its button reads "Go back" and the click navigates back.
    private fun actionPartitionPredicate(pair: Pair<Unit, MenuItemState>): Boolean =
        pair.second.buttonState is MenuItemButtonState.Unavailable

    // Loaded, valid and not already loading.
    private fun validationPartitionPredicate(pair: Pair<Unit, MenuItemState>): Boolean = pair.second.let {
        it is Loaded && it.isValid && it.buttonState !is MenuItemButtonState.Loading
    }

    private fun mapToNavigation(pair: Pair<Unit, MenuItemState>) = MenuItemDetailsNavigation.GoBack(None)
    private fun backPressedNavigation(unit: Unit) = MenuItemDetailsNavigation.GoBack(None)
    private fun stateFromPair(pair: Pair<Unit, MenuItemState>): MenuItemState = pair.second
    private fun toLoadedState(pair: Pair<Unit, MenuItemState>): MenuItemState = pair.second
    private fun doneResult(it: Done): Either<SktCart, OrderItem> = it.result
    private fun popularItemTracker(state: MenuItemState): Event = PopularItemAdded(state.id)

    // The alert carries the restaurant's name and keeps the loaded state.
    private fun restaurantChangedAlert(pair: Pair<Loaded, Restaurant>) = MenuItemDetailsAlert.RestaurantChanged(
        0,
        R.string.frd_cart_switch_message,
        pair.second.name,
        android.R.string.cancel,
        R.string.frd_cart_switch_discard,
        pair.first
    )

    /**
     * The copy is pushed into the relay before the alert is returned, so the retry reaches
     * subscribers before the alert does.
     */
    private fun loadedStateAlert(addItemRelay: BehaviorRelay<MenuItemState>, it: Loaded): MenuItemDetailsAlert =
        MenuItemDetailsAlert.UnknownError.also { _ ->
            addItemRelay.accept(it.copy(cartError = null))
        }

    // The restaurant id comes from the params; the order type and requested time from the triple.
    private fun openRestaurantSingle(
        restaurantService: RestaurantService,
        triple: Triple<Unit, OrderType, arrow.core.Either<ASAP, RequestedTime>>
    ): Single<Option<Restaurant>> = restaurantService.getRestaurant(params.restaurantId, triple.second, triple.third)

    /**
     * First makes the last displayed restaurant the cart restaurant when one is known, then picks
     * the action.
     */
    private fun loadedStateObservable(state: Loaded): Observable<MenuItemAction> {
        when (val option = currentRestaurant) {
            is None -> Unit
            is Some -> orderManager.setCartRestaurant(option.t)
        }

        // An item opened from the cart is updated in place instead of being added again.
        return if (state.isFromCart) {
            Observable.just(MenuItemAction.UpdateItem)
        } else {
            // Without a cart, a cart is created from the item; otherwise the item goes into the
            // existing cart by its id. Either way the parameter comes from createCartParameter.
            when (val option = orderManager.currentCart) {
                is None -> orderManager.createCartParameter(state.orderItem(), params.restaurantId)
                    .map { MenuItemAction.CreateCart(it) }
                is Some -> orderManager.createCartParameter(state.orderItem(), params.restaurantId)
                    .map { MenuItemAction.UpdateCart(option.t.id, it) }
            }
        }
    }

    /**
     * Logs each failure kind with its details; NetworkError kinds other than these three are not
     * logged.
     */
    private fun loadingErrorSideEffect(e: LoadingError) {
        when (val networkError = e.networkError) {
            is MenuItemNetworkError.NotAvailable -> Timber.e(NetworkErrorException(networkError.message), "Menu Item not available")
            is MenuItemNetworkError.NetworkError -> {
                when (val it = networkError.error) {
                    is NetworkError.ConnectionError -> Timber.e(it.cause, "Menu Item Connection error has occurred")
                    is NetworkError.ServerError ->
                        Timber.e(NetworkErrorException("Status code ${it.status}, Body ${it.body}"), "Menu Item Server error has occurred")
                    is NetworkError.DecodingError -> Timber.e(it.cause, "Menu Item Decoding error has occurred")
                    else -> Unit
                }
            }
        }
    }

    /**
     * The single entry to the state machine for UI callbacks and the pipelines in init.
     */
    private fun dispatchAction(action: MenuItemAction) = stateMachine.next(action)

    override fun increaseQuantity() = dispatchAction(IncreaseQuantity)
    override fun decreaseQuantity() = dispatchAction(DecreaseQuantity)
    override fun checkOption(groupId: String, option: MenuItemOptionState) = dispatchAction(CheckOption(groupId, option))
    override fun uncheckOption(groupId: String, option: MenuItemOptionState) = dispatchAction(UncheckOption(groupId, option))
    override fun selectOption(groupId: String, option: MenuItemOptionState) = dispatchAction(SelectOption(groupId, option))
    override fun updateOptionQuantity(groupId: String, option: MenuItemOptionState, quantity: Int) =
        dispatchAction(UpdateOptionQuantity(groupId, option, quantity))
    override fun updateSpecialInstructions(value: String) = dispatchAction(UpdateSpecialInstructions(value))
    /**
     * Unlike the other callbacks, the click goes through the validation and cart pipeline instead
     * of the state machine.
     */
    override fun addToCartClicked() = actionButtonClickedRelay.accept(Unit)
    /**
     * Only Unavailable and NetworkError alerts leave the screen; other alerts are handled through
     * their own flows.
     */
    override fun alertClicked(alert: MenuItemDetailsAlert) {
        when (alert) {
            MenuItemDetailsAlert.Unavailable,
            MenuItemDetailsAlert.NetworkError -> navigateToRelay.accept(MenuItemDetailsNavigation.GoBack(None))
            else -> Unit
        }
    }

    override fun backPressed() = backPressedRelay.accept(Unit)

    /**
     * The state machine is owned here, so it is disposed with the view model.
     */
    override fun onCleared() {
        super.onCleared()
        stateMachine.dispose()
    }

    private fun mapLoadingFailedStateToAlert(state: LoadingError): MenuItemDetailsAlert = when (state.networkError) {
        is MenuItemNetworkError.NotAvailable -> MenuItemDetailsAlert.Unavailable
        is MenuItemNetworkError.NetworkError -> MenuItemDetailsAlert.NetworkError
    }

    /**
     * Each group takes its option count plus one rows, and one more row sits before the first
     * group. With groups of 3 and 2 options and the second one invalid, the result is 3 + 1 + 1 =
     * 5; if the first group is invalid it is 1; if all groups are valid it is None and nothing
     * scrolls.
     */
    private fun findErrorPositionInList(state: Loaded): Option<Int> = state.optionGroups.mapIndexed { index, group -> index to group }
        .firstOrNone { (_, group) -> group.validation != MenuItemOptionGroupValidation.Valid }
        .map { (optionGroupIndex, _) ->
            state.optionGroups.subList(0, optionGroupIndex).sumBy { it.options.size + 1 } + 1
        }

    /**
     * Every cart message is shown except one with STACKED_ALCOHOL_RESTRICTION content.
     */
    private fun shouldCartMessageShowOnScreen(content: Content): Boolean = content != Content.STACKED_ALCOHOL_RESTRICTION

    /**
     * A Left cart records a SUCCESS payload and one add event. The event is without-photo from
     * search when the photo type is NONE, with-photo for other search adds, or ItemAdded with the
     * photo type otherwise. A Right result records SaveChangesClicked, and the result passes on
     * unchanged.
     */
    private fun trackInteraction(result: Either<SktCart, AppOrderItem>, item: OrderItem): Observable<Either<SktCart, AppOrderItem>> = Observable
        .fromCallable {
            result.fold({
                trackPayload(buildPayload(it.toAppModel().toOption(), item, SUCCESS))
                if (params.comingFromItemSearch && params.photoType() == NONE) {
                    trackEvent(ItemAddedFromSearchWithoutPhoto)
                } else if (params.comingFromItemSearch) {
                    trackEvent(ItemAddedFromSearchWithPhoto)
                } else {
                    trackEvent(ItemAdded(params.photoType()))
                }
            }, {
                trackEvent(SaveChangesClicked)
            })
    }.map { result }

    /**
     * Each view-created signal records one screen view event. The search choice uses itemHasImage,
     * while the default event carries the photo type.
     */
    private fun setupAnalytics() {
        disposables += viewCreatedRelay.subscribe {
            when {
                params.comingFromItemSearch && params.itemHasImage() -> trackEvent(MenuItemFromSearchWithPhoto)
                params.comingFromItemSearch -> trackEvent(MenuItemFromSearchWithoutPhoto)
                else -> trackEvent(MenuItem(params.photoType()))
            }
        }
    }

    /**
     * The restaurant comes from the lazily read currentRestaurant, and the action is always ADD.
     */
    private fun buildPayload(cart: Option<Cart>, item: OrderItem, status: ActionStatus) = CartInteraction(
        cart,
        currentRestaurant,
        item.toAppModel(),
        status,
        ADD
    )

    companion object {

        // Swapping puts the Left item in the Right slot, so only a Left item with a non-null
        // imageUrl counts; a Right item gives false.
        internal fun MenuItemParams.itemHasImage() = item.swap().orNull()?.imageUrl != null

        // A Left item gives its own photoType, and a Right item gives NONE.
        internal fun MenuItemParams.photoType() = item.swap().map { it.photoType }.fold({ NONE }, { it })
    }
}
