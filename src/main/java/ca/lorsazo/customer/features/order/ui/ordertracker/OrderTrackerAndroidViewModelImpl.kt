/*
 * Adapts a callback-based common order tracker view model into RxJava streams for the Android
 * screen. User input comes in through Consumers, which either call commonVM directly or feed
 * relays, and every output Observable is delivered on the injected scheduler. start must be called
 * with the order params: it begins live tracking or replay, then wires each setup method, and
 * every subscription it creates is added to disposables. BehaviorRelays hold current screen state
 * such as tiles, messages, raf texts and visibilities, so late subscribers see it; PublishRelays
 * carry one-shot events such as navigation and dialogs. The class also keeps the Google Maps
 * polylines used to draw courier paths.
 */
package ca.lorsazo.customer.features.order.ui.ordertracker

import arrow.core.Option
import arrow.core.Some
import arrow.core.Tuple2
import arrow.instances.option.applicative.tupled
import arrow.core.toOption

import ca.lorsazo.customer.analytics.events.GoogleTagManager
import ca.lorsazo.customer.uikit.extensions.dp
import ca.lorsazo.customer.core_rx.autoReplay
import ca.lorsazo.customer.features.order.ui.TilesStub
import ca.lorsazo.customer.services.network.NetworkLoadManager

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.JointType
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.RoundCap
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.lorretor.lorsazo_android.R

import common.feature.orderTracker.model.CameraMovement
import common.feature.orderTracker.model.CancelOrderDialog
import common.feature.orderTracker.model.CourierExtraStep
import common.feature.orderTracker.model.CourierMarker
import common.feature.orderTracker.model.CustomerMarker
import common.feature.orderTracker.model.DetailTileStub
import common.feature.orderTracker.model.Finished
import common.feature.orderTracker.model.MapPath
import common.feature.orderTracker.model.MarkerType
import common.feature.orderTracker.model.OrderCancellationErrorDialog
import common.feature.orderTracker.model.RestaurantMarker
import common.feature.orderTracker.model.TileItem
import common.feature.orderTracker.model.TileMode
import common.feature.orderTracker.services.OrderTrackerTheme
import common.feature.orderTracker.services.OrderTrackerThemeProvider
import common.feature.orderTracker.view.OrderTrackerViewModel
import common.model.Coordinates
import common.model.OrderType
import common.services.Environment
import common.services.EnvironmentType

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.withLatestFrom

import java.util.concurrent.TimeUnit

/**
 * Wraps the shared commonVM; the scheduler passed in is the one every exposed Observable observes
 * on, and the debounce of map padding runs on it too.
 */
