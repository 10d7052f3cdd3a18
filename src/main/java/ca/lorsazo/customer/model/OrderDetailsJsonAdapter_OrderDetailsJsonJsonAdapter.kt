/*
 * Converts between JSON objects and OrderDetailsJsonAdapter.OrderDetailsJson values with Moshi,
 * reading eleven named keys and writing the same keys back. fromJson walks the object's keys once
 * and matches each against the options table. It routes each value to one of three delegate
 * adapters that the Moshi instance supplies at construction, and builds the result only after the
 * object is closed. toJson writes every property in a fixed order through the same delegates. When
 * reading, every property except specialInstructions must be present and non-null, otherwise
 * JsonDataException reports the key and the reader path.
 */
package ca.lorsazo.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OrderDetailsJsonAdapter_OrderDetailsJsonJsonAdapter(moshi: Moshi) : JsonAdapter<OrderDetailsJsonAdapter.OrderDetailsJson>() {
    /**
     * The position of each name here is the index selectName returns, so cases 0 to 10 in fromJson
     * depend on this order; inserting a name before latitude, for example, would make latitude
     * arrive as 8 and be stored as longitude.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("customerId", "name",
            "phoneNumber", "email", "streetAddress1", "city", "province", "latitude", "longitude",
            "specialInstructions", "accuracy")

    /**
     * Shared by all eight non-null string properties, not only customerId.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "customerId")

    /**
     * Shared by latitude and longitude.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
            "latitude")

    /**
     * Used only for specialInstructions, the one property that may be null both in the JSON and in
     * the built value.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "specialInstructions")

    override fun toString(): String = "GeneratedJsonAdapter(OrderDetailsJsonAdapter.OrderDetailsJson)"

    override fun fromJson(reader: JsonReader): OrderDetailsJsonAdapter.OrderDetailsJson {
        reader.beginObject()
        // Each slot stays null until its key is read, so a null after the loop means the key never
        // appeared, which is checked when the result is built; a key that appears twice keeps its
        // last value.
        var customerIdXX: String? = null
        var nameXX: String? = null
        var phoneNumberXX: String? = null
        var emailXX: String? = null
        var streetAddress1XX: String? = null
        var cityXX: String? = null
        var provinceXX: String? = null
        var latitudeXX: Double? = null
        var longitudeXX: Double? = null
        var specialInstructionsXX: String? = null
        var accuracyXX: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A present but null value fails here at once: "customerId": null throws
                    // before the rest of the object is read, while an absent customerId fails only
                    // after endObject.
                    customerIdXX = stringAdapter.fromJson(reader)
                            ?: throw JsonDataException("Non-null value 'customerId' was null at ${reader.path}")
                }
                1 -> {
                    nameXX = stringAdapter.fromJson(reader)
                            ?: throw JsonDataException("Non-null value 'name' was null at ${reader.path}")
                }
                2 -> {
                    phoneNumberXX = stringAdapter.fromJson(reader)
                            ?: throw JsonDataException("Non-null value 'phoneNumber' was null at ${reader.path}")
                }
                3 -> {
                    emailXX = stringAdapter.fromJson(reader)
                            ?: throw JsonDataException("Non-null value 'email' was null at ${reader.path}")
                }
                4 -> {
                    streetAddress1XX = stringAdapter.fromJson(reader)
                            ?: throw JsonDataException("Non-null value 'streetAddress1' was null at ${reader.path}")
                }
                5 -> {
                    cityXX = stringAdapter.fromJson(reader)
                            ?: throw JsonDataException("Non-null value 'city' was null at ${reader.path}")
                }
                6 -> {
                    provinceXX = stringAdapter.fromJson(reader)
                            ?: throw JsonDataException("Non-null value 'province' was null at ${reader.path}")
                }
                7 -> {
                    latitudeXX = doubleAdapter.fromJson(reader)
                            ?: throw JsonDataException("Non-null value 'latitude' was null at ${reader.path}")
                }
                8 -> {
                    longitudeXX = doubleAdapter.fromJson(reader)
                            ?: throw JsonDataException("Non-null value 'longitude' was null at ${reader.path}")
                }
                9 -> {
                    // No null check here, so an explicit null and an absent key both leave
                    // specialInstructions null.
                    specialInstructionsXX = nullableStringAdapter.fromJson(reader)
                }
                10 -> {
                    accuracyXX = stringAdapter.fromJson(reader)
                            ?: throw JsonDataException("Non-null value 'accuracy' was null at ${reader.path}")
                }
            }
        }
        reader.endObject()
        // Missing keys are reported in argument order, so with both name and city absent the error
        // names name.
        return OrderDetailsJsonAdapter.OrderDetailsJson(
                customerId = customerIdXX ?: throw JsonDataException("Required property 'customerId' missing at ${reader.path}"),
                name = nameXX ?: throw JsonDataException("Required property 'name' missing at ${reader.path}"),
                phoneNumber = phoneNumberXX ?: throw JsonDataException("Required property 'phoneNumber' missing at ${reader.path}"),
                email = emailXX ?: throw JsonDataException("Required property 'email' missing at ${reader.path}"),
                streetAddress1 = streetAddress1XX ?: throw JsonDataException("Required property 'streetAddress1' missing at ${reader.path}"),
                city = cityXX ?: throw JsonDataException("Required property 'city' missing at ${reader.path}"),
                province = provinceXX ?: throw JsonDataException("Required property 'province' missing at ${reader.path}"),
                latitude = latitudeXX ?: throw JsonDataException("Required property 'latitude' missing at ${reader.path}"),
                longitude = longitudeXX ?: throw JsonDataException("Required property 'longitude' missing at ${reader.path}"),
                specialInstructions = specialInstructionsXX,
                accuracy = accuracyXX ?: throw JsonDataException("Required property 'accuracy' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: OrderDetailsJsonAdapter.OrderDetailsJson?) {
        // A null value is rejected rather than written as JSON null; callers that need null output
        // must wrap this adapter, as the message says.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written on each call and in this order, though fromJson accepts keys in any
        // order.
        writer.beginObject()
        writer.name("customerId")
        stringAdapter.toJson(writer, value.customerId)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("phoneNumber")
        stringAdapter.toJson(writer, value.phoneNumber)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("streetAddress1")
        stringAdapter.toJson(writer, value.streetAddress1)
        writer.name("city")
        stringAdapter.toJson(writer, value.city)
        writer.name("province")
        stringAdapter.toJson(writer, value.province)
        writer.name("latitude")
        doubleAdapter.toJson(writer, value.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value.longitude)
        writer.name("specialInstructions")
        nullableStringAdapter.toJson(writer, value.specialInstructions)
        writer.name("accuracy")
        stringAdapter.toJson(writer, value.accuracy)
        writer.endObject()
    }
}
