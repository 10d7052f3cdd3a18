/*
 * Lists the job states and turns a text value into one of them without letting a parse failure
 * escape.
 */
package common.model

import types.Either
import types.getOrElse

enum class JobStatus {
    ASSIGNED_PENDING_ACCEPTED,
    ASSIGNED,
    ACCEPTED,
    IN_TRANSIT,
    ARRIVED,
    COMPLETED,
    UNKNOWN;

    companion object {
        // Unrecognized values map to UNKNOWN.
        fun from(string: String): JobStatus {
            // valueOf matches names exactly, so "IN_TRANSIT" parses but "in_transit" throws and
            // ends up as the fallback.
            val either: Either<Throwable, JobStatus> = try {
                Either.Right(valueOf(string))
            } catch (e: Throwable) {
                Either.Left(e)
            }
            return either.getOrElse(UNKNOWN)
        }
    }
}
