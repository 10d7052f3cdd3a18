/*
 * Turns a restaurant summary, an optional full restaurant with menu, and the order manager's order
 * type, cart and requested time into the name, address, score status, extra info line, notices and
 * dialogs of the restaurant detail header. Inputs arrive through Consumer properties that feed
 * private relays. The init block wires those relays together with combineLatest and withLatestFrom
 * and writes the results into further relays that back the public Observables. When a full
 * restaurant is present, its values take precedence over the summary's.
 */
package ca.lorsazo.customer.view.restaurantdetails

import arrow.core.getOrElse
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.Tuple2
import arrow.core.Tuple3
import arrow.core.toOption
import arrow.instances.option.applicative.tupled
import arrow.syntax.collections.firstOption

import ca.lorsazo.customer.extras.extensions.flatten
import ca.lorsazo.customer.extras.extensions.orTrue
import ca.lorsazo.customer.model.FoodEstimate
import ca.lorsazo.customer.model.OrderType
import ca.lorsazo.customer.model.RestaurantSummary
import ca.lorsazo.customer.model.RestaurantWithMenu
import ca.lorsazo.customer.model.bridge.toRestaurantSummary
import ca.lorsazo.customer.model.bridge.common.toCommon
import ca.lorsazo.customer.services.Formatter
import ca.lorsazo.customer.services.OrderManager
import ca.lorsazo.customer.services.Resources
import ca.lorsazo.customer.services.analytics.GoogleTagManager
import ca.lorsazo.customer.ui.views.SkipScoreView

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay

import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.utilities.DateTimeUtilities

import common.services.RestaurantFormatter
import common.model.RichText

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function3
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign

import kotlin.math.max

import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

