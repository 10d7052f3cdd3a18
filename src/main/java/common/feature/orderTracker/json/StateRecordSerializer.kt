/*
 * Converts order-tracker state records between the domain model and their JSON form, in both
 * directions. A record holds one OrderTrackerState, which is either Initial or Processing, and the
 * JSON keeps it in one of two nullable fields: initialState or processingState. Encoding fills the
 * field that matches the state's runtime type. Decoding rebuilds the state from whichever field is
 * present. Enums travel as their string names, and DateTime values travel as Unix epoch
 * milliseconds.
 */
package common.feature.orderTracker.json

import com.soywiz.klock.DateTime

import common.feature.orderTracker.model.DeliveryStatus
import common.feature.orderTracker.model.OrderTrackerState
import common.feature.orderTracker.services.StateRecord
import common.feature.orderTracker.services.StateRecording
import common.json.CoordinatesJson
import common.json.CourierExtraStepJson
import common.json.JobJson
import common.json.PaymentJson
import common.json.from
import common.json.toModel
import common.model.OrderStatus
import common.model.OrderType
import common.model.RejectedReason

/**
 * Only one of the two state fields is filled, chosen by a runtime type check. If the state is
 * neither Initial nor Processing, both fields stay null, and StateRecordJson.toModel throws on the
 * result.
 */
fun StateRecordJson.Companion.from(model: StateRecord): StateRecordJson =
    StateRecordJson(
        id = model.id,
        offset = model.offset,
        initialState = if (model.state is OrderTrackerState.Initial)
            InitialStateJson.from(model.state)
        else null,
        processingState = if (model.state is OrderTrackerState.Processing)
            ProcessingStateJson.from(model.state) 
        else null
    )

/**
 * Records are decoded in order with StateRecordJson.toModel, so one record with neither state
 * field makes the whole recording fail with an exception. startTime is treated as epoch
 * milliseconds by klock's DateTime constructor.
 */
fun StateRecordingJson.toModel(): StateRecording =
    StateRecording(
        startTime = DateTime(this.startTime),
        records = this.records.map { record -> record.toModel() }
    )

/**
 * The nullable orderType and locations stay null rather than getting defaults.
 * InitialStateJson.toModel reads orderType back with OrderType.valueOf, so the string written here
 * must match a constant name.
 */
fun InitialStateJson.Companion.from(model: OrderTrackerState.Initial): InitialStateJson =
    InitialStateJson(
        orderNumber = model.orderNumber,
        workers = model.workers,
        orderType = model.orderType?.toString(),
        customerLocation = model.customerLocation?.let { CoordinatesJson.from(it) },
        restaurantLocation = model.restaurantLocation?.let { CoordinatesJson.from(it) },
        connectionError = model.connectionError
    )

/**
 * Rebuilds one record from its JSON and keeps its id and offset unchanged.
 */
fun StateRecordJson.toModel(): StateRecord = run {
    // The when checks initialState first. If a payload sets both fields, processingState is
    // ignored.
    val state: OrderTrackerState = when {
        // The check here lets the compiler treat initialState as non-null without a !! operator.
        this.initialState != null -> initialState.toModel()
        this.processingState != null -> processingState.toModel()
        else -> throw Exception("Invalid json, `initialState` and `processingState` are both null")
    }

    StateRecord(id = this.id, offset = this.offset, state = state)
}

/**
 * Builds the JSON form of a Processing state, and ProcessingStateJson.toModel reverses it field by
 * field. Most DateTime fields are written as unixMillis truncated to Long, so any fraction of a
 * millisecond is dropped. For example, 1234.9 ms becomes 1234. orderCreatedAt and
 * orderEstimatedTime are required, and the other timestamps stay null when absent.
 */
