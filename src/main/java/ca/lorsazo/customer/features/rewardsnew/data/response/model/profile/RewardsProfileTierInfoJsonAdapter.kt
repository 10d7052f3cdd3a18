/*
 * Converts a tier info JSON object with type and message keys to and from RewardsProfileTierInfo.
 * Keys may arrive in any order, because values land in nullable locals and the object is built
 * only after the closing brace. The type value is read and written by whatever adapter Moshi
 * supplies for RewardsProfileTierType.
 */
package ca.lorsazo.customer.features.rewardsnew.data.response.model.profile

import ca.lorsazo.customer.rewards.model.profile.RewardsProfileTierType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class RewardsProfileTierInfoJsonAdapter(moshi: Moshi) :
        JsonAdapter<RewardsProfileTierInfo>() {

    /**
     * Position 0 is type and 1 is message, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "message")

    private val rewardsProfileTierTypeAdapter: JsonAdapter<RewardsProfileTierType> = moshi.adapter(RewardsProfileTierType::class.java, emptySet(), "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")

    override fun fromJson(reader: JsonReader): RewardsProfileTierInfo {
        var type: RewardsProfileTierType? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unlisted keys give -1 and are skipped along with their values; a later duplicate key
            // replaces an earlier one.
            when (reader.selectName(options)) {
                0 -> type = rewardsProfileTierTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)

                1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing type or message throws here, with type checked first; a key that was present
        // but null already threw inside the loop.
        return RewardsProfileTierInfo(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                message = message ?: throw Util.missingProperty("message", "message", reader)
        )
    }

    /**
     * Writes type, then message; null input throws unless the adapter is wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: RewardsProfileTierInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        rewardsProfileTierTypeAdapter.toJson(writer, value_.type)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("RewardsProfileTierInfo").append(')')
    }
}
