/*
 * Builds one shared Gson for order review JSON. It adds an Option type adapter factory and a
 * ZoneId adapter that stores the zone ID string, and it writes null fields explicitly.
 */
package ca.lorsazo.customer.modules.orderreview.typeAdapter

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.lorretor.lorsazo_android.api.response.OptionTypeAdapter
import java.time.ZoneId

object OrderReviewTypeAdapters {

    /**
     * nullSafe lets JSON null read as null and a null write as JSON null, so read and write never
     * see null. ZoneId.of throws on an invalid ID.
     */
    private val ZONE_ID: TypeAdapter<ZoneId> = object : TypeAdapter<ZoneId>() {
        override fun write(out: JsonWriter, value: ZoneId) {
            out.value(value.id)
        }

        override fun read(input: JsonReader): ZoneId {
            return ZoneId.of(input.nextString())
        }
    }.nullSafe()

    val GSON: Gson = GsonBuilder()
        .registerTypeAdapterFactory(OptionTypeAdapter.factory)
        .registerTypeAdapter(ZoneId::class.java, ZONE_ID)
        .serializeNulls()
        .create()
}
