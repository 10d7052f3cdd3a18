/*
 * Lets Moshi read and write Arrow Option values. The factory matches parameterized Option, Some or
 * None types and wraps the element type's adapter, so JSON null maps to None and any other value
 * is delegated and wrapped.
 */
package ca.lorsazo.customer.services

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

object OptionJsonAdapterFactory : JsonAdapter.Factory {
    private val optionTypes = listOf(
        Option::class.java,
        Some::class.java,
        None::class.java
    )

    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
        val rawType = Types.getRawType(type)
        // Only parameterized types match, because a raw Option has no element type to delegate to;
        // returning null lets Moshi try its other factories.
        return if (type is ParameterizedType && optionTypes.contains(rawType)) {
            // For Option<Int>, this is Int.
            val elementType = type.actualTypeArguments.first()
            val elementAdapter = moshi.adapter<Any>(elementType)
            OptionJsonAdapter(elementAdapter)
        } else {
            null
        }
    }

    class OptionJsonAdapter<T>(val adapter: JsonAdapter<T>) : JsonAdapter<Option<T>>() {

        override fun fromJson(reader: JsonReader): Option<T>? {
            return if (JsonReader.Token.NULL == reader.peek()) {
                // consume the null token so the reader stays in sync
                reader.nextNull<Any>()
                Option.empty()
            } else {
                // A null returned by the element adapter also becomes None.
                Option.fromNullable(adapter.fromJson(reader))
            }
        }

        override fun toJson(writer: JsonWriter, value: Option<T>?) {
            when (value) {
                null -> writer.nullValue()
                is None -> writer.nullValue()
                is Some -> adapter.toJson(writer, value.t)
            }
        }
    }
}
