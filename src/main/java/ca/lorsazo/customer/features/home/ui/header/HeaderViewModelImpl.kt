/*
 * Drives the home screen's collapsible header from Rx streams. Scroll offsets, the status bar
 * height and a push offset become a clamped header height, a transition progress and a vertical
 * translation, and any order type or address change resets the header to expanded. Button clicks
 * pass through relays and become order type requests on OrderManager, drop-down, dialog and
 * navigation events, and analytics tracking. All wiring happens in init: derived streams feed
 * BehaviorRelays that hold the latest view state and PublishRelays that carry one-off events, and
 * every subscription is added to disposables.
 */
package ca.lorsazo.customer.features.home.ui.header

import androidx.lifecycle.viewModelScope
import arrow.core.Option
import arrow.core.Tuple2
import ca.lorsazo.customer.features.cart.model.ValidateCartError
import ca.lorsazo.customer.analytics.events.GoogleTagManager
import ca.lorsazo.customer.cookie.consent.api.domain.usecase.ICookieConsentPendingUseCase
import ca.lorsazo.customer.core_android.caching.InMemoryStore
import ca.lorsazo.customer.core_android.utils.Resources
import ca.lorsazo.customer.extras.utilities.location.Locations
import ca.lorsazo.customer.features.home.ui.home.HomeTab
import ca.lorsazo.customer.features.order.data.OrderManager
import ca.lorsazo.customer.features.order.data.OrderParamsService
import ca.lorsazo.customer.features.pickup.data.IPickupPreferences
import ca.lorsazo.customer.features.search.model.emptySearch
import ca.lorsazo.customer.reactive.autoReplay
import ca.lorsazo.customer.reactive.filterMap
import ca.lorsazo.customer.reactive.forceAsyncBoundary
import ca.lorsazo.customer.reactive.orFalse
import ca.lorsazo.customer.remote.config.RemoteConfigService
import ca.lorsazo.customer.shim.order.OrderType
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
import kotlinx.coroutines.launch

/**
 * parentTab is the tab that hosts this header; the tooltip streams compare it with the selected
 * tab, and a None value never matches because of orFalse.
 */
