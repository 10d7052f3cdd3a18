/*
 * Converts CheckoutPassData to and from a JSON object with Moshi. The constructor builds the key
 * table and three field adapters once, and both fromJson and toJson share them. Reading stores
 * each known key in a local variable and skips unknown keys. Only after the closing brace does it
 * check that the five non-null strings arrived. Writing emits all eight keys in table order.
 */
package ca.lorsazo.customer.features.checkout.data.freedeliverypass.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [CheckoutPassData.switchButtonVisible] is read like any other field, but
 * may be absent, in which case it defaults to `false`.
 */
class CheckoutPassDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CheckoutPassData>() {
    /**
     * The order of these names sets the indices that selectName returns, so each position must
     * match its branch in fromJson; reordering or inserting a name would send values to the wrong
     * fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "partner",
            "title",
            "isInactiveDescription",
            "isActiveDescription",
            "iconUrl",
            "backgroundImageUrl",
            "isInactiveCTAButtonLabel",
            "switchButtonVisible",
        )

    /**
     * The five non-null string fields share this adapter; a JSON null still reaches it and comes
     * back as null, which fromJson turns into an unexpectedNull error.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "partner")

    /**
     * Both descriptions use this adapter, so a JSON null is kept as null instead of failing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "isInactiveDescription")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "switchButtonVisible")

    override fun toString(): String = "GeneratedJsonAdapter(CheckoutPassData)"

    override fun fromJson(reader: JsonReader): CheckoutPassData {
        reader.beginObject()

        var partner: String? = null
        var title: String? = null
        var isInactiveDescription: String? = null
        var isActiveDescription: String? = null
        var iconUrl: String? = null
        var backgroundImageUrl: String? = null
        var isInactiveCTAButtonLabel: String? = null
        // Starts at false rather than null, so an absent key yields false; an explicit JSON null
        // still throws in branch 7.
        var switchButtonVisible: Boolean? = false

        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> partner =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("partner", "partner", reader)

                1 -> title =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title", reader)

                2 -> isInactiveDescription = nullableStringAdapter.fromJson(reader)

                3 -> isActiveDescription = nullableStringAdapter.fromJson(reader)

                4 -> iconUrl =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("iconUrl", "iconUrl", reader)

                5 -> backgroundImageUrl =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("backgroundImageUrl", "backgroundImageUrl", reader)

                6 -> isInactiveCTAButtonLabel =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isInactiveCTAButtonLabel", "isInactiveCTAButtonLabel", reader)

                7 -> switchButtonVisible =
                    booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("switchButtonVisible", "switchButtonVisible", reader)

                -1 -> {
                    // Unknown keys, where selectName returns -1, are dropped together with their
                    // whole value, including nested objects or arrays.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // The object is fully consumed before the required-field checks, so a missing field is
        // reported only after its closing brace is read.
        reader.endObject()

        // Example:
        // {"partner":"a","title":"b","iconUrl":"c","backgroundImageUrl":"d","isInactiveCTAButtonLabel":"e","extra":1}
        // gives both descriptions null and switchButtonVisible false, while leaving out "title"
        // instead throws missingProperty for title.
        return CheckoutPassData(
            partner = partner ?: throw Util.missingProperty("partner", "partner", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            isInactiveDescription = isInactiveDescription,
            isActiveDescription = isActiveDescription,
            iconUrl = iconUrl ?: throw Util.missingProperty("iconUrl", "iconUrl", reader),
            backgroundImageUrl =
                backgroundImageUrl
                    ?: throw Util.missingProperty("backgroundImageUrl", "backgroundImageUrl", reader),
            isInactiveCTAButtonLabel =
                isInactiveCTAButtonLabel
                    ?: throw Util.missingProperty("isInactiveCTAButtonLabel", "isInactiveCTAButtonLabel", reader),
            switchButtonVisible = switchButtonVisible ?: false,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: CheckoutPassData?,
    ) {
        // A null value is rejected here instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // switchButtonVisible is written even when false, so reading the output back does not
        // depend on the default that fromJson fills in.
        writer.beginObject()
        writer.name("partner")
        stringAdapter.toJson(writer, value.partner)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("isInactiveDescription")
        nullableStringAdapter.toJson(writer, value.isInactiveDescription)
        writer.name("isActiveDescription")
        nullableStringAdapter.toJson(writer, value.isActiveDescription)
        writer.name("iconUrl")
        stringAdapter.toJson(writer, value.iconUrl)
        writer.name("backgroundImageUrl")
        stringAdapter.toJson(writer, value.backgroundImageUrl)
        writer.name("isInactiveCTAButtonLabel")
        stringAdapter.toJson(writer, value.isInactiveCTAButtonLabel)
        writer.name("switchButtonVisible")
        booleanAdapter.toJson(writer, value.switchButtonVisible)
        writer.endObject()
    }
}
