/*
 * Offer result with an id, name and Long amount; offerType and points may be null.
 */
package common.model

data class CalculatedOffer(
    val id: String,
    val name: String,
    val amount: Long,
    val origin: OfferOrigin,
    val offerType: OfferType?,
    val points: Int?
)
