/*
 * Parses a string into a hold-override choice, returning UNKNOWN instead of throwing when the name
 * matches no constant.
 */
package common.model

import types.Either
import types.Either.Left
import types.Either.Right
import types.getOrElse

enum class CourierHoldOverride {
	/**
	 * NONE is a real choice, distinct from UNKNOWN, which also comes back for any rejected name.
	 */
	NONE,
	APPLY_CHARGES,
	CLEAR_CHARGES,
	UNKNOWN;

	companion object {
		fun from(string: String): CourierHoldOverride {
			// Unknown names fall back to UNKNOWN
			val either: Either<Throwable, CourierHoldOverride> = try {
				Right(CourierHoldOverride.valueOf(string))
			} catch (e: Throwable) {
				Left(e)
			}
			return either.getOrElse(UNKNOWN)
		}
	}
}
