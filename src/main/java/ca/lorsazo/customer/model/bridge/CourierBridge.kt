/*
 * Converts couriers and their jobs between the order-feature Kotlin models and the ordertracker
 * Courier classes, in both directions. Each courier conversion calls the job conversion for every
 * job in list order. Job type and status constants are matched by their names.
 */
package ca.lorsazo.customer.model.bridge

import ca.lorsazo.customer.features.order.model.Job
import ca.lorsazo.customer.features.order.model.JobType
import ca.lorsazo.customer.features.order.model.Status
import ca.lorsazo.customer.shim.restaurant.Location
import com.lorretor.lorsazo_android.model.ordertracker.Courier

/**
 * normalizedName is passed as the second argument rather than name, and a null location stays
 * null.
 */
fun ca.lorsazo.customer.features.order.model.Courier.toJava() = Courier(
    this.id,
    this.normalizedName,
    this.totalDeliveries,
    this.joinDate,
    this.location?.let { Courier.Location(it.latitude, it.longitude) },
    this.jobs.map { it.toJava() },
    this.deliveryZoneIds
)

fun Courier.toKt() = ca.lorsazo.customer.features.order.model.Courier(
    this.id,
    this.totalDeliveries,
    this.joinDate,
    this.location?.let { Location(it.latitude.toDouble(), it.longitude.toDouble()) },
    this.jobs.map { it.toKt() },
    this.deliveryZoneIds,
    this.name
)

/**
 * valueOf throws IllegalArgumentException if a Kotlin constant name is missing from the
 * ordertracker enum.
 */
fun ca.lorsazo.customer.features.order.model.Job.toJava() = com.lorretor.lorsazo_android.model.ordertracker.Courier.Job(
    this.orderNumber,
    com.lorretor.lorsazo_android.model.ordertracker.Courier.Job.JobType.valueOf(this.jobType.name),
    com.lorretor.lorsazo_android.model.ordertracker.Courier.Job.Status.valueOf(this.status.name),
    this.updatedTime,
    com.lorretor.lorsazo_android.model.ordertracker.Courier.JobAddress(this.address.latitude, this.address.longitude),
    this.isWaiting
)

/**
 * jobType can still throw through valueOf, while status goes through Status.safeLookup.
 */
fun com.lorretor.lorsazo_android.model.ordertracker.Courier.Job.toKt() =
    Job(
        orderNumber = this.orderNumber,
        jobType = JobType.valueOf(this.jobType.name),
        status = Status.safeLookup(this.status.name),
        updatedTime = this.updatedTime,
        address = Location(this.address.latitude, this.address.longitude),
        isWaiting = this.isWaiting
    )
