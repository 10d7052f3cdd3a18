/*
 * Reads and writes a rewards profile JSON object by key name, handing each value to an adapter
 * obtained from Moshi once, at construction. fromJson collects the four fields into nullable
 * locals while walking the object, then builds the response only after the closing brace, so the
 * order of keys in the JSON does not matter. The nested tier object is passed to the adapter Moshi
 * resolves for RewardsProfileTierInfo.
 */
package ca.lorsazo.customer.features.rewardsnew.data.response.model.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class RewardsProfileResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<RewardsProfileResponse>() {

    /**
     * The position of each name here is the index selectName returns, so it must match the 0 to 3
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pointsMessage", "points", "tier", "pointsValue")

    /**
     * Used for both pointsMessage and pointsValue.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "pointsMessage")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "points")

    private val rewardsProfileTierInfoAdapter: JsonAdapter<RewardsProfileTierInfo> = moshi.adapter(RewardsProfileTierInfo::class.java, emptySet(), "tier")

    override fun fromJson(reader: JsonReader): RewardsProfileResponse {
        var pointsMessage: String? = null
        var points: Int? = null
        var tier: RewardsProfileTierInfo? = null
        var pointsValue: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and an explicit JSON null throws at
            // once instead of leaving the field unset.
            when (reader.selectName(options)) {
                0 -> pointsMessage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pointsMessage", "pointsMessage", reader)

                1 -> points = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("points", "points", reader)

                2 -> tier = rewardsProfileTierInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tier", "tier", reader)

                3 -> pointsValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pointsValue", "pointsValue", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Absent keys are detected only here, after the whole object is consumed; for example
        // {"points":5} fails on pointsMessage, since that argument is checked first.
        reader.endObject()
        return RewardsProfileResponse(
                pointsMessage = pointsMessage ?: throw Util.missingProperty("pointsMessage", "pointsMessage", reader),
                points = points ?: throw Util.missingProperty("points", "points", reader),
                tier = tier ?: throw Util.missingProperty("tier", "tier", reader),
                pointsValue = pointsValue ?: throw Util.missingProperty("pointsValue", "pointsValue", reader)
        )
    }

    /**
     * Null is rejected rather than written as JSON null; wrapping the adapter with nullSafe() is
     * what allows null.
     */
    override fun toJson(writer: JsonWriter, value_: RewardsProfileResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pointsMessage")
        stringAdapter.toJson(writer, value_.pointsMessage)
        writer.name("points")
        intAdapter.toJson(writer, value_.points)
        writer.name("tier")
        rewardsProfileTierInfoAdapter.toJson(writer, value_.tier)
        writer.name("pointsValue")
        stringAdapter.toJson(writer, value_.pointsValue)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("RewardsProfileResponse").append(')')
    }
}
