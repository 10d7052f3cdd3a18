/*
 * Reads and writes RewardsDetailsJson as a JSON object with Moshi. It matches each key against a
 * fixed option list and hands values to an Int adapter and a List<PointsEarnedEntry> adapter taken
 * from the Moshi instance. Both fields are required: an explicit JSON null throws at once, and a
 * missing key throws once the object has been fully read. Writing emits both fields in the same
 * order.
 */
package ca.lorsazo.customer.features.order.model

import ca.lorsazo.customer.features.order.model.OrderRewardsDetailsJsonAdapter.RewardsDetailsJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class OrderRewardsDetailsJsonAdapter_RewardsDetailsJsonJsonAdapter(moshi: Moshi) : JsonAdapter<RewardsDetailsJson>() {
    /**
     * selectName below returns each name's position in this list, so the 0 and 1 branches rely on
     * this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pointsRedeemed", "pointsEarned")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, setOf(), "pointsRedeemed")

    private val listOfPointsEarnedEntryAdapter: JsonAdapter<List<PointsEarnedEntry>> =
            moshi.adapter<List<PointsEarnedEntry>>(Types.newParameterizedType(List::class.java, PointsEarnedEntry::class.java),
            setOf(), "pointsEarned")

    public override fun toString(): String = "GeneratedJsonAdapter(OrderRewardsDetailsJsonAdapter.RewardsDetailsJson)"

    public override fun fromJson(reader: JsonReader): RewardsDetailsJson {
        var pointsRedeemed: Int? = null
        var pointsEarned: List<PointsEarnedEntry>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their values, so extra fields in the
                    // payload do not break reading.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> pointsRedeemed = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pointsRedeemed",
                        "pointsRedeemed", reader)
                1 -> pointsEarned = listOfPointsEarnedEntryAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("pointsEarned", "pointsEarned", reader)
            }
        }
        reader.endObject()
        // Missing-key checks run only after endObject. If a key appears twice, the later value
        // wins because each match overwrites the local variable.
        return RewardsDetailsJson(
                pointsRedeemed ?: throw Util.missingProperty("pointsRedeemed", "pointsRedeemed", reader),
                pointsEarned ?: throw Util.missingProperty("pointsEarned", "pointsEarned", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: RewardsDetailsJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("pointsRedeemed")
        // The Int value goes through the same delegate adapter used for reading, so writing stays
        // consistent with parsing.
        intAdapter.toJson(writer, value_.pointsRedeemed)
        writer.name("pointsEarned")
        listOfPointsEarnedEntryAdapter.toJson(writer, value_.pointsEarned)
        writer.endObject()
    }
}
