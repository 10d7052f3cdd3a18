/*
 * Parses job status names into an enum, mapping some JSON-only states onto model equivalents and
 * unrecognised names onto UNKNOWN.
 */
package common.feature.orderTracker.json

import common.model.JobStatus
import kotlinx.serialization.Serializable
import types.Either
import types.getOrElse

@Serializable
enum class JobStatusJson {
    ASSIGNED_PENDING_ACCEPTED,
    ASSIGNED,
    ACCEPTED,
    ACCEPTED_QUEUED,
    IN_TRANSIT,
    ARRIVED,
    COMPLETED,
    ENTERED,
    PARKING,
    UNKNOWN,
    ;

    /**
     * Constants not listed must share a name with a JobStatus constant, or valueOf throws.
     */
    fun toModel() = when (this) {
        ENTERED -> JobStatus.ARRIVED
        PARKING -> JobStatus.IN_TRANSIT
        ACCEPTED_QUEUED -> JobStatus.ACCEPTED
        else -> JobStatus.valueOf(name)
    }

    companion object {
        // Falls back to UNKNOWN for names that are not constants of this enum
        fun from(string: String): JobStatusJson {
            // Names are matched case-sensitively, so "assigned" also becomes UNKNOWN.
            val either: Either<Throwable, JobStatusJson> = try {
                Either.Right(valueOf(string))
            } catch (e: Throwable) {
                Either.Left(e)
            }
            return either.getOrElse(UNKNOWN)
        }
    }
}
