/*
 * Builds the score, fee and hours texts for a restaurant's score dialog. It draws on the dialog
 * parameters and on the order manager's current selections. The init block reads params.summary
 * once and pushes each result into a behavior relay that holds its latest value. Every relay is
 * exposed as an observable delivered on the injected scheduler, so a view that subscribes later
 * still gets the values set during construction. The OK consumer feeds a separate publish relay
 * for dismissal events. Nothing recomputes after init, so later changes in the order manager don't
 * reach these relays.
 */
package ca.lorsazo.customer.view.restaurantdetails

import arrow.core.Tuple2
import arrow.syntax.collections.firstOption
import ca.lorsazo.customer.extras.extensions.orEmpty
import ca.lorsazo.customer.model.DeliveryFee
import ca.lorsazo.customer.model.Hours
import ca.lorsazo.customer.model.OrderType
import ca.lorsazo.customer.model.RestaurantSummary
import ca.lorsazo.customer.model.bridge.common.toCommon
import ca.lorsazo.customer.services.Formatter
import ca.lorsazo.customer.services.OrderManager
import ca.lorsazo.customer.services.Resources
import ca.lorsazo.customer.ui.views.SkipScoreView
import ca.lorsazo.customer.ui.views.SkipScoreView.ScoreStatus
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.lorretor.lorsazo_android.R
import common.services.RestaurantFormatter
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

