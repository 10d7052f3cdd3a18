/*
 * Reads and writes AvailabilityJson as a JSON object whose three keys are all optional. fromJson
 * matches each name against options and decodes the value with the adapter for that key's type.
 * Absent keys stay null, and unrecognised names are skipped together with their values. toJson
 * writes all three keys in a fixed order, and AvailabilityJsonAdapter.fromJson later fills in the
 * default for a missing available flag.
 */
package ca.lorsazo.customer.menu.groceries.concrete.data.jsonadapters

import ca.lorsazo.customer.menu.groceries.api.domain.model.menuinformationheader.AvailabilityReason
import ca.lorsazo.customer.menu.groceries.concrete.data.jsonadapters.AvailabilityJsonAdapter.AvailabilityJson

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class AvailabilityJsonAdapter_AvailabilityJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<AvailabilityJson>() {
    /**
     * selectName returns 0, 1 or 2 in this order, matching the when branches below, and -1 for any
     * other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("available", "opensAt",
            "unavailableReason")

    /**
     * javaObjectType requests the boxed type, so a JSON null decodes to null instead of failing.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "available")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "opensAt")

    private val nullableAvailabilityReasonAdapter: JsonAdapter<AvailabilityReason?> =
            moshi.adapter(AvailabilityReason::class.java, emptySet(), "unavailableReason")

    override fun fromJson(reader: JsonReader): AvailabilityJson {
        // Each local starts as null, so a key that never appears leaves its field null.
        var available: Boolean? = null
        var opensAt: Long? = null
        var unavailableReason: AvailabilityReason? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> available = nullableBooleanAdapter.fromJson(reader)
                1 -> opensAt = nullableLongAdapter.fromJson(reader)
                2 -> unavailableReason = nullableAvailabilityReasonAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value keeps the reader aligned on the next
                    // name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No missing-property checks are made because every field is nullable, so {} yields
        // AvailabilityJson(null, null, null).
        return AvailabilityJson(
            available = available,
            opensAt = opensAt,
            unavailableReason = unavailableReason,
        )
    }

    override fun toJson(writer: JsonWriter, value_: AvailabilityJson?) {
        // Nullable values must be wrapped with nullSafe; this adapter only writes objects.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("available")
        // A null field is handed to the writer as null, and the writer's serializeNulls setting
        // decides whether its name appears in the output.
        nullableBooleanAdapter.toJson(writer, value_.available)
        writer.name("opensAt")
        nullableLongAdapter.toJson(writer, value_.opensAt)
        writer.name("unavailableReason")
        nullableAvailabilityReasonAdapter.toJson(writer, value_.unavailableReason)
        writer.endObject()
    }

    public override fun toString(): String = buildString(62) {
        append("GeneratedJsonAdapter(").append("AvailabilityJsonAdapter.AvailabilityJson").append(')')
    }
}
