/*
 * Turns scroll offsets, status-bar height and header button clicks into the state a collapsing
 * order header renders: its height, collapse progress, translation, selected order type and
 * address text. It also emits one-shot events for dialogs, the drop-down, the tooltip and
 * navigation. Inputs arrive through relays exposed as Consumers. The init block wires them into
 * derived streams whose subscriptions go into disposables, and pushes the results into
 * BehaviorRelays (latest value) or PublishRelays (events). Scroll-driven height and translation
 * only flow after statusBarHeightChanged fires once, because they combine with dimensionsObs. A
 * change of order type or address snaps the header back to expanded, and collapses it again if
 * collapse was the last request.
 */
package ca.lorsazo.customer.view

import arrow.core.Tuple2
import ca.lorsazo.customer.extras.extensions.autoReplay
import ca.lorsazo.customer.extras.extensions.filterMap
import ca.lorsazo.customer.extras.extensions.forceAsyncBoundary
import ca.lorsazo.customer.model.OrderType
import ca.lorsazo.customer.model.ValidateCartError
import ca.lorsazo.customer.services.InMemoryStore
import ca.lorsazo.customer.services.Locations
import ca.lorsazo.customer.services.OrderManager
import ca.lorsazo.customer.services.Preferences
import ca.lorsazo.customer.services.Resources
import ca.lorsazo.customer.services.analytics.GoogleTagManager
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
 * Every output except navigateTo is delivered through observeOn(scheduler), and the same scheduler
 * times the throttles, delays and the tooltip timer.
 */
