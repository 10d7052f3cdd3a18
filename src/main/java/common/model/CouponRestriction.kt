/*
 * Maps a restriction name string onto a fixed set of coupon restriction kinds, with a catch-all
 * constant for anything unmatched.
 */
package common.model

import types.Either
import types.Either.Left
import types.Either.Right
import types.getOrElse

enum class CouponRestriction {
	CouponsUsedRestriction,
	DateRangeRestriction,
	FirstTimeCustomerRestriction,
	OrderSubtotalRestriction,
	OrderTypeRestriction,
	RestaurantRestriction,
	StackableRestriction,
	DEFAULT;

	companion object {
		fun from(string: String): CouponRestriction {
			// Unknown names fall back to DEFAULT
			val either: Either<Throwable, CouponRestriction> = try {
				// Matching is exact and case-sensitive: "DateRangeRestriction" parses, but
				// "DATE_RANGE_RESTRICTION" returns DEFAULT.
				Right(CouponRestriction.valueOf(string))
			} catch (e: Throwable) {
				Left(e)
			}
			return either.getOrElse(DEFAULT)
		}
	}
}
