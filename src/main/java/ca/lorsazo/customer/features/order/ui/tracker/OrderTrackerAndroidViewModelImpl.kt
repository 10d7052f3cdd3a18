/*
 * Adapts the platform-independent common order tracker view model to an Android view model. UI
 * input arrives as RxJava Consumers, which either call the common model directly or feed
 * PublishRelays. The common model's callback outputs are wrapped into Observables and mostly
 * stored in BehaviorRelays, so late subscribers still get the latest value, and most outputs are
 * delivered on the injected scheduler. start must run once with the order parameters. It begins
 * live tracking or a replay and wires navigation, tiles, messages, export, sharing and the pooling
 * dialog, plus courier chat when remote config enables it, adding the subscriptions to
 * disposables. Chat status and consent checks run as coroutines in viewModelScope and report
 * through LiveData or the navigation relay.
 */
package ca.lorsazo.customer.features.order.ui.tracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.Tuple2
import arrow.core.toOption
import ca.lorsazo.customer.consent.api.domain.usecases.IShouldAskUserConsent
import ca.lorsazo.customer.uikit.extensions.dp
import ca.lorsazo.customer.courier.chat.api.domain.model.CourierChatChannelStatusTypes
import ca.lorsazo.customer.courier.chat.api.domain.model.CourierChatError
import ca.lorsazo.customer.courier.chat.api.domain.usecase.GetChatChannelStatusUseCase
import ca.lorsazo.customer.courier.chat.api.domain.usecase.ICourierChatUnreadMessageUseCase
import ca.lorsazo.customer.courier.chat.api.domain.usecase.ICourierNameUseCase
import ca.lorsazo.customer.courier.chat.api.domain.usecase.IGetCourierChatChannelIdUseCase
import ca.lorsazo.customer.courier.chat.api.domain.usecase.ShouldOpenChatChannelUseCase
import ca.lorsazo.customer.features.order.data.tracker.IOrderTrackerProvider
import ca.lorsazo.customer.features.order.data.tracker.IOrderTrackerRemoteConfigProvider
import ca.lorsazo.customer.features.order.ui.tracker.map.toLatLng
import ca.lorsazo.customer.features.order.ui.tracker.navigation.OrderTrackerNavigation
import ca.lorsazo.customer.features.order.ui.tracker.navigation.OrderTrackerParams
import ca.lorsazo.customer.kotlin.result.Result
import ca.lorsazo.customer.logging.logs.Timber
import ca.lorsazo.customer.order.tracker.concrete.delegates.IOrderTrackerAnalyticsDelegate
import ca.lorsazo.customer.reactive.autoReplay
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
import common.feature.orderTracker.model.DetailTileStub
import common.feature.orderTracker.model.Finished
import common.feature.orderTracker.model.MapPath
import common.feature.orderTracker.model.MarkerType
import common.feature.orderTracker.model.OrderCancellationErrorDialog
import common.feature.orderTracker.model.TileItem
import common.feature.orderTracker.model.TileMode
import common.feature.orderTracker.services.OrderTrackerEffect
import common.feature.orderTracker.services.OrderTrackerTheme
import common.feature.orderTracker.services.OrderTrackerThemeProvider
import common.feature.orderTracker.view.OrderTrackerViewModel
import common.model.Coordinates
import common.model.OrderType
import common.services.Environment
import common.services.EnvironmentType
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.withLatestFrom
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

const val PATH_REFRESH_INTERVAL = 100

