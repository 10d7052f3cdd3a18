/*
 * Streams AddressesJson to and from JSON, using a string-list adapter taken from the Moshi
 * instance at construction. Reading fails when addresses is absent or null, and writing fails on a
 * null value.
 */
package ca.lorsazo.customer.features.address.model

import ca.lorsazo.customer.features.address.model.AddressEntryJsonAdapter.AddressesJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types.newParameterizedType
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class AddressEntryJsonAdapter_AddressesJsonJsonAdapter(
    moshi: Moshi
): JsonAdapter<AddressesJson>() {
    /**
     * selectName returns the index in this list, so 0 means addresses and -1 means any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("addresses")

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(newParameterizedType(MutableList::class.java, String::class.java),
            emptySet(), "addresses")

    override fun fromJson(reader: JsonReader): AddressesJson {
        var addresses: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null throws here, while an absent key is caught after the loop;
                    // a repeated key overwrites the earlier list.
                    addresses = listOfStringAdapter.fromJson(reader) ?: throw unexpectedNull("addresses",
                            "addresses", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name keeps the reader on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Throws when no addresses key was read, so an empty object {} fails instead of giving an
        // empty list.
        return AddressesJson(
                addresses = addresses ?: throw missingProperty("addresses", "addresses", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AddressesJson?) {
        // Null is rejected here, so a caller that needs to write null must wrap this adapter with
        // nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("addresses")
        listOfStringAdapter.toJson(writer, value.addresses)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AddressEntryJsonAdapter.AddressesJson)"
}
