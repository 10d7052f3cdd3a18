/*
 * Reads and writes CourierJson objects with Moshi, one field at a time. fromJson matches each JSON
 * name against a fixed list of options and hands the value to an adapter for its type; these
 * adapters are built once in the constructor. Each value is kept in a local nullable slot. After
 * the object ends, fromJson builds a CourierJson and fails on any required field that never
 * appeared. toJson writes all seven names in a fixed order through the same adapters.
 */
package ca.lorsazo.customer.model

import ca.lorsazo.customer.model.CourierJsonAdapter.CourierJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CourierJsonAdapter_CourierJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CourierJson>() {
  /**
   * The position of each name in this list is the number selectName returns, so the when branches
   * in fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "totalDeliveries",
      "joinDate", "location", "jobs", "deliveryZoneIds", "name")

  /**
   * One adapter serves both the id and the name fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "totalDeliveries")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "joinDate")

  private val nullableLocationAdapter: JsonAdapter<Location?> = moshi.adapter(Location::class.java,
      emptySet(), "location")

  private val listOfJobAdapter: JsonAdapter<List<Job>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Job::class.java), emptySet(), "jobs")

  private val setOfStringAdapter: JsonAdapter<Set<String>> =
      moshi.adapter(Types.newParameterizedType(Set::class.java, String::class.java), emptySet(),
      "deliveryZoneIds")

  override fun fromJson(reader: JsonReader): CourierJson {
    var id: String? = null
    var totalDeliveries: Int? = null
    var joinDate: Long? = null
    var location: Location? = null
    var jobs: List<Job>? = null
    var deliveryZoneIds: Set<String>? = null
    var name: String? = null

    reader.beginObject()
    // If a key appears twice in the input, it is read again and the later value replaces the
    // earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader)
          // An explicit JSON null for a required field fails here, reporting the value's path; a
          // key that is missing entirely fails only after the loop.
          if (id == null) {
            throw JsonDataException("Non-null value 'id' was null at ${reader.path}")
          }
        }
        1 -> {
          totalDeliveries = intAdapter.fromJson(reader)
          if (totalDeliveries == null) {
            throw JsonDataException("Non-null value 'totalDeliveries' was null at ${reader.path}")
          }
        }
        2 -> {
          joinDate = longAdapter.fromJson(reader)
          if (joinDate == null) {
            throw JsonDataException("Non-null value 'joinDate' was null at ${reader.path}")
          }
        }
        3 -> {
          // location is the only field that may be null or absent, and either case leaves it null.
          location = nullableLocationAdapter.fromJson(reader)
        }
        4 -> {
          jobs = listOfJobAdapter.fromJson(reader)
          if (jobs == null) {
            throw JsonDataException("Non-null value 'jobs' was null at ${reader.path}")
          }
        }
        5 -> {
          deliveryZoneIds = setOfStringAdapter.fromJson(reader)
          if (deliveryZoneIds == null) {
            throw JsonDataException("Non-null value 'deliveryZoneIds' was null at ${reader.path}")
          }
        }
        6 -> {
          name = stringAdapter.fromJson(reader)
          if (name == null) {
            throw JsonDataException("Non-null value 'name' was null at ${reader.path}")
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Calling skipName and then skipValue throws away both the name and the value of an
          // unrecognised entry, so extra fields are ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each elvis throw turns a key that never appeared into a JsonDataException that names it; for
    // example, an object with no name fails here even if every other field parsed.
    return CourierJson(
        id = id ?: throw JsonDataException("Required property 'id' missing at ${reader.path}"),
        totalDeliveries = totalDeliveries ?: throw JsonDataException("Required property 'totalDeliveries' missing at ${reader.path}"),
        joinDate = joinDate ?: throw JsonDataException("Required property 'joinDate' missing at ${reader.path}"),
        location = location,
        jobs = jobs ?: throw JsonDataException("Required property 'jobs' missing at ${reader.path}"),
        deliveryZoneIds = deliveryZoneIds ?: throw JsonDataException("Required property 'deliveryZoneIds' missing at ${reader.path}"),
        name = name ?: throw JsonDataException("Required property 'name' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: CourierJson?) {
    if (value == null) {
      // This adapter rejects a null value itself; callers that need to write nulls must use the
      // nullSafe wrapper the message names.
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("totalDeliveries")
    intAdapter.toJson(writer, value.totalDeliveries)
    writer.name("joinDate")
    longAdapter.toJson(writer, value.joinDate)
    writer.name("location")
    nullableLocationAdapter.toJson(writer, value.location)
    writer.name("jobs")
    listOfJobAdapter.toJson(writer, value.jobs)
    writer.name("deliveryZoneIds")
    setOfStringAdapter.toJson(writer, value.deliveryZoneIds)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.endObject()
  }

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("CourierJsonAdapter.CourierJson").append(')') }
}