fun ProcessingStateJson.Companion.from(model: OrderTrackerState.Processing): ProcessingStateJson = run {
    // Some keys differ from the model names. courierMarkerIsVisible becomes
    // courierIsMarkerVisible, and orderRejectedReason is stored under orderStatusChangeReason.
    // ProcessingStateJson.toModel maps them back.
    ProcessingStateJson(
        orderNumber = model.orderNumber,
        courierUpdateInterval = model.courierUpdateInterval,
        workers = model.workers,
        courierDeliveryStatus = model.courierDeliveryStatus?.toString(),
        courierTotalDeliveries = model.courierTotalDeliveries,
        courierIsHeldCustomer = model.courierIsHeldCustomer,
        courierIsHeldRestaurant = model.courierIsHeldRestaurant,
        courierIsOffPath = model.courierIsOffPath,
        courierExtraSteps = model.courierExtraSteps.map { extraStep ->
            CourierExtraStepJson.from(extraStep)
        },
        courierJobs = model.courierJobs.map { job -> JobJson.from(job) },
        courierName = model.courierName,
        courierLocations = model.courierLocations.map { location ->
            CoordinatesJson.from(location)
        },
        courierIsMarkerVisible = model.courierMarkerIsVisible,
        alcoholDelivery = model.alcoholDelivery,
        cannabisDelivery = model.cannabisDelivery,
        courierPaths = model.courierPaths.map { path ->
            CoordinatesJson.from(path)
        },
        orderId = model.orderId,
        orderType = model.orderType.name,
        orderStatus = model.orderStatus.name,
        orderPayments = model.orderPayments.map { payment ->
            PaymentJson.from(payment)
        },
        orderConfirmedResponsibility = model.orderConfirmedResponsibility,
        isOrderCancellable = model.isOrderCancellable,
        subscribeToExtendedSelfCancellation = model.subscribeToExtendedSelfCancellation,
        orderRequestedTime = model.orderRequestedTime?.unixMillis?.toLong(),
        orderCreatedAt = model.orderCreatedAt.unixMillis.toLong(),
        orderAcceptedAt = model.orderAcceptedAt?.unixMillis?.toLong(),
        orderStatusChangeReason = model.orderRejectedReason?.name,
        orderEstimatedTime = model.orderEstimatedTime.unixMillis.toLong(),
        orderEstimatedTimePadding = EstimatedTimePaddingJson.from(model.orderEstimatedTimePadding),
        orderCollectArrivedAt = model.orderCollectArrivedAt?.unixMillis?.toLong(),
        orderCollectedAt = model.orderCollectedAt?.unixMillis?.toLong(),
        orderCollectEstimatedTime = model.orderCollectEstimatedTime?.unixMillis?.toLong(),
        orderDeliveryEstimatedTime = model.orderDeliveryEstimatedTime?.unixMillis?.toLong(),
        hazardMessage = model.hazardMessage,
        shouldShowRAFTile = model.shouldShowRAFTile,
        customerAddress = model.customerAddress,
        customerLocation = CoordinatesJson.from(model.customerLocation),
        restaurantAddress = model.restaurantAddress,
        restaurantId = model.restaurantId,
        restaurantName = model.restaurantName,
        restaurantLocation = CoordinatesJson.from(model.restaurantLocation),
        restaurantIsBusy = model.restaurantIsBusy,
        restaurantIsDelco = model.restaurantIsDelco,
        restaurantIsOpen = model.restaurantIsOpen,
        restaurantIsLateConfirming = model.restaurantIsLateConfirming,
        nonDelcoDrivingTime = model.nonDelcoDrivingTime?.unixMillis?.toLong(),
        orderCancellationError = model.orderCancellationError?.toJson(),
        referrerBonus = model.referrerBonus,
        connectionError = model.connectionError
    )
}

/**
 * Nothing here is required except what the constructor demands. An unknown orderType string makes
 * OrderType.valueOf throw IllegalArgumentException.
 */
fun InitialStateJson.toModel(): OrderTrackerState.Initial =
    OrderTrackerState.Initial(
        orderNumber = this.orderNumber,
        orderType = this.orderType?.let { OrderType.valueOf(it) },
        customerLocation = this.customerLocation?.toModel(),
        restaurantLocation = this.restaurantLocation?.toModel(),
        connectionError = this.connectionError,
        workers = this.workers
    )

/**
 * Reverses ProcessingStateJson.from. Its list fields are mapped element by element, so each list
 * keeps its order and length. Enum names that don't match a constant make the valueOf calls throw,
 * which fails the whole record.
 */
