/*
 * Does for offers what the messages fallback does for messages. fromJson reads the whole current
 * value with readJsonValue so that reading can go on past it, logs the value, and returns an
 * UnknownRewardsOfferTypeResponse, while toJson writes nothing.
 */
package ca.lorsazo.customer.features.rewardsnew.data.response.fallbacks

import ca.lorsazo.customer.features.rewardsnew.data.response.model.offers.RewardsOffersResponse
import ca.lorsazo.customer.features.rewardsnew.data.response.model.offers.UnknownRewardsOfferTypeResponse
import ca.lorsazo.customer.logging.logs.Timber
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class FallbackRewardsOfferAdapter : JsonAdapter<RewardsOffersResponse>() {
    override fun fromJson(reader: JsonReader): RewardsOffersResponse {
        Timber.e("Moshi Error - Encountered an unknown component type: ${reader.readJsonValue() as? Map<*, *>}")
        return UnknownRewardsOfferTypeResponse()
    }

    override fun toJson(writer: JsonWriter, value: RewardsOffersResponse?) {
        // no-op
    }
}
