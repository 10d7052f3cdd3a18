/*
 * Lets Gson map Option values: the shared factory is registered with Gson, which asks it for an
 * adapter for each requested type, and for Option types it looks up the adapter for the type
 * argument and wraps it, so every read and write goes through that inner adapter.
 */
package com.lorretor.lorsazo_android.api.response;

import arrow.core.Option;
import arrow.core.OptionKt;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Gson support for arrow's Option: None is written as JSON null and read back from null; Some(x)
 * is written and read as x itself, through the adapter Gson has for x's type.
 */
public final class OptionTypeAdapter<T> extends TypeAdapter<Option<T>> {

    public static final TypeAdapterFactory factory = new TypeAdapterFactory() {
        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public <A> TypeAdapter<A> create(Gson gson, TypeToken<A> typeToken) {
            // Returning null for any type that is not an Option lets Gson move on to its other
            // factories.
            if (!Option.class.isAssignableFrom(typeToken.getRawType())) {
                return null;
            }
            Type type = typeToken.getType();
            // Option<List<String>> gives List<String> as the value type; a raw Option with no type
            // argument falls back to Object.
            Type valueType = type instanceof ParameterizedType
                    ? ((ParameterizedType) type).getActualTypeArguments()[0]
                    : Object.class;
            return (TypeAdapter<A>) new OptionTypeAdapter(gson.getAdapter(TypeToken.get(valueType)));
        }
    };

    public static TypeAdapterFactory getFactory() {
        return factory;
    }

    private final TypeAdapter<T> valueAdapter;

    private OptionTypeAdapter(TypeAdapter<T> valueAdapter) {
        this.valueAdapter = valueAdapter;
    }

    @Override
    public void write(JsonWriter out, Option<T> value) throws IOException {
        // A null Option and None both become JSON null, so reading either one back gives None.
        T content = value == null ? null : value.orNull();
        if (content == null) {
            out.nullValue();
        } else {
            valueAdapter.write(out, content);
        }
    }

    @Override
    public Option<T> read(JsonReader in) throws IOException {
        // The null token must be consumed before returning, or the reader would still be
        // positioned on it.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return Option.Companion.empty();
        }
        return OptionKt.toOption(valueAdapter.read(in));
    }
}
