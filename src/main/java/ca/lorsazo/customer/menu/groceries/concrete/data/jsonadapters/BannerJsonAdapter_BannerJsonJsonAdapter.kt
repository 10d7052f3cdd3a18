/*
 * Reads and writes BannerJson as a JSON object with optional title and type keys. fromJson matches
 * each name against options, decodes the value with the matching nullable adapter, and skips any
 * other name together with its value. Absent or null keys stay null here;
 * BannerJsonAdapter.fromJson then replaces them with defaults. toJson writes title and then type.
 */
package ca.lorsazo.customer.menu.groceries.concrete.data.jsonadapters

import ca.lorsazo.customer.menu.groceries.api.domain.model.menuinformationheader.BannerType
import ca.lorsazo.customer.menu.groceries.concrete.data.jsonadapters.BannerJsonAdapter.BannerJson

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class BannerJsonAdapter_BannerJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<BannerJson>() {
    /**
     * selectName returns 0 for title and 1 for type, matching the when branches, and -1 for
     * anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "title")

    private val nullableBannerTypeAdapter: JsonAdapter<BannerType?> =
            moshi.adapter(BannerType::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): BannerJson {
        var title: String? = null
        // Both locals start as null, so an object without these keys produces BannerJson(null,
        // null).
        var type: BannerType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = nullableStringAdapter.fromJson(reader)
                1 -> type = nullableBannerTypeAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value of an unknown name is also skipped so the reader stays on a name
                    // boundary.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Nothing is required, so no missing-property check is made before building the result.
        return BannerJson(
            title = title,
            type = type,
        )
    }

    override fun toJson(writer: JsonWriter, value_: BannerJson?) {
        // Nullable values must be wrapped with nullSafe; this adapter only writes objects.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        // Null fields reach the writer as nulls, and its serializeNulls setting decides whether
        // they are emitted.
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("type")
        nullableBannerTypeAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    public override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("BannerJsonAdapter.BannerJson").append(')')
    }
}
