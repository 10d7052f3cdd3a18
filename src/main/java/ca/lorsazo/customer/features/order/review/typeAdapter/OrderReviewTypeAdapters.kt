/*
 * Builds one shared Gson for order review data. It handles option types through the
 * OptionTypeAdapter factory, writes ZoneId as its id string, and keeps null fields in its output.
 */
package ca.lorsazo.customer.features.order.review.typeAdapter

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.lorretor.lorsazo_android.api.response.OptionTypeAdapter

import java.time.ZoneId

object OrderReviewTypeAdapters {

    // Serializes a ZoneId as its id string
    private val ZONE_ID: TypeAdapter<ZoneId> = object : TypeAdapter<ZoneId>() {
        override fun write(out: JsonWriter, value: ZoneId) {
            out.value(value.id)
        }

        override fun read(input: JsonReader): ZoneId {
            // ZoneId.of throws for an id it cannot parse, so one bad zone fails the whole read.
            return ZoneId.of(input.nextString())
        }
    }.nullSafe()

    val GSON: Gson = GsonBuilder().apply {
        registerTypeAdapterFactory(OptionTypeAdapter.factory)
        registerTypeAdapter(ZoneId::class.java, ZONE_ID)
        serializeNulls()
    }.create()
}
