package com.lorretor.lorsazo_android.api.response

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.lang.reflect.ParameterizedType

/**
 * Gson adapter for arrow's Option: None (or a null field) is written as JSON null and JSON null reads as None;
 * Some is written and read as its value, through Gson's adapter for the value's type.
 */
class OptionTypeAdapter<T>(private val valueAdapter: TypeAdapter<T>) : TypeAdapter<Option<T>>() {

    override fun write(out: JsonWriter, value: Option<T>?) {
        when (value) {
            is Some -> valueAdapter.write(out, value.t)
            else -> out.nullValue()
        }
    }

    override fun read(reader: JsonReader): Option<T> =
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            None
        } else {
            Option.fromNullable(valueAdapter.read(reader))
        }

    companion object {
        /** Registered on the app's Gson instances; answers for Option fields only. */
        val factory: TypeAdapterFactory = object : TypeAdapterFactory {
            override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
                if (!Option::class.java.isAssignableFrom(type.rawType)) return null
                val valueType = (type.type as? ParameterizedType)?.actualTypeArguments?.firstOrNull() ?: Any::class.java
                @Suppress("UNCHECKED_CAST")
                return OptionTypeAdapter(gson.getAdapter(TypeToken.get(valueType))) as TypeAdapter<T>
            }
        }
    }
}
