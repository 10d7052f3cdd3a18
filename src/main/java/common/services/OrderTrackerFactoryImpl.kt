/*
 * Builds per-order trackers that receive live events over a Pusher private channel and turn each
 * raw payload into a typed OrderTrackerEvent or an Error. trackOrder creates a PusherWrapper and
 * an OrderTrackerImpl and returns the tracker at once. It connects Pusher only after the
 * tracking-state request succeeds, passing tracker::onNext as the event sink. onNext maps the
 * event id to a Topics entry, decodes the data string with the matching serializer and hands the
 * outcome to the callback stored by subscribe. unsubscribe ends the flow by disconnecting that
 * tracker's Pusher connection.
 */
package common.services

import common.datatypes.Either
import common.json.CoordinatesJson
import common.json.CourierJobsChangedJson
import common.json.JobStatusChangedJson
import common.json.NonDelcoOnItsWayJson
import common.json.OrderAssignedJson
import common.json.OrderDetailChangeJson
import common.json.OrderEstimatedTimeUpdateJson
import common.json.OrderPaymentAddedJson
import common.json.OrderStatusChangeJson
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

class OrderTrackerFactoryImpl(
    private val environment: Environment,
    private val network: Network,
    private val pusherFactory: () -> PusherWrapper
) : OrderTrackerFactory {
    override fun trackOrder(orderNumber: String): OrderTracker {
        // The "private-" prefix makes this a Pusher private channel, which is why an authorizer is
        // needed; order "A12" gives "private-order-tracker-A12".
        val channelName = "private-order-tracker-$orderNumber"
        // Asks the backend to sign the private channel subscription for this socket
        val authorizer = { _: String, socketId: String, callback: (String?) -> Unit ->
            network.authorizePusher(orderNumber, channelName, socketId) { result ->
                callback(result.getOrNull())
            }
        }
        // Each tracked order gets its own PusherWrapper, so unsubscribing one tracker disconnects
        // only its own connection.
        val pusher = pusherFactory()
        val tracker = OrderTrackerImpl(pusher)

        // The tracker is returned before this answers. If fetching the tracking state fails, the
        // error is passed to the subscriber and Pusher never connects.
        network.getTrackingState(orderNumber) { state ->
            when (state) {
                is Either.Left -> tracker.onNext(Either.Left(Error("Tracking state request failed: ${state.value}")))
                is Either.Right -> {
                    println(state.value)
                    // The event names of all Topics entries are bound, so any of them arriving on
                    // the channel is routed through onNext.
                    pusher.connect(
                        environment.pusherKey,
                        authorizer,
                        channelName,
                        Topics.values().map { it.event },
                        tracker::onNext
                    )
                }
            }
        }

        return tracker
    }

    class OrderTrackerImpl(val pusher: PusherWrapper) : OrderTracker {
        /**
         * isLenient accepts relaxed JSON such as unquoted strings, and ignoreUnknownKeys lets
         * payloads carry fields the Json classes do not declare.
         */
        private val json = Json { isLenient = true; ignoreUnknownKeys = true }
        /**
         * subscribe must run before the first onNext, because reading an unset lateinit property
         * throws UninitializedPropertyAccessException; a second subscribe replaces the earlier
         * callback.
         */
        lateinit var callback: (Either<Error, OrderTrackerEvent>) -> Unit
        override fun subscribe(callback: (Either<Error, OrderTrackerEvent>) -> Unit) {
            this.callback = callback
        }

        /**
         * Only the connection is closed; the stored callback stays set.
         */
        override fun unsubscribe() {
            pusher.disconnect()
        }

        /**
         * Connection-level errors are forwarded unchanged, and only successful Pusher events go
         * through decoding.
         */
        fun onNext(result: Either<Error, PusherEvent>) {
            val event = when (result) {
                is Either.Left -> Either.Left(result.value)
                is Either.Right -> serializeEvent(result.value)
            }
            callback(event)
        }

        private fun serializeEvent(event: PusherEvent): Either<Error, OrderTrackerEvent> {
            // The when is an expression over every Topics entry, so adding a Topics value requires
            // a new branch here before the code compiles.
            return when (Topics.safeLookup(event.id)) {
                // For this topic and the LateConfirmation and OrderUnassigned topics, the payload
                // only has to decode as an Int, and its value is dropped; data "5" yields
                // CourierHeldCustomer, while data "{}" yields a serializer error.
                Topics.CourierHeldCustomer -> when (val parsed = event.serialize(Int.serializer(), json)) {
                    is Either.Left -> Either.Left(parsed.value)
                    is Either.Right -> Either.Right(OrderTrackerEvent.CourierHeldCustomer)
                }
                Topics.CourierHeldRestaurant -> when (val parsed = event.serialize(Int.serializer(), json)) {
                    is Either.Left -> Either.Left(parsed.value)
                    is Either.Right -> Either.Right(OrderTrackerEvent.CourierHeldRestaurant)
                }
                Topics.LateConfirmation -> when (val parsed = event.serialize(Int.serializer(), json)) {
                    is Either.Left -> Either.Left(parsed.value)
                    is Either.Right -> Either.Right(OrderTrackerEvent.LateOrderConfirmation)
                }
                Topics.CourierJobsChanged -> when (val parsed = event.serialize(CourierJobsChangedJson.serializer(), json)) {
                    is Either.Left -> Either.Left(parsed.value)
                    is Either.Right -> Either.Right(parsed.value.toModel())
                }
                Topics.JobStatusChange -> when (val parsed = event.serialize(JobStatusChangedJson.serializer(), json)) {
                    is Either.Left -> Either.Left(parsed.value)
                    is Either.Right -> Either.Right(parsed.value.toModel())
                }
                Topics.LocationUpdate -> when (val parsed = event.serialize(CoordinatesJson.serializer(), json)) {
                    is Either.Left -> Either.Left(parsed.value)
                    is Either.Right -> Either.Right(OrderTrackerEvent.LocationUpdate(parsed.value.toModel()))
                }
                Topics.EstimatedTimeUpdate -> when (val parsed = event.serialize(OrderEstimatedTimeUpdateJson.serializer(), json)) {
                    is Either.Left -> Either.Left(parsed.value)
                    is Either.Right -> Either.Right(parsed.value.toModel())
                }
                Topics.OrderAssigned -> when (val parsed = event.serialize(OrderAssignedJson.serializer(), json)) {
                    is Either.Left -> Either.Left(parsed.value)
                    is Either.Right -> Either.Right(parsed.value.toModel())
                }
                Topics.OrderUnassigned -> when (val parsed = event.serialize(Int.serializer(), json)) {
                    is Either.Left -> Either.Left(parsed.value)
                    is Either.Right -> Either.Right(OrderTrackerEvent.OrderUnassigned)
                }
                Topics.OrderStatusChange -> when (val parsed = event.serialize(OrderStatusChangeJson.serializer(), json)) {
                    is Either.Left -> Either.Left(parsed.value)
                    is Either.Right -> Either.Right(parsed.value.toModel())
                }
                Topics.NonDelcoOnItsWay -> when (val parsed = event.serialize(NonDelcoOnItsWayJson.serializer(), json)) {
                    is Either.Left -> Either.Left(parsed.value)
                    is Either.Right -> Either.Right(parsed.value.toModel())
                }
                Topics.OrderDetailChange -> when (val parsed = event.serialize(OrderDetailChangeJson.serializer(), json)) {
                    is Either.Left -> Either.Left(parsed.value)
                    is Either.Right -> Either.Right(parsed.value.toModel())
                }
                Topics.OrderPaymentAdded -> when (val parsed = event.serialize(OrderPaymentAddedJson.serializer(), json)) {
                    is Either.Left -> Either.Left(parsed.value)
                    is Either.Right -> Either.Right(parsed.value.toModel())
                }
                // The raw id is kept in the message so unmatched event names can be seen by the
                // subscriber.
                Topics.UNKNOWN -> Either.Left(Error("Unknown order tracker event : ${event.id}"))
            }
        }

        /**
         * This extension is declared inside the tracker so it can share the decoder; it reads the
         * event's own data and id.
         */
        private fun <T> PusherEvent.serialize(
            serializer: DeserializationStrategy<T>,
            decoder: Json
        ): Either<Error, T> {
            // Either.catch turns a thrown decoding exception into Left, and the exception text is
            // wrapped together with the event id, for example "Serializer error for event <id>:
            // …".
            return when (val result = Either.catch { decoder.decodeFromString(serializer, data) }) {
                is Either.Left -> Either.Left(Error("Serializer error for event $id: ${result.value}"))
                is Either.Right -> Either.Right(result.value)
            }
        }
    }
}
