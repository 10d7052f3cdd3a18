/*
 * Holds one delivery's summary as it is serialized and turns it into the `DeliverySummary` model.
 * `DeliverySummaryJson` keeps its times as plain `Long` values and the hold override as a
 * `String`, which suits serialization. `toModel` wraps each time that is present in a klock
 * `DateTime`, maps the courier through `AssignedCourierJson.toModel`, and parses the override with
 * `CourierHoldOverride.from`.
 */
package common.feature.orderTracker.json

import com.soywiz.klock.DateTime
import common.feature.orderTracker.model.DeliverySummary
import common.model.CourierHoldOverride
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization builds the serializer for this class from its constructor properties. Only
 * `deliveryId` and `orderId` are non-null; every time, the courier and the override may be null,
 * and each time is a `Long` that klock's `DateTime(Long)` reads as Unix milliseconds.
 */
@Serializable
data class DeliverySummaryJson(
    val deliveryId: String,
    val orderId: String,
    val collectAssignedTime: Long?,
    val assignedCourier: AssignedCourierJson?,
    val collectEstimatedTime: Long?,
    val deliverEstimatedTime: Long?,
    val courierConfirmedTime: Long?,
    val collectInTransitTime: Long?,
    val collectArrivedTime: Long?,
    val collectCompletedTime: Long?,
    val courierHoldOverride: String?
) {
    /**
     * Each nested `let` only binds a name, so a null field stays null and a present one is
     * converted; for example, a null `collectArrivedTime` gives a null `arrivedTime`, while 0
     * gives the Unix epoch. A null override is turned into an empty string before it reaches
     * `from`. The arguments to `DeliverySummary` are positional and in a different order from the
     * nesting, so they must follow the constructor's parameter order.
     */
    fun toModel() = deliveryId.let { deliveryId ->
        orderId.let { orderId ->
            collectArrivedTime?.let { DateTime(it) }.let { arrivedTime ->
                assignedCourier?.toModel().let { courier ->
                    collectEstimatedTime?.let { DateTime(it) }.let { estimatedTime ->
                        deliverEstimatedTime?.let { DateTime(it) }.let { deliverTime ->
                            collectAssignedTime?.let { DateTime(it) }.let { assignedTime ->
                                collectCompletedTime?.let { DateTime(it) }
                                    .let { completedTime ->
                                        collectInTransitTime?.let { DateTime(it) }
                                            .let { inTransitTime ->
                                                courierConfirmedTime?.let { DateTime(it) }
                                                    .let { confirmedTime ->
                                                        CourierHoldOverride.from(courierHoldOverride.orEmpty())
                                                            .let { override ->
                                                                DeliverySummary(
                                                                    deliveryId,
                                                                    orderId,
                                                                    courier,
                                                                    assignedTime,
                                                                    estimatedTime,
                                                                    deliverTime,
                                                                    confirmedTime,
                                                                    inTransitTime,
                                                                    arrivedTime,
                                                                    completedTime,
                                                                    override
                                                                )
                                                            }
                                                    }
                                            }
                                    }
                            }
                        }
                    }
                }
            }
        }
    }
}