class OrderTrackerAndroidViewModelImpl(
    commonVM: OrderTrackerViewModel,
    private val environment: Environment,
    private val provider: IOrderTrackerProvider,
    private val networkLoadManager: NetworkLoadManager,
    private val shouldAskUserConsent: IShouldAskUserConsent,
    private val orderTrackerThemeProvider: OrderTrackerThemeProvider,
    private val getChatChannelStatusUseCase: GetChatChannelStatusUseCase,
    private val shouldOpenChatChannelUseCase: ShouldOpenChatChannelUseCase,
    private val getCourierChatChannelIdUseCase: IGetCourierChatChannelIdUseCase,
    private val courierChatUnreadMessageUseCase: ICourierChatUnreadMessageUseCase,
    private val orderTrackerRemoteConfigProvider: IOrderTrackerRemoteConfigProvider,
    private val courierNameUseCase: ICourierNameUseCase,
    private val scheduler: Scheduler,
    private val orderTrackerAnalyticsDelegate: IOrderTrackerAnalyticsDelegate,
) : OrderTrackerAndroidViewModel(commonVM) {

    /**
     * These are PublishRelays and hold no value, so a click only reaches subscriptions made in
     * start before the click happens.
     */
    private val backButtonClickedRelay = PublishRelay.create<Unit>()
    private val selectedPageRelay = PublishRelay.create<Int>()
    private val referAFriendClickedRelay = PublishRelay.create<Unit>()
    private val receiptButtonClickedRelay = PublishRelay.create<Unit>()
    private val helpButtonClickedRelay = PublishRelay.create<Unit>()
    private val exportButtonClickedRelay = PublishRelay.create<Unit>()
    private val shareButtonClickedRelay = PublishRelay.create<Unit>()
    private val exitButtonClickedRelay = PublishRelay.create<Unit>()

    /**
     * Each BehaviorRelay starts with a default, so the view gets an initial state on subscribe
     * before the common model reports anything: no tiles, hidden messages, cancel allowed.
     */
    private val tilesRelay = BehaviorRelay.createDefault(listOf<TilesStub>())
    private val hazardMessageVisibilityRelay = BehaviorRelay.createDefault(false)
    private val hazardMessageTextRelay = BehaviorRelay.createDefault("")
    /**
     * The first value is whether the message shows; the second is the restaurant name from the
     * order parameters.
     */
    private val nonDelcoMessageVisibilityRelay = BehaviorRelay.createDefault<Pair<Boolean, String?>>(Pair(false, null))
    private val mppDialogVisibilityRelay = BehaviorRelay.createDefault<Boolean>(false)
    private val canCancelOrderRelay = BehaviorRelay.createDefault(true)
    /**
     * Detail tiles are one-off events, so a new subscriber does not receive the last tile.
     */
    private val detailTileItemRelay = PublishRelay.create<DetailTileStub>()
    /**
     * Emits Unit once on subscribe, then after each debounced message change in
     * setupNonDelcoAndHazardMessages.
     */
    private val updateMapPaddingRelay = BehaviorRelay.createDefault(Unit)
    /**
     * The first flag is overview button visibility; the second is refer-a-friend button
     * visibility.
     */
    private val overviewAndRafVisibilityRelay = BehaviorRelay.createDefault(Tuple2(false, false))
    private val rafShortDescriptionRelay = BehaviorRelay.createDefault("")
    private val rafLongDescriptionRelay = BehaviorRelay.createDefault("")
    private val isRafExpandedRelay = BehaviorRelay.createDefault(false)
    private val exportButtonVisibilityRelay = BehaviorRelay.createDefault(false)
    private val isCourierChatLoading = BehaviorRelay.createDefault(false)
    private val deliveryConditionsMetForChatFeatureRelay = BehaviorRelay.createDefault(false)
    /**
     * Holds None until the common model reports a courier name.
     */
    private val courierNameRelay = BehaviorRelay.createDefault<Option<String>>(None)

    /**
     * Receives the courier chat channel id from handleChatClick; postValue lets it be set from a
     * coroutine.
     */
    private val openCourierChatUrl = MutableLiveData<String>()

    override val openCourierChatUrlLiveData: LiveData<String> = openCourierChatUrl

    private val navigateToRelay = PublishRelay.create<OrderTrackerNavigation>()
    private val showExportDialogRelay = PublishRelay.create<String>()
    private val courierChatNewMessageUpdateRelay = PublishRelay.create<Unit>()

    /**
     * These forward map and button events straight to the common view model without going through
     * a relay.
     */
    override val mapIsReady: Consumer<Unit> = Consumer { commonVM.onMapReady() }
    override val mapDragged: Consumer<Coordinates> = Consumer { commonVM.onMapDragged(it) }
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
     * Receives the page currently shown and asks for the one before it; from page 0 this gives -1,
     * which selectedPage drops as outside the tiles.
     */
    override val leftChevronButtonClicked = Consumer<Int> {
        selectedPageRelay.accept(it - 1)
    }
    /**
     * Receives the page currently shown and asks for the next one; from the last page the index
     * falls outside the tiles and selectedPage drops it.
     */
    override val rightChevronButtonClicked = Consumer<Int> {
        selectedPageRelay.accept(it + 1)
    }

    /**
     * Exposing the relays themselves as Consumers lets the view push clicks into the streams built
     * in setupNavigation, setupExportRecording, setUpAnalytics and setUpOrderSharing.
     */
    override val backButtonClicked: Consumer<Unit> = backButtonClickedRelay
    override val referAFriendClicked: Consumer<Unit> = referAFriendClickedRelay
    override val receiptButtonClicked: Consumer<Unit> = receiptButtonClickedRelay

    override val helpButtonClicked: Consumer<Unit> = helpButtonClickedRelay
    override val exportButtonClicked: Consumer<Unit> = exportButtonClickedRelay
    override val shareButtonClicked: Consumer<Unit> = shareButtonClickedRelay

    /**
     * BehaviorRelay replays the latest tile list to a new subscriber, and delivery happens on the
     * scheduler.
     */
    override val tiles: Observable<List<TilesStub>> = tilesRelay.observeOn(scheduler)
    override val detailTileItem: Observable<DetailTileStub> = detailTileItemRelay.observeOn(scheduler)

    override val cardFlipState: Observable<TileMode> = convert(commonVM::cardFlipState).observeOn(scheduler)

    /**
     * Marker streams carry Option because RxJava 2 does not allow null in onNext; a null marker
     * from the common model arrives as None instead.
     */
    override val customerMarker = convertNullable(commonVM::customerMarker).observeOn(scheduler)

    override val restaurantMarker = convertNullable(commonVM::restaurantMarker).observeOn(scheduler)

    override val courierMarker = convertNullable(commonVM::courierMarker).observeOn(scheduler)

    override val courierPath: Observable<List<MapPath>> = convert(commonVM::courierPath).observeOn(scheduler)

    override val courierExtraSteps: Observable<List<CourierExtraStep>> =
        convert(commonVM::courierExtraSteps).observeOn(scheduler)

    /**
     * Posted from getCourierChatStatus coroutines: UpdateCourierChatWidget when a channel status
     * arrives, CourierChatUnavailable on any error.
     */
    override val courierChatViewState = MutableLiveData<OrderTrackerCourierChatViewState>()

    // show loading when loading visible is true or courier chat is loading
    override val isLoadingVisible: Observable<Boolean> = Observable.combineLatest(
        isCourierChatLoading,
        convert(commonVM::isLoadingVisible).observeOn(scheduler),
        BiFunction { isCourierChatLoading: Boolean, isLoadingVisible: Boolean -> isLoadingVisible || isCourierChatLoading },
    )

    /**
     * Fed from the common model in setUpCourierChat only when SendBird chat is enabled; otherwise
     * it stays at its false default.
     */
    override val deliveryConditionsMetForChatFeature:
        Observable<Boolean> = deliveryConditionsMetForChatFeatureRelay.observeOn(scheduler)

    /**
     * Fed only when SendBird chat is enabled, like the chat conditions; otherwise it stays None.
     */
    override val courierName: Observable<Option<String>> = courierNameRelay.observeOn(scheduler)

    override val courierChatNewMessageUpdate: Observable<Unit> = courierChatNewMessageUpdateRelay.observeOn(scheduler)

    /**
     * The unread count source is converted into LiveData, and the SendBird flag is read once, when
     * the view model is built.
     */
    override val courierChatUnreadMessageCount =
        courierChatUnreadMessageUseCase
            .getChannelUnreadMessagesCount(orderTrackerRemoteConfigProvider.isSendBirdChatEnabled)
            .asLiveData()

    /**
     * Hazard text and visibility both come from one shared hazard stream; visibility is true
     * exactly when the text is not empty.
     */
    override val hazardMessageVisibility: Observable<Boolean> = hazardMessageVisibilityRelay.observeOn(scheduler)
    override val hazardMessageText: Observable<String> = hazardMessageTextRelay.observeOn(scheduler)
    override val nonDelcoMessageVisibility: Observable<Pair<Boolean, String?>> = nonDelcoMessageVisibilityRelay.observeOn(scheduler)
    override val mppDialogVisibility: Observable<Boolean> = mppDialogVisibilityRelay.observeOn(scheduler)
    override val overviewAndRafVisibility: Observable<Tuple2<Boolean, Boolean>> = overviewAndRafVisibilityRelay.observeOn(scheduler)
    override val rafShortDescription: Observable<String> = rafShortDescriptionRelay.observeOn(scheduler)
    override val rafLongDescription: Observable<String> = rafLongDescriptionRelay.observeOn(scheduler)
    override val isRafExpanded: Observable<Boolean> = isRafExpandedRelay.observeOn(scheduler)
    override val exportButtonVisibility: Observable<Boolean> = exportButtonVisibilityRelay.observeOn(scheduler)
    /**
     * Unlike the relay-backed outputs, this one stores no value; each new subscriber registers its
     * own callback with the common model.
     */
    override val shareButtonVisibility: Observable<Boolean> = convert(commonVM::shareButtonVisibility).observeOn(scheduler)

    /**
     * Retry goes straight to the common model, while exit is merged with back in setupNavigation
     * as a route to order history.
     */
    override val retryButtonClicked: Consumer<Unit> = Consumer { commonVM.onRetryConnectionClicked() }
    override val exitButtonClicked: Consumer<Unit> = exitButtonClickedRelay
    /**
     * distinctUntilChanged drops repeated requests for the same page. withLatestFrom pairs each
     * page with the current tile list, which always exists because tilesRelay has a default.
     * Example: with three tiles, a right chevron on page 2 asks for page 3; 3 is not in 0..2, so
     * it is dropped.
     */
    override val selectedPage: Observable<Int> = selectedPageRelay.distinctUntilChanged()
        .withLatestFrom(tilesRelay)
        .flatMap { (page, tiles) ->
            // pages outside of the current tiles are dropped
            if (page in tiles.indices) Observable.just(page) else Observable.empty()
        }
        .observeOn(scheduler)

    override val updateMapPadding: Observable<Unit> = updateMapPaddingRelay.observeOn(scheduler)

    /**
     * Every route ends up here: UI clicks, common model dialogs, finished orders and the consent
     * check.
     */
    override val navigateTo: Observable<OrderTrackerNavigation> = navigateToRelay.observeOn(scheduler)

    override val showExportDialog: Observable<String> = showExportDialogRelay.observeOn(scheduler)

    /**
     * Emits whatever String the common model's getDirections callback reports, on the scheduler.
     */
    override val openDirections: Observable<String> = convert(commonVM::getDirections).observeOn(scheduler)

    override val moveCamera: Observable<CameraMovement> = convert(commonVM::moveCamera).observeOn(scheduler)

    override val showConnectionErrorDialog: Observable<Unit> =
        convert(commonVM::showConnectionErrorDialog).observeOn(scheduler)

    override val showCancelOrderErrorDialog: Observable<OrderCancellationErrorDialog> =
        convert(commonVM::showOrderCancellationErrorDialog).observeOn(scheduler)

    override val shareOrder: Observable<String> = convert(commonVM::shareOrderTracker).observeOn(scheduler)

    override val updateCancelOrderDialog: Observable<CancelOrderDialog> =
        convert(commonVM::updateCancelDialog).observeOn(scheduler)

    /**
     * Chosen once at construction from the theme; setupDetailTiles reuses this icon for courier
     * tiles.
     */
    override val courierIcon: Int = when (theme) {
        OrderTrackerTheme.DEFAULT -> R.drawable.ic_skipmobile_marker
        OrderTrackerTheme.FESTIVE -> R.drawable.ic_skipmobile_marker_festive
        OrderTrackerTheme.NHL -> R.drawable.ic_skipmobile_marker_nhl
        OrderTrackerTheme.WINTER_OLYMPICS -> R.drawable.ic_skipmobile_marker_winter_olympics
    }

    /**
     * Time in milliseconds of the last applied path update; starting at 0 means the first call to
     * setPointsToCourierPaths always applies.
     */
    private var lastUpdatePathTime = 0L

    /**
     * Polylines drawn on the map, in the same order as the path list; setPointsToCourierPaths and
     * sizeAndColorMatch match them to paths and colors by index.
     */
    override var courierPaths: MutableList<Polyline> = mutableListOf()

    override val effect: OrderTrackerEffect get() = orderTrackerThemeProvider.effect

    /**
     * Falls back to DEFAULT when the theme provider has no theme, so the when in courierIcon
     * always has a case.
     */
    override val theme: OrderTrackerTheme get() = orderTrackerThemeProvider.theme ?: OrderTrackerTheme.DEFAULT

    /**
     * Held apart from disposables so that dismissing the pooling dialog can stop this one
     * subscription on its own.
     */
    private var mppDisposable: Disposable? = null

    // Wraps a callback based common view model function into an Observable
    private inline fun <reified T : Any> convert(crossinline callback: ((T) -> Unit) -> Unit): Observable<T> =
        Observable.create { emitter ->
            callback { emitter.onNext(it) }
        }

    // Same for callbacks that may hand over null: null arrives as None
    private inline fun <reified T : Any> convertNullable(crossinline callback: ((T?) -> Unit) -> Unit): Observable<Option<T>> =
        Observable.create { emitter ->
            callback { emitter.onNext(it.toOption()) }
        }

    // Same for callbacks that carry no value
    private inline fun convertCallback(crossinline callback: (() -> Unit) -> Unit): Observable<Unit> =
        Observable.create { emitter ->
            callback { emitter.onNext(Unit) }
        }

    /**
     * Records the click, then in a coroutine requests a fresh chat status and tries to open the
     * channel. getCourierChatStatus launches its own coroutine, so the open check does not wait
     * for the status result. When shouldOpenChatChannelUseCase returns Left, no URL is posted and
     * the chat is not opened.
     */
    override fun handleChatClick(orderNumber: Int) {
        orderTrackerAnalyticsDelegate.trackChatClicked(orderNumber)
        viewModelScope.launch {
            getCourierChatStatus(orderNumber)
            // The chat opens on the order's channel (made on the first click), at the id the chat repository keeps.
            if (shouldOpenChatChannelUseCase(orderNumber).isRight()) openCourierChatUrl.postValue(getCourierChatChannelIdUseCase())
        }
    }

    /**
     * Read from remote config on every access, not cached.
     */
    override val isMultiPartnerPoolingBannerEnabled: Boolean
        get() = orderTrackerRemoteConfigProvider.isMultiPoolingPartnerBannerEnabled


    /**
     * Hides the dialog, logs the dismissal and disposes the pooling subscription. After this,
     * later extra-steps values from the common model no longer reach the dialog relay.
     */
    override fun onMPPDialogDismissed(orderId: String) {
        mppDialogVisibilityRelay.accept(false)
        orderTrackerAnalyticsDelegate.onMPPDialogDismissed(orderId)
        mppDisposable?.dispose()
        mppDisposable = null
    }

    /**
     * Hands the name to the chat use case only; courierNameRelay is fed by the common model
     * instead.
     */
    override fun setCourierChatName(courierName: String) {
        courierNameUseCase.setCourierName(courierName)
    }

    /**
     * Applies at most one path update per 100 ms. If the last update ran at 1000 ms, a call at
     * 1050 ms is ignored entirely (its points are not queued), and a call at 1100 ms applies. A
     * path with no polyline at the same index is skipped, and polylines beyond the path list keep
     * their old points.
     */
    override fun setPointsToCourierPaths(paths: List<MapPath>) {
        val currentTime: Long = System.currentTimeMillis()

        if (currentTime - lastUpdatePathTime >= 100L) {
            paths.forEachIndexed { index: Int, courierPath: MapPath ->
                val polylineToUpdate = courierPaths.getOrNull(index) ?: return@forEachIndexed
                polylineToUpdate.points = courierPath.coordinates.map { it.toLatLng() }
                // Stores back the same Polyline object; setting its points above is what changes
                // the line on the map.
                courierPaths[index] = polylineToUpdate
            }
            lastUpdatePathTime = currentTime
        }
    }

    /**
     * Returns true only when there is one polyline per color and each polyline's color equals the
     * color at its index; two empty lists match.
     */
    override fun sizeAndColorMatch(pathColors: List<Int>): Boolean {
        if (courierPaths.size != pathColors.size) return false
        return courierPaths.mapIndexed { index, courierPath ->
            courierPath.color == pathColors[index]
        }.all { it }
    }

    // region Setup
    override fun start(params: OrderTrackerParams) {
        // Tracking or replay is started before the remaining streams are wired to the common
        // model.
        startTracking(params)
        setupNavigation(params)
        setupNonDelcoAndHazardMessages(params)
        setupTiles()
        setupDetailTiles()
        setupExportRecording()
        setupOverviewAndRafButtons()
        setupFinishActions()
        setUpAnalytics()
        setUpOrderSharing()
        setupMPPDialogVisibility()
        setUpCourierChat(params.orderNumber)
        checkForDataSharingConsent(params.orderId)
        // Requests a fresh order history each time tracking starts; setupFinishActions requests it
        // again when the order finishes.
        networkLoadManager.forceRefreshOrderHistory()
    }

    /**
     * Only when SendBird chat is enabled: copies chat conditions, courier name and new-message
     * signals from the common model into relays, and refreshes the chat status when conditions are
     * met or a message arrives.
     */
    private fun setUpCourierChat(orderNumber: Int) {
        with(orderTrackerRemoteConfigProvider) {
            if (isSendBirdChatEnabled) {
                disposables.add(
                    convert(commonVM::deliveryConditionsMetForChatFeature)
                        .observeOn(scheduler).subscribe(deliveryConditionsMetForChatFeatureRelay),
                )
                disposables.add(
                    convertNullable(commonVM::courierName).subscribe(courierNameRelay),
                )
                disposables.add(
                    convertCallback(commonVM::courierChatNewMessageAction).subscribe(courierChatNewMessageUpdateRelay),
                )
                // The relay's false default reaches this subscriber at once and does nothing; a
                // later true starts a status fetch.
                disposables.add(
                    deliveryConditionsMetForChatFeatureRelay.subscribe {
                        if (it) getCourierChatStatus(orderNumber)
                    },
                )
                disposables.add(
                    courierChatNewMessageUpdateRelay.subscribe { getCourierChatStatus(orderNumber) },
                )
                // combineLatest can emit right away because both relays have defaults, and each
                // new courier name refetches the status while conditions are met. A change of the
                // conditions to true reaches both this subscription and the one above, so each
                // starts a fetch.
                disposables.add(
                    Observables.combineLatest(
                        deliveryConditionsMetForChatFeatureRelay,
                        courierNameRelay,
                    ).subscribe { combinedPair ->
                        if (combinedPair.first) getCourierChatStatus(orderNumber)
                    },
                )
            }
        }
    }

    /**
     * Does nothing unless SendBird chat is enabled. Otherwise it fetches the channel status in
     * viewModelScope and posts the matching view state; an unavailable chat is also tracked in
     * analytics.
     */
    private fun getCourierChatStatus(orderNumber: Int) {
        with(orderTrackerRemoteConfigProvider) {
            if (isSendBirdChatEnabled) {
                viewModelScope.launch {
                    when (val sendBirdChatChannelStatus = getCourierChatChannelStatus(orderNumber)) {
                        is Either.Right -> {
                            // b is the Right value held by the Either.
                            val status = sendBirdChatChannelStatus.b
                            courierChatViewState.postValue(
                                OrderTrackerCourierChatViewState.UpdateCourierChatWidget(status),
                            )
                        }

                        is Either.Left -> {
                            orderTrackerAnalyticsDelegate.trackChatUnavailable(orderNumber)
                            courierChatViewState.postValue(
                                OrderTrackerCourierChatViewState.CourierChatUnavailable,
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Without the pooling banner flag no subscription is made, so the dialog visibility stays at
     * its false default.
     */
    private fun setupMPPDialogVisibility() {
        if (!orderTrackerRemoteConfigProvider.isMultiPoolingPartnerBannerEnabled) {
            return
        }
        val disposable = convert(commonVM::shouldShowExtraStepsBanner)
            .observeOn(scheduler)
            .subscribe(mppDialogVisibilityRelay)
        disposables.add(disposable)
        // The same subscription is held in both disposables and mppDisposable;
        // onMPPDialogDismissed disposes it through mppDisposable.
        mppDisposable = disposable
    }

    /**
     * Shares shareButtonClickedRelay with setUpOrderSharing; the PublishRelay delivers each click
     * to both, so one click is tracked and also starts sharing.
     */
    private fun setUpAnalytics() {
        disposables.add(
            shareButtonClickedRelay
                .subscribe {
                    orderTrackerAnalyticsDelegate.trackOrderShareButtonClicked()
                },
        )
    }

    /**
     * Export clicks go to the common model, which answers through showExportRecording; null
     * recordings are skipped, so only strings reach the dialog relay.
     */
    private fun setupExportRecording() {
        disposables.add(
            exportButtonClickedRelay.subscribe {
                commonVM.onExportRecordingButtonClicked()
            },
        )

        disposables.add(
            Observable.create<String> { emitter ->
                commonVM.showExportRecording { it?.let(emitter::onNext) }
            }
                .subscribe(showExportDialogRelay)
        )
    }

    /**
     * Each finish refreshes order history, then routes to the completed or cancelled screen using
     * the finished order's number.
     */
    private fun setupFinishActions() {
        disposables.add(
            Observable.create<Finished> { emitter ->
                commonVM.finished { emitter.onNext(it) }
            }
                .map { finished: Finished ->
                    networkLoadManager.forceRefreshOrderHistory()
                    // The when covers both Finished subtypes, so every finish maps to a route.
                    return@map when (finished) {
                        is Finished.Completed -> OrderTrackerNavigation.ToOrderCompleted(finished.orderNumber)
                        is Finished.Cancelled -> OrderTrackerNavigation.ToOrderCancelled(finished.orderNumber)
                    }
                }
                .subscribe(navigateToRelay)
        )
    }

    private fun setupOverviewAndRafButtons() {
        // A description is emitted only when both the short and the long text are non-null. For
        // example, a short text paired with a null long text becomes None and is filtered out,
        // leaving both description relays at their previous values ("" at first).
        val descriptions = Observable.create<Option<Pair<String, String>>> { emitter ->
            commonVM.rafTilesDescription { emitter.onNext(it._1?.let { short -> it._2?.let { long -> Pair(short, long) } }.toOption()) }
        }
            .flatMap { description ->
                description.fold({ Observable.empty<Pair<String, String>>() }, { Observable.just(it) })
            }
            .autoReplay()
        // The expanded state feeds both its relay and the analytics subscription below.
        val isRafExpanded = Observable.create<Boolean> { emitter ->
            commonVM.rafExpanded { emitter.onNext(it) }
        }
            .autoReplay()

        disposables.add(
            descriptions.map { it.first }.subscribe(rafShortDescriptionRelay)
        )
        disposables.add(
            descriptions.map { it.second }.subscribe(rafLongDescriptionRelay)
        )
        disposables.add(
            isRafExpanded.subscribe(isRafExpandedRelay)
        )
        // Tracks every expanded value, both true and false.
        disposables.add(
            isRafExpanded.subscribe { orderTrackerAnalyticsDelegate.trackOTRaf() }
        )

        val overviewEnabled = Observable.create<Boolean> { emitter ->
            commonVM.overviewButtonVisibility { emitter.onNext(it) }
        }
        val rafEnabled = Observable.create<Boolean> { emitter ->
            commonVM.rafButtonVisibility { emitter.onNext(it) }
        }
        // combineLatest waits until both visibility callbacks have reported once; until then the
        // relay keeps (false, false).
        disposables.add(
            Observables.combineLatest(overviewEnabled, rafEnabled) { overviewEnabled: Boolean, rafEnabled: Boolean ->
                Tuple2(overviewEnabled, rafEnabled)
            }.subscribe(overviewAndRafVisibilityRelay)
        )
    }

    /**
     * Registers a callback directly with the common model, with no disposable. Each tile list
     * becomes stubs whose arrows hide at the ends: with three tiles, index 0 has no left arrow,
     * index 2 has no right arrow, and index 1 has both. A single tile has neither. Completed tiles
     * carry a time and do not set cancel button visibility here.
     */
    private fun setupTiles() {
        commonVM.tiles { tileItems: List<TileItem> ->
            val tiles = tileItems.mapIndexed { index: Int, item: TileItem ->
                when (item) {
                    is TileItem.RestaurantConfirmingOrder -> TilesStub(
                        messageText = item.message,
                        leftArrowVisible = index != 0,
                        rightArrowVisible = index != tileItems.size - 1,
                        cancelButtonVisible = item.showCancelButton,
                        totalItems = tileItems.size,
                        currentIndex = index,
                    )

                    is TileItem.InProgressTile -> TilesStub(
                        messageText = item.message,
                        leftArrowVisible = index != 0,
                        rightArrowVisible = index != tileItems.size - 1,
                        cancelButtonVisible = item.showCancelButton,
                        totalItems = tileItems.size,
                        currentIndex = index,
                    )

                    is TileItem.CompletedTile -> TilesStub(
                        timeText = Some(item.time),
                        messageText = item.message,
                        leftArrowVisible = index != 0,
                        rightArrowVisible = index != tileItems.size - 1,
                        totalItems = tileItems.size,
                        currentIndex = index,
                    )
                }
            }
            // The list is published before the page so that selectedPage's withLatestFrom checks
            // the new last index against the new list.
            tilesRelay.accept(tiles)
            // Each tile update jumps to the last tile; an empty list gives -1, which selectedPage
            // drops.
            selectedPageRelay.accept(tiles.size - 1)
        }
    }

    /**
     * Fills in the tile icon from the marker type; courier tiles get the theme-dependent
     * courierIcon.
     */
    private fun setupDetailTiles() {
        disposables.add(
            convert(commonVM::detailTile)
                .observeOn(scheduler)
                .map {
                    return@map when (it.type) {
                        MarkerType.CUSTOMER -> it.copy(icon = R.drawable.ic_tile_customer)
                        MarkerType.RESTAURANT -> it.copy(icon = R.drawable.ic_tile_restaurant)
                        MarkerType.COURIER -> it.copy(icon = courierIcon)
                    }
                }
                .subscribe(detailTileItemRelay)
        )
    }

    private fun setupNonDelcoAndHazardMessages(params: OrderTrackerParams) {
        // share lets the subscriptions below and the padding merge use one callback registration
        // per stream while connected, rather than one registration each.
        val nonDelcoMessageVisibility = Observable.create<Boolean> { emitter ->
            commonVM.nonDelcoMessageVisibility { emitter.onNext(it) }
        }
            .share()
        // A hazard whose message is null becomes "", which hides the hazard message.
        val hazardMessageText = Observable.create<String> { emitter ->
            commonVM.hazardMessage { emitter.onNext(it.message.orEmpty()) }
        }
            .share()
        // Pairs each visibility value with the restaurant name from the order parameters.
        disposables.add(
            nonDelcoMessageVisibility.subscribe { nonDelcoVisible ->
                nonDelcoMessageVisibilityRelay.accept(Pair(nonDelcoVisible, params.restaurantName))
            },
        )
        disposables.add(
            hazardMessageText.map { it.isNotEmpty() }.subscribe(hazardMessageVisibilityRelay),
        )
        disposables.add(
            hazardMessageText.map { it }.subscribe(hazardMessageTextRelay),
        )

        // Any change to either message asks for new map padding, debounced by 16 ms on the
        // scheduler so a burst gives one update. Example: changes at 0 ms and 5 ms produce a
        // single Unit at about 21 ms.
        disposables.add(
            Observable.merge(nonDelcoMessageVisibility, hazardMessageText)
                .map { }
                .debounce(updatePaddingDelay, TimeUnit.MILLISECONDS, scheduler)
                .subscribe(updateMapPaddingRelay),
        )
    }

    /**
     * Builds one route stream from every navigation source and feeds it to navigateToRelay; back
     * and exit both lead to order history.
     */
    private fun setupNavigation(params: OrderTrackerParams) {
        val back = backButtonClickedRelay.mergeWith(exitButtonClickedRelay)
            .map { OrderTrackerNavigation.ToOrderHistory }
        val raf = referAFriendClickedRelay.map { OrderTrackerNavigation.ToReferAFriend }
        val showResponsibilityDialog = convert(commonVM::showResponsibilityDialog)
            .observeOn(scheduler)
            .map { OrderTrackerNavigation.ToResponsibilityDialog(it) }
        val showCancelOrderDialog = convert(commonVM::showCancelOrderDialog)
            .observeOn(scheduler)
            .map { OrderTrackerNavigation.ToCancelOrderDialog(it) }
        val showRestrictedItemDialog = convert(commonVM::showRestrictedItemDialog)
            .observeOn(scheduler)
            .map { OrderTrackerNavigation.ToRestrictedItemDialog }
        // Support chat can be reached from the common model's navigateTo or from the help button,
        // and both map their route using the order parameters.
        val toSupportChat = convert(commonVM::navigateTo)
            .observeOn(scheduler)
            .map(CommonToSupportChatNavigation(params))
            .mergeWith(
                helpButtonClickedRelay.map(ToSupportChatNavigation(params)),
            )
        val toReceipt = receiptButtonClickedRelay.map(ReceiptNavigation(params))

        disposables.add(
            Observable.merge<OrderTrackerNavigation>(
                listOf(
                    back,
                    raf,
                    showResponsibilityDialog,
                    showCancelOrderDialog,
                    showRestrictedItemDialog,
                    toSupportChat,
                    toReceipt,
                ),
            )
                .subscribe(navigateToRelay),
        )
    }

    /**
     * Example: a recording given with no speed yields None, so the order is tracked live. The
     * export button shows only outside production, and only for live tracking.
     */
    private fun startTracking(params: OrderTrackerParams) {
        // Replay only when both the recording and its speed are present
        val option: Option<Tuple2<String, Int>> = params.replayJson.toOption().flatMap { json ->
            params.replaySpeed.toOption().map { speed -> Tuple2(json, speed) }
        }
        // The order type is mapped to the common OrderType by enum name; valueOf throws
        // IllegalArgumentException if no constant has that name.
        when (option) {
            is None ->
                commonVM.start(
                    params.orderNumber.toString(),
                    OrderType.valueOf(params.orderType.name),
                    params.customerCoordinates.toCommon(),
                    params.restaurantCoordinates?.toCommon(),
                )
            is Some -> {
                // t is the Tuple2 inside the Some, destructured into the recording and its speed.
                val (json, speed) = option.t
                commonVM.replay(json, speed)
            }
        }

        exportButtonVisibilityRelay.accept(
            environment.type != EnvironmentType.PRODUCTION && option.isEmpty()
        )
    }

    /**
     * Runs only when the consent webview flag is on. It asks in a coroutine whether consent is
     * needed; an error is only logged, while a success navigates to the consent webview with the
     * returned value.
     */
    private fun checkForDataSharingConsent(orderId: String) {
        if (orderTrackerRemoteConfigProvider.isCustomerConsentWebviewEnabled.not()) {
            return
        }

        viewModelScope.launch {
            shouldAskUserConsent(orderId).also { result ->
                when (result) {
                    is Result.Error -> {
                        Timber.e("[CUST-CONSENT] Response error while fetching user consent data")
                    }

                    is Result.Success -> {
                        navigateToRelay.accept(OrderTrackerNavigation.ToConsentWebView(result.value))
                    }
                }
            }
        }
    }

    /**
     * Copies latitude and longitude into the common Coordinates type that commonVM.start expects.
     */
    private fun ca.lorsazo.customer.location.Coordinates.toCommon(): Coordinates {
        return Coordinates(
            latitude,
            longitude,
        )
    }

    private fun setUpOrderSharing() {
        disposables.add(
            shareButtonClickedRelay.subscribe {
                commonVM.onShareOrderClicked()
            }
        )
    }

    // endregion

    companion object {
        /**
         * Debounce window in milliseconds for updateMapPadding.
         */
        const val updatePaddingDelay = 16L

        /**
         * Draws the path as a polyline with round caps and round joints, stacked by its zIndex.
         * The color is read from pathColors at index, so an index past the end of pathColors
         * throws IndexOutOfBoundsException.
         */
        fun MapPath.addToMap(
            map: GoogleMap,
            index: Int,
            pathColors: List<Int>,
        ): Polyline {
            return map.addPolyline(
                PolylineOptions().addAll(
                    this.coordinates.map { it.toLatLng() },
                ),
            ).also {
                it.startCap = RoundCap()
                it.endCap = RoundCap()
                it.jointType = JointType.ROUND
                it.color = pathColors[index]
                it.width = this.width.dp.toFloat()
                it.zIndex = this.zIndex.toFloat()
            }
        }
    }

    /**
     * Without a current customer no request is made; the result is Left(ChatUserNotFoundError),
     * which getCourierChatStatus reports as CourierChatUnavailable.
     */
    private suspend fun getCourierChatChannelStatus(orderNumber: Int): Either<CourierChatError, CourierChatChannelStatusTypes> =
        provider.currentCustomer?.let {
            getChatChannelStatusUseCase.invoke(
                it.id,
                orderNumber,
            )
        } ?: (Either.Left(CourierChatError.ChatUserNotFoundError))
}