class SkipScoreDialogViewModelImpl(
    val params: SkipScoreDialogParams,
    val orderManager: OrderManager,
    private val restaurantFormatter: RestaurantFormatter,
    val resources: Resources,
    val formatter: Formatter,
    val scheduler: Scheduler
) : SkipScoreDialogViewModel() {

    /**
     * Pairs the score status with the restaurant's open flag; init replaces the New/true default
     * before any observable property exists to subscribe to.
     */
    private val skipScoreRelay =
        BehaviorRelay.createDefault(
            Tuple2<SkipScoreView.ScoreStatus, Boolean>(
                ScoreStatus.New,
                true
            )
        )
    /**
     * Each text relay below starts with a default and is set once from init.
     */
    private val badgeMessageRelay = BehaviorRelay.createDefault<String>("")
    private val deliveryFeeTitleRelay = BehaviorRelay.createDefault<String>("")
    private val deliveryFeeDescRelay = BehaviorRelay.createDefault<String>("")
    private val hoursTitleRelay = BehaviorRelay.createDefault<String>("")
    private val hoursDescRelay = BehaviorRelay.createDefault<String>("")
    /**
     * Unlike the relays above, a PublishRelay keeps no last value, so a dismissal reaches only the
     * subscribers present at click time.
     */
    private val dismissDialogRelay = PublishRelay.create<Unit>()

    /**
     * Zone used to turn epoch-millisecond open and close times into local times; ZoneId.of throws
     * if params.timeZone is not a valid zone id.
     */
    private val timeZone = ZoneId.of(params.timeZone)

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this block must
     * stay below the relays and timeZone it uses, or it would touch uninitialized fields.
     */
    init {
        with(params.summary) {
            // A new restaurant gets the New status with no formatted score; any other gets its
            // score formatted, and isOpen travels alongside for the view.
            skipScoreRelay.accept(
                Tuple2(
                    if (isNew) ScoreStatus.New else ScoreStatus.SkipScore(formatter.formatScore(score)),
                    isOpen
                )
            )
            badgeMessageRelay.accept(
                if (isNew)
                    resources.getString(R.string.fssd_skip_new_description_body)
                else
                    resources.getString(R.string.fssd_skip_score_description_body)
            )
            updateDeliveryInfoTitle(fees)
            updateDeliveryInfoDesc(this)
            updateHoursView(this)
        }
    }

    /**
     * The consumer is the relay itself, so each OK click emits straight into dismissDialog.
     */
    override val okButtonClicked: Consumer<Unit> = dismissDialogRelay

    /**
     * Observing on the injected scheduler decides where view subscribers receive every value
     * exposed below.
     */
    override val dismissDialog: Observable<Unit> = dismissDialogRelay.observeOn(scheduler)
    override val skipScore: Observable<Tuple2<ScoreStatus, Boolean>> =
        skipScoreRelay.observeOn(scheduler)
    override val badgeMessage: Observable<String> = badgeMessageRelay.observeOn(scheduler)
    override val deliveryFeeTitle: Observable<String> = deliveryFeeTitleRelay.observeOn(scheduler)
    override val deliveryFeeDescription: Observable<String> =
        deliveryFeeDescRelay.observeOn(scheduler)
    override val hoursTitle: Observable<String> = hoursTitleRelay.observeOn(scheduler)
    override val hoursDescription: Observable<String> = hoursDescRelay.observeOn(scheduler)

    /**
     * The when over selectedOrderType is exhaustive. Pickup always gets the pickup title. For
     * delivery, an empty fee list, e.g. fees = [], picks the outside-delivery-zone title instead
     * of the fee title.
     */
    private fun updateDeliveryInfoTitle(deliveryFees: List<DeliveryFee>) {
        deliveryFeeTitleRelay.accept(
            resources.getString(
                when (orderManager.selectedOrderType) {
                    OrderType.PICKUP -> R.string.fssd_pickup_fee_title
                    OrderType.DELIVERY -> if (deliveryFees.isEmpty()) R.string.fssd_outside_delivery_zone_title else R.string.fssd_delivery_fee_title
                }
            )
        )
    }

    /**
     * Delegates the description to the shared RestaurantFormatter after converting the summary and
     * order type with toCommon; the pickup flag is passed along too.
     */
    private fun updateDeliveryInfoDesc(summary: RestaurantSummary) {
        deliveryFeeDescRelay.accept(
            restaurantFormatter.getDeliveryFeeInfo(
                summary.toCommon(),
                orderManager.selectedOrderType.toCommon(),
                params.acceptsPickup
            )
        )
    }

    /**
     * Branches are checked in order, so the no-pickup case wins first. Next come "open now or
     * opensAt defined", then "hoursAvailable not empty", and each of those is split by whether
     * selectedRequestedTime is Right or Left. Example: a closed restaurant with no opensAt, two
     * hour ranges and a Left requested time reaches the fifth branch, showing the ASAP next-day
     * text with the first range's day.
     */
    private fun updateHoursView(summary: RestaurantSummary) {
        if (!params.acceptsPickup && orderManager.selectedOrderType == OrderType.PICKUP) {
            // When using Pickup flow, check if restaurant accepts pickup orders
            hoursTitleRelay.accept(resources.getString(R.string.fssd_restaurant_unavailable_for_pickup_title))
            hoursDescRelay.accept(resources.getString(R.string.fssd_restaurant_unavailable_for_pickup_message))
        } else if ((summary.isOpen || params.opensAt.isDefined()).and(orderManager.selectedRequestedTime.isRight())) {
            // The restaurant is Open Now, or will be Open Later.
            hoursTitleRelay.accept(
                String.format(
                    resources.getString(R.string.fssd_restaurant_hours_advanced),
                    nextOpenDay,
                    orderTypeName
                )
            )
            // Both open branches list every available hour range; only the title changes with the
            // requested time.
            hoursDescRelay.accept(hoursList)
        } else if ((summary.isOpen || params.opensAt.isDefined()).and(orderManager.selectedRequestedTime.isLeft())) {
            // The restaurant is Open Now, or will be Open Later, and the patron hasn't made an order time preference
            hoursTitleRelay.accept(
                String.format(
                    resources.getString(R.string.fssd_restaurant_hours_today),
                    orderTypeName
                )
            )
            hoursDescRelay.accept(hoursList)
        } else if ((!params.hoursAvailable.isEmpty()).and(orderManager.selectedRequestedTime.isRight())) {
            // The restaurant is closed now, but has other hours, and the patron has a requested time
            hoursTitleRelay.accept(resources.getString(R.string.fssd_restaurant_hours_unavailable))
            // The arguments here are order type then day, the reverse of the advanced title's day
            // then order type.
            hoursDescRelay.accept(
                String.format(
                    resources.getString(R.string.fssd_restaurant_hours_advanced_next_day),
                    orderTypeName,
                    nextOpenDay
                )
            )
        } else if ((!params.hoursAvailable.isEmpty()).and(orderManager.selectedRequestedTime.isLeft())) {
            // The restaurant is closed now, but has other hours, and the patron doesn't have a requested time
            hoursTitleRelay.accept(resources.getString(R.string.fssd_restaurant_hours_unavailable))
            hoursDescRelay.accept(
                String.format(
                    resources.getString(R.string.fssd_restaurant_hours_asap_next_day),
                    orderTypeName,
                    nextOpenDay
                )
            )
        } else {
            // The restaurant is closed, and has no other hours
            hoursTitleRelay.accept(resources.getString(R.string.fssd_restaurant_hours_unavailable))
            hoursDescRelay.accept(resources.getString(R.string.fssd_restaurant_hours_no_hours))
        }
    }

    /**
     * A getter, so the order type is read again on each access rather than fixed at construction.
     */
    private val orderTypeName: String
        get() = when (orderManager.selectedOrderType) {
            OrderType.DELIVERY -> resources.getString(R.string.order_type_delivery)
            OrderType.PICKUP -> resources.getString(R.string.order_type_pickup)
        }

    /**
     * Each Hours entry becomes one "open – close" line in the restaurant's zone, joined by
     * newlines; an empty list yields an empty string.
     */
    private val hoursList: String
        get() = params.hoursAvailable.joinToString(separator = "\n") { hour: Hours ->
            String.format(
                "%s – %s",
                formatter.formatShortTime(
                    ZonedDateTime.ofInstant(
                        Instant.ofEpochMilli(hour.openTime),
                        timeZone
                    )
                ),
                formatter.formatShortTime(
                    ZonedDateTime.ofInstant(
                        Instant.ofEpochMilli(hour.closeTime),
                        timeZone
                    )
                )
            )
        }

    /**
     * Only the first available range is used, formatted as its opening day in the restaurant's
     * zone; with no hours the Option is empty and orEmpty supplies the result.
     */
    private val nextOpenDay: String
        get() = params.hoursAvailable.firstOption()
            .map { hours ->
                ZonedDateTime.ofInstant(Instant.ofEpochMilli(hours.openTime), timeZone)
            }
            .map { zonedDateTime ->
                formatter.formatDay(zonedDateTime)
            }
            .orEmpty()
}
