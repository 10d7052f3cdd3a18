/*
 * Converts OrderRestaurantJson to and from a JSON object with five string fields, using Moshi.
 * fromJson matches each key by its index in options and collects the values in locals. Only after
 * the object closes does it check that every field was present, then it builds the value. toJson
 * writes all five fields in a fixed order through the same string adapter.
 */
package ca.lorsazo.customer.model

import ca.lorsazo.customer.model.OrderRestaurantJsonAdapter.OrderRestaurantJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OrderRestaurantJsonAdapter_OrderRestaurantJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderRestaurantJson>() {

    /**
     * Index order here must match the when branches in fromJson, from 0 for restaurantId through 4
     * for currency.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "restaurantId",
            "restaurantName",
            "timezone",
            "country",
            "currency"
    )

    /**
     * This single String adapter is shared by all five fields, even though it was requested with
     * the restaurantId name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java,
            emptySet(),
            "restaurantId"
    )

    override fun fromJson(reader: JsonReader): OrderRestaurantJson {
        reader.beginObject()
        var restaurantId: String? = null
        var restaurantName: String? = null
        var timezone: String? = null
        var country: String? = null
        var currency: String? = null

        while (reader.hasNext()) {
            // selectName returns -1 for keys not in options; if a key repeats, the later value
            // overwrites the earlier one.
            when (reader.selectName(options)) {
                // An explicit JSON null fails here at once, rather than leaving the local null to
                // be reported later as missing.
                0 -> restaurantId = stringAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'restaurantId' was null at ${reader.path}")

                1 -> restaurantName = stringAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'restaurantName' was null at ${reader.path}")

                2 -> timezone = stringAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'timezone' was null at ${reader.path}")

                3 -> country = stringAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'country' was null at ${reader.path}")

                4 -> currency = stringAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'currency' was null at ${reader.path}")

                -1 -> {
                    // The name is skipped before its value, so extra keys in the input are
                    // discarded without failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Presence is checked only after endObject, so keys may arrive in any order; if both
        // timezone and currency are absent, only timezone is reported.
        if (restaurantId == null)
            throw JsonDataException("Required property 'restaurantId' missing at ${reader.path}")

        if (restaurantName == null)
            throw JsonDataException("Required property 'restaurantName' missing at ${reader.path}")

        if (timezone == null)
            throw JsonDataException("Required property 'timezone' missing at ${reader.path}")

        if (country == null)
            throw JsonDataException("Required property 'country' missing at ${reader.path}")

        if (currency == null)
            throw JsonDataException("Required property 'currency' missing at ${reader.path}")


        return OrderRestaurantJson(restaurantId, restaurantName, timezone, country, currency)
    }

    override fun toJson(writer: JsonWriter, value: OrderRestaurantJson?) {
        // Nullable values need the nullSafe wrapper, because this adapter rejects null itself.
        if (value == null)
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )

        writer.beginObject()
        writer.name("restaurantId")
        stringAdapter.toJson(writer, value.restaurantId)

        writer.name("restaurantName")
        stringAdapter.toJson(writer, value.restaurantName)

        writer.name("timezone")
        stringAdapter.toJson(writer, value.timezone)

        writer.name("country")
        stringAdapter.toJson(writer, value.country)

        writer.name("currency")
        stringAdapter.toJson(writer, value.currency)

        writer.endObject()
    }

    override fun toString(): String =
            "GeneratedJsonAdapter(" + "OrderRestaurantJsonAdapter.OrderRestaurantJson" + ")"
}