class OrderTrackerAndroidViewModelImpl(
    commonVM: OrderTrackerViewModel,
    private val environment: Environment,
    private val networkLoadManager: NetworkLoadManager,
    private val orderTrackerThemeProvider: OrderTrackerThemeProvider,
    private val scheduler: Scheduler
) : OrderTrackerAndroidViewModel(commonVM) {

    /**
     * Back clicks are merged with exit clicks in setupNavigation, and both become ToOrderHistory.
     */
    private val backButtonClickedRelay: PublishRelay<Unit> = PublishRelay.create()
    /**
     * Receives page requests from the chevrons and from setupTiles; selectedPage passes on only
     * the requests that fall inside the current tile list.
     */
    private val selectedPageRelay: PublishRelay<Int> = PublishRelay.create()
    private val referAFriendClickedRelay: PublishRelay<Unit> = PublishRelay.create()
    private val receiptButtonClickedRelay: PublishRelay<Unit> = PublishRelay.create()
    private val helpButtonClickedRelay: PublishRelay<Unit> = PublishRelay.create()
    private val exportButtonClickedRelay: PublishRelay<Unit> = PublishRelay.create()
    private val shareButtonClickedRelay: PublishRelay<Unit> = PublishRelay.create()
    private val exitButtonClickedRelay: PublishRelay<Unit> = PublishRelay.create()
    /**
     * Starts as an empty list so selectedPage's withLatestFrom always has a value; until tiles
     * arrive, every page request fails the index check and is dropped.
     */
    private val tilesRelay: BehaviorRelay<List<TilesStub>> = BehaviorRelay.createDefault(emptyList())
    /**
     * Hazard and non-delco state start hidden with empty text and change only when commonVM
     * reports through setupNonDelcoAndHazardMessages.
     */
    private val hazardMessageVisibilityRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
    private val hazardMessageTextRelay: BehaviorRelay<String> = BehaviorRelay.createDefault("")
    private val nonDelcoMessageVisibilityRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
    /**
     * A publish relay, so a detail tile emitted before the view subscribes is not replayed.
     */
    private val detailTileItemRelay: PublishRelay<DetailTileStub> = PublishRelay.create()
    // Triggers map padding updates initially and after each change of the non-delco and hazard messages.
    private val updateMapPaddingRelay: BehaviorRelay<Unit> = BehaviorRelay.createDefault(Unit)
    /**
     * The first value is overview button visibility and the second is raf button visibility; both
     * stay false until commonVM has reported each of them at least once.
     */
    private val overviewAndRafVisibilityRelay: BehaviorRelay<Tuple2<Boolean, Boolean>> = BehaviorRelay.createDefault(Tuple2(false, false))
    /**
     * Short and long raf texts are only updated with pairs in which both strings are non-empty.
     */
    private val rafShortDescriptionRelay: BehaviorRelay<String> = BehaviorRelay.createDefault("")
    private val rafLongDescriptionRelay: BehaviorRelay<String> = BehaviorRelay.createDefault("")
    private val isRafExpandedRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
    /**
     * Written once in startTracking.
     */
    private val exportButtonVisibilityRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
    /**
     * Single sink for every navigation event from setupNavigation and setupFinishActions; it does
     * not replay past events to new subscribers.
     */
    private val navigateToRelay: PublishRelay<OrderTrackerNavigation> = PublishRelay.create()
    /**
     * Carries the string commonVM supplies for the export recording dialog.
     */
    private val showExportDialogRelay: PublishRelay<String> = PublishRelay.create()

    /**
     * Both getters read from the theme provider on every access.
     */
    override val effect get() = orderTrackerThemeProvider.effect

    override val theme get() = orderTrackerThemeProvider.theme

    override val mapIsReady: Consumer<Unit> = Consumer { commonVM.onMapReady() }

    override val mapDragged: Consumer<Coordinates> = Consumer { coordinates -> commonVM.onMapDragged(coordinates) }

    override val customerMarkerClicked: Consumer<Unit> = Consumer { commonVM.onCustomerMarkerClicked() }

    override val restaurantMarkerClicked: Consumer<Unit> = Consumer { commonVM.onRestaurantMarkerClicked() }

    override val courierMarkerClicked: Consumer<Unit> = Consumer { commonVM.onCourierMarkerClicked() }

    override val cancelOrderButtonClicked: Consumer<Unit> = Consumer { commonVM.onCancelButtonClicked() }

    override val cancelConfirmedButtonClicked: Consumer<Unit> = Consumer { commonVM.onCancelConfirmedButtonClicked() }

    override val overviewButtonClicked: Consumer<Unit> = Consumer { commonVM.onOverviewButtonClicked() }

    override val rafButtonClicked: Consumer<Unit> = Consumer { commonVM.onRafButtonClicked() }

    override val getDirectionsClicked: Consumer<Unit> = Consumer { commonVM.onGetDirectionsClicked() }

    override val responsibilityButtonClicked: Consumer<Unit> = Consumer { commonVM.onResponsibilityButtonClicked() }

    /**
     * Receives the currently shown position and requests the one before it; from position 0 that
     * is -1, which selectedPage drops.
     */
    override val leftChevronButtonClicked: Consumer<Int> = Consumer { currentPosition -> selectedPageRelay.accept(currentPosition - 1) }

    /**
     * Requests the next page; with 3 tiles, a click on position 2 asks for 3, which is outside the
     * indices and is dropped.
     */
    override val rightChevronButtonClicked: Consumer<Int> = Consumer { previousPosition -> selectedPageRelay.accept(previousPosition + 1) }

    /**
     * The relay itself serves as the Consumer, so clicks go straight into the streams built in
     * setupNavigation.
     */
    override val backButtonClicked: Consumer<Unit> = backButtonClickedRelay

    override val referAFriendClicked: Consumer<Unit> = referAFriendClickedRelay

    override val receiptButtonClicked: Consumer<Unit> = receiptButtonClickedRelay

    override val helpButtonClicked: Consumer<Unit> = helpButtonClickedRelay

    override val exportButtonClicked: Consumer<Unit> = exportButtonClickedRelay

    override val shareButtonClicked: Consumer<Unit> = shareButtonClickedRelay

    /**
     * distinctUntilChanged keeps an equal tile list, resent by commonVM, from reaching the view
     * again; new subscribers still get the current list.
     */
    override val tiles: Observable<List<TilesStub>> = tilesRelay
        .distinctUntilChanged()
        .observeOn(scheduler)

    override val detailTileItem: Observable<DetailTileStub> = detailTileItemRelay
        .observeOn(scheduler)

    /**
     * Built with convert, so each subscriber registers its own callback with commonVM.
     */
    override val cardFlipState: Observable<TileMode> = convert<TileMode> { commonVM.cardFlipState(it) }

    /**
     * The marker may be null, and RxJava 2 forbids null items, so it is wrapped in Option and
     * absence is sent as None.
     */
    override val customerMarker: Observable<Option<CustomerMarker>> = Observable.create<Option<CustomerMarker>> { emitter ->
            commonVM.customerMarker { emitter.onNext(it.toOption()) }
        }.observeOn(scheduler)

    override val restaurantMarker: Observable<Option<RestaurantMarker>> = Observable.create<Option<RestaurantMarker>> { emitter ->
            commonVM.restaurantMarker { emitter.onNext(it.toOption()) }
        }.observeOn(scheduler)

    override val courierMarker: Observable<Option<CourierMarker>> = Observable.create<Option<CourierMarker>> { emitter ->
            commonVM.courierMarker { emitter.onNext(it.toOption()) }
        }.observeOn(scheduler)

    override val courierPath: Observable<List<MapPath>> = convert<List<MapPath>> { commonVM.courierPath(it) }

    override val courierExtraSteps: Observable<List<CourierExtraStep>> = convert<List<CourierExtraStep>> {
            commonVM.courierExtraSteps(it)
        }

    override val isLoadingVisible: Observable<Boolean> = convert<Boolean> { commonVM.isLoadingVisible(it) }

    override val hazardMessageVisibility = hazardMessageVisibilityRelay
        .observeOn(scheduler)

    override val hazardMessageText = hazardMessageTextRelay
        .observeOn(scheduler)

    override val nonDelcoMessageVisibility = nonDelcoMessageVisibilityRelay
        .observeOn(scheduler)

    override val overviewAndRafVisibility = overviewAndRafVisibilityRelay
        .observeOn(scheduler)

    override val rafShortDescription = rafShortDescriptionRelay
        .observeOn(scheduler)

    override val rafLongDescription = rafLongDescriptionRelay
        .observeOn(scheduler)

    override val isRafExpanded = isRafExpandedRelay
        .observeOn(scheduler)

    override val exportButtonVisibility = exportButtonVisibilityRelay
        .observeOn(scheduler)

    override val shareButtonVisibility: Observable<Boolean> = convert<Boolean> { commonVM.shareButtonVisibility(it) }

    override val retryButtonClicked: Consumer<Unit> = Consumer { commonVM.onRetryConnectionClicked() }

    override val exitButtonClicked: Consumer<Unit> = exitButtonClickedRelay

    /**
     * Duplicate requests are removed before the range check, so asking for the same page twice in
     * a row is suppressed even if the tiles changed in between; withLatestFrom pairs each request
     * with the tile list current at that moment.
     */
    override val selectedPage: Observable<Int> = this.selectedPageRelay
        .distinctUntilChanged()
        .withLatestFrom(tilesRelay)
        .flatMap { (page, currentTiles) ->
            // Only pages that exist in the current tiles are selected
            if (page in currentTiles.indices) {
                // Passes on an in-range page, for example 2 when there are 3 tiles.
                return@flatMap Observable.just(page)
            }

            // Swallows out-of-range requests such as -1 or tiles.size instead of emitting them.
            return@flatMap Observable.empty<Int>()
        }
        .observeOn(scheduler)

    /**
     * Emits Unit once when subscribed, from the relay default, and then after each debounced
     * message change.
     */
    override val updateMapPadding = updateMapPaddingRelay
        .observeOn(scheduler)

    override val navigateTo: Observable<OrderTrackerNavigation> = navigateToRelay
        .observeOn(scheduler)

    override val showExportDialog: Observable<String> = showExportDialogRelay
        .observeOn(scheduler)

    /**
     * Each of these commonVM outputs is bridged through convert and delivered on the scheduler.
     */
    override val openDirections: Observable<String> = convert<String> { commonVM.openDirections(it) }

    override val moveCamera: Observable<CameraMovement> = convert<CameraMovement> { commonVM.moveCamera(it) }

    override val showConnectionErrorDialog: Observable<Unit> = convert<Unit> { commonVM.showConnectionErrorDialog(it) }

    override val showCancelOrderErrorDialog: Observable<OrderCancellationErrorDialog> = convert<OrderCancellationErrorDialog> { commonVM.showCancelOrderErrorDialog(it) }

    override val shareOrder: Observable<String> = convert<String> { commonVM.shareOrder(it) }

    override val updateCancelOrderDialog: Observable<CancelOrderDialog> = convert<CancelOrderDialog> { commonVM.updateCancelOrderDialog(it) }

    /**
     * Evaluated once at construction using the provider's theme at that moment; the when covers
     * all four themes, and the NHL marker comes from a different R class.
     */
    override val courierIcon = when (theme) {
        OrderTrackerTheme.DEFAULT -> R.drawable.ic_skipmobile_marker
        OrderTrackerTheme.WINTER_OLYMPICS -> R.drawable.ic_skipmobile_marker_winter_olympics
        OrderTrackerTheme.NHL -> ca.lorsazo.customer.ui.R.drawable.ic_skipmobile_marker_nhl
        OrderTrackerTheme.FESTIVE -> R.drawable.ic_skipmobile_marker_festive
    }

    /**
     * Polylines currently on the map, kept index-aligned with the MapPath list and the color list;
     * setPointsToCourierPaths and sizeAndColorMatch both rely on that order.
     */
    override var courierPaths: MutableList<Polyline> = mutableListOf()

    // Bridges a callback based stream of the common view model into an Observable delivered on the scheduler
    private inline fun <reified T> convert(crossinline callback: ((T) -> Unit) -> Unit): Observable<T> =
        Observable.create<T> { emitter -> callback { emitter.onNext(it) } }.observeOn(scheduler)

    /**
     * tupled gives Some only when both replayJson and replaySpeed are non-null; for example, a
     * replay file with a null speed still starts live tracking.
     */
    private fun startTracking(params: OrderTrackerParamsV2) {
        val replay = tupled(params.replayJson.toOption(), params.replaySpeed.toOption())
        replay.fold(
            {
                // OrderType.valueOf maps the Android enum to the common one by name and throws
                // IllegalArgumentException if no common value has that name; restaurant
                // coordinates may be null.
                commonVM.start(
                    orderNumber = params.orderNumber.toString(),
                    orderType = OrderType.valueOf(params.orderType.name),
                    customerCoordinates = params.customerCoordinates.toCommon(),
                    restaurantCoordinates = params.restaurantCoordinates?.toCommon()
                )
            },
            { (fileName, speed) -> commonVM.replay(fileName, speed) }
        )
        // The export button shows only outside production and only for live tracking; a staging
        // replay gives false.
        exportButtonVisibilityRelay.accept(environment.type != EnvironmentType.PRODUCTION && replay.isEmpty())
    }

    /**
     * Copies latitude and longitude from the address model into the common Coordinates type.
     */
    private fun ca.lorsazo.customer.features.address.model.Coordinates.toCommon(): Coordinates {
        return Coordinates(latitude = latitude, longitude = longitude)
    }

    /**
     * Only updates polylines that already exist at the same index: extra paths beyond courierPaths
     * are ignored, and extra polylines keep their old points.
     */
    override fun setPointsToCourierPaths(paths: List<MapPath>) {
        paths.forEachIndexed { index, mapPath ->
            val existingPath = courierPaths.getOrNull(index)
            existingPath?.let {
                it.points = mapPath.coordinates.map(::toLatLng)
                courierPaths[index] = it
            }
        }
    }

    /**
     * True only when the counts are equal and each polyline's color equals the color at the same
     * index; 2 polylines against 3 colors gives false, and two empty lists give true.
     */
    override fun sizeAndColorMatch(pathColors: List<Int>): Boolean {
        if (courierPaths.size != pathColors.size) return false
        courierPaths.forEachIndexed { index, polyline ->
          if (polyline.color != pathColors[index])
              return false
        }
        return true
    }

    /**
     * Starts tracking first, then wires every stream, then forces an order history refresh; each
     * call adds another full set of subscriptions to disposables.
     */
    override fun start(params: OrderTrackerParamsV2) {
        startTracking(params)
        setupNavigation(params)
        setupNonDelcoAndHazardMessages()
        setupTiles()
        setupDetailTiles()
        setupExportRecording()
        setupOverviewAndRafButtons()
        setupFinishActions()
        setUpAnalytics()
        setUpOrderSharing()
        networkLoadManager.forceRefreshOrderHistory()
    }

    /**
     * Gives each detail tile an icon by marker type; the courier tile uses the theme-dependent
     * courierIcon, and the when covers all three marker types.
     */
    private fun setupDetailTiles() {
        convert<DetailTileStub> {
            commonVM.detailTileItem(it)
        }
            .map { tile ->
                when (tile.type) {
                    MarkerType.CUSTOMER -> tile.copy(icon = R.drawable.ic_tile_customer)
                    MarkerType.COURIER -> tile.copy(icon = courierIcon)
                    MarkerType.RESTAURANT -> tile.copy(icon = R.drawable.ic_tile_restaurant)
                }
            }
            .subscribe(detailTileItemRelay)
            .addTo(disposables)
    }

    /**
     * Export clicks are forwarded to commonVM, and the string it later returns through
     * showExportRecording is pushed to the dialog relay.
     */
    private fun setupExportRecording() {
        exportButtonClickedRelay
            .subscribe {
                commonVM.onExportRecordingButtonClicked()
            }
            .addTo(disposables)

        Observable.create<String> { emitter ->
            commonVM.showExportRecording(emitter::onNext)
        }.subscribe(showExportDialogRelay)
            .addTo(disposables)
    }

    /**
     * Each finish state refreshes order history before it becomes a navigation event, so the
     * history is reloaded when the screen moves to the completed or cancelled page with the order
     * number.
     */
    private fun setupFinishActions() {
        Observable.create<Finished> { emitter ->
            commonVM.finished(emitter::onNext)
        }
            .map { orderFinishState ->
                networkLoadManager.forceRefreshOrderHistory()
                when (orderFinishState) {
                    is Finished.Completed -> {
                        OrderTrackerNavigation.ToOrderCompleted(orderFinishState.orderNumber)
                    }
                    is Finished.Cancelled -> {
                        OrderTrackerNavigation.ToOrderCancelled(orderFinishState.orderNumber)
                    }
                }
            }
            .subscribe(navigateToRelay)
            .addTo(disposables)
    }

    /**
     * Merges button clicks and commonVM dialog requests into one navigation stream; support and
     * receipt targets use the params captured at start.
     */
    private fun setupNavigation(params: OrderTrackerParamsV2) {
        val back = backButtonClickedRelay
            .mergeWith(exitButtonClickedRelay)
            .map {
                OrderTrackerNavigation.ToOrderHistory
            }

        val raf = referAFriendClickedRelay.map {
            OrderTrackerNavigation.ToReferAFriend
        }

        // The explicit map type widens each dialog stream to OrderTrackerNavigation so that all of
        // them fit in the single merge below.
        val showResponsibilityDialog = convert(commonVM::showResponsibilityDialog)
            .map<OrderTrackerNavigation> {
                OrderTrackerNavigation.ShowResponsibilityDialog(
                    title = it.title,
                    message = it.message,
                    positive = it.positive,
                    negative = it.negative
                )
            }

        val showCancelOrderDialog = convert(commonVM::showCancelOrderDialog)
            .map<OrderTrackerNavigation> {
                OrderTrackerNavigation.ShowCancelOrderDialog(
                    title = it.title,
                    message = it.message,
                    positive = it.positive,
                    negative = it.negative
                )
            }

        val showAlcoholDialog = convert(commonVM::showAlcoholDialog)
            .map<OrderTrackerNavigation> {
                OrderTrackerNavigation.ShowAlcoholDialog(
                    title = it.title,
                    message = it.message,
                    positive = it.positive,
                    negative = it.negative
                )
            }

        // The payload from commonVM is ignored; both this trigger and the help button open support
        // chat with the same number and token.
        val toSupportChat = convert(commonVM::navigateToSupportChat)
            .map<OrderTrackerNavigation> {
                OrderTrackerNavigation.ToSupportChat(
                    phone = params.customerSupportNumber,
                    token = params.customerSupportToken
                )
            }
            .mergeWith(helpButtonClickedRelay
                .map {
                    OrderTrackerNavigation.ToSupportChat(
                        phone = params.customerSupportNumber,
                        token = params.customerSupportToken
                    )
                })

        val toReceipt = receiptButtonClickedRelay
            .map {
                OrderTrackerNavigation.ToReceipt(
                    orderId = params.orderId,
                    restaurantId = params.restaurantId
                )
            }

        // The relay subscribes as the Observer, so every merged event reaches navigateTo.
        Observable.merge<OrderTrackerNavigation>(
            listOf(back, raf, showResponsibilityDialog, showCancelOrderDialog, showAlcoholDialog, toSupportChat, toReceipt)
        )
            .subscribe(navigateToRelay)
            .addTo(disposables)

    }

    /**
     * share lets each commonVM callback be registered once, even though the streams below
     * subscribe to it more than once.
     */
    private fun setupNonDelcoAndHazardMessages() {
        val nonDelcoObs: Observable<Boolean> = Observable.create<Boolean> { emitter ->
            commonVM.nonDelcoMessageVisibility(emitter::onNext)
        }.share()

        val hazardMessageObs: Observable<types.Tuple2<Boolean, String>> = Observable.create<types.Tuple2<Boolean, String>> { emitter ->
            commonVM.hazardMessage(emitter::onNext)
        }.share()

        nonDelcoObs.subscribe(nonDelcoMessageVisibilityRelay).addTo(disposables)

        hazardMessageObs
            .map { (visible, _) -> visible }
            .subscribe(hazardMessageVisibilityRelay)
            .addTo(disposables)

        hazardMessageObs
            .map { (_, text) -> text }
            .subscribe(hazardMessageTextRelay)
            .addTo(disposables)

        // Each message change is reduced to Unit and debounced by updatePaddingDelay on the
        // scheduler; a non-delco change at 0 ms and a hazard change at 5 ms give one padding
        // update at about 21 ms.
        Observable.merge<Any>(nonDelcoObs, hazardMessageObs)
            .map {}
            .debounce(updatePaddingDelay, TimeUnit.MILLISECONDS, scheduler)
            .subscribe(updateMapPaddingRelay)
            .addTo(disposables)
    }

    /**
     * Raf description pairs with an empty side are dropped; for example, a pair with an empty long
     * text leaves both relays at their previous values.
     */
    private fun setupOverviewAndRafButtons() {
        val descriptions = Observable.create<types.Tuple2<String, String>> { emitter ->
            commonVM.rafTilesDescription(emitter::onNext)
        }
            .flatMap { (shortDescription, longDescription) ->
                if (shortDescription.isNotEmpty() && longDescription.isNotEmpty()) {
                    Observable.just(Pair(shortDescription, longDescription))
                } else {
                    Observable.empty()
                }
            }
            .autoReplay()

        val isRafExpanded = Observable.create<Boolean> { commonVM.rafExpanded(it::onNext) }
            .autoReplay()

        descriptions
            .map { (shortDescription, _) -> shortDescription }
            .subscribe(rafShortDescriptionRelay)
            .addTo(disposables)

        descriptions
            .map { (_, longDescription) -> longDescription }
            .subscribe(rafLongDescriptionRelay)
            .addTo(disposables)

        isRafExpanded
            .subscribe(isRafExpandedRelay)
            .addTo(disposables)

        // Each expanded-state value is also sent to trackEvent as a raf tap event carrying that
        // state.
        isRafExpanded.map { GoogleTagManager.OTRaf.Tap(it) }
            .subscribe { trackEvent(it) }
            .addTo(disposables)

        val overviewButtonVisibilityObs = Observable.create<Boolean> {
            commonVM.overviewButtonVisibility(it::onNext)
        }
        val rafButtonVisibilityObs = Observable.create<Boolean> {
            commonVM.rafButtonVisibility(it::onNext)
        }

        // combineLatest emits only after both commonVM streams have reported once, and then again
        // on each change of either one.
        Observables.combineLatest(overviewButtonVisibilityObs, rafButtonVisibilityObs) { visibleOverviewButton, visibleRafButton -> Tuple2(visibleOverviewButton, visibleRafButton) }
            .subscribe(overviewAndRafVisibilityRelay)
            .addTo(disposables)
    }

    /**
     * Registers directly with commonVM, not through convert, so the mapping runs on whatever
     * thread commonVM calls back on.
     */
    private fun setupTiles() {
        commonVM.tiles { tiles ->
            val tilesStubs = tiles.mapIndexed { index, tileItem ->
                when (tileItem) {
                    is TileItem.CompletedTile -> TilesStub(
                        orderFulfilledType = Some(tileItem.time),
                        message = tileItem.message,
                        showBackward = index != 0,
                        showForward = index != (tiles.size - 1),
                        tilesSize = tiles.size,
                        currentPosition = index
                    )
                    is TileItem.InProgressTile -> TilesStub(
                        message = tileItem.message,
                        showBackward = index != 0,
                        showForward = index != (tiles.size - 1),
                        showCancelButton = tileItem.showCancelButton,
                        tilesSize = tiles.size,
                        currentPosition = index
                    )
                    is TileItem.RestaurantConfirmingOrder -> TilesStub(
                        message = tileItem.message,
                        showBackward = index != 0,
                        showForward = index != (tiles.size - 1),
                        showCancelButton = tileItem.showCancelButton,
                        tilesSize = tiles.size,
                        currentPosition = index
                    )
                }
            }
            // The tiles are stored before the page request so that selectedPage's withLatestFrom
            // checks against the new list.
            tilesRelay.accept(tilesStubs)
            // Jumps to the last tile; an empty list asks for -1, which is dropped.
            selectedPageRelay.accept(tilesStubs.size - 1)
        }
    }

    /**
     * Passes share clicks to trigger together with the share-order engagement event.
     */
    private fun setUpAnalytics() {
        trigger(shareButtonClickedRelay, GoogleTagManager.Engagement.ShareOrderClicked)
    }

    /**
     * Forwards share clicks to commonVM; the same relay also feeds the analytics set up in
     * setUpAnalytics.
     */
    private fun setUpOrderSharing() {
        shareButtonClickedRelay
            .subscribe {
                commonVM.onShareOrderClicked()
            }
            .addTo(disposables)

    }

    companion object {
        /**
         * Debounce window in milliseconds for map padding updates.
         */
        const val updatePaddingDelay = 16L

        /**
         * Draws this path with round caps and joints, its own zIndex and a width converted through
         * dp; index must be a valid position in pathColors, or the lookup throws.
         */
        fun MapPath.addToMap(map: GoogleMap, index: Int, pathColors: List<Int>): Polyline {
            val polyline = map
                .addPolyline(PolylineOptions().addAll(coordinates.map(::toLatLng)))
            polyline.startCap = RoundCap()
            polyline.endCap = RoundCap()
            polyline.jointType = JointType.ROUND
            polyline.color = pathColors[index]
            polyline.width = width.dp
            polyline.zIndex = zIndex
            return polyline
        }
    }

}
