/*
 * Converts ValidateCart to and from a JSON object with the keys latitude, longitude, orderType and
 * requestedTime. fromJson reads keys in any order into nullable locals and builds the object only
 * after the whole JSON object is consumed. A required field can therefore fail in two places:
 * while reading, if its value is an explicit JSON null, or after the loop, if its key never
 * appeared. toJson writes the four keys in a fixed order through the same field adapters.
 */
package ca.lorsazo.customer.model.out

import ca.lorsazo.customer.model.OrderType

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * [ValidateCartJsonAdapter] defines how the [Moshi] library has to
 * serialize and deserialize the [ValidateCart] type.
 */
@Suppress("unused")
class ValidateCartJsonAdapter(moshi: Moshi) : JsonAdapter<ValidateCart>() {
    /**
     * The position of each name is the case number that selectName returns in fromJson, so
     * reordering these strings would send values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "latitude",
        "longitude",
        "orderType",
        "requestedTime"
    )
    /**
     * One primitive-double adapter is shared by latitude and longitude.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(
            Double::class.javaPrimitiveType!!, emptySet(),
            "latitude"
    )
    private val orderTypeAdapter: JsonAdapter<OrderType> =
        moshi.adapter<OrderType>(OrderType::class.java, emptySet(), "orderType")
    /**
     * The boxed Long type lets this adapter produce null, which becomes an absent requestedTime.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(
            Long::class.javaObjectType,
            emptySet(),
            "requestedTime"
        )

    override fun toString(): String = "GeneratedJsonAdapter(ValidateCart)"

    override fun fromJson(reader: JsonReader): ValidateCart {
        reader.beginObject()
        // Each local starts as null, so after the loop null means the key was missing or, for
        // requestedTime only, explicitly null.
        var latitude: Double? = null
        var longitude: Double? = null
        var orderType: OrderType? = null
        var requestedTime: Long? = null

        while (reader.hasNext()) {
            // A duplicate key simply overwrites the value read earlier.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit {"latitude":null} fails here with a "Non-null value" error
                    // rather than the "missing" error raised after the loop.
                    latitude = doubleAdapter.fromJson(reader)
                        ?: throw JsonDataException(
                            "Non-null value 'latitude' was null at " + reader.path
                        )
                }
                1 -> {
                    longitude = doubleAdapter.fromJson(reader)
                        ?: throw JsonDataException(
                            "Non-null value 'longitude' was null at " + reader.path
                        )
                }
                2 -> {
                    orderType = orderTypeAdapter.fromJson(reader)
                        ?: throw JsonDataException(
                            "Non-null value 'orderType' was null at " + reader.path
                        )
                }
                // No null check: both {"requestedTime":null} and an absent key give requestedTime
                // = null.
                3 -> requestedTime = nullableLongAdapter.fromJson(reader)
                -1 -> {
                    // Any unknown key (-1) is skipped together with its whole value, nested
                    // objects included, so extra fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // For example, {"latitude":1.0,"orderType":...} reads fine but then throws "Required
        // property 'longitude' missing".
        reader.endObject()

        // Check for missing constructor parameters
        return ValidateCart(
            latitude
                ?: throw JsonDataException("Required property 'latitude' missing at " + reader.path),
            longitude
                ?: throw JsonDataException("Required property 'longitude' missing at " + reader.path),
            orderType
                ?: throw JsonDataException("Required property 'orderType' missing at " + reader.path),
            requestedTime
        )
    }

    /**
     * A null ValidateCart is rejected with NullPointerException instead of being written as JSON
     * null; wrapping the adapter with nullSafe() is needed for that.
     */
    override fun toJson(writer: JsonWriter, value: ValidateCart?) {
        value?.let {
            writer.beginObject()
            writer.name("latitude")
            doubleAdapter.toJson(writer, value.latitude)
            writer.name("longitude")
            doubleAdapter.toJson(writer, value.longitude)
            writer.name("orderType")
            orderTypeAdapter.toJson(writer, value.orderType)
            writer.name("requestedTime")
            nullableLongAdapter.toJson(writer, value.requestedTime)
            writer.endObject()
        } ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
}
