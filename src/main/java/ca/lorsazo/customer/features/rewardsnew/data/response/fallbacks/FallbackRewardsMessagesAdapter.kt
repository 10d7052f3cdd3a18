/*
 * Turns any rewards message value it is given into an UnknownRewardsMessagesTypeResponse
 * placeholder instead of failing. fromJson reads the whole current value, which moves the reader
 * past it, and logs that value as an error. toJson writes nothing.
 */
package ca.lorsazo.customer.features.rewardsnew.data.response.fallbacks

import ca.lorsazo.customer.features.rewardsnew.data.response.model.messages.RewardsMessagesResponse
import ca.lorsazo.customer.features.rewardsnew.data.response.model.messages.UnknownRewardsMessagesTypeResponse
import ca.lorsazo.customer.logging.logs.Timber
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class FallbackRewardsMessagesAdapter : JsonAdapter<RewardsMessagesResponse>() {

    override fun fromJson(reader: JsonReader): RewardsMessagesResponse {
        // The cast puts null in the log when the value is not a JSON object, such as an array or a
        // string.
        Timber.e("Moshi Error - Encountered an unknown component type: ${reader.readJsonValue() as? Map<*, *>}")
        return UnknownRewardsMessagesTypeResponse()
    }

    override fun toJson(writer: JsonWriter, value: RewardsMessagesResponse?) {
        // no-op
    }
}
