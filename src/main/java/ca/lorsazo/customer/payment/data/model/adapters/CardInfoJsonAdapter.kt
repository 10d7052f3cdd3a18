/*
 * Maps card information between the CardInfo API model and the CardInfoJson wire shape. The
 * assurance details are a nullable nested object in JSON but an Arrow Option in the model.
 * fromJson turns null into None and otherwise builds an AssuranceDetails, and toJson does the
 * reverse.
 */
package ca.lorsazo.customer.payment.data.model.adapters

import arrow.core.toOption

import ca.lorsazo.customer.payment.api.model.AssuranceDetails
import ca.lorsazo.customer.payment.api.model.CardInfo
import ca.lorsazo.customer.payment.data.model.adapters.AssuranceDetailsJsonAdapter.AssuranceDetailsJson

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

internal object CardInfoJsonAdapter {

  @FromJson
  fun fromJson(cardInfoJson: CardInfoJson): CardInfo {
    val cardDetails = cardInfoJson.cardDetails
    val cardNetwork = cardInfoJson.cardNetwork
    // toOption gives None for null and Some otherwise. A card JSON without assuranceDetails
    // therefore yields a CardInfo whose assuranceDetails is None.
    val assuranceDetails = cardInfoJson.assuranceDetails
        .toOption()
        .map {
          AssuranceDetails(
              accountVerified = it.accountVerified,
              cardHolderAuthenticated = it.cardHolderAuthenticated
          )
        }

    return CardInfo(
        cardDetails = cardDetails,
        cardNetwork = cardNetwork,
        assuranceDetails = assuranceDetails
    )
  }

  @ToJson
  fun toJson(cardInfo: CardInfo): CardInfoJson {
    val cardDetails = cardInfo.cardDetails
    val cardNetwork = cardInfo.cardNetwork
    val assuranceDetailsJson = cardInfo.assuranceDetails
        .map {
          AssuranceDetailsJson(
              accountVerified = it.accountVerified,
              cardHolderAuthenticated = it.cardHolderAuthenticated
          )
        }
        .orNull()
    return CardInfoJson(
        cardDetails = cardDetails,
        cardNetwork = cardNetwork,
        assuranceDetails = assuranceDetailsJson
    )
  }

  /**
   * cardDetails and cardNetwork are non-null, so JSON missing either one fails to decode, while
   * assuranceDetails may be absent or null.
   */
  @JsonClass(generateAdapter = true)
  data class CardInfoJson(
    val cardDetails: String,
    val cardNetwork: String,
    val assuranceDetails: AssuranceDetailsJson?
  )

}
