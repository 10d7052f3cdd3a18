/*
 * Streams AddressJson to and from JSON with Moshi's reader and writer. The options list gives each
 * key an index, and the branches in fromJson depend on that order. Three shared adapters handle
 * required strings, nullable strings and nullable doubles. Reading collects each field into a
 * nullable local, then builds AddressJson, throwing for required fields that were null or absent.
 * Writing emits all nine names in a fixed order.
 */
package ca.lorsazo.customer.features.address.model

import ca.lorsazo.customer.features.address.model.AddressJsonAdapter.AddressJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class AddressJsonAdapter_AddressJsonJsonAdapter(
    moshi: Moshi
): JsonAdapter<AddressJson>() {
    /**
     * Index 0 is id through 8 for specialInstructions, matching the when branches; reordering this
     * list without the branches would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "address",
        "address1",
        "city",
        "province",
        "postalCode",
        "latitude",
        "longitude",
        "specialInstructions"
    )

    /**
     * The required string fields share this adapter and add their own null check in each branch.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "address")
    /**
     * javaObjectType requests the boxed Double, so JSON null can be read and written.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "latitude")

    override fun fromJson(reader: JsonReader): AddressJson {
        // Locals start null so that, after the loop, null means the key never appeared; for
        // optional fields, absence and explicit null both end as null.
        var id: String? = null
        var address: String? = null
        var address1: String? = null
        var city: String? = null
        var province: String? = null
        var postalCode: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var specialInstructions: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Required fields reject an explicit null at once; a duplicate key simply
                    // replaces the earlier value.
                    id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                }
                1 -> {
                    address = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    address1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address1",
                            "address1", reader)
                }
                3 -> {
                    city = stringAdapter.fromJson(reader) ?: throw unexpectedNull("city", "city",
                            reader)
                }
                4 -> {
                    province = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("province", "province", reader)
                }
                5 -> {
                    postalCode = stringAdapter.fromJson(reader) ?: throw unexpectedNull("postalCode",
                            "postalCode", reader)
                }
                6 -> {
                    latitude = nullableDoubleAdapter.fromJson(reader)
                }
                7 -> {
                    longitude = nullableDoubleAdapter.fromJson(reader)
                }
                8 -> {
                    specialInstructions = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys and their values are skipped, so extra fields do not fail
                    // parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing required keys throw here, after endObject; for example, an object lacking
        // postalCode fails even when every other field is set.
        return AddressJson(
            id = id ?: throw missingProperty("id", "id", reader),
            address = address,
            address1 = address1 ?: throw missingProperty("address1", "address1", reader),
            city = city ?: throw missingProperty("city", "city", reader),
            province = province ?: throw missingProperty("province", "province", reader),
            postalCode = postalCode ?: throw missingProperty("postalCode", "postalCode", reader),
            latitude = latitude,
            longitude = longitude,
            specialInstructions = specialInstructions
        )
    }

    override fun toJson(writer: JsonWriter, value: AddressJson?) {
        // Null is rejected, so a caller that needs to write null must wrap this adapter with
        // nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("address")
        // Null optional values go through the nullable adapters and are not left out here.
        nullableStringAdapter.toJson(writer, value.address)
        writer.name("address1")
        stringAdapter.toJson(writer, value.address1)
        writer.name("city")
        stringAdapter.toJson(writer, value.city)
        writer.name("province")
        stringAdapter.toJson(writer, value.province)
        writer.name("postalCode")
        stringAdapter.toJson(writer, value.postalCode)
        writer.name("latitude")
        nullableDoubleAdapter.toJson(writer, value.latitude)
        writer.name("longitude")
        nullableDoubleAdapter.toJson(writer, value.longitude)
        writer.name("specialInstructions")
        nullableStringAdapter.toJson(writer, value.specialInstructions)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AddressJsonAdapter.AddressJson)"
}