class RestaurantDetailHeaderViewModelImpl(private val orderManager: OrderManager,
                                          private val restaurantFormatter: RestaurantFormatter,
                                          private val resources: Resources,
                                          formatter: Formatter,
                                          scheduler: Scheduler) : RestaurantDetailHeaderViewModel() {

    /**
     * Inputs from the view: each Consumer either is one of the relays below or pushes into one, so
     * accepting a value starts the pipelines wired in init.
     */
    override val summaryReceived: Consumer<RestaurantSummary>
    override val restaurantUpdated: Consumer<RestaurantWithMenu>
    override val nonDelcoWarningClicked: Consumer<Unit>
    override val extraInfoClicked: Consumer<Unit>
    override val skipScoreClicked: Consumer<Unit>

    /**
     * Outputs for the view, each delivered on the scheduler passed to the constructor.
     */
    override val name: Observable<String>
    override val address: Observable<String>
    override val skipStatus: Observable<Tuple2<SkipScoreView.ScoreStatus, Boolean>>
    override val extraInfo: Observable<List<RichText>>
    override val extraInfoVisible: Observable<Boolean>
    override val managesOwnDeliveryVisible: Observable<Boolean>
    override val hazardMessage: Observable<String>
    override val hazardMessageVisibility: Observable<Boolean>
    override val showDialog: Observable<RestaurantDetailHeaderDialogs>

    /**
     * Has no default, so every combineLatest that includes it stays silent until the first summary
     * is received.
     */
    private val restaurantSummaryRelay: BehaviorRelay<RestaurantSummary> = BehaviorRelay.create()
    /**
     * Starts as None so the summary's values serve as fallbacks until a full restaurant arrives
     * through restaurantUpdated.
     */
    private val restaurantWithMenuRelay: BehaviorRelay<Option<RestaurantWithMenu>> = BehaviorRelay.createDefault(None)
    private val nameRelay: BehaviorRelay<Option<String>> = BehaviorRelay.createDefault(None)
    private val addressRelay: BehaviorRelay<Option<String>> = BehaviorRelay.createDefault(None)
    private val skipStatusRelay: BehaviorRelay<Option<Tuple2<SkipScoreView.ScoreStatus, Boolean>>> = BehaviorRelay.createDefault(None)
    private val extraInfoRelay: BehaviorRelay<List<RichText>> = BehaviorRelay.createDefault(emptyList())
    private val managesOwnDeliveryVisibleRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
    /**
     * Publish relays keep no last value, so a click or dialog request reaches only the subscribers
     * present at that moment and is never replayed.
     */
    private val extraInfoClickedRelay: PublishRelay<Unit> = PublishRelay.create()
    private val skipScoreClickedRelay: PublishRelay<Unit> = PublishRelay.create()
    private val showDialogRelay: PublishRelay<RestaurantDetailHeaderDialogs> = PublishRelay.create()
    private val hazardMessageRelay: BehaviorRelay<Option<String>> = BehaviorRelay.createDefault(None)

    init {
        disposables += restaurantSummaryRelay
                .map { Some(it.name) }
                .subscribe(nameRelay)
        disposables += restaurantSummaryRelay
                .map { Some(it.locationName) }
                .subscribe(addressRelay)
        // isNew, isOpen and score each come from the restaurant with menu when one is present,
        // otherwise from the summary; a new restaurant shows the New status instead of a formatted
        // score, paired with the open flag.
        disposables += Observables.combineLatest(restaurantSummaryRelay, restaurantWithMenuRelay)
                .map { (summary, menu) ->
                    Tuple3(menu.map { it.isNew }.getOrElse { summary.isNew },
                            menu.map { it.isOpen }.getOrElse { summary.isOpen },
                            menu.map { it.score }.getOrElse { summary.score })
                }
                .map { (isNew, isOpen, score) ->
                    Tuple2(if (isNew) SkipScoreView.ScoreStatus.New else SkipScoreView.ScoreStatus.SkipScore(formatter.formatScore(score)), isOpen)
                            .toOption()
                }
                .subscribe(skipStatusRelay)
        // The notice is visible only for a non-Delco restaurant while the order type is DELIVERY;
        // a Delco restaurant, or any restaurant in pickup mode, yields false.
        disposables += Observables.combineLatest(restaurantSummaryRelay, orderManager.getOrderType())
                .map { (restaurantSummary, orderType) -> !restaurantSummary.isDelco && orderType == OrderType.DELIVERY }
                .subscribe(managesOwnDeliveryVisibleRelay)
        // startWith(None) on the cart estimate lets the extra info be built before the cart first
        // emits; the list is rebuilt whenever the summary, the cart or the restaurant changes.
        disposables += Observables.combineLatest(restaurantSummaryRelay,
                orderManager.getCart().map { it.foodEstimate }.startWith(None),
                restaurantWithMenuRelay.startWith(None)
        )
                .map { (summary, foodEstimate, menu) ->
                        fetchExtraInfo(menu, summary, foodEstimate) }
                .subscribe(extraInfoRelay)
        // Both the information click and the score click open the same ExtraInfoDialog, built from
        // the latest restaurant with menu; withLatestFrom drops a click until each of the other
        // two sources has emitted.
        disposables += Observable.merge(extraInfoClickedRelay, skipScoreClickedRelay)
                .withLatestFrom(restaurantWithMenuRelay.flatten(),
                        restaurantSummaryRelay,
                        Function3 { _, menu, summary ->
                            RestaurantDetailHeaderDialogs.ExtraInfoDialog(
                                    SkipScoreDialogParams(menu.toRestaurantSummary(), menu.timezone, menu.hoursAvailable, menu.acceptsPickup, menu.opensAt)
                            ) })
                .subscribe(showDialogRelay)
        // The warning is recomputed only when the restaurant with menu changes; order type and
        // requested time are sampled at that moment, so changing either one alone leaves the
        // current message in place.
        disposables += restaurantWithMenuRelay.flatten()
                .withLatestFrom(orderManager.getOrderType(), orderManager.getRequestedTime(), Function3 { menu: RestaurantWithMenu, orderType: OrderType, requestedTime ->
                    Tuple3(menu, orderType == OrderType.DELIVERY, requestedTime.isRight())})
                .map { (menu, isDelivery, hasRequestedTime) ->
                    // First matching restaurant state decides the warning shown in the header
                    when {
                        // Checked before the online state, so a delivery order to a restaurant
                        // with no fees gets the outside-zone message even if the restaurant is
                        // also offline.
                        isDelivery && menu.fees.isEmpty() -> resources.getString(R.string.rwm_outside_delivery_zone)
                        !menu.isOnline -> resources.getString(R.string.rwm_offline)
                        // The closed cases cover every combination of hasRequestedTime,
                        // acceptsPickup and isDelivery, so the later branches are reached only for
                        // an online, open restaurant.
                        !menu.isOpen && hasRequestedTime && isDelivery -> resources.getString(R.string.rwm_closed_advanced_delivery)
                        !menu.isOpen && hasRequestedTime && !isDelivery -> resources.getString(R.string.rwm_closed_advanced_pickup)
                        !menu.isOpen && menu.acceptsPickup && isDelivery -> resources.getString(R.string.rwm_closed_asap_delivery)
                        !menu.isOpen && menu.acceptsPickup && !isDelivery -> resources.getString(R.string.rwm_closed_asap_pickup)
                        !menu.isOpen && !menu.acceptsPickup && isDelivery -> resources.getString(R.string.rwm_closed_asap_delivery)
                        !menu.isOpen && !menu.acceptsPickup && !isDelivery -> resources.getString(R.string.rwm_closed_unavailable_pickup)
                        // Only a delivery order with fees reaches this branch; a Delco restaurant
                        // then shows its own hazard message if it has one, while pickup orders get
                        // no message.
                        isDelivery && menu.isDelco -> menu.hazardMessage.orNull()
                        else -> null
                    }.toOption()
                }
                .subscribe(hazardMessageRelay)
        extraInfoClickedRelay.trigger(GoogleTagManager.Engagement.RestaurantDetailsInformationClicked)
        skipScoreClickedRelay.trigger(GoogleTagManager.Engagement.RestaurantDetailsSkipScoreClicked)

        // summaryReceived is the summary relay itself, while restaurantUpdated wraps each value in
        // Some before storing it.
        this.summaryReceived = restaurantSummaryRelay
        this.restaurantUpdated = Consumer { restaurantWithMenuRelay.accept(Some(it)) }
        this.nonDelcoWarningClicked = Consumer { showDialogRelay.accept(RestaurantDetailHeaderDialogs.NonDelcoDialog) }
        this.extraInfoClicked = extraInfoClickedRelay
        this.skipScoreClicked = skipScoreClickedRelay
        this.name = nameRelay.flatten().observeOn(scheduler)
        this.address = addressRelay.flatten().observeOn(scheduler)
        this.skipStatus = skipStatusRelay.flatten().observeOn(scheduler)
        // extraInfo skips empty lists, so subscribers never receive one, while extraInfoVisible
        // reports emptiness as false, hiding the row when fetchExtraInfo returns nothing.
        this.extraInfo = extraInfoRelay.filter { it.isNotEmpty() }.observeOn(scheduler)
        this.extraInfoVisible = extraInfoRelay.map { it.isNotEmpty() }.observeOn(scheduler)
        this.managesOwnDeliveryVisible = managesOwnDeliveryVisibleRelay.observeOn(scheduler)
        this.hazardMessage = hazardMessageRelay.flatten().observeOn(scheduler)
        // Visibility follows whether a message is defined, including the None the relay starts
        // with, so it stays false until a restaurant with menu produces a message.
        this.hazardMessageVisibility = hazardMessageRelay.map { it.isDefined() }.observeOn(scheduler)
        this.showDialog = showDialogRelay.observeOn(scheduler)
    }

    /**
     * Builds the grey header line from an hours part, an optional delivery-fee part and a closing
     * more label; it reads order type and requested time from orderManager's current selections
     * rather than from the streams.
     */
    private fun fetchExtraInfo(restaurant: Option<RestaurantWithMenu>,
                               restaurantSummary: RestaurantSummary,
                               foodEstimate: Option<FoodEstimate>): List<RichText> {
        val noPickup = restaurant.map { !it.acceptsPickup }.orTrue()

        // A pickup order at a restaurant that does not accept pickup gets an empty list, which
        // hides the extra info row.
        if (noPickup && orderManager.selectedOrderType == OrderType.PICKUP) {
            return emptyList()
        }
        // Once a requested time is chosen, the hours part is the generic view-hours label rather
        // than an estimate.
        val hours = if (orderManager.selectedRequestedTime.isRight()) {
            resources.getString(R.string.frd_view_hours)
        } else {
            val isOpen = restaurant.map { it.isOpen }.getOrElse { restaurantSummary.isOpen }
            if (isOpen) {
                // Each bound is the larger of the cart estimate and the summary estimate, so the
                // cart can only lengthen it: a cart of 20 to 35 with a summary of 25 to 40 gives
                // 25 and 40.
                resources.getString(R.string.frd_open_time_estimate)
                        .format(
                                max(foodEstimate.map { f -> f.minEstimatedTime }.getOrElse { restaurantSummary.minEstimatedTime },
                                        restaurantSummary.minEstimatedTime),
                                max(foodEstimate.map { f -> f.maxEstimatedTime }.getOrElse { restaurantSummary.maxEstimatedTime },
                                        restaurantSummary.maxEstimatedTime)
                        )
            } else {
                // Both the opening instant and the zone must be present, since tupled yields None
                // if either is missing; the instant is read as epoch milliseconds and shown as a
                // short time in the restaurant's zone.
                restaurant.flatMap { r -> tupled(r.opensAt, ZoneId.of(r.timezone).toOption()) }
                        .map { (time, zone) -> ZonedDateTime.ofInstant(Instant.ofEpochMilli(time), zone) }
                        .map { resources.toShortTimeString(it) }
                        .map { resources.getString(R.string.frd_opens_at_time).format(it) }
                        .getOrElse {
                            // Without an opening time, show the day of the first listed opening hours
                            restaurant
                                    .map { it.hoursAvailable to ZoneId.of(it.timezone) }
                                    .flatMap { (hours, zone) -> hours.firstOption().map { ZonedDateTime.ofInstant(Instant.ofEpochMilli(it.openTime), zone) } }
                                    .map { DateTimeUtilities.WEEKDAY_FORMATTER_SHORT.format(it) }
                                    .map { resources.getString(R.string.frd_opens_at_day).format(it) }
                                    .getOrElse { resources.getString(R.string.frd_view_hours) }
                        }
            }
        }


        // The fee text comes from the shared formatter, which is given the full restaurant's
        // summary when available; the order type is mapped by enum name, so both enums need
        // matching constant names.
        val deliveryFee = restaurantFormatter.getExtraInfo(
                (restaurant.map { it.toRestaurantSummary() }.getOrElse { restaurantSummary }).toCommon(),
                common.model.OrderType.valueOf(orderManager.selectedOrderType.name)
        )

        val isDelivery = orderManager.selectedOrderType == OrderType.DELIVERY

        // Delivery yields hours • fee • more; other order types drop the fee and its separator,
        // giving hours • more.
        val extraInfo = listOf(RichText(hours, resources.getColor(R.color.greyText)))
        .plus(RichText( " • ", resources.getColor(R.color.greyText)))
        .plus(if (isDelivery) { deliveryFee } else emptyList())
        .plus(if (isDelivery) {listOf(RichText( " • ", resources.getColor(R.color.greyText)))} else emptyList())
        .plus(RichText(resources.getString(R.string.vrdh_more), resources.getColor(R.color.greyText)))

        return extraInfo
    }
}
