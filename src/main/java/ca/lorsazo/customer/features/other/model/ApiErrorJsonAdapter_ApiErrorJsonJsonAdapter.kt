/*
 * Reads and writes ApiErrorJson objects one field at a time, handing each value to an adapter for
 * its type. fromJson matches keys by their index in options and skips unknown keys. It also
 * records in a bit mask whether message, the only field with a default, was present, and that mask
 * decides how the object is built. The error and type fields must be present and non-null. toJson
 * writes all four keys in a fixed order.
 */
package ca.lorsazo.customer.features.other.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ApiErrorJsonAdapter_ApiErrorJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiErrorJsonAdapter.ApiErrorJson>() {
    /**
     * selectName returns a name's position in this list, so the order must match the when branches
     * in fromJson: 0 error, 1 type, 2 message, 3 data.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("error",
    "type", "message", "data")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "error")

    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java,
        emptySet(), "message")

    private val nullableMapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
        Any::class.javaObjectType), emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<ApiErrorJsonAdapter.ApiErrorJson>? = null

    override fun fromJson(reader: JsonReader): ApiErrorJsonAdapter.ApiErrorJson {
        // The mask starts with all bits set. Bit 2 (0x4) stands for message. For the defaults
        // constructor, a set bit means "use the default" and a cleared bit means "use the given
        // value".
        var _mask0 = -1
        var error: String? = null
        var type: String? = null
        var message: Any? = null
        var data: Map<String, Any?>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> error = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error",
                        "error", reader)

                1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)

                2 -> {
                    message = nullableAnyAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null is
                    // passed through as given.
                    _mask0 = _mask0 and 0x00000004.inv()
                }
                // data has no default, so if the key is absent it stays null and the mask is left
                // alone.
                3 -> data = nullableMapOfStringNullableAnyAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffb means only bit 2 is cleared, so message was read and the plain constructor is
        // enough. For example, {"error":"x","type":"y"} leaves the mask at -1 and takes the
        // reflective path.
        if (_mask0 == 0xfffffffb.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ApiErrorJsonAdapter.ApiErrorJson(
                error = error ?: throw Util.missingProperty("error", "error", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader),
                message = message,
                data = data
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                ApiErrorJsonAdapter.ApiErrorJson::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Any::class.java, Map::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The required fields are still checked here, so a missing error or type throws with
            // the reader's path, just as on the direct path.
            val errorResult = if (error == null) {
                throw Util.missingProperty("error", "error", reader)
            } else {
                error
            }
            val typeResult = if (type == null) {
                throw Util.missingProperty("type", "type", reader)
            } else {
                type
            }
            // The trailing null fills the marker parameter that only tells this constructor apart
            // from the plain one.
            return localConstructor.newInstance(
                errorResult,
                typeResult,
                message,
                data,
                _mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ApiErrorJsonAdapter.ApiErrorJson?) {
        // This adapter does not accept null values; callers that need null output wrap it with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("error")
        stringAdapter.toJson(writer, value.error)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("message")
        nullableAnyAdapter.toJson(writer, value.message)
        writer.name("data")
        nullableMapOfStringNullableAnyAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String = buildString(62) {
        append("GeneratedJsonAdapter(").append("ApiErrorJsonAdapter.ApiErrorJson").append(')') }
}
