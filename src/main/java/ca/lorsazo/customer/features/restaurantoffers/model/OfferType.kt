package ca.lorsazo.customer.features.restaurantoffers.model

enum class OfferType {
    REWARDS_BONUS_POINTS,
    FLAT_DISCOUNT,
    FREE_ITEM,
    UNKNOWN;
    companion object {
        /**
         * Null and any name not exactly matching a constant, case included, fall back to UNKNOWN.
         */
        fun safeCheck(type: String?): OfferType = try {
            valueOf(type ?: "")
        } catch (e: Throwable) {
            UNKNOWN
        }

        // Maps the shared model type by name; null stays null, unmatched names become UNKNOWN
        fun safeCheck(value: common.model.OfferType?): OfferType? = try {
            value?.let { valueOf(it.toString()) }
        } catch (e: Throwable) {
            UNKNOWN
        }
    }
}
