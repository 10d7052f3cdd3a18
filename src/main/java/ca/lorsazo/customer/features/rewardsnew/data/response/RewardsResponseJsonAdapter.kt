/*
 * Reads and writes RewardsResponse JSON with Moshi. The reader matches each key against a fixed
 * name table and hands the value to a child adapter built once from the Moshi instance, keeping
 * each result in a local variable. Only after the object closes does it check the required lists
 * and build the class. Unknown keys are skipped, and writing emits all five fields in a fixed
 * order.
 */
package ca.lorsazo.customer.features.rewardsnew.data.response

import ca.lorsazo.customer.features.rewardsnew.data.response.model.messages.RewardsMessagesResponse
import ca.lorsazo.customer.features.rewardsnew.data.response.model.offers.RewardsOffersResponse
import ca.lorsazo.customer.features.rewardsnew.data.response.model.pass.RewardsPassResponse
import ca.lorsazo.customer.features.rewardsnew.data.response.model.profile.RewardsProfileResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

class RewardsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RewardsResponse>() {
    /**
     * The order of these names sets the indices 0 to 4 that selectName returns in fromJson, so any
     * added or reordered name must be matched in the when branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("profile", "pass", "offers", "messages", "stale")

    /**
     * Each child adapter is built with no qualifier annotations, and the trailing name only labels
     * error messages.
     */
    private val nullableRewardsProfileResponseAdapter: JsonAdapter<RewardsProfileResponse?> =
        moshi.adapter(RewardsProfileResponse::class.java, emptySet(), "profile")

    private val nullableRewardsPassResponseAdapter: JsonAdapter<RewardsPassResponse?> =
        moshi.adapter(RewardsPassResponse::class.java, emptySet(), "pass")

    /**
     * The list adapters need Types.newParameterizedType because a List class literal does not
     * carry its element type at runtime.
     */
    private val listOfRewardsOffersResponseAdapter:
            JsonAdapter<List<RewardsOffersResponse>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, RewardsOffersResponse::class.java),
            emptySet(), "offers"
        )

    private val listOfRewardsMessagesResponseAdapter:
            JsonAdapter<List<RewardsMessagesResponse>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, RewardsMessagesResponse::class.java),
            emptySet(), "messages"
        )

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "stale"
        )

    override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(RewardsResponse)") }

    override fun fromJson(reader: JsonReader): RewardsResponse {
        // Each local stays null until its key is read, so a null after the loop means the key
        // never appeared.
        var profile: RewardsProfileResponse? = null
        var pass: RewardsPassResponse? = null
        var offers: List<RewardsOffersResponse>? = null
        var messages: List<RewardsMessagesResponse>? = null
        var stale: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> profile = nullableRewardsProfileResponseAdapter.fromJson(reader)
                1 -> pass = nullableRewardsPassResponseAdapter.fromJson(reader)
                // An explicit JSON null for any of the three lists fails at once with
                // unexpectedNull, while profile and pass accept null.
                2 -> offers = listOfRewardsOffersResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("offers", "offers", reader)
                3 -> messages = listOfRewardsMessagesResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("messages", "messages", reader)
                4 -> stale = listOfStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("stale", "stale", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject runs before the required-field checks, so a missing list is reported only
        // after the whole object has been read.
        reader.endObject()
        // Example: {"offers":[],"messages":[],"stale":[]} builds a response with null profile and
        // null pass, while the same object without "stale" throws missingProperty here.
        return RewardsResponse(
            profile = profile,
            pass = pass,
            offers = offers ?: throw Util.missingProperty("offers", "offers", reader),
            messages = messages ?: throw Util.missingProperty("messages", "messages", reader),
            stale = stale ?: throw Util.missingProperty("stale", "stale", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RewardsResponse?) {
        // Throws instead of writing JSON null, which matches the non-null type that fromJson
        // returns.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Fields are written in the same order as the name table, and profile and pass go through
        // their nullable adapters even when null.
        writer.name("profile")
        nullableRewardsProfileResponseAdapter.toJson(writer, value.profile)
        writer.name("pass")
        nullableRewardsPassResponseAdapter.toJson(writer, value.pass)
        writer.name("offers")
        listOfRewardsOffersResponseAdapter.toJson(writer, value.offers)
        writer.name("messages")
        listOfRewardsMessagesResponseAdapter.toJson(writer, value.messages)
        writer.name("stale")
        listOfStringAdapter.toJson(writer, value.stale)
        writer.endObject()
    }
}
