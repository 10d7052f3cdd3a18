/*
 * Converts VoteRequest to and from a JSON object with the keys address, postalCode, latitude,
 * longitude and timestamp. fromJson reads keys in any order into nullable locals and builds the
 * object only after the JSON object ends. address, postalCode and timestamp are rejected either
 * when their value is JSON null or when their key is missing. latitude and longitude may be null
 * or absent. toJson writes the five keys in a fixed order through the same three field adapters.
 */
package ca.lorsazo.customer.model.out

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * [VoteRequestJsonAdapter] defines how the [Moshi] library has to
 * serialize and deserialize the [VoteRequest] type.
 */
@Suppress("unused")
class VoteRequestJsonAdapter(moshi: Moshi) : JsonAdapter<VoteRequest>() {
    /**
     * Each name's index is the case number that selectName returns in fromJson, so this order must
     * match the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "address",
        "postalCode",
        "latitude",
        "longitude",
        "timestamp"
    )
    /**
     * One String adapter is shared by address and postalCode.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "address")
    /**
     * The boxed Double type lets latitude and longitude come back null without error.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
            Double::class.javaObjectType,
            emptySet(),
            "latitude"
    )
    /**
     * The primitive long type means a JSON null timestamp yields no value, which the check in
     * fromJson turns into an exception.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(
            Long::class.javaPrimitiveType!!, emptySet(),
            "timestamp"
    )

    override fun toString(): String = "GeneratedJsonAdapter(VoteRequest)"

    override fun fromJson(reader: JsonReader): VoteRequest {
        reader.beginObject()
        var address: String? = null
        var postalCode: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        // Null here after the loop means the timestamp key never appeared.
        var timestamp: Long? = null

        while (reader.hasNext()) {
            // If a key appears twice, the later value wins.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit {"address":null} fails here, while a missing address fails only
                    // after endObject.
                    address = stringAdapter.fromJson(reader)
                        ?: throw JsonDataException(
                            "Non-null value 'address' was null at " + reader.path
                        )
                }
                1 -> {
                    postalCode = stringAdapter.fromJson(reader)
                        ?: throw JsonDataException(
                            "Non-null value 'postalCode' was null at " + reader.path
                        )
                }
                // No null check: {"latitude":null} and an absent latitude both give null.
                2 -> latitude = nullableDoubleAdapter.fromJson(reader)
                3 -> longitude = nullableDoubleAdapter.fromJson(reader)
                4 -> {
                    timestamp = longAdapter.fromJson(reader)
                        ?: throw JsonDataException(
                            "Non-null value 'timestamp' was null at " + reader.path
                        )
                }
                -1 -> {
                    // Any unknown key (-1) is skipped along with its entire value, so extra fields
                    // do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // For example, {"address":"a","postalCode":"b"} parses up to here and then throws
        // "Required property 'timestamp' missing".
        reader.endObject()

        // Check for missing constructor parameters
        return VoteRequest(
            address
                ?: throw JsonDataException("Required property 'address' missing at " + reader.path),
            postalCode
                ?: throw JsonDataException("Required property 'postalCode' missing at " + reader.path),
            latitude,
            longitude,
            timestamp
                ?: throw JsonDataException("Required property 'timestamp' missing at " + reader.path)
        )
    }

    /**
     * A null VoteRequest throws NullPointerException rather than writing JSON null; wrapping the
     * adapter with nullSafe() is needed for nullable output.
     */
    override fun toJson(writer: JsonWriter, value: VoteRequest?) {
        value?.let {
            writer.beginObject()
            writer.name("address")
            stringAdapter.toJson(writer, value.address)
            writer.name("postalCode")
            stringAdapter.toJson(writer, value.postalCode)
            writer.name("latitude")
            nullableDoubleAdapter.toJson(writer, value.latitude)
            writer.name("longitude")
            nullableDoubleAdapter.toJson(writer, value.longitude)
            writer.name("timestamp")
            longAdapter.toJson(writer, value.timestamp)
            writer.endObject()
        } ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
}
