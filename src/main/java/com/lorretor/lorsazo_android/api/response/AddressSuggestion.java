/*
 * Immutable value holding a list of address strings, built through Builder, written to parcels and
 * read from JSON by Gson.
 */
package com.lorretor.lorsazo_android.api.response;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class AddressSuggestion implements Parcelable {

    public abstract List<String> addresses();

    /**
     * AutoValueGsonAdapterFactory's lookup calls this whenever Gson needs to read or write an
     * AddressSuggestion.
     */
    public static TypeAdapter typeAdapter(Gson gson) {
        return new $AutoValue_AddressSuggestion.GsonTypeAdapter(gson);
    }

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder addresses(List<String> addresses);

        public abstract AddressSuggestion build();
    }
}
