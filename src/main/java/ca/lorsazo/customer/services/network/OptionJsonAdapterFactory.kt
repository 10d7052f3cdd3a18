/*
 * Lets Moshi read and write arrow Option values. The factory claims only parameterized Option,
 * Some or None types. It looks up the adapter for the type argument and wraps it in
 * OptionJsonAdapter. Reading maps JSON null to None and parses any other value with the inner
 * adapter. Writing turns None or a null Option into JSON null and delegates Some's content.
 */
package ca.lorsazo.customer.services.network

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

/**
 * [Option] type adapter factory.
 */
object OptionJsonAdapterFactory : JsonAdapter.Factory {

    /**
     * [Option] base classes.
     */
    private val optionTypes: List<Class<out Option<*>>> = listOf(
        Option::class.java,
        Some::class.java,
        None::class.java
    )

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        val rawType = Types.getRawType(type)
        // A raw Option with no type argument, or any other type, returns null so that Moshi tries
        // its other factories.
        if (type !is ParameterizedType || !optionTypes.contains(rawType)) return null

        // Option has a single type parameter, so the first type argument is the content type, for
        // example String for Option<String>.
        val (optionType) = type.actualTypeArguments
        val adapter: JsonAdapter<Any> = moshi.adapter(optionType)
        return OptionJsonAdapter(adapter)
    }

    /**
     * [JsonAdapter] which supports [Option].
     */
    class OptionJsonAdapter<T>(val adapter: JsonAdapter<T>) : JsonAdapter<Option<T>>() {
        override fun toJson(writer: JsonWriter, value: Option<T>?) {
            when (value) {
                // A null Option and None produce the same JSON null, so they cannot be told apart
                // once written.
                null,
                is None -> writer.nullValue()
                is Some -> adapter.toJson(writer, value.t)
            }
        }

        override fun fromJson(reader: JsonReader): Option<T>? {
            return if (JsonReader.Token.NULL == reader.peek()) {
                None
            } else {
                // fromNullable turns a null result from the inner adapter into None, so for
                // Option<String> the value "abc" gives Some("abc").
                Option.fromNullable(adapter.fromJson(reader))
            }
        }
    }
}
