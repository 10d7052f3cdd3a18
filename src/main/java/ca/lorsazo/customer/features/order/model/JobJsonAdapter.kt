/*
 * Moshi uses this adapter to parse job JSON into the intermediate JobJson and then build a Job.
 * The adapter turns the raw job type and status strings into enums through safeLookup.
 */
package ca.lorsazo.customer.features.order.model

import ca.lorsazo.customer.shim.restaurant.Location
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

internal object JobJsonAdapter {

  /**
   * Moshi generates a reader for this raw shape, and that reader requires all six fields.
   */
  @JsonClass(generateAdapter = true)
  internal data class JobJson(
    val orderNumber: Int,
    val jobType: String,
    val status: String,
    val updatedTime: Long,
    val address: Location,
    val isWaiting: Boolean,
  )

  /**
   * An unrecognized job type string becomes DELIVER here instead of failing the whole parse.
   */
  @FromJson
  fun fromJson(json: JobJson): Job =
    Job(
      orderNumber = json.orderNumber,
      jobType = JobType.safeLookup(json.jobType),
      status = Status.safeLookup(json.status),
      updatedTime = json.updatedTime,
      address = json.address,
      isWaiting = json.isWaiting,
    )

  @ToJson
  fun toJson(value: Job): JobJson =
    throw NotImplementedError()
}
