/*
 * Reads and writes OrderStatusAsync as a JSON object with a single required status field. The
 * value itself is handed to a PaymentStatus adapter obtained from the Moshi instance, so the
 * enum's JSON form is decided there.
 */
package ca.lorsazo.customer.features.order.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import common.model.PaymentStatus

public class OrderStatusAsyncJsonAdapter(moshi: Moshi) : JsonAdapter<OrderStatusAsync>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status")

    private val paymentStatusAdapter: JsonAdapter<PaymentStatus> = moshi.adapter<PaymentStatus>(PaymentStatus::class.java,
            setOf(), "status")

    public override fun toString(): String = "GeneratedJsonAdapter(OrderStatusAsync)"

    public override fun fromJson(reader: JsonReader): OrderStatusAsync {
        var status: PaymentStatus? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Any key other than status is skipped together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit "status": null fails here, and the error names the field and the
                // reader's path.
                0 -> status = paymentStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
            }
        }
        reader.endObject()
        // An object without the key, such as {}, fails only at this point, after endObject has
        // run.
        return OrderStatusAsync(
                status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: OrderStatusAsync?) {
        // A null top-level value is rejected. Callers that need nulls wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("status")
        paymentStatusAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
