/*
 * Immutable pair of a rejection flag and free-text special instructions for an offer.
 */
package common.model

data class RfoOfferInfo(
    val isRejected: Boolean,
    val specialInstructions: String,
)