class HeaderViewModelImpl(
    val parentTab: Option<HomeTab>,
    val resources: Resources,
    val orderManager: OrderManager,
    val locations: Locations,
    val inMemoryStore: InMemoryStore,
    private val orderParamsService: OrderParamsService,
    val preferences: IPickupPreferences,
    val remoteConfigService: RemoteConfigService,
    val scheduler: Scheduler,
    private val cookieConsentPendingUseCase: ICookieConsentPendingUseCase
) : HeaderViewModel() {

    // region outputs

    override val height: Observable<Int>
    override val transitionProgress: Observable<Float>
    override val addressText: Observable<String>
    override val endTransitionId: Observable<Int>
    override val deliveryButtonIsSelected: Observable<Boolean>
    override val pickupButtonIsSelected: Observable<Boolean>
    /**
     * Takes only 1f or 0f; it is 1f while the header is past its midpoint towards expanded and a
     * requested time is present.
     */
    override val preOrderTextAlphaAlpha: Observable<Float>
    /**
     * Zero or negative: the header moves up only once the scroll exceeds the gap between its
     * expanded and collapsed heights.
     */
    override val translationY: Observable<Float>

    // endregion

    // region inputs

    override val onViewCreated: Consumer<Unit>
    override val parentFragment: Consumer<Unit>
    override val scrollChanged: Consumer<Tuple2<Int, Int>>
    override val statusBarHeightChanged: Consumer<Int>
    override val deliveryButtonClicked: Consumer<Unit>
    override val pickupButtonClicked: Consumer<Unit>
    override val addressButtonClicked: Consumer<Unit>
    override val yourAccountButtonClicked: Consumer<Unit>
    override val clearCartButtonClicked: Consumer<Unit>
    override val pushHeaderOffsetChanged: Consumer<Int>
    override val selectedTab: Consumer<HomeTab>
    override val collapse: Consumer<Unit>
    override val expand: Consumer<Unit>

    // endregion

    // region outputs

    override val openDropDown: Observable<Unit>
    override val navigateTo: Observable<HeaderNavigation>
    override val showTooltip: Observable<Unit>
    override val showConnectionErrorDialog: Observable<Unit>
    override val showInvalidCartDialog: Observable<Unit>
    override val scrollWithAnimation: Observable<Pair<Int, Int>>

    // endregion

    // region relays

    private val heightRelay =
        BehaviorRelay.createDefault(resources.getDimensionPixelSize(R.dimen.pickup_header_expanded))

    /**
     * Progress runs from 0f when fully expanded to 1f when fully collapsed; see progressObs.
     */
    private val transitionProgressRelay = BehaviorRelay.createDefault(0f)
    private val addressTextRelay = BehaviorRelay.createDefault("")
    private val deliveryButtonIsSelectedRelay = BehaviorRelay.createDefault(false)
    private val pickupButtonIsSelectedRelay = BehaviorRelay.createDefault(false)
    /**
     * Motion end state id; init keeps it in step with the current order type.
     */
    private val endTransitionIdRelay = BehaviorRelay.createDefault(R.id.end_delivery)
    private val preOrderTextAlphaRelay = BehaviorRelay.createDefault(0f)
    private val translationYRelay = BehaviorRelay.createDefault(0f)
    /**
     * True after a collapse request and false after an expand request; an order type or address
     * change while it is true collapses the header again.
     */
    private val keepCollapsedStateRelay = BehaviorRelay.createDefault(false)

    private val parentFragmentRelay: PublishRelay<Unit> = PublishRelay.create()
    private val onViewCreatedRelay: PublishRelay<Unit> = PublishRelay.create()
    private val scrollChangedRelay: PublishRelay<Tuple2<Int, Int>> = PublishRelay.create()
    private val statusBarHeightChangedRelay: PublishRelay<Int> = PublishRelay.create()
    private val deliveryButtonClickedRelay: PublishRelay<Unit> = PublishRelay.create()
    private val pickupButtonClickedRelay: PublishRelay<Unit> = PublishRelay.create()
    private val addressButtonClickedRelay: PublishRelay<Unit> = PublishRelay.create()
    private val yourAccountButtonClickedRelay: PublishRelay<Unit> = PublishRelay.create()
    private val clearCartButtonClickedRelay: PublishRelay<Unit> = PublishRelay.create()
    /**
     * A BehaviorRelay seeded with 0, so scrollOffset can emit before any push offset arrives;
     * combineLatest waits until every source has emitted once.
     */
    private val pushHeaderOffsetSetRelay = BehaviorRelay.createDefault(0)
    private val selectedTabRelay: PublishRelay<HomeTab> = PublishRelay.create()

    private val collapseRelay: PublishRelay<Unit> = PublishRelay.create()
    private val expandRelay: PublishRelay<Unit> = PublishRelay.create()
    private val openDropDownRelay: PublishRelay<Unit> = PublishRelay.create()
    private val navigateToRelay: PublishRelay<HeaderNavigation> = PublishRelay.create()
    private val showTooltipRelay: PublishRelay<Unit> = PublishRelay.create()
    private val showConnectionErrorDialogRelay: PublishRelay<Unit> = PublishRelay.create()
    private val showInvalidCartDialogRelay: PublishRelay<Unit> = PublishRelay.create()
    private val scrollWithAnimationRelay: PublishRelay<Pair<Int, Int>> = PublishRelay.create()

    // endregion

    init {
        // Collapsed and expanded header heights, both including the status bar
        val dimensionsObs = { statusBarHeight: Int ->
            Tuple2(
                statusBarHeight + resources.getDimensionPixelSize(R.dimen.pickup_header_collapsed),
                statusBarHeight + resources.getDimensionPixelSize(R.dimen.pickup_header_expanded)
            )
        }

        // Repeated order types are dropped, so views and the header reset react only to real
        // changes.
        val orderTypeObs = orderManager.orderType
            .distinctUntilChanged()
            .autoReplay()

        val addressObs = orderManager.address
            .distinctUntilChanged()
            .autoReplay()

        val statusBarHeightObs = statusBarHeightChangedRelay
            .distinctUntilChanged()
            .autoReplay()

        // Emits when either the order type or the address changes; each emission resets height,
        // progress and translation to the expanded state.
        val orderTypeAddressPair = Observables.combineLatest(
            orderTypeObs,
            addressObs
        )
            .distinctUntilChanged()
            .autoReplay()

        // The status bar relay is a PublishRelay, so no dimensions, height or scroll offset exist
        // until the view reports a status bar height.
        val dimensions = statusBarHeightObs
            .map(dimensionsObs)
            .autoReplay()

        // Adds the push header offset to the first scroll value; for example, a scroll of 30 and
        // an offset of 10 with dimensions (80, 144) give (40, (80, 144)).
        val scrollOffset = Observables
            .combineLatest(scrollChangedRelay, dimensions, pushHeaderOffsetSetRelay) { scroll, dimens, offset ->
                Tuple2(scroll.a + offset, dimens)
            }
            .autoReplay()

        // Height shrinks by the scroll and is clamped to the collapsed..expanded range: with a
        // scroll of 40 and dimensions (80, 144) it is 104, and a scroll of 100 gives 80. An order
        // type or address change emits the expanded height instead.
        val heightObs = scrollOffset
            .map { (scroll, dimens) -> (dimens.b - scroll).coerceIn(dimens.a, dimens.b) }
            .mergeWith(orderTypeAddressPair.withLatestFrom(dimensions) { _, dimens ->
                dimens.b
            })
            .distinctUntilChanged()
            .autoReplay()

        // Inverts getRatio: a height of 104 in (80, 144) gives a ratio of 0.375, so the progress
        // is 0.625. An expanded height gives 0.
        val progressObs = heightObs
            .withLatestFrom(dimensions) { height, dimens ->
                1 - getRatio(dimens.a, dimens.b, height)
            }
            .mergeWith(orderTypeAddressPair.map { 0f })
            .distinctUntilChanged()
            .autoReplay()

        // Unary minus applies after coerceAtLeast, so the value is never positive: a scroll of 40
        // with a gap of 64 gives 0, and a scroll of 100 gives -36f.
        val translationYObs = scrollOffset
            .map { (scroll, dimens) -> -(scroll - (dimens.b - dimens.a)).coerceAtLeast(0).toFloat() }
            .mergeWith(orderTypeAddressPair.map { 0f })
            .distinctUntilChanged()
            .autoReplay()

        // True while the height is more than halfway towards expanded, and true before any height
        // arrives; it gates collapse requests.
        val isDelivery = heightObs.withLatestFrom(dimensions) { height, dimens ->
            getRatio(dimens.a, dimens.b, height) > 0.5f
        }.startWith(true)
            .autoReplay()

        // True when the height is less than half the gap above collapsed; integer division rounds
        // the half down. For (80, 144), a height of 104 gives 24 < 32, so it is true. It gates
        // drop-down opening, expansion and the pre-order text.
        val isOpen = heightObs
            .withLatestFrom(dimensions) { height, dimens ->
                height - dimens.a < (dimens.b - dimens.a) / 2
            }
            .startWith(false)
            .autoReplay()

        // Clicks that request the order type already current are discarded, and only the first
        // request in any 300 ms window passes.
        val requestOrderType = deliveryButtonClickedRelay
            .map { OrderType.DELIVERY }
            .mergeWith(pickupButtonClickedRelay.map { OrderType.PICKUP })
            .withLatestFrom(orderTypeObs)
            .filterMap({ (requested, current) ->
                current != requested }, { (requested, _) -> requested })
            .throttleFirst(
                300L,
                TimeUnit.MILLISECONDS,
                scheduler
            )
            .autoReplay()

        // Each request calls setOrderType, whose Single result is folded below; switchMapSingle
        // drops a pending result when a newer request arrives.
        val isRequestedOrderTypeValid = requestOrderType
            .forceAsyncBoundary(scheduler)
            .withLatestFrom(isDelivery)
            .switchMap { (requested, _) ->
                Observable.just(requested)
            }.switchMapSingle {
                orderManager.setOrderType(it)
            }
            .autoReplay()

        // The header shows the address's short form.
        disposables += addressObs.map { it.shortAddress }.subscribe(addressTextRelay)
        disposables += orderTypeObs.map { it == OrderType.DELIVERY }.subscribe(deliveryButtonIsSelectedRelay)
        disposables += orderTypeObs.map { it == OrderType.PICKUP }.subscribe(pickupButtonIsSelectedRelay)
        // Picks the motion end state that matches the order type, so the transition animates
        // towards the selected button's layout.
        disposables += orderTypeObs.map { if (it == OrderType.DELIVERY) R.id.end_delivery else R.id.end_pickup }
            .subscribe(endTransitionIdRelay)
        // The first dimensions set the height to the expanded value. heightObs does not emit
        // until a scroll or an order type or address change arrives.
        disposables += dimensions.take(1).map { it.b }.subscribe(heightRelay)
        // Later heights overwrite the initial expanded value set from the first dimensions.
        disposables += heightObs.subscribe(heightRelay)
        disposables += progressObs.subscribe(transitionProgressRelay)
        disposables += translationYObs.subscribe(translationYRelay)

        // Only an IsInvalid error from setOrderType opens the invalid cart dialog; success folds
        // to false and is filtered out.
        disposables += isRequestedOrderTypeValid
            .filterMap({ it.fold({ error -> error == ValidateCartError.IsInvalid }, { false }) }, { Unit })
            .subscribe(showInvalidCartDialogRelay)
        // Only a ConnectivityProblem error from setOrderType opens the connection error dialog.
        disposables += isRequestedOrderTypeValid
            .filterMap({ it.fold({ error -> error == ValidateCartError.ConnectivityProblem }, { false }) }, { Unit })
            .subscribe(showConnectionErrorDialogRelay)

        // Uses the last order type that passed requestOrderType; a click before any such request
        // emits nothing because withLatestFrom has no value yet.
        disposables += clearCartButtonClickedRelay
            .withLatestFrom(requestOrderType) { _, orderType -> orderType }
            .subscribe { orType ->
                orderManager.clearCart()
                // The cart is cleared first, and then the order type that was refused is stored as
                // the selection.
                orderManager.selectedOrderType = orType
            }

        // A delivery or pickup click opens the drop-down only while isOpen is true, and at most
        // once per 300 ms.
        disposables += deliveryButtonClickedRelay
            .map { OrderType.DELIVERY }
            .mergeWith(pickupButtonClickedRelay.map { OrderType.PICKUP })
            .withLatestFrom(isOpen)
            .switchMap { (_, isOpen) ->
                if (isOpen) Observable.just(Unit) else Observable.empty<Unit>()
            }
            .throttleFirst(
                300L,
                TimeUnit.MILLISECONDS,
                scheduler
            )
            .subscribe(openDropDownRelay)

        // Every delivery or pickup click is tracked, including clicks on the already selected
        // type, because this stream is not filtered.
        disposables += Observable.merge<GoogleTagManager.Engagement>(
            deliveryButtonClickedRelay.map { GoogleTagManager.Engagement.RestaurantDeliveryClicked },
            pickupButtonClickedRelay.map { GoogleTagManager.Engagement.RestaurantPickupClicked }
        ).subscribe { trackEvent(it) }

        // The address button opens the same drop-down, throttled the same way as the order type
        // buttons.
        disposables += addressButtonClickedRelay
            .throttleFirst(300L, TimeUnit.MILLISECONDS, scheduler)
            .subscribe(openDropDownRelay)
        addressButtonClickedRelay.trigger(GoogleTagManager.Engagement.RestaurantOpenOrderParams)

        // Waits until requestedTime has emitted once; a Right requested time shows the pre-order
        // text only while the header is not open.
        disposables +=
            Observables
                .combineLatest(isOpen, orderManager.requestedTime)
                .map { (isOpen, requestedTime) ->
                    if (!isOpen && requestedTime.isRight()) 1f else 0f
                }
                .distinctUntilChanged()
                .subscribe(preOrderTextAlphaRelay)

        // Reads the consent state at click time, so it uses whatever the launched refresh below
        // has stored by then.
        disposables += yourAccountButtonClickedRelay
            .map {
                if (cookieConsentPendingUseCase.shouldShowCookieConsent()) {
                    HeaderNavigation.CookieConsent
                } else {
                    HeaderNavigation.Profile
                }
            }
            .subscribe(navigateToRelay)

        // Tooltip
        disposables += Observable.timer(SHOW_TOOLTIP_DELAY,
                                        TimeUnit.MILLISECONDS,
                                        scheduler)
            .withLatestFrom(selectedTabRelay) { _, selectedTab ->
                parentTab.map { it == selectedTab }.orFalse()
            }
            .filter { it && inMemoryStore.shouldShowAddressTooltip }
            .flatMapSingle { locations.isCurrentLocationTooFar() }
            .withLatestFrom(selectedTabRelay)
            .filterMap({ it.first }, { Unit })
            .doOnNext { inMemoryStore.shouldShowAddressTooltip = false }
            .subscribe(showTooltipRelay)

        // Each false emission from isOrderParamClosed can show the tooltip, if a tab has already
        // been selected and the current location is too far.
        disposables += orderParamsService.isOrderParamClosed()
            .filter { !it }
            .withLatestFrom(selectedTabRelay)
            .filter { (_, selectedTab) ->
                // Show the tooltip only on the parent tab or on the search tab
                parentTab.map { it == selectedTab }.orFalse() ||
                        selectedTab == HomeTab.Search(emptySearch())
            }
            .flatMapSingle { locations.isCurrentLocationTooFar() }
            .filterMap({ it }, { Unit })
            .subscribe(showTooltipRelay)

        // Refresh whether the cookie consent has to be shown
        viewModelScope.launch {
            cookieConsentPendingUseCase.refreshCookieConsentShowStatus()
        }

        // Re-emit the current progress once the view is created
        disposables += onViewCreatedRelay
            .withLatestFrom(progressObs) { _, progress -> progress }
            .subscribe(transitionProgressRelay)

        // On a pickup click, if the map is enabled in remote config and the onboarding has not
        // been displayed, navigation waits 300 ms on the scheduler and then goes to the pickup map
        // onboarding.
        disposables += pickupButtonClickedRelay
            .filter { remoteConfigService.isPickupMapEnabled() }
            .flatMapSingle { preferences.onboardingPickupMapDisplayed }
            .filter { !it }
            .delay(300, TimeUnit.MILLISECONDS, scheduler)
            .map { HeaderNavigation.OnboardingPickupMap }
            .subscribe(navigateToRelay)

        disposables += (
            collapseRelay.map { true }.mergeWith(expandRelay.map { false })
        ).subscribe(keepCollapsedStateRelay)

        // Collapse animates from the current scroll to the expanded-minus-collapsed gap, which is
        // 64 for (80, 144), where the height reaches its minimum. It runs only while isDelivery is
        // true, and only after a scroll has produced an offset.
        disposables +=
            collapseRelay
                .withLatestFrom(isDelivery).filter { (_, isDelivery) -> isDelivery }
                .withLatestFrom(scrollOffset) { _, (scroll, dim) -> scroll to dim.b - dim.a }
                .subscribe(scrollWithAnimationRelay)

        // Expand scrolls to the expanded height only while isOpen is true.
        disposables +=
            expandRelay
                .withLatestFrom(isOpen).filter { (_, isOpen) -> isOpen }
                .withLatestFrom(scrollOffset) { _, (scroll, _) -> scroll to 0 }
                .subscribe(scrollWithAnimationRelay)

        // Collapse again after an order type or address change while the header has to stay collapsed
        disposables += orderTypeAddressPair
            .withLatestFrom(keepCollapsedStateRelay)
            .filter { (_, keepCollapsed) -> keepCollapsed }
            .subscribe { collapseRelay.accept(Unit) }

        // View state outputs are observed on the injected scheduler, and BehaviorRelays replay
        // their latest value to each new subscriber.
        height = heightRelay.observeOn(scheduler)
        transitionProgress = transitionProgressRelay.observeOn(scheduler)
        addressText = addressTextRelay.observeOn(scheduler)
        endTransitionId = endTransitionIdRelay.observeOn(scheduler)
        deliveryButtonIsSelected = deliveryButtonIsSelectedRelay.observeOn(scheduler)
        pickupButtonIsSelected = pickupButtonIsSelectedRelay.observeOn(scheduler)
        preOrderTextAlphaAlpha = preOrderTextAlphaRelay.observeOn(scheduler)
        translationY = translationYRelay.observeOn(scheduler)

        // Inputs are the relays themselves, so any value the view accepts is pushed straight into
        // the streams built above.
        onViewCreated = onViewCreatedRelay
        parentFragment = parentFragmentRelay
        scrollChanged = scrollChangedRelay
        statusBarHeightChanged = statusBarHeightChangedRelay
        deliveryButtonClicked = deliveryButtonClickedRelay
        pickupButtonClicked = pickupButtonClickedRelay
        addressButtonClicked = addressButtonClickedRelay
        yourAccountButtonClicked = yourAccountButtonClickedRelay
        clearCartButtonClicked = clearCartButtonClickedRelay
        pushHeaderOffsetChanged = pushHeaderOffsetSetRelay
        selectedTab = selectedTabRelay
        collapse = collapseRelay
        expand = expandRelay

        openDropDown = openDropDownRelay.observeOn(scheduler)
        // This output is not moved with observeOn, so it emits on the thread of whichever stream
        // feeds navigateToRelay.
        navigateTo = navigateToRelay
        showTooltip = showTooltipRelay.observeOn(scheduler)
        showConnectionErrorDialog = showConnectionErrorDialogRelay.observeOn(scheduler)
        showInvalidCartDialog = showInvalidCartDialogRelay.observeOn(scheduler)
        scrollWithAnimation = scrollWithAnimationRelay.observeOn(scheduler)
    }

    /**
     * Maps a value to its position between min and max: 104 between 80 and 144 gives 0.375. Values
     * outside the range are not clamped here; the callers pass already clamped heights.
     */
    private fun getRatio(min: Int, max: Int, value: Int): Float = (value.toFloat() - min) / (max - min)

    companion object {
        // Milliseconds before the one-shot timer in init first checks whether to show the address
        // tooltip.
        const val SHOW_TOOLTIP_DELAY = 3000L
    }
}
