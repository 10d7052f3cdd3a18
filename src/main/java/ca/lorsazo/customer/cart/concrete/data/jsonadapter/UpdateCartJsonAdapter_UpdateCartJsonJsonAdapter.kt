/*
 * Reads and writes UpdateCartJson as a flat JSON object with eight fields. fromJson matches each
 * name against the options table by index and collects values in local variables. After endObject
 * it builds the object, checking that the two required fields, type and lineItems, arrived
 * non-null. toJson writes all eight names in a fixed order; whether null fields appear in the
 * output depends on the writer's serializeNulls setting. The value adapters are looked up from
 * Moshi once at construction and shared by both directions.
 */
package ca.lorsazo.customer.cart.concrete.data.jsonadapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for JsonClass [UpdateCartJsonAdapter.UpdateCartJson].
 */
internal class UpdateCartJsonAdapter_UpdateCartJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<UpdateCartJsonAdapter.UpdateCartJson>() {

    /**
     * The position of each name here is the index that selectName returns, and the when branches
     * in fromJson rely on that order. Inserting a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("customerId",
            "type", "accuracy", "latitude", "longitude", "requestedTime",
            "lineItems", "referralCode")

    /**
     * Shared by customerId, accuracy and referralCode; a JSON null comes back as Kotlin null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "customerId")

    /**
     * Same String type but held as non-nullable; used only for type, whose null check happens in
     * fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "type")

    /**
     * javaObjectType requests the boxed Double adapter so that JSON null can be read as null.
     * latitude and longitude share it.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "latitude")

    /**
     * The boxed Long adapter is used for the same reason, so that a null requestedTime is allowed.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "requestedTime")

    private val listOfCartItemJsonAdapter: JsonAdapter<List<CartItemJsonAdapter.CartItemJson>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, CartItemJsonAdapter.CartItemJson::class.java),
            emptySet(), "lineItems")

    override fun toString(): String = buildString(58) {
            append("GeneratedJsonAdapter(").append("UpdateCartJsonAdapter.UpdateCartJson").append(')')
        }

    /**
     * Every local starts null, so for the optional fields an absent key and an explicit null end
     * up the same.
     */
    override fun fromJson(reader: JsonReader): UpdateCartJsonAdapter.UpdateCartJson {
        var customerId: String? = null
        var type: String? = null
        var accuracy: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var requestedTime: Long? = null
        var lineItems: List<CartItemJsonAdapter.CartItemJson>? = null
        var referralCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> customerId = nullableStringAdapter.fromJson(reader)
                // If type is present but null, this line throws unexpectedNull; if it is absent,
                // missingProperty is thrown after the loop.
                1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                2 -> accuracy = nullableStringAdapter.fromJson(reader)
                3 -> latitude = nullableDoubleAdapter.fromJson(reader)
                4 -> longitude = nullableDoubleAdapter.fromJson(reader)
                5 -> requestedTime = nullableLongAdapter.fromJson(reader)
                // Same rule as type. An empty array [] is accepted and gives an empty list.
                6 -> lineItems = listOfCartItemJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lineItems", "lineItems", reader)
                7 -> referralCode = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown names and their values, nested ones included, are consumed so that
                    // parsing continues with the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"type":"t","lineItems":[]} yields an object whose other six fields are
        // null. Dropping either key throws missingProperty here.
        return UpdateCartJsonAdapter.UpdateCartJson(
            customerId = customerId,
            type = type ?: throw Util.missingProperty("type", "type", reader),
            accuracy = accuracy,
            latitude = latitude,
            longitude = longitude,
            requestedTime = requestedTime,
            lineItems = lineItems ?: throw Util.missingProperty("lineItems", "lineItems", reader),
            referralCode = referralCode
        )
    }

    override fun toJson(writer: JsonWriter, value_: UpdateCartJsonAdapter.UpdateCartJson?) {
        // Null is refused; a nullable value must go through nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names are written in the same order as the options table, and each nullable field goes
        // through its nullable adapter.
        writer.beginObject()
        writer.name("customerId")
        nullableStringAdapter.toJson(writer, value_.customerId)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("accuracy")
        nullableStringAdapter.toJson(writer, value_.accuracy)
        writer.name("latitude")
        nullableDoubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        nullableDoubleAdapter.toJson(writer, value_.longitude)
        writer.name("requestedTime")
        nullableLongAdapter.toJson(writer, value_.requestedTime)
        writer.name("lineItems")
        listOfCartItemJsonAdapter.toJson(writer, value_.lineItems)
        writer.name("referralCode")
        nullableStringAdapter.toJson(writer, value_.referralCode)
        writer.endObject()
    }
}
