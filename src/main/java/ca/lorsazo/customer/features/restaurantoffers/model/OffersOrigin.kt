/*
 * Names where an offer came from; safeCheck returns UNKNOWN for any name without an exactly
 * matching constant.
 */
package ca.lorsazo.customer.features.restaurantoffers.model

enum class OffersOrigin {
    UNKNOWN,
    BRAZE,
    RESTAURANT_FUNDED_OFFER,
    RETENTION_CREDITS;
    companion object {
        fun safeCheck(type: String): OffersOrigin = try {
            OffersOrigin.valueOf(type)
        } catch (e: Throwable) {
            UNKNOWN
        }
    }
}