fun ProcessingStateJson.toModel(): OrderTrackerState.Processing = run {
    OrderTrackerState.Processing(
        orderNumber = this.orderNumber,
        courierUpdateInterval = this.courierUpdateInterval,
        workers = this.workers,
        courierDeliveryStatus = this.courierDeliveryStatus?.let {
            // courierDeliveryStatus was written with toString, so this call only succeeds when
            // that string equals the constant's name.
            DeliveryStatus.valueOf(it)
        },
        courierTotalDeliveries = this.courierTotalDeliveries,
        courierIsHeldCustomer = this.courierIsHeldCustomer,
        courierIsHeldRestaurant = this.courierIsHeldRestaurant,
        courierIsOffPath = this.courierIsOffPath,
        courierExtraSteps = this.courierExtraSteps.map { extraStep ->
            extraStep.toModel()
        },
        courierJobs = this.courierJobs.map { job -> job.toModel() },
        courierName = this.courierName,
        courierLocations = this.courierLocations.map { location -> location.toModel() },
        courierMarkerIsVisible = this.courierIsMarkerVisible,
        alcoholDelivery = this.alcoholDelivery,
        cannabisDelivery = this.cannabisDelivery,
        courierPaths = this.courierPaths.map { path -> path.toModel() },
        orderId = this.orderId,
        orderType = OrderType.valueOf(this.orderType),
        orderStatus = OrderStatus.from(this.orderStatus),
        orderPayments = this.orderPayments.map { payment -> payment.toModel() },
        orderConfirmedResponsibility = this.orderConfirmedResponsibility,
        isOrderCancellable = this.isOrderCancellable,
        subscribeToExtendedSelfCancellation = this.subscribeToExtendedSelfCancellation,
        orderRequestedTime = this.orderRequestedTime?.let {
            // Converting to Long or to Double gives the same instant for whole milliseconds. For
            // example, 1500 becomes a DateTime 1.5 seconds after the epoch.
            DateTime(it.toLong())
        },
        orderCreatedAt = DateTime(this.orderCreatedAt),
        orderAcceptedAt = this.orderAcceptedAt?.let {
            // A null orderAcceptedAt stays null rather than becoming the epoch.
            DateTime(it.toDouble())
        },
        orderRejectedReason = this.orderStatusChangeReason?.let {
            // The reason read from orderStatusChangeReason is restored into orderRejectedReason,
            // mirroring the encoder.
            RejectedReason.from(it)
        },
        orderEstimatedTime = DateTime(this.orderEstimatedTime),
        orderEstimatedTimePadding = this.orderEstimatedTimePadding.toModel(),
        orderCollectArrivedAt = this.orderCollectArrivedAt?.let {
            // A missing arrival time at the collection point stays null.
            DateTime(it.toDouble())
        },
        orderCollectedAt = this.orderCollectedAt?.let {
            // A missing collection time stays null.
            DateTime(it.toDouble())
        },
        orderCollectEstimatedTime = this.orderCollectEstimatedTime?.let {
            // A missing collection estimate stays null.
            DateTime(it.toDouble())
        },
        orderDeliveryEstimatedTime = this.orderDeliveryEstimatedTime?.let {
            // A missing delivery estimate stays null.
            DateTime(it.toDouble())
        },
        hazardMessage = this.hazardMessage,
        shouldShowRAFTile = this.shouldShowRAFTile,
        customerAddress = this.customerAddress,
        customerLocation = this.customerLocation.toModel(),
        restaurantAddress = this.restaurantAddress,
        restaurantId = this.restaurantId,
        restaurantName = this.restaurantName,
        restaurantLocation = this.restaurantLocation.toModel(),
        restaurantIsBusy = this.restaurantIsBusy,
        restaurantIsDelco = this.restaurantIsDelco,
        restaurantIsOpen = this.restaurantIsOpen,
        restaurantIsLateConfirming = this.restaurantIsLateConfirming,
        nonDelcoDrivingTime = this.nonDelcoDrivingTime?.let {
            // nonDelcoDrivingTime is stored as a DateTime even though its name suggests a
            // duration. It was encoded as unixMillis, so it decodes symmetrically.
            DateTime(it.toLong())
        },
        orderCancellationError = this.orderCancellationError?.let { error ->
            error.toModel()
        },
        referrerBonus = this.referrerBonus,
        connectionError = this.connectionError
    )
}
