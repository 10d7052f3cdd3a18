/*
 * Reads and writes DeliveryImageResponse as a JSON object. It matches keys against a fixed options
 * table and decodes each value into a nullable local with a typed adapter. Keys may arrive in any
 * order. A JSON null throws as soon as it is read, while an absent key throws only after
 * endObject. Unknown keys are skipped, and toJson writes all three keys in declaration order.
 */
package ca.lorsazo.customer.orderreview.concrete.data.model.deliveryimage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeliveryImageResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeliveryImageResponse>() {
    /**
     * selectName returns the position of a key in this list, so 0, 1 and 2 must stay aligned with
     * the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("orderNumber", "timeTaken",
	"imageUrl")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
	emptySet(), "orderNumber")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
	emptySet(), "timeTaken")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
	emptySet(), "imageUrl")

    override fun toString(): String = buildString(43) {
	    append("GeneratedJsonAdapter(").append("DeliveryImageResponse").append(')') }

    override fun fromJson(reader: JsonReader): DeliveryImageResponse {
        // Each local starts as null to mark its key as not yet seen; whether it was filled is
        // checked only after the loop.
        var mutable_orderNumber: Int? = null
        var mutable_timeTaken: Long? = null
        var mutable_imageUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with a JSON null value fails here; for example,
                // {"orderNumber": null} throws before any later key is read.
                0 -> mutable_orderNumber = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("orderNumber", "orderNumber", reader)
                1 -> mutable_timeTaken = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("timeTaken", "timeTaken", reader)
                2 -> mutable_imageUrl = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("imageUrl", "imageUrl", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DeliveryImageResponse(
            orderNumber = mutable_orderNumber ?: throw Util.missingProperty("orderNumber",
		"orderNumber", reader),
            timeTaken = mutable_timeTaken ?: throw Util.missingProperty("timeTaken", "timeTaken",
		reader),
            imageUrl = mutable_imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl",
		reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DeliveryImageResponse?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("orderNumber")
        intAdapter.toJson(writer, value_.orderNumber)
        writer.name("timeTaken")
        longAdapter.toJson(writer, value_.timeTaken)
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.endObject()
    }
}
