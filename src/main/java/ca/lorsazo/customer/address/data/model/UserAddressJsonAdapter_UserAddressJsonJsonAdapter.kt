/*
 * Converts JSON objects to and from UserAddressJsonAdapter.UserAddressJson values with Moshi.
 * fromJson reads the object's fields in any order, maps each name to an index through the options
 * table, and hands each value to one of three shared adapters. After the object ends, it checks
 * that every required field was present and then builds the value. toJson writes all eleven keys
 * in one fixed order. The only field allowed to be null is address.
 */
package ca.lorsazo.customer.address.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserAddressJsonAdapter_UserAddressJsonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserAddressJsonAdapter.UserAddressJson>() {
    /**
     * selectName returns a position in this list, so the branch numbers in fromJson must follow
     * this order exactly. For example, "address" is index 6 and "useLatLongAddress" is index 10.
     * Reordering or inserting names without renumbering the branches would send values into the
     * wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "address1", "city", "province", "postalCode", "specialInstructions", "address",
        "latitude", "longitude", "accuracy", "useLatLongAddress")

    /**
     * This adapter serves every required string field, not just id. The trailing name is only the
     * field name Moshi reports if the adapter lookup fails.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    /**
     * This has the same String type as stringAdapter but is typed nullable. It is used only for
     * address, which may be JSON null or absent.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "address")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "useLatLongAddress")

    /**
     * This is only a diagnostic label. The 60 is the initial capacity of the builder.
     */
    override fun toString(): String = buildString(60) {
        append("GeneratedJsonAdapter(").append("UserAddressJsonAdapter.UserAddressJson").append(')')
    }

    /**
     * Each local starts as null, which means the field has not been seen yet. If a key appears
     * twice, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): UserAddressJsonAdapter.UserAddressJson {
        var id: String? = null
        var address1: String? = null
        var city: String? = null
        var province: String? = null
        var postalCode: String? = null
        var specialInstructions: String? = null
        var address: String? = null
        var latitude: String? = null
        var longitude: String? = null
        var accuracy: String? = null
        var useLatLongAddress: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // A result of -1 means the name is not in options. The name and its value are
                    // both skipped so the reader stays aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = this.stringAdapter.fromJson(reader)
                    // An explicit JSON null, as in {"id": null}, fails here right away with
                    // unexpectedNull. This is separate from the missingProperty check that runs
                    // after the loop.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    address1 = this.stringAdapter.fromJson(reader)
                    if (address1 == null) {
                        throw Util.unexpectedNull("address1", "address1", reader)
                    }
                }
                2 -> {
                    city = this.stringAdapter.fromJson(reader)
                    if (city == null) {
                        throw Util.unexpectedNull("city", "city", reader)
                    }
                }
                3 -> {
                    province = this.stringAdapter.fromJson(reader)
                    if (province == null) {
                        throw Util.unexpectedNull("province", "province", reader)
                    }
                }
                4 -> {
                    postalCode = this.stringAdapter.fromJson(reader)
                    if (postalCode == null) {
                        throw Util.unexpectedNull("postalCode", "postalCode", reader)
                    }
                }
                5 -> {
                    specialInstructions = this.stringAdapter.fromJson(reader)
                    if (specialInstructions == null) {
                        throw Util.unexpectedNull("specialInstructions", "specialInstructions", reader)
                    }
                }
                6 -> {
                    // There is no null check and no check after the loop, so a missing or null
                    // address simply stays null.
                    address = this.nullableStringAdapter.fromJson(reader)
                }
                7 -> {
                    latitude = this.stringAdapter.fromJson(reader)
                    if (latitude == null) {
                        throw Util.unexpectedNull("latitude", "latitude", reader)
                    }
                }
                8 -> {
                    longitude = this.stringAdapter.fromJson(reader)
                    if (longitude == null) {
                        throw Util.unexpectedNull("longitude", "longitude", reader)
                    }
                }
                9 -> {
                    accuracy = this.stringAdapter.fromJson(reader)
                    if (accuracy == null) {
                        throw Util.unexpectedNull("accuracy", "accuracy", reader)
                    }
                }
                10 -> {
                    useLatLongAddress = this.booleanAdapter.fromJson(reader)
                    if (useLatLongAddress == null) {
                        throw Util.unexpectedNull("useLatLongAddress", "useLatLongAddress", reader)
                    }
                }
            }
        }
        // The required-field checks run only after the whole object has been consumed.
        reader.endObject()
        // Absent fields are reported in this fixed order. If both city and latitude are missing,
        // the error names city.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (address1 == null) {
            throw Util.missingProperty("address1", "address1", reader)
        }
        if (city == null) {
            throw Util.missingProperty("city", "city", reader)
        }
        if (province == null) {
            throw Util.missingProperty("province", "province", reader)
        }
        if (postalCode == null) {
            throw Util.missingProperty("postalCode", "postalCode", reader)
        }
        if (specialInstructions == null) {
            throw Util.missingProperty("specialInstructions", "specialInstructions", reader)
        }
        if (latitude == null) {
            throw Util.missingProperty("latitude", "latitude", reader)
        }
        if (longitude == null) {
            throw Util.missingProperty("longitude", "longitude", reader)
        }
        if (accuracy == null) {
            throw Util.missingProperty("accuracy", "accuracy", reader)
        }
        if (useLatLongAddress == null) {
            throw Util.missingProperty("useLatLongAddress", "useLatLongAddress", reader)
        }
        // Every required local has passed its null check, so each one is smart-cast to its
        // non-null type here.
        return UserAddressJsonAdapter.UserAddressJson(
            id = id,
            address1 = address1,
            city = city,
            province = province,
            postalCode = postalCode,
            specialInstructions = specialInstructions,
            address = address,
            latitude = latitude,
            longitude = longitude,
            accuracy = accuracy,
            useLatLongAddress = useLatLongAddress
        )
    }

    /**
     * A null value is rejected instead of being written as JSON null. Callers with nullable values
     * need the nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: UserAddressJsonAdapter.UserAddressJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, whatever order the input had.
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value_.id)
        writer.name("address1")
        this.stringAdapter.toJson(writer, value_.address1)
        writer.name("city")
        this.stringAdapter.toJson(writer, value_.city)
        writer.name("province")
        this.stringAdapter.toJson(writer, value_.province)
        writer.name("postalCode")
        this.stringAdapter.toJson(writer, value_.postalCode)
        writer.name("specialInstructions")
        this.stringAdapter.toJson(writer, value_.specialInstructions)
        writer.name("address")
        this.nullableStringAdapter.toJson(writer, value_.address)
        writer.name("latitude")
        this.stringAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        this.stringAdapter.toJson(writer, value_.longitude)
        writer.name("accuracy")
        this.stringAdapter.toJson(writer, value_.accuracy)
        writer.name("useLatLongAddress")
        this.booleanAdapter.toJson(writer, value_.useLatLongAddress)
        writer.endObject()
    }
}
