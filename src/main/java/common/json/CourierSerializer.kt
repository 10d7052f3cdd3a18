/*
 * Converts couriers, jobs and extra steps to and from their serializable JSON forms: from() builds
 * JSON from a model, and toModel() rebuilds the model. Courier conversion hands each job and the
 * optional location to the job and coordinates converters, so nested data goes through the same
 * mapping. Times travel as Unix milliseconds.
 */
package common.json

import com.soywiz.klock.DateTime
import common.feature.orderTracker.json.JobStatusJson
import common.feature.orderTracker.model.CourierExtraStep
import common.model.Coordinates
import common.model.Courier
import common.model.Job
import common.model.JobStatus
import common.model.JobType

fun JobJson.Companion.from(model: Job) = run {
  JobJson(model.orderNumber,
    model.type.toString(),
    JobStatusJson.valueOf(model.status.name),
    model.updatedTime.unixMillisLong,
    CoordinatesJson.from(model.address),
    model.isWaiting)
}

fun JobJson.toModel() = Job(orderNumber,
  JobType.from(jobType),
  status.toModel(),
  DateTime.fromUnix(updatedTime),
  address.toModel(),
  isWaiting)

fun CourierJson.Companion.from(model: Courier) = run {
  CourierJson(model.id,
    model.name,
    model.totalDeliveries,
    model.joiningDate.unixMillisLong,
    model.location?.let { CoordinatesJson.from(it) },
    model.jobs.map { JobJson.from(it) },
    model.deliveryZoneIds)
}

fun CourierJson.toModel() = Courier(id,
  name,
  totalDeliveries,
  DateTime.fromUnix(joinDate),
  location?.toModel(),
  jobs.map { it.toModel() },
  deliveryZoneIds)

fun CourierExtraStepJson.Companion.from(model: CourierExtraStep) = run {
  CourierExtraStepJson(CoordinatesJson.from(model.coordinates), model.enabled)
}

fun CourierExtraStepJson.toModel() = CourierExtraStep(coordinates.toModel(), enabled)
