/*
 * Reads and writes JobJson as a JSON object with six required, non-null properties, handing each
 * value to the Moshi adapter for its type. fromJson accepts the names in any order and collects
 * them into nullable locals. It skips unknown names and then throws JsonDataException if any
 * property never appeared. An explicit JSON null throws at once. toJson writes all six names in a
 * fixed order and refuses a null JobJson.
 */
package ca.lorsazo.customer.model

import ca.lorsazo.customer.model.JobJsonAdapter.JobJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class JobJsonAdapter_JobJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JobJson>() {
    /**
     * selectName returns a name's index in this list, so the order here must match the when
     * branches 0 to 5 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("orderNumber", "jobType",
        "status", "updatedTime", "address", "isWaiting")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "orderNumber")

    /**
     * Serves both jobType and status; the trailing name is only the property label passed to
     * moshi.adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "jobType")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "updatedTime")

    private val locationAdapter: JsonAdapter<Location> = moshi.adapter(Location::class.java,
        emptySet(), "address")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "isWaiting")

    override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("JobJsonAdapter.JobJson").append(')')
        }

    override fun fromJson(reader: JsonReader): JobJson {
        // A null local means the name has not been seen yet, because a present null value already
        // throws in the loop below.
        var orderNumber: Int? = null
        var jobType: String? = null
        var status: String? = null
        var updatedTime: Long? = null
        var address: Location? = null
        var isWaiting: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A name missing from options gives -1. For example, in
            // {"orderNumber":7,"extra":1,...} the key "extra" is skipped along with its value.
            when (reader.selectName(options)) {
                // If a name repeats, the later value overwrites the earlier one.
                0 -> orderNumber = intAdapter.fromJson(reader) ?: throw
                        JsonDataException("Non-null value 'orderNumber' was null at ${reader.path}")
                1 -> jobType = stringAdapter.fromJson(reader) ?: throw
                        JsonDataException("Non-null value 'jobType' was null at ${reader.path}")
                2 -> status = stringAdapter.fromJson(reader) ?: throw
                        JsonDataException("Non-null value 'status' was null at ${reader.path}")
                3 -> updatedTime = longAdapter.fromJson(reader) ?: throw
                        JsonDataException("Non-null value 'updatedTime' was null at ${reader.path}")
                4 -> address = locationAdapter.fromJson(reader) ?: throw
                        JsonDataException("Non-null value 'address' was null at ${reader.path}")
                5 -> isWaiting = booleanAdapter.fromJson(reader) ?: throw
                        JsonDataException("Non-null value 'isWaiting' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any property still null here was absent from the object, so its "missing" error names
        // the reader's path after endObject.
        return JobJson(
            orderNumber = orderNumber ?: throw JsonDataException("Required property 'orderNumber' missing at ${reader.path}"),
            jobType = jobType ?: throw JsonDataException("Required property 'jobType' missing at ${reader.path}"),
            status = status ?: throw JsonDataException("Required property 'status' missing at ${reader.path}"),
            updatedTime = updatedTime ?: throw JsonDataException("Required property 'updatedTime' missing at ${reader.path}"),
            address = address ?: throw JsonDataException("Required property 'address' missing at ${reader.path}"),
            isWaiting = isWaiting ?: throw JsonDataException("Required property 'isWaiting' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: JobJson?) {
        if (value == null) {
            // This adapter handles only non-null values; a nullSafe wrapper is needed to write
            // null.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Always writes all six properties in this fixed order.
        writer.beginObject()
        writer.name("orderNumber")
        intAdapter.toJson(writer, value.orderNumber)
        writer.name("jobType")
        stringAdapter.toJson(writer, value.jobType)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("updatedTime")
        longAdapter.toJson(writer, value.updatedTime)
        writer.name("address")
        locationAdapter.toJson(writer, value.address)
        writer.name("isWaiting")
        booleanAdapter.toJson(writer, value.isWaiting)
        writer.endObject()
    }
}
