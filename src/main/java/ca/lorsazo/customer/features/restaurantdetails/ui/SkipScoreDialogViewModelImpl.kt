/*
 * Builds the text and score state for a restaurant score dialog. It does this once, at
 * construction, from the dialog params and the order manager's selected order type and requested
 * time. Each output sits in a relay that the init block fills, and each public observable replays
 * the latest value on the given scheduler. The order manager is read only during init, so later
 * changes to the order type or time do not update the dialog. An OK click goes into a publish
 * relay that the dismiss stream re-emits.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

import arrow.core.Tuple2
import arrow.syntax.collections.firstOption

import ca.lorsazo.customer.components.views.SkipScoreView
import ca.lorsazo.customer.core_rx.orEmpty
import ca.lorsazo.customer.features.checkout.model.DeliveryFee
import ca.lorsazo.customer.features.order.data.OrderManager
import ca.lorsazo.customer.shim.order.OrderType.DELIVERY
import ca.lorsazo.customer.shim.order.OrderType.PICKUP
import ca.lorsazo.customer.features.restaurants.model.RestaurantSummary
import ca.lorsazo.customer.model.bridge.common.toCommon
import ca.lorsazo.customer.services.utilities.Formatter
import ca.lorsazo.customer.services.utilities.Resources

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
     * The default of New with open=true gives subscribers a value at once; init replaces it with
     * the summary's own status and open flag.
     */
    private val skipScoreRelay =
        BehaviorRelay.createDefault<Tuple2<SkipScoreView.ScoreStatus, Boolean>>(
            Tuple2(SkipScoreView.ScoreStatus.New, true)
        )

    private val badgeMessageRelay = BehaviorRelay.createDefault("")

    private val deliveryFeeTitleRelay = BehaviorRelay.createDefault("")

    private val deliveryFeeDescRelay = BehaviorRelay.createDefault("")

    private val hoursTitleRelay = BehaviorRelay.createDefault("")

    private val hoursDescRelay = BehaviorRelay.createDefault("")

    private val dismissDialogRelay = PublishRelay.create<Unit>()

    /**
     * ZoneId.of throws if params.timeZone is not a valid zone ID, which fails construction of the
     * view model.
     */
    private val timeZone = ZoneId.of(params.timeZone)

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this block must
     * stay below the relays and timeZone it uses or it would touch them before they are set.
     */
    init {
        val summary = params.summary
        // New restaurants show the New status instead of a formatted score.
        skipScoreRelay.accept(Tuple2(
            if (!summary.isNew) {
                SkipScoreView.ScoreStatus.SkipScore(formatter.formatScore(summary.score))
            } else {
                SkipScoreView.ScoreStatus.New
            },
            summary.isOpen
        ))

        badgeMessageRelay.accept(
            if (summary.isNew)
                resources.getString(R.string.fssd_skip_new_description_body)
            else
                resources.getString(R.string.fssd_skip_score_description_body)
        )

        updateDeliveryInfoTitle(summary.fees)
        updateDeliveryInfoDesc(summary)
        updateHoursView(summary)
    }

    /**
     * This consumer and dismissDialog share dismissDialogRelay, so a Unit accepted here is what
     * dismissDialog emits; a publish relay does not replay it to later subscribers.
     */
    override val okButtonClicked: Consumer<Unit> = dismissDialogRelay

    /**
     * The BehaviorRelays behind the other streams replay their latest value, so a view subscribing
     * after init still gets the text set there.
     */
    override val dismissDialog: Observable<Unit> = dismissDialogRelay.observeOn(scheduler)

    override val skipScore: Observable<Tuple2<SkipScoreView.ScoreStatus, Boolean>> =
        skipScoreRelay.observeOn(scheduler)

    override val badgeMessage: Observable<String> =
        badgeMessageRelay.observeOn(scheduler)

    override val deliveryFeeTitle : Observable<String> =
        deliveryFeeTitleRelay.observeOn(scheduler)

    override val deliveryFeeDescription : Observable<String> =
        deliveryFeeDescRelay.observeOn(scheduler)

    override val hoursTitle : Observable<String> =
        hoursTitleRelay.observeOn(scheduler)

    override val hoursDescription : Observable<String> =
        hoursDescRelay.observeOn(scheduler)

    /**
     * Uses only the first entry of hoursAvailable, turning its openTime epoch millis into a
     * date-time in the restaurant's zone before formatting the day; an empty list leaves the
     * Option empty, which goes through orEmpty.
     */
    private val nextOpenDay : String
        get() =
            params.hoursAvailable
                .firstOption()
                .map {
                    ZonedDateTime.ofInstant(Instant.ofEpochMilli(it.openTime), timeZone)
                }
                .map {
                    formatter.formatDay(it)
                }
                .orEmpty()

    /**
     * As an expression this when must cover every order type, so a new type needs a branch here
     * and in updateDeliveryInfoTitle.
     */
    private val orderTypeName: String
        get() = when (orderManager.selectedOrderType) {
            PICKUP -> resources.getString(R.string.order_type_pickup)
            DELIVERY -> resources.getString(R.string.order_type_delivery)
        }

    /**
     * Hands the wording to restaurantFormatter after converting the summary and order type to
     * their common models.
     */
    private fun updateDeliveryInfoDesc(summary: RestaurantSummary) {
        deliveryFeeDescRelay.accept(
            restaurantFormatter.getDeliveryFeeInfo(
                summary.toCommon(),
                orderManager.selectedOrderType.toCommon(),
                params.acceptsPickup
            ))
    }

    private fun updateDeliveryInfoTitle(fees : List<DeliveryFee>) {
        val titleId = when (orderManager.selectedOrderType) {
            PICKUP -> R.string.fssd_pickup_fee_title
            // For delivery, an empty fee list selects the outside-delivery-zone title.
            DELIVERY -> if (fees.isEmpty())
                R.string.fssd_outside_delivery_zone_title
            else R.string.fssd_delivery_fee_title
        }
        deliveryFeeTitleRelay.accept(resources.getString(titleId))
    }

    private fun updateHoursView(summary: RestaurantSummary) {

        // Branches are tested top to bottom and the first match wins, so no pickup support
        // overrides any hours; Right of selectedRequestedTime picks the advanced strings and Left
        // the today or ASAP ones.
        when {
            !params.acceptsPickup && orderManager.selectedOrderType == PICKUP -> {
                hoursTitleRelay.accept(resources.getString(R.string.fssd_restaurant_unavailable_for_pickup_title))
                hoursDescRelay.accept(resources.getString(R.string.fssd_restaurant_unavailable_for_pickup_message))
            }
            (summary.isOpen || params.opensAt.isDefined()) && orderManager.selectedRequestedTime.isRight() -> {
                hoursTitleRelay.accept(String.format(
                    resources.getString(R.string.fssd_restaurant_hours_advanced), nextOpenDay,
                    orderTypeName
                ))
                hoursDescRelay.accept(hoursList)
            }
            (summary.isOpen || params.opensAt.isDefined()) &&
                    orderManager.selectedRequestedTime.isLeft() -> {
                hoursTitleRelay.accept(String.format(
                    resources.getString(R.string.fssd_restaurant_hours_today),
                    orderTypeName
                ))
                hoursDescRelay.accept(hoursList)
            }
            // Reached only when closed with no opensAt. The arguments here are orderTypeName then
            // nextOpenDay, the reverse of the advanced title above, so the string resources must
            // match that order.
            !params.hoursAvailable.isEmpty()
                    && orderManager.selectedRequestedTime.isRight() -> {
                hoursTitleRelay.accept(resources.getString(R.string.fssd_restaurant_hours_unavailable));
                hoursDescRelay.accept(
                    String.format(
                        resources.getString(R.string.fssd_restaurant_hours_advanced_next_day),
                        orderTypeName, nextOpenDay
                    ))
            }
            !params.hoursAvailable.isEmpty()
                    && orderManager.selectedRequestedTime.isLeft() -> {
                hoursTitleRelay.accept(resources.getString(R.string.fssd_restaurant_hours_unavailable))
                hoursDescRelay.accept(
                    String.format(
                        resources.getString(R.string.fssd_restaurant_hours_asap_next_day),
                        orderTypeName, nextOpenDay
                    ))
            }
            else -> {
                hoursTitleRelay.accept(resources.getString(R.string.fssd_restaurant_hours_unavailable))
                hoursDescRelay.accept(
                    resources.getString(R.string.fssd_restaurant_hours_no_hours))
            }
        }
    }

    /**
     * Each entry becomes "open – close" in the restaurant's zone, one per line; two entries give
     * two lines, and an empty list gives an empty string.
     */
    private val hoursList : String
        get() = params.hoursAvailable.joinToString(separator = "\n", transform = { hour ->
            "%s – %s".format(
                formatter.formatShortTime(
                    ZonedDateTime.ofInstant(Instant.ofEpochMilli(hour.openTime), timeZone)
                ),
                formatter.formatShortTime(
                    ZonedDateTime.ofInstant(Instant.ofEpochMilli(hour.closeTime), timeZone)
                )
            )
        })
}
