/*
 * Reads and writes the AddressesJson wrapper by matching its single "addresses" key. Reading
 * collects the list through a String-list adapter and skips any other key. It fails if the key is
 * missing or null. Writing always emits the one key.
 */
package ca.lorsazo.customer.address.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

@Suppress("ClassName")
/** GENERATED */
class AddressEntryJsonAdapter_AddressesJsonJsonAdapter(moshi: Moshi) :
        JsonAdapter<AddressEntryJsonAdapter.AddressesJson>() {
    /**
     * selectName returns index 0 for the addresses key and -1 for any unknown name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("addresses")
    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(
                    Types.newParameterizedType(
                            List::class.java,
                            String::class.java,
                    ),
                    emptySet(),
                    "addresses"
            )

    override fun toString(): String = buildString(59) {
        append("GeneratedJsonAdapter(").append("AddressEntryJsonAdapter.AddressesJson").append(')'
        )
    }

    override fun fromJson(reader: JsonReader): AddressEntryJsonAdapter.AddressesJson {
        var addresses: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws instead of storing null. A repeated key keeps the last
                // value read.
                0 -> addresses = listOfStringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("addresses", "addresses", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reaching this point without the key, for example from {}, throws a missing-property
        // error.
        return AddressEntryJsonAdapter.AddressesJson(
                addresses ?: throw Util.missingProperty("addresses", "addresses", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AddressEntryJsonAdapter.AddressesJson?) {
        if (value_ == null) {
            // Only non-null wrappers are written, so callers needing null must wrap the adapter
            // with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("addresses")
        listOfStringAdapter.toJson(writer, value_.addresses)
        writer.endObject()
    }
}
