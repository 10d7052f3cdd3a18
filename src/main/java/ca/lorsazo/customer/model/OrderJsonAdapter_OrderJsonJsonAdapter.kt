/*
 * Converts between a JSON object and OrderJsonAdapter.OrderJson, with each value handled by a
 * per-type adapter that is taken from the Moshi instance once, at construction. fromJson walks the
 * object's names in any order and keeps each known value in a local variable. It skips unknown
 * names, and only after endObject does it build the OrderJson, throwing JsonDataException for any
 * required field that never appeared. toJson writes all twelve names in one fixed order. The index
 * of each name in options must match its branch number in fromJson.
 */
package ca.lorsazo.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OrderJsonAdapter_OrderJsonJsonAdapter(moshi: Moshi) : JsonAdapter<OrderJsonAdapter.OrderJson>() {
    /**
     * selectName returns a name's position in this list, so "orderId" is 0, "type" is 3 and
     * "isOrderTrackerComplete" is 11; inserting or reordering names means renumbering every when
     * branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("orderId", "orderNumber", "centsTotal", "type", "createdTime", "acceptedTime", "requestedTime", "orderStatus", "courierName", "restaurant", "orderInformation", "isOrderTrackerComplete")
    /**
     * One adapter serves every required String field: orderId, type and orderStatus.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "orderId")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "orderNumber")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType, emptySet(), "centsTotal")
    /**
     * javaObjectType asks for the boxed Long adapter so that a JSON null can come back as null for
     * acceptedTime and requestedTime, while the primitive longAdapter is used for the required
     * centsTotal and createdTime.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "acceptedTime")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "courierName")
    /**
     * The nested restaurant object is read and written by whatever adapter this Moshi instance
     * resolves for OrderRestaurant.
     */
    private val orderRestaurantAdapter: JsonAdapter<OrderRestaurant> = moshi.adapter<OrderRestaurant>(OrderRestaurant::class.java, emptySet(), "restaurant")
    private val orderInformationAdapter: JsonAdapter<OrderInformation> = moshi.adapter<OrderInformation>(OrderInformation::class.java, emptySet(), "orderInformation")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "isOrderTrackerComplete")

    override fun toString(): String {
        return "GeneratedJsonAdapter(OrderJsonAdapter.OrderJson)"
    }

    /**
     * Every local starts as null so that "never seen" can be told apart from a parsed value; the
     * required ones are checked only once the object has been fully read.
     */
    override fun fromJson(reader: JsonReader): OrderJsonAdapter.OrderJson {
        reader.beginObject()
        var orderId: String? = null
        var orderNumber: Int? = null
        var centsTotal: Long? = null
        var type: String? = null
        var createdTime: Long? = null
        var acceptedTime: Long? = null
        var requestedTime: Long? = null
        var orderStatus: String? = null
        var courierName: String? = null
        var restaurant: OrderRestaurant? = null
        var orderInformation: OrderInformation? = null
        var isOrderTrackerComplete: Boolean? = null

        // Names may arrive in any order, and if a name repeats, the later value overwrites the
        // earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An explicit JSON null for a required field fails here at once, with the reader's
                // current path, which is a different error from the field being absent.
                0 -> orderId = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'orderId' was null at ${reader.path}")

                1 -> orderNumber = intAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'orderNumber' was null at ${reader.path}")

                2 -> centsTotal = longAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'centsTotal' was null at ${reader.path}")

                3 -> type = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'type' was null at ${reader.path}")

                4 -> createdTime = longAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'createdTime' was null at ${reader.path}")

                // The three nullable fields (acceptedTime, requestedTime, courierName) accept JSON
                // null and simply stay null, as they do when absent.
                5 -> acceptedTime = nullableLongAdapter.fromJson(reader)
                6 -> requestedTime = nullableLongAdapter.fromJson(reader)

                7 -> orderStatus = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'orderStatus' was null at ${reader.path}")

                8 -> courierName = nullableStringAdapter.fromJson(reader)
                9 -> restaurant = orderRestaurantAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'restaurant' was null at ${reader.path}")

                10 -> orderInformation = orderInformationAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'orderInformation' was null at ${reader.path}")

                11 -> isOrderTrackerComplete = booleanAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'isOrderTrackerComplete' was null at ${reader.path}")

                -1 -> {
                    // selectName returns -1 without consuming an unmatched name, so both the name
                    // and its value must be skipped to leave the reader at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // A missing required field is only noticed here, after the whole object is consumed; for
        // example, an object without "centsTotal" fails with "Required property 'centsTotal'
        // missing" even though every other field parsed.
        return OrderJsonAdapter.OrderJson(
            orderId = orderId ?: throw JsonDataException("Required property 'orderId' missing at ${reader.path}"),
            orderNumber = orderNumber ?: throw JsonDataException("Required property 'orderNumber' missing at ${reader.path}"),
            centsTotal = centsTotal ?: throw JsonDataException("Required property 'centsTotal' missing at ${reader.path}"),
            type = type ?: throw JsonDataException("Required property 'type' missing at ${reader.path}"),
            createdTime = createdTime ?: throw JsonDataException("Required property 'createdTime' missing at ${reader.path}"),
            acceptedTime = acceptedTime,
            requestedTime = requestedTime,
            orderStatus = orderStatus ?: throw JsonDataException("Required property 'orderStatus' missing at ${reader.path}"),
            courierName = courierName,
            restaurant = restaurant ?: throw JsonDataException("Required property 'restaurant' missing at ${reader.path}"),
            orderInformation = orderInformation ?: throw JsonDataException("Required property 'orderInformation' missing at ${reader.path}"),
            isOrderTrackerComplete = isOrderTrackerComplete ?: throw JsonDataException("Required property 'isOrderTrackerComplete' missing at ${reader.path}")
        )
    }

    /**
     * A null value is rejected instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: OrderJsonAdapter.OrderJson?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // Names are written in the same order as options, and each value goes through the same
            // adapter that fromJson uses for that field.
            writer.beginObject()
            writer.name("orderId")
            stringAdapter.toJson(writer, value.orderId)
            writer.name("orderNumber")
            intAdapter.toJson(writer, value.orderNumber)
            writer.name("centsTotal")
            longAdapter.toJson(writer, value.centsTotal)
            writer.name("type")
            stringAdapter.toJson(writer, value.type)
            writer.name("createdTime")
            longAdapter.toJson(writer, value.createdTime)
            writer.name("acceptedTime")
            // Nullable values are handed to the nullable adapters, so how a null is emitted is
            // left to those adapters and the writer.
            nullableLongAdapter.toJson(writer, value.acceptedTime)
            writer.name("requestedTime")
            nullableLongAdapter.toJson(writer, value.requestedTime)
            writer.name("orderStatus")
            stringAdapter.toJson(writer, value.orderStatus)
            writer.name("courierName")
            nullableStringAdapter.toJson(writer, value.courierName)
            writer.name("restaurant")
            orderRestaurantAdapter.toJson(writer, value.restaurant)
            writer.name("orderInformation")
            orderInformationAdapter.toJson(writer, value.orderInformation)
            writer.name("isOrderTrackerComplete")
            booleanAdapter.toJson(writer, value.isOrderTrackerComplete)
            writer.endObject()
        }
    }
}
