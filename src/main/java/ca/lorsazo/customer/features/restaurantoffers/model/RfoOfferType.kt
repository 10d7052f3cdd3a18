/*
 * Classifies offer type strings, mapping null or unrecognised names to UNKNOWN instead of
 * throwing.
 */
package ca.lorsazo.customer.features.restaurantoffers.model

enum class RfoOfferType {
    FREE_ITEM, RFB, FLAT_DISCOUNT, UNKNOWN;

    companion object {

        fun safeCheck(type: String?) =
            runCatching { valueOf(type.orEmpty()) }.getOrDefault(UNKNOWN)
    }
}
