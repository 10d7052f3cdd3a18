/*
 * Entry point for the Gson factory that serves adapters for the value types: create() returns
 * AutoValueGson_AutoValueGsonAdapterFactory, whose create(Gson, TypeToken) chooses the adapter.
 */
package com.lorretor.lorsazo_android.api.v2;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.ryanharter.auto.value.gson.GsonTypeAdapterFactory;

@GsonTypeAdapterFactory
public abstract class AutoValueGsonAdapterFactory implements TypeAdapterFactory {
    public static TypeAdapterFactory create() {
        return new AutoValueGson_AutoValueGsonAdapterFactory();
    }

    @Override
    public abstract <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type);
}
