package ca.lorsazo.customer.features.restaurantoffers.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

/**
 * Moshi adapter that reads RFO offers with their offer type as a raw string
 * and maps it to [RfoOfferType] through [RfoOfferType.safeCheck].
 */
object RfoOffersJsonAdapter {
  /**
   * Moshi finds RfoOffersJsonAdapter_RfoOffersJsonJsonAdapter by name from this annotation.
   */
  @JsonClass(generateAdapter = true)
  data class RfoOffersJson(
    val offerId: String,
    val restaurantId: String,
    val offerType: String?,
    val orderMinimum: Long?,
    val menuItemId: String?,
    val menuItemName: String?,
    val minimumSubtotal: Long?,
    val points: Int?,
    val bannerText: String?,
  )

  /**
   * offerType stays a raw string so that safeCheck, not Moshi's enum handling, maps it to
   * RfoOfferType.
   */
  @FromJson
  fun fromJson(json: RfoOffersJson): RfoOffers {
    return RfoOffers(
      offerId = json.offerId,
      restaurantId = json.restaurantId,
      offerType = RfoOfferType.safeCheck(json.offerType),
      orderMinimum = json.orderMinimum,
      menuItemId = json.menuItemId,
      menuItemName = json.menuItemName,
      minimumSubtotal = json.minimumSubtotal,
      points = json.points,
      bannerText = json.bannerText,
    )
  }

  /**
   * Any Moshi write of RfoOffers through this adapter fails at runtime. Only reading works.
   */
  @ToJson
  fun toJson(value: RfoOffers): RfoOffersJson {
    // Serialization is not supported
    throw NotImplementedError()
  }
}
