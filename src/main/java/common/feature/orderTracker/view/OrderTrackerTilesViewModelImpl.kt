/*
 * Turns each pair of order state and status into the texts for an order tracker screen: a list of
 * progress tiles, plus detail tiles for the restaurant, courier, customer and other stops. bind
 * pushes every state and status pair into updateTiles. Each setup method started in init maps that
 * pair on its own and writes the result to its own BehaviorSubject, dropping repeated values.
 * Marker taps choose which of those subjects feeds detailTileRelay, and a separate stream switches
 * the card between detail mode and pager mode. The setup subscriptions in init must exist before
 * bind pushes any pair, because updateTiles replays nothing to later subscribers.
 */
package common.feature.orderTracker.view

import com.badoo.reaktive.disposable.plusAssign
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.combineLatest
import com.badoo.reaktive.observable.distinctUntilChanged
import com.badoo.reaktive.observable.filter
import com.badoo.reaktive.observable.map
import com.badoo.reaktive.observable.merge
import com.badoo.reaktive.observable.subscribe
import com.badoo.reaktive.observable.switchMap
import com.badoo.reaktive.observable.take
import com.badoo.reaktive.scheduler.Scheduler
import com.badoo.reaktive.subject.behavior.BehaviorSubject
import com.badoo.reaktive.subject.publish.PublishSubject
import com.soywiz.klock.DateTime
import common.extensions.flattenOption
import common.extensions.toList
import common.feature.orderTracker.model.DetailTileItem
import common.feature.orderTracker.model.DetailTileStub
import common.feature.orderTracker.model.EstimatedTimePadding
import common.feature.orderTracker.model.MarkerType
import common.feature.orderTracker.model.OrderTrackerState.Processing
import common.feature.orderTracker.model.OrderTrackerStatus
import common.feature.orderTracker.model.TileItem
import common.feature.orderTracker.model.TileMode
import common.feature.orderTracker.model.orderEstimatedTimePadded
import common.model.RichText
import common.platform.Clock
import common.platform.now
import common.services.ColorId
import common.services.Resources
import common.services.dateTimeFormatter.DateTimeFormatter
import common.services.dateTimeFormatter.dayOfMonth
import common.services.dateTimeFormatter.dayOfWeekName
import common.services.dateTimeFormatter.shortTime
import common.usecases.BaseUseCase
import kotlin.math.min
import types.Tuple2
import types.Tuple4

/**
 * Builds every tile from the Processing state and OrderTrackerStatus it receives in bind. Every
 * subscription it opens is added to disposable from BaseUseCase. The relays are private, so
 * results leave only through cardFlipState, tiles and detailTile.
 */
