/*
 * Converts a courier JSON object to and from CourierJsonAdapter.CourierJson, handing each field's
 * value to a per-type adapter obtained from the given Moshi. Reading matches each key against a
 * fixed name list, keeps values in nullable locals, and builds the object only after the whole
 * JSON object is consumed. Writing emits all seven fields in one fixed order.
 */
package ca.lorsazo.customer.features.order.model

import ca.lorsazo.customer.shim.restaurant.Location

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CourierJsonAdapter_CourierJsonJsonAdapter(moshi: Moshi) : JsonAdapter<CourierJsonAdapter.CourierJson>() {
    /**
     * selectName returns a name's index in this list, and the when branches in fromJson rely on
     * it, so reordering or inserting names requires renumbering those branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "totalDeliveries", "joinDate", "location",
        "jobs", "deliveryZoneIds", "name"
    )

    /**
     * One String adapter serves both the id and name fields.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "totalDeliveries")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "joinDate")

    /**
     * Location is the only field whose null result is accepted rather than rejected.
     */
    private val nullableLocationAdapter: JsonAdapter<Location?> =
        moshi.adapter(Location::class.java, emptySet(), "location")

    private val listOfJobAdapter: JsonAdapter<List<Job>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Job::class.java), emptySet(), "jobs")

    private val setOfStringAdapter: JsonAdapter<Set<String>> =
        moshi.adapter(Types.newParameterizedType(Set::class.java, String::class.java), emptySet(), "deliveryZoneIds")

    /**
     * The capacity 52 is exactly the length of the appended label.
     */
    override fun toString(): String =
        StringBuilder(52).append("GeneratedJsonAdapter(CourierJsonAdapter.CourierJson)").toString()

    /**
     * Keys not in options are skipped. An explicit JSON null for any field except location throws
     * at once. A repeated key overwrites its earlier value.
     */
    override fun fromJson(reader: JsonReader): CourierJsonAdapter.CourierJson {
        reader.beginObject()
        // Locals start as null so that a field missing from the input can be detected after the
        // loop.
        var totalDeliveries: Int? = null
        var joinDate: Long? = null
        var id: String? = null
        var location: Location? = null
        var jobs: List<Job>? = null
        var deliveryZoneIds: Set<String>? = null
        var name: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the unknown name and its whole value, nested or not, must be consumed
                    // before the loop can continue.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> totalDeliveries = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("totalDeliveries", "totalDeliveries", reader)
                2 -> joinDate = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("joinDate", "joinDate", reader)
                3 -> location = nullableLocationAdapter.fromJson(reader)
                4 -> jobs = listOfJobAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("jobs", "jobs", reader)
                5 -> deliveryZoneIds = setOfStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("deliveryZoneIds", "deliveryZoneIds", reader)
                6 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
            }
        }
        // The object is fully consumed before any missing required field is reported below. An
        // absent location simply stays null.
        reader.endObject()
        return CourierJsonAdapter.CourierJson(
            id ?: throw Util.missingProperty("id", "id", reader),
            totalDeliveries ?: throw Util.missingProperty("totalDeliveries", "totalDeliveries", reader),
            joinDate ?: throw Util.missingProperty("joinDate", "joinDate", reader),
            location,
            jobs ?: throw Util.missingProperty("jobs", "jobs", reader),
            deliveryZoneIds ?: throw Util.missingProperty("deliveryZoneIds", "deliveryZoneIds", reader),
            name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    /**
     * Fields are always written in this order, regardless of the order they were read in. Location
     * is passed to its adapter even when it is null.
     */
    override fun toJson(writer: JsonWriter, value_: CourierJsonAdapter.CourierJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("totalDeliveries")
        intAdapter.toJson(writer, value_.totalDeliveries)
        writer.name("joinDate")
        longAdapter.toJson(writer, value_.joinDate)
        writer.name("location")
        nullableLocationAdapter.toJson(writer, value_.location)
        writer.name("jobs")
        listOfJobAdapter.toJson(writer, value_.jobs)
        writer.name("deliveryZoneIds")
        setOfStringAdapter.toJson(writer, value_.deliveryZoneIds)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
