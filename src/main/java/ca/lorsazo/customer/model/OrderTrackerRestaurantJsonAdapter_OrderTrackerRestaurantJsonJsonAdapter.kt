/*
 * Converts between JSON objects and OrderTrackerRestaurantJson using Moshi. Each property is
 * handled by a per-type adapter that is obtained once from the Moshi instance when this adapter is
 * constructed. fromJson walks the object key by key, matches each name against a fixed options
 * table and stores the value in a nullable local. It then builds the object from the nine required
 * values and overlays the five Boolean flags with copy, so absent flags keep the class's defaults.
 * toJson writes all fourteen properties in the same fixed order, and the options order must stay
 * in step with the when-branch indices.
 */
package ca.lorsazo.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OrderTrackerRestaurantJsonAdapter_OrderTrackerRestaurantJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderTrackerRestaurantJsonAdapter.OrderTrackerRestaurantJson>() {
    /**
     * The position of each name here is what selectName returns: 'timezone' is 0 and 'images' is
     * 13, matching the branches in fromJson. Inserting or reordering a name without renumbering
     * those branches routes values into the wrong locals.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("timezone",
            "name", "shortName", "address", "delco", "isOpen", "isOpenNow", "latitude",
            "longitude", "priority", "canDoDelivery", "foodPrepMinutes", "joinedSkip", "images")

    /**
     * One adapter per value type is shared by every property of that type. The last argument is
     * only the field name Moshi uses in its error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "timezone")

    private val orderTrackerAddressAdapter: JsonAdapter<OrderTrackerAddress> =
            moshi.adapter<OrderTrackerAddress>(OrderTrackerAddress::class.java, emptySet(),
            "address")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "delco")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.java,
            emptySet(), "latitude")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
            "foodPrepMinutes")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
            "joinedSkip")

    private val imagesAdapter: JsonAdapter<Images> = moshi.adapter<Images>(Images::class.java,
            emptySet(), "images")

    /**
     * 72 is just a capacity hint for the builder. The text names the target type when the adapter
     * is printed.
     */
    override fun toString(): String = buildString(72) {
            append("GeneratedJsonAdapter(").append("OrderTrackerRestaurantJsonAdapter.OrderTrackerRestaurantJson").append(')')
        }

    override fun fromJson(reader: JsonReader): OrderTrackerRestaurantJsonAdapter.OrderTrackerRestaurantJson {
        // Each local stays null until its key is read, which lets the code tell a missing key from
        // a present one after the loop.
        var timezone: String? = null
        var name: String? = null
        var shortName: String? = null
        var address: OrderTrackerAddress? = null
        var delco: Boolean? = null
        var isOpen: Boolean? = null
        var isOpenNow: Boolean? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var priority: Boolean? = null
        var canDoDelivery: Boolean? = null
        var foodPrepMinutes: Int? = null
        var joinedSkip: Long? = null
        var images: Images? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For example, the key "latitude" yields 7 and is read as a Double. A repeated key
            // overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected here at once, with the path of the offending
                // value. A key that never appears is caught later, when the object is built.
                0 -> timezone = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'timezone' was null at ${reader.path}")
                1 -> name = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'name' was null at ${reader.path}")
                2 -> shortName = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'shortName' was null at ${reader.path}")
                3 -> address = orderTrackerAddressAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'address' was null at ${reader.path}")
                4 -> delco = booleanAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'delco' was null at ${reader.path}")
                5 -> isOpen = booleanAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'isOpen' was null at ${reader.path}")
                6 -> isOpenNow = booleanAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'isOpenNow' was null at ${reader.path}")
                7 -> latitude = doubleAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'latitude' was null at ${reader.path}")
                8 -> longitude = doubleAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'longitude' was null at ${reader.path}")
                9 -> priority = booleanAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'priority' was null at ${reader.path}")
                10 -> canDoDelivery = booleanAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'canDoDelivery' was null at ${reader.path}")
                11 -> foodPrepMinutes = intAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'foodPrepMinutes' was null at ${reader.path}")
                12 -> joinedSkip = longAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'joinedSkip' was null at ${reader.path}")
                13 -> images = imagesAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'images' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName alone leaves the value pending. skipValue consumes it, including
                    // any nested object or array, so the next hasNext sees the following key.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, so the required-property checks below run only after the
        // whole object has been read.
        reader.endObject()
        // Only the nine required properties go to the constructor, and a missing one throws
        // JsonDataException. The five Boolean flags are left at their constructor defaults here.
        val result = OrderTrackerRestaurantJsonAdapter.OrderTrackerRestaurantJson(
                timezone = timezone ?: throw JsonDataException(
                        "Required property 'timezone' missing at ${reader.path}"),
                name = name ?: throw JsonDataException("Required property 'name' missing at ${reader.path}"),
                shortName = shortName ?: throw JsonDataException(
                        "Required property 'shortName' missing at ${reader.path}"),
                address = address ?: throw JsonDataException(
                        "Required property 'address' missing at ${reader.path}"),
                latitude = latitude ?: throw JsonDataException(
                        "Required property 'latitude' missing at ${reader.path}"),
                longitude = longitude ?: throw JsonDataException(
                        "Required property 'longitude' missing at ${reader.path}"),
                foodPrepMinutes = foodPrepMinutes ?: throw JsonDataException(
                        "Required property 'foodPrepMinutes' missing at ${reader.path}"),
                joinedSkip = joinedSkip ?: throw JsonDataException(
                        "Required property 'joinedSkip' missing at ${reader.path}"),
                images = images ?: throw JsonDataException(
                        "Required property 'images' missing at ${reader.path}")
            )
        // copy overrides only the flags that were present. For example, input with "isOpen": false
        // but no "priority" yields isOpen = false, and priority keeps the default from the
        // constructor call above.
        return result.copy(
                delco = delco ?: result.delco,
                isOpen = isOpen ?: result.isOpen,
                isOpenNow = isOpenNow ?: result.isOpenNow,
                priority = priority ?: result.priority,
                canDoDelivery = canDoDelivery ?: result.canDoDelivery
            )
    }

    override fun toJson(writer: JsonWriter,
            value: OrderTrackerRestaurantJsonAdapter.OrderTrackerRestaurantJson?) {
        // Null is refused rather than written as JSON null. Wrapping this adapter with nullSafe()
        // handles null before this method is reached.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, including flags that came from defaults, so re-serialising
        // emits keys the original input may have lacked.
        writer.beginObject()
        writer.name("timezone")
        stringAdapter.toJson(writer, value.timezone)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("shortName")
        stringAdapter.toJson(writer, value.shortName)
        writer.name("address")
        orderTrackerAddressAdapter.toJson(writer, value.address)
        writer.name("delco")
        booleanAdapter.toJson(writer, value.delco)
        writer.name("isOpen")
        booleanAdapter.toJson(writer, value.isOpen)
        writer.name("isOpenNow")
        booleanAdapter.toJson(writer, value.isOpenNow)
        writer.name("latitude")
        doubleAdapter.toJson(writer, value.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value.longitude)
        writer.name("priority")
        booleanAdapter.toJson(writer, value.priority)
        writer.name("canDoDelivery")
        booleanAdapter.toJson(writer, value.canDoDelivery)
        writer.name("foodPrepMinutes")
        intAdapter.toJson(writer, value.foodPrepMinutes)
        writer.name("joinedSkip")
        longAdapter.toJson(writer, value.joinedSkip)
        writer.name("images")
        imagesAdapter.toJson(writer, value.images)
        writer.endObject()
    }
}
