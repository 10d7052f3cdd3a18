/*
 * Moshi adapter that accepts a rewards offer of any shape. It reads and logs the raw JSON, then
 * always returns an UnknownRewardsOfferTypeResponse, so parsing goes on past that offer.
 */
package ca.lorsazo.customer.features.rewardsnew.data.response

import ca.lorsazo.customer.features.rewardsnew.data.response.model.offers.RewardsOffersResponse
import ca.lorsazo.customer.features.rewardsnew.data.response.model.offers.UnknownRewardsOfferTypeResponse
import ca.lorsazo.customer.logging.Timber

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class FallbackRewardsOfferAdapter : JsonAdapter<RewardsOffersResponse>() {
    override fun fromJson(reader: JsonReader): RewardsOffersResponse? {
        // readJsonValue consumes the whole value and leaves the reader after it. The cast yields
        // null when the value is not a JSON object, and null is then logged.
        val value = reader.readJsonValue() as? Map<*, *>
        Timber.e("Moshi Error - Encountered an unknown component type: $value")
        return UnknownRewardsOfferTypeResponse()
    }

    override fun toJson(writer: JsonWriter, value: RewardsOffersResponse?) {
    }

}
