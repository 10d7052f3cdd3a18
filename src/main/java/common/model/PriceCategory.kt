/*
 * Price categories, with a parser that maps any unmatched name to UNKNOWN instead of letting
 * valueOf's exception escape.
 */
package common.model

import types.Either
import types.getOrElse

enum class PriceCategory {
    FOOD,
    DELIVERY_FEE,
    SERVICE_FEE,
    PRETAXED,
    SUGARED_DRINK,
    ALCOHOL_DELIVERY,
    ALCOHOL_DELIVERY_TAX,
    NO_TAX,
    ALCOHOL,
    BAG_FEE,
    CUSTOMER_SERVICE_FEE,
    CUSTOMER_SERVICE_FEE_TAX,
    BAKED_GOODS,
    GST_ONLY,
    NON_FOOD,
    PST_ONLY,
    /**
     * UNKNOWN is the fallback, so adding a new constant here makes that name parse to it instead
     * of to UNKNOWN.
     */
    UNKNOWN,
    ;

    companion object {
        // Unrecognised names map to UNKNOWN.
        fun from(string: String): PriceCategory {
            // Catching Throwable turns every failure of the lookup into a Left, so no exception
            // from valueOf escapes from.
            val result: Either<Throwable, PriceCategory> = try {
                Either.Right(valueOf(string))
            } catch (e: Throwable) {
                Either.Left(e)
            }
            return result.getOrElse(UNKNOWN)
        }
    }
}