class HeaderViewModelImpl(
    val resources: Resources,
    val orderManager: OrderManager,
    val locations: Locations,
    val inMemoryStore: InMemoryStore,
    val preferences: Preferences,
    val scheduler: Scheduler
) : HeaderViewModel() {

    // region Relays
    private val heightRelay =
        BehaviorRelay.createDefault(resources.getDimensionPixelSize(R.dimen.pickup_header_expanded))
    /**
     * Runs from 0 when fully expanded to 1 when fully collapsed; see progressObs.
     */
    private val transitionProgressRelay = BehaviorRelay.createDefault(0f)
    private val addressTextRelay = BehaviorRelay.createDefault("")
    private val deliveryButtonIsSelectedRelay = BehaviorRelay.createDefault(false)
    private val pickupButtonIsSelectedRelay = BehaviorRelay.createDefault(false)
    /**
     * Starts on the delivery end state until orderTypeObs delivers the real type.
     */
    private val endTransitionIdRelay = BehaviorRelay.createDefault(R.id.end_delivery)
    private val preOrderTextAlphaRelay = BehaviorRelay.createDefault(0f)
    private val translationYRelay = BehaviorRelay.createDefault(0f)
    /**
     * True after collapse and false after expand; it is read on reset to decide whether to
     * collapse again.
     */
    private val keepCollapsedStateRelay = BehaviorRelay.createDefault(false)
    private val onViewCreatedRelay = PublishRelay.create<Unit>()
    /**
     * The first element is ignored; the second is the scroll Y used for the height.
     */
    private val scrollChangedRelay = PublishRelay.create<Tuple2<Int, Int>>()
    private val statusBarHeightChangedRelay = PublishRelay.create<Int>()
    private val deliveryButtonClickedRelay = PublishRelay.create<Unit>()
    private val pickupButtonClickedRelay = PublishRelay.create<Unit>()
    private val addressButtonClickedRelay = PublishRelay.create<Unit>()
    private val yourAccountButtonClickedRelay = PublishRelay.create<Unit>()
    private val clearCartButtonClickedRelay = PublishRelay.create<Unit>()
    /**
     * The default of 0 lets the scroll combineLatest emit before any offset is set.
     */
    private val pushHeaderOffsetSetRelay = BehaviorRelay.createDefault(0)
    private val shouldShowAddressTooltipRelay = BehaviorRelay.createDefault(false)
    private val collapseRelay = PublishRelay.create<Unit>()
    private val expandRelay = PublishRelay.create<Unit>()
    private val openDropDownRelay = PublishRelay.create<Unit>()
    private val navigateToRelay = PublishRelay.create<HeaderNavigation>()
    private val showTooltipRelay = PublishRelay.create<Unit>()
    private val showConnectionErrorDialogRelay = PublishRelay.create<Unit>()
    private val showInvalidCartDialogRelay = PublishRelay.create<Unit>()
    /**
     * Pairs are (from, to) heights: collapse emits (expanded, collapsed) and expand emits the
     * reverse.
     */
    private val scrollWithAnimationRelay = PublishRelay.create<Pair<Int, Int>>()
    // endregion

    init {
        // Order type and address are deduplicated, so only real changes trigger the reset below.
        val orderTypeObs = orderManager.getOrderType()
            .distinctUntilChanged()
            .autoReplay()

        val currentAddressObs = orderManager.getAddress()
            .distinctUntilChanged()
            .autoReplay()

        val statusBarHeightChangedObs = statusBarHeightChangedRelay
            .distinctUntilChanged()
            .autoReplay()

        // Emits whenever the order type or address changes; each emission resets the header to
        // expanded, with zero progress and zero translation.
        val shouldResetObs = Observables.combineLatest(orderTypeObs, currentAddressObs)
            .distinctUntilChanged()
            .autoReplay()

        val statusBarHeightObs = statusBarHeightChangedObs.map {
            // The status bar height is added to both bounds. For example, collapsed 80 and
            // expanded 200 with a 24 px bar give (104, 224).
            val collapsedHeight = resources.getDimensionPixelSize(R.dimen.pickup_header_collapsed) + it
            val expandedHeight = resources.getDimensionPixelSize(R.dimen.pickup_header_expanded) + it
            Tuple2(collapsedHeight, expandedHeight)
        }

        val dimensionsObs = statusBarHeightObs
            .autoReplay()

        // Header height for the current scroll position, paired with the header translation
        val scrollObs = Observables.combineLatest(scrollChangedRelay, dimensionsObs, pushHeaderOffsetSetRelay) { (_, scrollY), (collapsedHeight, expandedHeight), pushHeaderOffset ->
            val newHeight = (expandedHeight - scrollY + pushHeaderOffset).coerceIn(collapsedHeight, expandedHeight)
            // With bounds (80, 200) and offset 0, scrollY 50 gives height 150 and scrollY 300
            // clamps to 80. The second value, scrollY minus the offset, becomes translationY.
            newHeight to scrollY - pushHeaderOffset
        }.autoReplay()

        // Height follows scrolling but jumps to the expanded height on reset. Duplicates are
        // dropped, so an unchanged height does not re-run the progress or expanded/collapsed
        // checks.
        val heightObs = scrollObs
            .map { (height, _) -> height }
            .mergeWith(shouldResetObs.withLatestFrom(dimensionsObs) { _, (_, expandedHeight) ->
                expandedHeight
            })
            .distinctUntilChanged()
            .autoReplay()

        // This is the inverted ratio: with bounds (80, 200), height 200 gives 0, height 140 gives
        // 0.5 and height 80 gives 1.
        val progressObs = heightObs.withLatestFrom(dimensionsObs) { height, (collapsedHeight, expandedHeight) ->
            1 - getRatio(collapsedHeight, expandedHeight, height)
        }.mergeWith(shouldResetObs.map { 0f })
            .distinctUntilChanged()
            .autoReplay()

        val translationYObs = scrollObs
            .map { (_, translationY) -> translationY.toFloat() }
            .mergeWith(shouldResetObs.map { 0f })
            .distinctUntilChanged()
            .autoReplay()

        // Starts true, so clicks made before any scroll are treated as happening on an expanded
        // header.
        val isExpandedObs = heightObs
            .withLatestFrom(dimensionsObs) { height, (_, expandedHeight) -> height == expandedHeight }
            .startWith(true)
            .autoReplay()

        // Starts false; while the header is mid-transition, both this and isExpandedObs are false.
        val isCollapsedObs = heightObs
            .withLatestFrom(dimensionsObs) { height, (collapsedHeight, _) -> height == collapsedHeight }
            .startWith(false)
            .autoReplay()

        // Order type chosen by the user, only when it differs from the current one
        val beforeUpdateOrderTypeObs = Observable
            .merge(
                deliveryButtonClickedRelay.map { OrderType.DELIVERY },
                pickupButtonClickedRelay.map { OrderType.PICKUP }
            )
            .withLatestFrom(orderTypeObs)
            .filterMap({ (nextOrderType, currentOrderType) -> nextOrderType != currentOrderType }) { (nextOrderType, _) -> nextOrderType }
            .throttleFirst(300, TimeUnit.MILLISECONDS, scheduler)
            .autoReplay()

        // The order type is applied only while the header is fully expanded. Clicks on a collapsed
        // header open the drop-down instead (see below), and the result of setOrderType is folded
        // for errors in the dialog subscriptions.
        val afterUpdateOrderTypeObs = beforeUpdateOrderTypeObs
            .forceAsyncBoundary(scheduler)
            .withLatestFrom(isExpandedObs)
            .switchMap { (nextOrderType, isExpanded) ->
                if (isExpanded) Observable.just(nextOrderType) else Observable.empty()
            }
            .switchMapSingle(orderManager::setOrderType)
            .autoReplay()

        disposables += currentAddressObs
            .map { it.shortAddress }
            .subscribe(addressTextRelay)

        disposables += orderTypeObs
            .map { it == OrderType.DELIVERY }
            .subscribe(deliveryButtonIsSelectedRelay)

        disposables += orderTypeObs
            .map { it == OrderType.PICKUP }
            .subscribe(pickupButtonIsSelectedRelay)

        // A when used as an expression must be exhaustive, so adding an OrderType value requires a
        // mapping here.
        disposables += orderTypeObs
            .map {
                when (it) {
                    OrderType.DELIVERY -> R.id.end_delivery
                    OrderType.PICKUP -> R.id.end_pickup
                }
            }.subscribe(endTransitionIdRelay)

        // Seeds the height with the status-bar-adjusted expanded height before any scroll; the
        // relay's default omits the status bar.
        disposables += dimensionsObs
            .take(1L)
            .map { (_, expandedHeight) -> expandedHeight }
            .subscribe(heightRelay)

        disposables += heightObs.subscribe(heightRelay)

        disposables += progressObs.subscribe(transitionProgressRelay)

        disposables += translationYObs.subscribe(translationYRelay)

        // Only IsInvalid errors raise the invalid cart dialog; successes and other errors are
        // dropped.
        disposables += afterUpdateOrderTypeObs
            .filterMap({ it.fold({ error -> error == ValidateCartError.IsInvalid }, { false }) }) {}
            .subscribe(showInvalidCartDialogRelay)

        // Likewise, only ConnectivityProblem errors raise the connection dialog.
        disposables += afterUpdateOrderTypeObs
            .filterMap({ it.fold({ error -> error == ValidateCartError.ConnectivityProblem }, { false }) }) {}
            .subscribe(showConnectionErrorDialogRelay)

        // Uses the latest order type the user requested through beforeUpdateOrderTypeObs. Nothing
        // happens if no type has been requested yet. Otherwise the cart is cleared before that
        // type is stored as selected.
        disposables += clearCartButtonClickedRelay
            .withLatestFrom(beforeUpdateOrderTypeObs) { _, nextOrderType -> nextOrderType }
            .subscribe { nextOrderType ->
                orderManager.clearCart()
                orderManager.selectedOrderType = nextOrderType
            }

        // Clicking either order-type button on a collapsed header opens the drop-down, limited to
        // one opening per 300 ms.
        disposables += Observable.merge(
            deliveryButtonClickedRelay.map { },
            pickupButtonClickedRelay.map { }
            )
            .withLatestFrom(isCollapsedObs)
            .switchMap { (_, isCollapsed) ->
                if (isCollapsed) Observable.just(Unit) else Observable.empty()
            }.throttleFirst(300, TimeUnit.MILLISECONDS, scheduler)
            .subscribe(openDropDownRelay)

        // Every click is tracked, whether or not it changes the order type.
        disposables += Observable.merge<GoogleTagManager.Engagement>(
            deliveryButtonClickedRelay
                .map { GoogleTagManager.Engagement.RestaurantDeliveryClicked },
            pickupButtonClickedRelay
                .map { GoogleTagManager.Engagement.RestaurantPickupClicked }
            ).subscribe {
                trackEvent(it)
            }

        // Address clicks open the drop-down whatever the header state.
        disposables += addressButtonClickedRelay
            .throttleFirst(300, TimeUnit.MILLISECONDS, scheduler)
            .subscribe(openDropDownRelay)

        addressButtonClickedRelay.trigger(GoogleTagManager.Engagement.RestaurantOpenOrderParams)

        // Pre-order text is shown (alpha 1) only when the header is collapsed and a requested time
        // exists; otherwise its alpha is 0.
        disposables += Observables.combineLatest(isCollapsedObs, orderManager.getRequestedTime())
            .map { (isCollapsed, requestedTime) -> if (isCollapsed && requestedTime != null) 1f else 0f }
            .distinctUntilChanged()
            .subscribe(preOrderTextAlphaRelay)

        disposables += yourAccountButtonClickedRelay
            .map { HeaderNavigation.YourAccount }
            .subscribe(navigateToRelay)

        // Fires once, SHOW_TOOLTIP_DELAY ms after construction. The view flag is checked both
        // before and after the distance lookup, so no tooltip appears if the flag turned false in
        // the meantime. Clearing the store flag stops later view models from showing the tooltip
        // again.
        disposables += Observable.timer(SHOW_TOOLTIP_DELAY, TimeUnit.MILLISECONDS, scheduler)
            .withLatestFrom(shouldShowAddressTooltipRelay) { _, shouldShow -> shouldShow }
            .filter { shouldShow -> shouldShow && inMemoryStore.shouldShowAddressTooltip }
            .flatMapSingle { locations.isCurrentLocationTooFar() }
            .withLatestFrom(shouldShowAddressTooltipRelay)
            .filterMap({ it.component1() && it.component2() }) {}
            .doOnNext { inMemoryStore.shouldShowAddressTooltip = false }
            .subscribe(showTooltipRelay)

        // Re-emits the latest progress into transitionProgressRelay after the view is created, so
        // the view can restore its transition state.
        disposables += onViewCreatedRelay
            .forceAsyncBoundary(scheduler)
            .withLatestFrom(progressObs) { _, progress -> progress }
            .subscribe(transitionProgressRelay)

        // On a pickup click, if the pickup map onboarding has not been displayed yet, navigates
        // there after 300 ms.
        disposables += pickupButtonClickedRelay
            .flatMapSingle { preferences.onboardingPickupMapDisplayed }
            .filter { !it }
            .delay(300, TimeUnit.MILLISECONDS, scheduler)
            .map { HeaderNavigation.OnboardingPickupMap }
            .subscribe(navigateToRelay)

        disposables += collapseRelay.map { true }
            .mergeWith(expandRelay.map { false })
            .subscribe(keepCollapsedStateRelay)

        // Collapse animates only from a fully expanded header, emitting an (expanded, collapsed)
        // pair; from any other height no animation is requested.
        disposables += collapseRelay.withLatestFrom(isExpandedObs)
            .filter { (_, isExpanded) -> isExpanded }
            .withLatestFrom(dimensionsObs) { _, (collapsedHeight, expandedHeight) -> expandedHeight to collapsedHeight }
            .subscribe(scrollWithAnimationRelay)

        disposables += expandRelay.withLatestFrom(isCollapsedObs)
            .filter { (_, isCollapsed) -> isCollapsed }
            .withLatestFrom(dimensionsObs) { _, (collapsedHeight, expandedHeight) -> collapsedHeight to expandedHeight }
            .subscribe(scrollWithAnimationRelay)

        // After a reset re-expands the header, a pending collapse request is replayed so the
        // header returns to collapsed.
        disposables += shouldResetObs.withLatestFrom(keepCollapsedStateRelay)
            .filter { (_, keepCollapsed) -> keepCollapsed }
            .subscribe { collapseRelay.accept(Unit) }
    }

    /**
     * BehaviorRelay-backed outputs replay their latest value to each new subscriber.
     */
    override val height: Observable<Int> = heightRelay.observeOn(scheduler)
    override val transitionProgress: Observable<Float> = transitionProgressRelay.observeOn(scheduler)
    override val addressText: Observable<String> = addressTextRelay.observeOn(scheduler)
    override val endTransitionId: Observable<Int> = endTransitionIdRelay.observeOn(scheduler)
    override val deliveryButtonIsSelected: Observable<Boolean> = deliveryButtonIsSelectedRelay.observeOn(scheduler)
    override val pickupButtonIsSelected: Observable<Boolean> = pickupButtonIsSelectedRelay.observeOn(scheduler)
    override val preOrderTextAlphaAlpha: Observable<Float> = preOrderTextAlphaRelay.observeOn(scheduler)
    override val translationY: Observable<Float> = translationYRelay.observeOn(scheduler)
    /**
     * The inputs are the relays themselves, so views push values into them directly with accept.
     */
    override val onViewCreated: Consumer<Unit> = onViewCreatedRelay
    override val scrollChanged: Consumer<Tuple2<Int, Int>> = scrollChangedRelay
    override val statusBarHeightChanged: Consumer<Int> = statusBarHeightChangedRelay
    override val deliveryButtonClicked: Consumer<Unit> = deliveryButtonClickedRelay
    override val pickupButtonClicked: Consumer<Unit> = pickupButtonClickedRelay
    override val addressButtonClicked: Consumer<Unit> = addressButtonClickedRelay
    override val yourAccountButtonClicked: Consumer<Unit> = yourAccountButtonClickedRelay
    override val clearCartButtonClicked: Consumer<Unit> = clearCartButtonClickedRelay
    override val pushHeaderOffsetChanged: Consumer<Int> = pushHeaderOffsetSetRelay
    override val shouldShowAddressTooltip: Consumer<Boolean> = shouldShowAddressTooltipRelay
    override val collapse: Consumer<Unit> = collapseRelay
    override val expand: Consumer<Unit> = expandRelay
    override val openDropDown: Observable<Unit> = openDropDownRelay.observeOn(scheduler)
    override val navigateTo: Observable<HeaderNavigation> = navigateToRelay
    override val showTooltip: Observable<Unit> = showTooltipRelay.observeOn(scheduler)
    override val showConnectionErrorDialog: Observable<Unit> = showConnectionErrorDialogRelay.observeOn(scheduler)
    override val showInvalidCartDialog: Observable<Unit> = showInvalidCartDialogRelay.observeOn(scheduler)
    override val scrollWithAnimation: Observable<Pair<Int, Int>> = scrollWithAnimationRelay.observeOn(scheduler)

    /**
     * Gives the fraction of the way value lies from min to max; for example, min 80, max 200 and
     * value 140 give 0.5.
     */
    private fun getRatio(min: Int, max: Int, value: Int): Float {
        return (value.toFloat() - min) / (max - min)
    }

    companion object {
        /**
         * Milliseconds to wait before the address tooltip may appear.
         */
        const val SHOW_TOOLTIP_DELAY = 3_000L
    }
}
