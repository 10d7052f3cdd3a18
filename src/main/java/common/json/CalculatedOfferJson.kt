/*
 * Holds a calculated offer as serialized JSON and turns it into the CalculatedOffer model, passing
 * the origin and offer type strings through OfferOrigin.from and OfferType.from.
 */
package common.json

import common.model.CalculatedOffer
import common.model.OfferOrigin
import common.model.OfferType
import kotlinx.serialization.Serializable

@Serializable
data class CalculatedOfferJson(
  val id: String,
  val name: String,
  val discountAmount: Long,
  val origin: String,
  val offerType: String? = null,
  val points: Int? = null,
) {
  /**
   * discountAmount becomes the model's amount, and a missing offerType reaches OfferType.from as
   * null.
   */
  fun toModel() = CalculatedOffer(
    id = id,
    name = name,
    amount = discountAmount,
    origin = OfferOrigin.from(origin),
    offerType = OfferType.from(offerType),
    points = points,
  )
}