class OrderTrackerTilesViewModelImpl(
    override val scheduler: Scheduler,
    private val resources: Resources,
    private val dateTimeFormatter: DateTimeFormatter,
    private val clock: Clock,
) : BaseUseCase(scheduler), OrderTrackerTilesViewModel {

        /**
         * Seeded with an empty list, so it holds a value before bind has pushed any state. After
         * that it holds the latest list built by setupTileUpdates.
         */
        private val tilesRelay: BehaviorSubject<List<TileItem>> = BehaviorSubject(emptyList())

        /**
         * Latest restaurant detail tile, starting as null and set to null for any status that
         * setupRestaurantTileUpdates does not list. setupCardNavigation reads it only after the
         * restaurant marker is tapped.
         */
        private val restaurantDetailTileRelay: BehaviorSubject<DetailTileItem.RestaurantDetailTile?> =
            BehaviorSubject(null)

        /**
         * Starts as null and becomes non-null on the first pair, because setupCustomerTileUpdates
         * maps every status, finished ones included, to a tile.
         */
        private val customerDetailTileRelay: BehaviorSubject<DetailTileItem.CustomerDetailTile?> =
            BehaviorSubject(null)

        /**
         * Null at the start and for every status that setupCourierTileUpdates does not list, for
         * example PICKUP_ACCEPTED.
         */
        private val courierDetailTileRelay: BehaviorSubject<DetailTileItem.CourierDetailTile?> =
            BehaviorSubject(null)

        /**
         * Written by setupOtherStopTileUpdates on every pair, whatever the status, since that
         * pipeline has no status filter.
         */
        private val otherStopDetailTileRelay: BehaviorSubject<DetailTileItem.OtherStopDetailTile?> =
            BehaviorSubject(null)

        /**
         * Same tile type as otherStopDetailTileRelay, but it carries the message for a stop before
         * the restaurant. setupOtherStopBeforeRestaurantUpdates feeds it on every pair.
         */
        private val otherStopBeforeRestaurantDetailTileRelay: BehaviorSubject<DetailTileItem.OtherStopDetailTile?> =
            BehaviorSubject(null)

        /**
         * Receives the stub of the detail tile chosen by the last marker tap. As a PublishSubject
         * it keeps no value, so a detailTile callback registered later sees only stubs emitted
         * after it.
         */
        private val detailTileRelay: PublishSubject<DetailTileStub> = PublishSubject()

        /**
         * Carries DETAIL or VIEW_PAGER from bind, and only when the mode actually changes. Like
         * detailTileRelay, it holds nothing for late subscribers.
         */
        private val cardFlipStateRelay: PublishSubject<TileMode> =
            PublishSubject()

        /**
         * Hub of the class: bind pushes each combined state and status here, and the six setup
         * pipelines subscribe to it in init. Because it is a PublishSubject, any pair pushed
         * before a pipeline subscribes is lost to that pipeline.
         */
        private val updateTiles = PublishSubject<Tuple2<Processing, OrderTrackerStatus>>()
        /**
         * The three trigger relays below are fired by bind when a marker is tapped. Each emission
         * restarts the matching branch in setupCardNavigation.
         */
        private val switchToRestaurantTileRelay = PublishSubject<Unit>()
        private val switchToCustomerDetailTileRelay = PublishSubject<Unit>()
        private val switchToCourierDetailTileRelay = PublishSubject<Unit>()

        /**
         * Each call here subscribes to a PublishSubject, so all of them run in init, before bind
         * can push anything into updateTiles or the switch relays. setupCardNavigation runs first
         * yet still sees later tiles. It subscribes to a tile BehaviorSubject only when a tap
         * arrives, and then receives that subject's current and later values.
         */
        init {
            setupCardNavigation()
            setupTileUpdates()
            setupOtherStopBeforeRestaurantUpdates()
            setupOtherStopTileUpdates()
            setupCustomerTileUpdates()
            setupRestaurantTileUpdates()
            setupCourierTileUpdates()
        }

        /**
         * Single-message tile with its text always highlighted (used is true). killable is passed
         * through unchanged.
         */
        private fun getRestaurantConfirmingOrder(restaurantName: String, killable: Boolean): TileItem.RestaurantConfirmingOrder =
            TileItem.RestaurantConfirmingOrder(
                getRichText(resources.strings.otTilesRestoConfirmingOrder(restaurantName), true).toList(),
                killable
            )

        /**
         * The default of false for used is never relied on in this file: the only caller passes
         * true, so the closed text is highlighted like the confirming text.
         */
        private fun getRestaurantClosed(
            restaurantName: String,
            used: Boolean = false,
            killable: Boolean
        ): TileItem.InProgressTile =
            TileItem.InProgressTile(
                getRichText(resources.strings.otTilesRestaurantClosed(restaurantName), used).toList(),
                killable
            )

        /**
         * Same shape as getRestaurantConfirmingOrder, with the ASAP confirming string and the text
         * always highlighted.
         */
        private fun getDelcoRestoASAPConfirmingOrderTileItem(restaurantName: String, killable: Boolean): TileItem.RestaurantConfirmingOrder =
            TileItem.RestaurantConfirmingOrder(
                getRichText(resources.strings.otTilesDelcoRestoASAPConfirmingOrder(restaurantName), true).toList(),
                killable
            )

        /**
         * Shows only the short time when startDate has the same day of month as the clock's
         * current time, and otherwise the future string built from the short time and the weekday
         * name. For example, 18:30 on the current day gives only the short time, while the next
         * day adds that day's weekday name. The trailing true passed to RichText here and in
         * getEstimatedTime is left out by getRichText.
         */
        private fun getSingleEstimatedTime(startDate: DateTime, used: Boolean): RichText =
            RichText(
                when {
                    dateTimeFormatter.dayOfMonth(startDate) == dateTimeFormatter.dayOfMonth(DateTime(clock.now())) ->
                        dateTimeFormatter.shortTime(startDate)
                    else ->
                        resources.strings.otTilesBoldSingleTimeFuture(
                            dateTimeFormatter.shortTime(startDate),
                            dateTimeFormatter.dayOfWeekName(startDate)
                        )
                },
                if (used) ColorId.ContentInteractiveSecondary else ColorId.ContentSubdued,
                true
            )

        /**
         * Completed tile that pairs the acceptance time with the confirmation text. A null
         * acceptedAt gives an empty time string instead of dropping the tile. Every caller in this
         * file leaves used at false, so this tile is always subdued.
         */
        private fun getRestaurantConfirmedOrder(
            acceptedAt: DateTime?,
            restaurantName: String,
            used: Boolean = false
        ): TileItem.CompletedTile =
            TileItem.CompletedTile(
                getRichText(acceptedAt?.let { dateTimeFormatter.shortTime(it) } ?: "", used).toList(),
                getRichText(resources.strings.otTilesRestoConfirmedOrder(restaurantName), used).toList()
            )

        private fun getEstimatedTime(
            estimatedTime: DateTime,
            estimatedTimePadding: EstimatedTimePadding,
            used: Boolean,
            killable: Boolean
        ): RichText {
            // The padding shifts both ends of the range. start moves the lower bound, and end is
            // added on top of that shifted bound, not on top of estimatedTime. With an estimate of
            // 12:00, a start of 10 minutes and an end of 20 minutes, the range reads 12:10 to
            // 12:30.
            val topEstimatedDate = estimatedTime + estimatedTimePadding.start
            val endEstimatedDate = topEstimatedDate + estimatedTimePadding.end

            // Whether the range counts as today depends on topEstimatedDate alone, compared by day
            // of month with the current clock time. endEstimatedDate takes no part in this choice.
            val message = when {
                dateTimeFormatter.dayOfMonth(topEstimatedDate) == dateTimeFormatter.dayOfMonth(DateTime(clock.now())) ->
                    resources.strings.otTilesBoldTimeRange(
                        dateTimeFormatter.shortTime(topEstimatedDate),
                        dateTimeFormatter.shortTime(endEstimatedDate)
                    )

                else ->
                    resources.strings.otTilesBoldTimeRangeFuture(
                        dateTimeFormatter.shortTime(topEstimatedDate),
                        dateTimeFormatter.shortTime(endEstimatedDate),
                        dateTimeFormatter.dayOfWeekName(topEstimatedDate)
                    )
            }

            // killable only changes whitespace: when it is true, the formatted message loses its
            // leading and trailing whitespace. The colour still follows used.
            return RichText(
                when (killable) {
                    true -> message.trim()
                    else -> message
                },
                if (used) ColorId.ContentInteractiveSecondary else ColorId.ContentSubdued,
                true
            )
        }

        /**
         * Two-part tile: the confirmation text first, then the estimate RichText built beforehand,
         * which keeps its own colour and flag.
         */
        private fun getNonDelcoConfirmed(
            restaurantName: String,
            estimatedTime: RichText,
            used: Boolean = false,
            killable: Boolean
        ): TileItem.InProgressTile =
            TileItem.InProgressTile(
                    listOf(
                        getRichText(resources.strings.otTilesNonDelcoConfirmed(restaurantName), used),
                        estimatedTime
                    ),
                    killable
            )

        /**
         * Same layout as getNonDelcoConfirmed, using the accepted-pickup string. The caller passes
         * the single estimated time from getSingleEstimatedTime, not a range.
         */
        private fun getRestaurantAcceptedPickup(
            restaurantName: String,
            estimatedTime: RichText,
            used: Boolean = false,
            killable: Boolean
        ): TileItem.InProgressTile =
            TileItem.InProgressTile(
                listOf(
                    getRichText(resources.strings.otTilesRestaurantAcceptedPickup(restaurantName), used),
                    estimatedTime
                ),
                killable
            )

        /**
         * Differs from getRestaurantAcceptedPickup only in its string resource. It is used for
         * PICKUP_ADVANCED_ACCEPTED.
         */
        private fun getRestaurantAcceptedPickupAdvanced(
            restaurantName: String,
            estimatedTime: RichText,
            used: Boolean = false,
            killable: Boolean
        ): TileItem.InProgressTile =
            TileItem.InProgressTile(
                listOf(
                    getRichText(resources.strings.otTilesRestaurantAcceptedPickupAdvance(restaurantName), used),
                    estimatedTime
                ),
                killable
            )

        /**
         * Like the two pickup builders, but its string takes no restaurant name. The caller passes
         * an estimate range from getEstimatedTime.
         */
        private fun getDelcoAdvance(
            estimatedTime: RichText,
            used: Boolean = false,
            killable: Boolean
        ): TileItem.InProgressTile =
            TileItem.InProgressTile(
                listOf(
                    getRichText(resources.strings.otTilesDelcoAdvance(), used),
                    estimatedTime
                ),
                killable
            )

        /**
         * As in getRestaurantConfirmedOrder, a null arrival time gives an empty time string. Every
         * caller leaves used at false, so the tile is subdued.
         */
        private fun getCourierArrivedAtRestaurant(
            collectArrivedTime: DateTime?,
            courierName: String,
            restaurantName: String,
            used: Boolean = false
        ) = (
            TileItem.CompletedTile(
                getRichText(collectArrivedTime?.let { dateTimeFormatter.shortTime(it) } ?: "", used).toList(),
                getRichText(resources.strings.otTilesCourierArrivedAtResto(courierName, restaurantName), used).toList()
            )
        )

        /**
         * A null collectedAt gives an empty time string. Callers pass only two arguments, so the
         * tile stays subdued.
         */
        private fun getCourierPickedUpOrder(
            collectedAt: DateTime?,
            courierName: String,
            used: Boolean = false
        ) = TileItem.CompletedTile(
                getRichText(collectedAt?.let { dateTimeFormatter.shortTime(it) } ?: "", used).toList(),
                getRichText(resources.strings.otTilesCourierPickedUpOrder(courierName), used).toList()
        )

        /**
         * Builds the stacked progress list. Statuses that isValidTileStatus rejects never reach
         * the map, so tilesRelay keeps the last list it had when the order completes, is cancelled
         * or turns to NONE.
         */
        private fun setupTileUpdates() {
                disposable += updateTiles
                    .filter { (_, status) -> isValidTileStatus(status) }
                    .map { (state, status) ->
                        val killable = state.shouldShowCancelButton
                        // Each branch gives the tiles that follow the order-placed tile, in
                        // display order. Past milestones come first as completed tiles, and the
                        // current step comes last as a highlighted in-progress tile.
                        val progressTiles: List<TileItem> =
                            when (status) {
                                // Taking longer shows only the confirming tile. Unlike the pending
                                // group below, it does not check whether the restaurant is open.
                                OrderTrackerStatus.PENDING_TAKING_LONGER ->
                                    listOf(
                                        getRestaurantConfirmingOrder(
                                            state.restaurantName,
                                            killable,
                                        )
                                    )

                                // Both ASAP pending statuses share one confirming tile, whether or
                                // not a courier is assigned.
                                OrderTrackerStatus.DELCO_ASAP_PENDING_ASSIGNED,
                                OrderTrackerStatus.DELCO_ASAP_PENDING_UNASSIGNED ->
                                    listOf(getDelcoRestoASAPConfirmingOrderTileItem(state.restaurantName, killable))

                                // These four pending statuses choose between the confirming tile
                                // and the closed tile using restaurantIsOpen. Both tiles are
                                // highlighted.
                                OrderTrackerStatus.PICKUP_PENDING,
                                OrderTrackerStatus.NON_DELCO_DELIVERY_PENDING,
                                OrderTrackerStatus.DELCO_ADVANCED_PENDING_ASSIGNED,
                                OrderTrackerStatus.DELCO_ADVANCED_PENDING_UNASSIGNED ->
                                    when(state.restaurantIsOpen) {
                                        true ->
                                            listOf(
                                                getRestaurantConfirmingOrder(
                                                    state.restaurantName, killable
                                                )
                                            )

                                        else ->
                                            listOf(getRestaurantClosed(state.restaurantName, true, killable))
                                    }

                                // The confirmed tile (subdued) is followed by the accepted-pickup
                                // tile, which shows a single time taken from
                                // orderEstimatedTimePadded.
                                OrderTrackerStatus.PICKUP_ACCEPTED ->
                                    listOf(
                                        getRestaurantConfirmedOrder(state.orderAcceptedAt, state.restaurantName),
                                        getRestaurantAcceptedPickup(
                                            state.restaurantName,
                                            getSingleEstimatedTime(state.orderEstimatedTimePadded, true),
                                            true,
                                            killable
                                        )
                                    )

                                // Same shape as PICKUP_ACCEPTED, but uses the advance string for
                                // the second tile.
                                OrderTrackerStatus.PICKUP_ADVANCED_ACCEPTED ->
                                    listOf(
                                        getRestaurantConfirmedOrder(state.orderAcceptedAt, state.restaurantName),
                                        getRestaurantAcceptedPickupAdvanced(
                                            state.restaurantName,
                                            getSingleEstimatedTime(state.orderEstimatedTimePadded, true),
                                            true,
                                            killable
                                        )
                                    )

                                // Unlike the pickup branches, this one passes orderEstimatedTime
                                // and orderEstimatedTimePadding to getEstimatedTime, which adds
                                // the padding itself and shows a range.
                                OrderTrackerStatus.NON_DELCO_DELIVERY_ACCEPTED ->
                                    listOf(
                                        getRestaurantConfirmedOrder(state.orderAcceptedAt, state.restaurantName),
                                        getNonDelcoConfirmed(
                                            state.restaurantName,
                                            getEstimatedTime(
                                                state.orderEstimatedTime,
                                                state.orderEstimatedTimePadding,
                                                true,
                                                killable
                                            ),
                                            true,
                                            killable
                                        )
                                    )

                                // The only non-empty branch that builds its progress tile without
                                // the killable value. It has no confirmed tile in front of it.
                                OrderTrackerStatus.NON_DELCO_ON_ITS_WAY ->
                                    listOf(
                                        TileItem.InProgressTile(
                                            getRichText(resources.strings.otTilesNonDelcoOnItsWay(), true).toList()
                                        )
                                    )

                                // Both advance DELCO accepted statuses show the confirmed tile,
                                // then the advance tile with an estimate range built the same way
                                // as NON_DELCO_DELIVERY_ACCEPTED.
                                OrderTrackerStatus.DELCO_ADVANCED_ACCEPTED_ASSIGNED,
                                OrderTrackerStatus.DELCO_ADVANCED_ACCEPTED_UNASSIGNED ->
                                    listOf(
                                        getRestaurantConfirmedOrder(state.orderAcceptedAt, state.restaurantName),
                                        getDelcoAdvance(
                                            getEstimatedTime(
                                              state.orderEstimatedTime,
                                              state.orderEstimatedTimePadding,
                                              true,
                                              killable
                                            ),
                                            true,
                                            killable
                                        )
                                    )

                                // Accepted but with no courier yet: the second tile shows the
                                // delayed courier matching text.
                                OrderTrackerStatus.DELCO_ASAP_ACCEPTED_UNASSIGNED ->
                                    listOf(
                                        getRestaurantConfirmedOrder(state.orderAcceptedAt, state.restaurantName),
                                        TileItem.InProgressTile(
                                            getRichText(resources.strings.otTilesDelayedCourierMatching(), true).toList(),
                                            killable
                                        )
                                    )

                                // Three statuses share the preparing text, which names the
                                // restaurant.
                                OrderTrackerStatus.DELCO_ACCEPTED_ACCEPTED,
                                OrderTrackerStatus.DELCO_ASAP_ACCEPTED_ASSIGNED,
                                OrderTrackerStatus.DELCO_ACCEPTED_ASSIGNED_OTHER_JOBS ->
                                    listOf(
                                        getRestaurantConfirmedOrder(state.orderAcceptedAt, state.restaurantName),
                                        TileItem.InProgressTile(
                                            getRichText(resources.strings.otTilesRestaurantPreparingOrder(state.restaurantName), true).toList(),
                                            killable
                                        )
                                    )

                                // A null courierName becomes an empty string inside the text, here
                                // and in every later DELCO branch.
                                OrderTrackerStatus.DELCO_ACCEPTED_IN_TRANSIT_RESTAURANT ->
                                    listOf(
                                        getRestaurantConfirmedOrder(state.orderAcceptedAt, state.restaurantName),
                                        TileItem.InProgressTile(
                                            getRichText(
                                                resources.strings.otTilesCourierOnTheWayToResto(
                                                    state.courierName ?: "",
                                                    state.restaurantName
                                                ),
                                                true
                                            ).toList(),
                                            killable
                                        )
                                    )

                                // From arrival at the restaurant onward the list grows: confirmed,
                                // courier arrived, then the current step, which makes three tiles
                                // here.
                                OrderTrackerStatus.DELCO_ACCEPTED_ARRIVED_RESTAURANT ->
                                    listOf(
                                        getRestaurantConfirmedOrder(state.orderAcceptedAt, state.restaurantName),
                                        getCourierArrivedAtRestaurant(
                                            state.orderCollectArrivedAt,
                                            state.courierName ?: "",
                                            state.restaurantName
                                        ),
                                        TileItem.InProgressTile(
                                            getRichText(
                                                resources.strings.otTilesCourierCollectingOrder(
                                                    state.courierName ?: "",
                                                    state.restaurantName
                                                ),
                                                true
                                            ).toList(),
                                            killable
                                        )
                                    )

                                // Same two completed tiles as the arrived branch, with the waiting
                                // text as the current step.
                                OrderTrackerStatus.DELCO_ACCEPTED_ARRIVED_RESTAURANT_HELD ->
                                    listOf(
                                        getRestaurantConfirmedOrder(state.orderAcceptedAt, state.restaurantName),
                                        getCourierArrivedAtRestaurant(
                                            state.orderCollectArrivedAt,
                                            state.courierName ?: "",
                                            state.restaurantName
                                        ),
                                        TileItem.InProgressTile(
                                            getRichText(
                                                resources.strings.otTilesCourierWaitingAtResto(
                                                    state.courierName ?: "",
                                                    state.restaurantName
                                                ),
                                                true
                                            ).toList(),
                                            killable
                                        )
                                    )

                                // Four tiles: confirmed, arrived, picked up, then on the way. Null
                                // arrival or collection times show as empty time strings instead
                                // of removing tiles.
                                OrderTrackerStatus.DELCO_ACCEPTED_COLLECTED,
                                OrderTrackerStatus.DELCO_ACCEPTED_COLLECTED_IN_TRANSIT_CUSTOMER ->
                                    listOf(
                                        getRestaurantConfirmedOrder(state.orderAcceptedAt, state.restaurantName),
                                        getCourierArrivedAtRestaurant(
                                            state.orderCollectArrivedAt,
                                            state.courierName ?: "",
                                            state.restaurantName
                                        ),
                                        getCourierPickedUpOrder(
                                            state.orderCollectedAt,
                                            state.courierName ?: ""
                                        ),
                                        TileItem.InProgressTile(
                                            getRichText(
                                                resources.strings.otTilesCourierOnTheWay(
                                                    state.courierName ?: ""
                                                ),
                                                true
                                            ).toList(),
                                            killable
                                        )
                                    )

                                // Same four-tile layout as the collected branch, with the
                                // other-stops text as the current step.
                                OrderTrackerStatus.DELCO_ACCEPTED_COLLECTED_OTHER_JOBS,
                                OrderTrackerStatus.DELCO_ACCEPTED_COLLECTED_OTHER_JOBS_HELD ->
                                    listOf(
                                        getRestaurantConfirmedOrder(state.orderAcceptedAt, state.restaurantName),
                                        getCourierArrivedAtRestaurant(
                                            state.orderCollectArrivedAt,
                                            state.courierName ?: "",
                                            state.restaurantName
                                        ),
                                        getCourierPickedUpOrder(
                                            state.orderCollectedAt,
                                            state.courierName ?: ""
                                        ),
                                        TileItem.InProgressTile(
                                            getRichText(
                                                resources.strings.otTilesCourierCompletingOtherStops(
                                                    state.courierName ?: ""
                                                ),
                                                true
                                            ).toList(),
                                            killable
                                        )
                                    )
                                // Same completed tiles again, ending with the courier-arrived
                                // text.
                                OrderTrackerStatus.DELCO_ACCEPTED_ARRIVED_CUSTOMER ->
                                    listOf(
                                        getRestaurantConfirmedOrder(state.orderAcceptedAt, state.restaurantName),
                                        getCourierArrivedAtRestaurant(
                                            state.orderCollectArrivedAt,
                                            state.courierName ?: "",
                                            state.restaurantName
                                        ),
                                        getCourierPickedUpOrder(
                                            state.orderCollectedAt,
                                            state.courierName ?: ""
                                        ),
                                        TileItem.InProgressTile(
                                            getRichText(
                                                resources.strings.otTilesCourierArrived(state.courierName ?: ""),
                                                true
                                            ).toList(),
                                            killable
                                        )
                                    )

                                // These are the same six statuses that isValidTileStatus rejects.
                                // They must still be listed, because this when is used as a value
                                // and has to cover every status.
                                OrderTrackerStatus.DELCO_COMPLETED,
                                OrderTrackerStatus.NON_DELCO_DELIVERY_COMPLETED,
                                OrderTrackerStatus.PICKUP_COMPLETED,
                                OrderTrackerStatus.AWAITING_PAYMENT,
                                OrderTrackerStatus.CANCELLED,
                                OrderTrackerStatus.NONE -> emptyList()
                            }

                        // The order-placed tile always comes before the progress tiles. It is
                        // highlighted only when progressTiles is empty.
                        val completedTiles = listOf(
                            TileItem.CompletedTile(
                                getRichText(
                                    dateTimeFormatter.shortTime(state.orderCreatedAt),
                                    progressTiles.isEmpty()
                                ).toList(),
                                getRichText(
                                    resources.strings.otTilesOrderPlaced(),
                                    progressTiles.isEmpty()
                                ).toList()
                            )
                        )

                        // The order-placed tile ends up at the top. Equal lists are dropped by
                        // distinctUntilChanged below, so a state change that alters no tile text
                        // does not re-emit.
                        completedTiles + progressTiles
                    }
                    .distinctUntilChanged()
                    .subscribe { tilesRelay.onNext(it) }
        }
        /**
         * Builds a two-argument RichText, without the trailing true that getSingleEstimatedTime
         * and getEstimatedTime pass. used selects ContentInteractiveSecondary, and otherwise
         * ContentSubdued applies.
         */
        private fun getRichText(message: String, used: Boolean = false): RichText =
            RichText(
                message,
                if (used) ColorId.ContentInteractiveSecondary else ColorId.ContentSubdued
            )
        /**
         * Builds the restaurant detail tile with a progress bar for each valid pair. The first map
         * turns timestamps into a percentage, and the second picks the message by status. The
         * clock is read only when a pair arrives, so the bar moves forward only when state or
         * status emit again.
         */
        private fun setupRestaurantTileUpdates() {
            disposable += updateTiles
                .filter { (_, status) -> isValidTileStatus(status) }
                .map { (state, status) ->
                    val orderAcceptedAt = state.orderAcceptedAt
                    val orderCollectEstimatedTime = state.orderCollectEstimatedTime

                    // If either timestamp is missing, the bar counts as still loading. That flag
                    // goes out as isProgressIntermediate and forces progress to 0.
                    val isLoadingCollectEstimatedTime = orderAcceptedAt == null || orderCollectEstimatedTime == null
                    val now = DateTime(clock.now())

                    // Share of the time between acceptance and estimated collection that has passed, capped at 100
                    val progress = when {
                        isLoadingCollectEstimatedTime -> 0
                        // If the clock is earlier than the acceptance time, progress is 0 rather
                        // than negative.
                        orderAcceptedAt != null && now < orderAcceptedAt -> 0
                        // Once the estimated collection time has passed, progress is fixed at 100.
                        orderCollectEstimatedTime != null && now > orderCollectEstimatedTime -> 100
                        orderAcceptedAt != null && orderCollectEstimatedTime != null -> {
                            // unixMillis is converted to Long before subtracting, and the share is
                            // computed as a Float. Example: accepted at 12:00, collection
                            // estimated at 12:20, now 12:05 gives 300000 / 1200000 = 0.25, so
                            // progress is 25.
                            val elapsed =
                                (now.unixMillis.toLong() - orderAcceptedAt.unixMillis.toLong()).toFloat() /
                                    (orderCollectEstimatedTime.unixMillis.toLong() - orderAcceptedAt.unixMillis.toLong())

                            (min(elapsed, 1f) * 100).toInt()
                        }
                        else -> 0
                    }

                    // Bundles the derived values so the next map can destructure them together
                    // with state and status.
                    Tuple4(
                        state,
                        status,
                        isLoadingCollectEstimatedTime,
                        progress
                    )
                }
                .map { (state, status, isLoadingCollectEstimatedTime, progress) ->
                    val strings = resources.strings
                    // Every restaurant tile below copies shouldShowCancelButton into
                    // showCancelButton.
                    val killable = state.shouldShowCancelButton
                    when (status) {

                        // Unlike the progress list, this status ignores restaurantIsOpen here and
                        // always uses the confirming text.
                        OrderTrackerStatus.DELCO_ADVANCED_PENDING_ASSIGNED ->
                            DetailTileItem.RestaurantDetailTile(
                                title = state.restaurantName,
                                message = RichText(strings.restaurantTileConfirmingOrder()),
                                isProgressIntermediate = isLoadingCollectEstimatedTime,
                                progress = progress,
                                showCancelButton = killable
                            )

                        OrderTrackerStatus.DELCO_ASAP_PENDING_UNASSIGNED,
                        OrderTrackerStatus.DELCO_ASAP_PENDING_ASSIGNED ->
                            DetailTileItem.RestaurantDetailTile(
                                title = state.restaurantName,
                                message = RichText(strings.restaurantTileDelcoASAPConfirmingOrder()),
                                isProgressIntermediate = isLoadingCollectEstimatedTime,
                                progress = progress,
                                showCancelButton = killable
                            )

                        // Only these three statuses check restaurantIsOpen, choosing between the
                        // confirming and the closed-confirming text.
                        OrderTrackerStatus.PICKUP_PENDING,
                        OrderTrackerStatus.NON_DELCO_DELIVERY_PENDING,
                        OrderTrackerStatus.DELCO_ADVANCED_PENDING_UNASSIGNED ->
                            DetailTileItem.RestaurantDetailTile(
                                title = state.restaurantName,
                                message = RichText(
                                    when (state.restaurantIsOpen) {
                                        true -> strings.restaurantTileConfirmingOrder()
                                        else -> strings.restaurantTileClosedConfirmingOrder()
                                    }
                                ),
                                isProgressIntermediate = isLoadingCollectEstimatedTime,
                                progress = progress,
                                showCancelButton = killable
                            )

                        OrderTrackerStatus.NON_DELCO_DELIVERY_ACCEPTED ->
                            DetailTileItem.RestaurantDetailTile(
                                title = state.restaurantName,
                                message = RichText(strings.restaurantTileNonDelcoOrderAccepted()),
                                isProgressIntermediate = isLoadingCollectEstimatedTime,
                                progress = progress,
                                showCancelButton = killable
                            )

                        OrderTrackerStatus.NON_DELCO_ON_ITS_WAY ->
                            DetailTileItem.RestaurantDetailTile(
                                title = state.restaurantName,
                                message = RichText(strings.restaurantTileNonDelcoOnItsWay()),
                                isProgressIntermediate = isLoadingCollectEstimatedTime,
                                progress = progress,
                                showCancelButton = killable
                            )

                        OrderTrackerStatus.DELCO_ADVANCED_ACCEPTED_ASSIGNED,
                        OrderTrackerStatus.DELCO_ADVANCED_ACCEPTED_UNASSIGNED ->
                            DetailTileItem.RestaurantDetailTile(
                                title = state.restaurantName,
                                message = RichText(strings.restaurantTileConfirmedOrder()),
                                isProgressIntermediate = isLoadingCollectEstimatedTime,
                                progress = progress,
                                showCancelButton = killable
                            )

                        // Pickup orders show the restaurant's short address in ContentLink colour
                        // instead of a status message.
                        OrderTrackerStatus.PICKUP_ACCEPTED,
                        OrderTrackerStatus.PICKUP_ADVANCED_ACCEPTED ->
                            DetailTileItem.RestaurantDetailTile(
                                title = state.restaurantName,
                                message = RichText(strings.restaurantDetailTitleAddress(shortAddress(state.restaurantAddress)), ColorId.ContentLink),
                                isProgressIntermediate = isLoadingCollectEstimatedTime,
                                progress = progress,
                                showCancelButton = killable
                            )

                        OrderTrackerStatus.DELCO_ASAP_ACCEPTED_UNASSIGNED,
                        OrderTrackerStatus.DELCO_ASAP_ACCEPTED_ASSIGNED,
                        OrderTrackerStatus.DELCO_ACCEPTED_ASSIGNED_OTHER_JOBS ->
                            DetailTileItem.RestaurantDetailTile(
                                title = state.restaurantName,
                                message = RichText(strings.restaurantTilePreparingOrder()),
                                isProgressIntermediate = isLoadingCollectEstimatedTime,
                                progress = progress,
                                showCancelButton = killable
                            )

                        // With a courier name, the preparing text names the courier. Without one,
                        // it falls back to the generic preparing text.
                        OrderTrackerStatus.DELCO_ACCEPTED_ACCEPTED,
                        OrderTrackerStatus.DELCO_ACCEPTED_IN_TRANSIT_RESTAURANT ->
                            DetailTileItem.RestaurantDetailTile(
                                title = state.restaurantName,
                                message =
                                if (state.courierName != null)
                                    RichText(strings.restaurantTilePreparingOrderForCourier(state.courierName!!))
                                else
                                    RichText(strings.restaurantTilePreparingOrder()),
                                isProgressIntermediate = isLoadingCollectEstimatedTime,
                                progress = progress,
                                showCancelButton = killable
                            )

                        OrderTrackerStatus.DELCO_ACCEPTED_ARRIVED_RESTAURANT ->
                            DetailTileItem.RestaurantDetailTile(
                                title = state.restaurantName,
                                message = RichText(strings.restaurantTileCompletingOrder()),
                                isProgressIntermediate = isLoadingCollectEstimatedTime,
                                progress = progress,
                                showCancelButton = killable
                            )

                        OrderTrackerStatus.DELCO_ACCEPTED_ARRIVED_RESTAURANT_HELD ->
                            DetailTileItem.RestaurantDetailTile(
                                title = state.restaurantName,
                                message = RichText(strings.restaurantTileStillCompletingOrder()),
                                isProgressIntermediate = isLoadingCollectEstimatedTime,
                                progress = progress,
                                showCancelButton = killable
                            )

                        // After collection, the message carries the courier name and the pickup
                        // time, and each is empty when null.
                        OrderTrackerStatus.DELCO_ACCEPTED_COLLECTED,
                        OrderTrackerStatus.DELCO_ACCEPTED_COLLECTED_OTHER_JOBS,
                        OrderTrackerStatus.DELCO_ACCEPTED_COLLECTED_OTHER_JOBS_HELD,
                        OrderTrackerStatus.DELCO_ACCEPTED_COLLECTED_IN_TRANSIT_CUSTOMER,
                        OrderTrackerStatus.DELCO_ACCEPTED_ARRIVED_CUSTOMER ->
                            DetailTileItem.RestaurantDetailTile(
                                title = state.restaurantName,
                                message = RichText(
                                    strings.restaurantTileOrderPickup(
                                        state.courierName ?: "",
                                        state.orderCollectedAt?.let { dateTimeFormatter.shortTime(it) } ?: ""
                                    )
                                ),
                                isProgressIntermediate = isLoadingCollectEstimatedTime,
                                progress = progress,
                                showCancelButton = killable
                            )

                        // Taking longer keeps the same progress values and only swaps the message.
                        OrderTrackerStatus.PENDING_TAKING_LONGER ->
                            DetailTileItem.RestaurantDetailTile(
                                title = state.restaurantName,
                                message = RichText(strings.restaurantTileTakingLonger()),
                                isProgressIntermediate = isLoadingCollectEstimatedTime,
                                progress = progress,
                                showCancelButton = killable
                            )

                        else -> null
                    }
                }
                .distinctUntilChanged()
                .subscribe { restaurantDetailTileRelay.onNext(it) }
        }

        /**
         * Builds the courier detail tile for each valid pair. Statuses not listed, such as
         * PICKUP_ACCEPTED or DELCO_ASAP_ACCEPTED_UNASSIGNED, fall to the else and give null.
         */
        private fun setupCourierTileUpdates() {
            disposable += updateTiles
                .filter { (_, status) -> isValidTileStatus(status) }
                .map { (state, status) ->
                    val strings = resources.strings

                    // Built for every pair, even when the when below returns null.
                    val driverDeliveriesText =
                        strings.courierTotalDeliveries(state.courierTotalDeliveries)

                    val courierName = state.courierName ?: ""

                    when (status) {
                        // These four assigned statuses all reuse the delayed courier matching
                        // text.
                        OrderTrackerStatus.DELCO_ASAP_PENDING_ASSIGNED,
                        OrderTrackerStatus.DELCO_ADVANCED_PENDING_ASSIGNED,
                        OrderTrackerStatus.DELCO_ASAP_ACCEPTED_ASSIGNED,
                        OrderTrackerStatus.DELCO_ACCEPTED_ASSIGNED_OTHER_JOBS ->
                            DetailTileItem.CourierDetailTile(
                                courierName,
                                strings.courierTileDelayedCourierMatching(),
                                driverDeliveriesText
                            )

                        OrderTrackerStatus.DELCO_ACCEPTED_ACCEPTED,
                        OrderTrackerStatus.DELCO_ACCEPTED_IN_TRANSIT_RESTAURANT ->
                            DetailTileItem.CourierDetailTile(
                                courierName,
                                strings.courierTileDrivingTo(state.restaurantName),
                                driverDeliveriesText
                            )

                        OrderTrackerStatus.DELCO_ACCEPTED_ARRIVED_RESTAURANT ->
                            DetailTileItem.CourierDetailTile(
                                courierName,
                                strings.courierTilePickingUpOrder(),
                                driverDeliveriesText
                            )

                        OrderTrackerStatus.DELCO_ACCEPTED_ARRIVED_RESTAURANT_HELD ->
                            DetailTileItem.CourierDetailTile(
                                courierName,
                                strings.courierTileWaitingAtRestaurant(state.restaurantName),
                                driverDeliveriesText
                            )

                        // Both statuses show only the part of the customer address before its
                        // first comma.
                        OrderTrackerStatus.DELCO_ACCEPTED_COLLECTED,
                        OrderTrackerStatus.DELCO_ACCEPTED_COLLECTED_IN_TRANSIT_CUSTOMER ->
                            DetailTileItem.CourierDetailTile(
                                courierName,
                                strings.courierTileDrivingToLocation(shortAddress(state.customerAddress)),
                                driverDeliveriesText
                            )

                        OrderTrackerStatus.DELCO_ACCEPTED_COLLECTED_OTHER_JOBS ->
                            DetailTileItem.CourierDetailTile(
                                courierName,
                                strings.courierTileCompletingOtherStops(),
                                driverDeliveriesText
                            )

                        // Held variant of the other-stops status, with its own delayed text.
                        OrderTrackerStatus.DELCO_ACCEPTED_COLLECTED_OTHER_JOBS_HELD ->
                            DetailTileItem.CourierDetailTile(
                                courierName,
                                strings.courierTileCompletingOtherStopsDelayed(),
                                driverDeliveriesText
                            )

                        // Uses the same short customer address as the driving branch, with the
                        // arrived text.
                        OrderTrackerStatus.DELCO_ACCEPTED_ARRIVED_CUSTOMER ->
                            DetailTileItem.CourierDetailTile(
                                courierName,
                                strings.courierTileArrivedToLocation(shortAddress(state.customerAddress)),
                                driverDeliveriesText
                            )

                        else -> null
                    }
                }
                .distinctUntilChanged()
                .subscribe { courierDetailTileRelay.onNext(it) }
        }

        /**
         * Has no status filter, so finished and cancelled orders still refresh this tile. Equal
         * tiles are dropped, so pairs that leave the label and the short address unchanged do not
         * re-emit.
         */
        private fun setupCustomerTileUpdates() {
            disposable += updateTiles
                .map { (state, _) ->
                    DetailTileItem.CustomerDetailTile(
                        resources.strings.customerTileYourLocation(),
                        shortAddress(state.customerAddress)
                    )
                }
                .distinctUntilChanged()
                .subscribe { customerDetailTileRelay.onNext(it) }

        }

        /**
         * No status filter; the message depends only on the courier name, which is empty when
         * null.
         */
        private fun setupOtherStopBeforeRestaurantUpdates() {
            disposable += updateTiles
                .map { (state, _) ->
                    DetailTileItem.OtherStopDetailTile(
                        resources.strings.courierTileOtherStopTile(),
                        resources.strings.courierTileOtherStopBeforeRestaurantMessage(state.courierName ?: "")
                    )
                }
                .distinctUntilChanged()
                .subscribe { otherStopBeforeRestaurantDetailTileRelay.onNext(it) }

        }

        /**
         * Twin of setupOtherStopBeforeRestaurantUpdates, writing the plain other-stop message into
         * otherStopDetailTileRelay.
         */
        private fun setupOtherStopTileUpdates() {
            disposable += updateTiles
                .map { (state, _) ->
                    DetailTileItem.OtherStopDetailTile(
                        resources.strings.courierTileOtherStopTile(),
                        resources.strings.courierTileOtherStopMessage(state.courierName ?: "")
                    )
                }
                .distinctUntilChanged()
                .subscribe { otherStopDetailTileRelay.onNext(it) }
        }

        /**
         * Each marker relay switchMaps to its tile's BehaviorSubject. A tap emits the current tile
         * at once and keeps forwarding later changes to that tile, and flattenOption leaves out
         * the null values. The three relays share one switchMap, so a tap on one marker stops
         * forwarding from a marker tapped earlier.
         */
        private fun setupCardNavigation() {
            // merge joins the three tap streams into one stream of observables. Each tap yields a
            // fresh observable built from its tile relay and converted to a DetailTileStub.
            disposable += merge<Observable<DetailTileStub>>(
                switchToRestaurantTileRelay.map {
                    restaurantDetailTileRelay.flattenOption().map(restaurantDetailTileToStub)
                },
                switchToCustomerDetailTileRelay.map {
                    customerDetailTileRelay.flattenOption().map(customerDetailTileToStub)
                },
                switchToCourierDetailTileRelay.map {
                    courierDetailTileRelay.flattenOption().map(courierDetailTileToStub)
                }
            )
                .switchMap { it }
                .subscribe { detailTileRelay.onNext(it) }
        }

        /**
         * Rejects the six statuses that have no tiles. setupTileUpdates,
         * setupRestaurantTileUpdates and setupCourierTileUpdates use it as their first filter; the
         * customer and other-stop pipelines do not.
         */
        private fun isValidTileStatus(it: OrderTrackerStatus) =
            !listOf(
                OrderTrackerStatus.DELCO_COMPLETED,
                OrderTrackerStatus.NON_DELCO_DELIVERY_COMPLETED,
                OrderTrackerStatus.PICKUP_COMPLETED,
                OrderTrackerStatus.AWAITING_PAYMENT,
                OrderTrackerStatus.CANCELLED,
                OrderTrackerStatus.NONE
                ).contains(it)

        /**
         * Keeps the text before the first comma, trimmed. "A, B, C" gives "A", an address without
         * commas is returned whole and trimmed, and null gives an empty string.
         */
        private fun shortAddress(fullAddress: String?): String =
            fullAddress?.split(",")?.firstOrNull()?.trim() ?: ""

        /**
         * Every call adds three more subscriptions to disposable. The setup pipelines from init
         * must already exist for the pushed values to be seen.
         */
        override fun bind(input: OrderTrackerTilesViewModel.Input) {
            // Nothing flows until start has emitted once and state and status have each emitted at
            // least once. take(1) keeps only the first start; after that, every new state or
            // status emits a fresh pair holding the latest of the other.
            disposable += combineLatest(input.start.take(1), input.state, input.status) { _, state, status ->
                Tuple2(state, status)
            }
                .subscribe { updateTiles.onNext(it) }

            // Turns a marker tap into a trigger for setupCardNavigation. Marker types other than
            // the three listed do nothing here.
            disposable += input.switchToTileForMarkerType.subscribe {
                when (it) {
                    MarkerType.CUSTOMER -> switchToCustomerDetailTileRelay.onNext(Unit)
                    MarkerType.RESTAURANT -> switchToRestaurantTileRelay.onNext(Unit)
                    MarkerType.COURIER -> switchToCourierDetailTileRelay.onNext(Unit)
                    else -> {}
                }
            }

            // Card mode: any of the three known markers asks for DETAIL, while any other marker
            // type and every resetTiles ask for VIEW_PAGER. distinctUntilChanged makes repeated
            // marker taps emit DETAIL only once, though the trigger relays above still fire on
            // each tap.
            disposable +=
                merge(
                    input.switchToTileForMarkerType.map<MarkerType, TileMode> {
                        when (it) {
                            MarkerType.CUSTOMER -> TileMode.DETAIL
                            MarkerType.RESTAURANT -> TileMode.DETAIL
                            MarkerType.COURIER -> TileMode.DETAIL
                            else -> TileMode.VIEW_PAGER
                        }
                    },
                    input.resetTiles.map<Unit, TileMode> { TileMode.VIEW_PAGER }
                )
                .distinctUntilChanged()
                .subscribe {
                    cardFlipStateRelay.onNext(it)
                }
        }

        /**
         * Passes on mode changes. A callback registered after a change does not see it, because
         * cardFlipStateRelay keeps no value.
         */
        override fun cardFlipState(callback: (TileMode) -> Unit) =
            subscribeAction(cardFlipStateRelay, callback)

        /**
         * Unlike the other two callbacks, this one reads a BehaviorSubject that always holds a
         * list, starting with the empty one.
         */
        override fun tiles(callback: (List<TileItem>) -> Unit) =
            subscribeState(tilesRelay, callback)

        /**
         * Passes on the stubs chosen through marker taps. Since detailTileRelay keeps no value,
         * only stubs emitted after registration arrive.
         */
        override fun detailTile(callback: (DetailTileStub) -> Unit) =
            subscribeAction(detailTileRelay, callback)
}
