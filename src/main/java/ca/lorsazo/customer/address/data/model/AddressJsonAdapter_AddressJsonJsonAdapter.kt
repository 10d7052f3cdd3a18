/*
 * Moshi adapter for AddressJson that reads by matching each key against a fixed option list and
 * writes all nine keys in declaration order. Reading starts every field as null and fills it as
 * keys arrive in any order, skipping unknown keys. The object is built only after endObject. id,
 * address1, city, province and postalCode throw on an explicit null and on absence. The other four
 * fields accept both and stay null.
 */
package ca.lorsazo.customer.address.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("ClassName")
/** GENERATED */
class AddressJsonAdapter_AddressJsonJsonAdapter(moshi: Moshi) :
        JsonAdapter<AddressJsonAdapter.AddressJson>() {
    /**
     * selectName returns a key's position in this list, so the when branches 0 to 8 must keep this
     * exact order. Reordering or renaming here routes values to the wrong field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "address",
            "address1", "city", "province", "postalCode", "latitude", "longitude",
            "specialInstructions")
    /**
     * Serves all five required String fields, even though it is looked up with the name id.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java,
            emptySet(),
            "id"
    )
    /**
     * Serves address and specialInstructions; a JSON null comes back as null without error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
            String::class.java,
            emptySet(),
            "address"
    )
    /**
     * javaObjectType asks for the boxed Double, so a JSON null can be returned for latitude and
     * longitude.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
            Double::class.javaObjectType,
            emptySet(),
            "latitude"
    )

    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("AddressJsonAdapter.AddressJson").append(')')
    }

    override fun fromJson(reader: JsonReader): AddressJsonAdapter.AddressJson {
        // Nullable locals let the code tell an absent key from a present one until the final
        // constructor call.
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
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                // There is no null check here, so an explicit null and a missing key both leave
                // address null.
                1 -> address = nullableStringAdapter.fromJson(reader)
                2 -> address1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "address1", "address1", reader)
                3 -> city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city",
                        "city", reader)
                4 -> province = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "province", "province", reader)
                5 -> postalCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "postalCode", "postalCode", reader)
                6 -> latitude = nullableDoubleAdapter.fromJson(reader)
                7 -> longitude = nullableDoubleAdapter.fromJson(reader)
                8 -> specialInstructions = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, a body without postalCode passes the loop but throws a missing-property
        // error here, while a null latitude passes through unchanged.
        return AddressJsonAdapter.AddressJson(
            id ?: throw Util.missingProperty("id", "id", reader),
                address,
            address1 ?: throw Util.missingProperty("address1", "address1", reader),
            city ?: throw Util.missingProperty("city", "city", reader),
            province ?: throw Util.missingProperty("province", "province", reader),
            postalCode ?: throw Util.missingProperty("postalCode", "postalCode", reader),
                latitude,
                longitude,
                specialInstructions
        )
    }

    override fun toJson(writer: JsonWriter, value_: AddressJsonAdapter.AddressJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is named in the declared order; how a null optional value appears depends on
        // the writer's null setting.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("address")
        nullableStringAdapter.toJson(writer, value_.address)
        writer.name("address1")
        stringAdapter.toJson(writer, value_.address1)
        writer.name("city")
        stringAdapter.toJson(writer, value_.city)
        writer.name("province")
        stringAdapter.toJson(writer, value_.province)
        writer.name("postalCode")
        stringAdapter.toJson(writer, value_.postalCode)
        writer.name("latitude")
        nullableDoubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        nullableDoubleAdapter.toJson(writer, value_.longitude)
        writer.name("specialInstructions")
        nullableStringAdapter.toJson(writer, value_.specialInstructions)
        writer.endObject()
    }
}
