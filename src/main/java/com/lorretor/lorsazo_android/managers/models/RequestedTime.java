/*
 * Immutable pairing of a zoned timestamp with an int padding, assembled through a Builder and made
 * parcelable by its AutoValue subclass.
 */
package com.lorretor.lorsazo_android.managers.models;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

import java.time.ZonedDateTime;

@AutoValue
public abstract class RequestedTime implements Parcelable {
    public static Builder builder() {
        return new AutoValue_RequestedTime.Builder();
    }

    public abstract ZonedDateTime requestedTime();
    public abstract int padding();

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder requestedTime(ZonedDateTime timestamp);
        public abstract Builder padding(int padding);
        /**
         * AutoValue's build throws IllegalStateException if either property was never set.
         */
        public abstract RequestedTime build();
    }
}
