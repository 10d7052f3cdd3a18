/*
 * Names the two job kinds and turns a text value into one of them without throwing.
 */
package common.model

import types.Either
import types.getOrElse

enum class JobType {
    COLLECT, DELIVER;

    companion object {
        // Unrecognized values map to DELIVER.
        fun from(string: String): JobType {
            // Matching is case-sensitive: "COLLECT" parses, while "collect" throws here and falls
            // back.
            val either: Either<Throwable, JobType> = try {
                Either.Right(valueOf(string))
            } catch (e: Throwable) {
                Either.Left(e)
            }
            return either.getOrElse(DELIVER)
        }
    }
}
