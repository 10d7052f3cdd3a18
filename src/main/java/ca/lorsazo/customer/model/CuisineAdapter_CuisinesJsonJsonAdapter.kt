/*
 * Reads and writes CuisineAdapter.CuisinesJson, an object whose single key "cuisines" holds an
 * array of CuisineJson. Each element is handled by the adapter Moshi resolves for CuisineJson.
 * Unknown keys are skipped. A missing or null "cuisines" value throws JsonDataException. Writing
 * emits a one-key object and rejects a null value.
 */
package ca.lorsazo.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CuisineAdapter_CuisinesJsonJsonAdapter(moshi: Moshi) : JsonAdapter<CuisineAdapter.CuisinesJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("cuisines")

    /**
     * Because element parsing is delegated, a single invalid cuisine element makes this whole call
     * fail.
     */
    private val listOfCuisineJsonAdapter: JsonAdapter<List<CuisineAdapter.CuisineJson>> = moshi.adapter(Types.newParameterizedType(List::class.java, CuisineAdapter.CuisineJson::class.java), kotlin.collections.emptySet(), "cuisines")

    override fun fromJson(reader: JsonReader): CuisineAdapter.CuisinesJson {
        var cuisines: List<CuisineAdapter.CuisineJson>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An empty array is accepted and yields an empty list; only a JSON null is
                    // rejected.
                    cuisines = listOfCuisineJsonAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'cuisines' was null at ${reader.getPath()}")
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The required check runs after endObject; if "cuisines" repeats, only the last array is
        // kept.
        return CuisineAdapter.CuisinesJson(cuisines ?: throw JsonDataException("Required property 'cuisines' missing at ${reader.getPath()}"))
    }

    override fun toJson(writer: JsonWriter, value: CuisineAdapter.CuisinesJson?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cuisines")
        listOfCuisineJsonAdapter.toJson(writer, value.cuisines)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("CuisineAdapter.CuisinesJson").append(')')
    }
}
