/*
 * Wraps a possibly absent Parcelable value so it can travel in a Parcel or be compared and hashed
 * as one object. An absent value is represented by the shared NONE instance. fromOptional returns
 * NONE for an empty Optional, and CREATOR returns it for a parcel whose presence byte is zero.
 * writeToParcel and CREATOR must stay in step: first a presence byte, then, only when a value
 * exists, its class name and its own parcel data.
 */
package com.lorsazo.android.utilities.helpers;

import android.os.Parcel;
import android.os.Parcelable;

import com.annimon.stream.Optional;

import java.io.Serializable;

public final class ParcelableOptional implements Serializable, Parcelable {

    private static final long serialVersionUID = 5621445373601999739L;

    /**
     * Shared empty instance. equals compares by value, so any instance holding null equals it, not
     * just this one.
     */
    public static final ParcelableOptional NONE = new ParcelableOptional(null);

    /**
     * Reads what writeToParcel wrote: the presence byte, then the value's class name and the value
     * through that class's own CREATOR.
     */
    public static final Parcelable.Creator<ParcelableOptional> CREATOR = new Parcelable.Creator<ParcelableOptional>() {
        @Override
        public ParcelableOptional createFromParcel(Parcel source) {
            if (source.readByte() == 0) {
                return NONE;
            }
            String className = source.readString();
            try {
                // The class is loaded and initialised through this class's own loader. A name it
                // cannot resolve, or a class with no public CREATOR field, ends in the
                // IllegalStateException below.
                Class<?> valueClass = Class.forName(className, true, ParcelableOptional.class.getClassLoader());
                Parcelable.Creator<?> creator = (Parcelable.Creator<?>) valueClass.getField("CREATOR").get(null);
                // The value's creator reads its data from the position right after the class name,
                // matching the order writeToParcel used.
                return new ParcelableOptional((Parcelable) creator.createFromParcel(source));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot read a " + className + " from the parcel", e);
            }
        }

        @Override
        public ParcelableOptional[] newArray(int size) {
            return new ParcelableOptional[size];
        }
    };

    public final Parcelable value;

    public ParcelableOptional(final Parcelable value) {
        this.value = value;
    }

    public static ParcelableOptional fromOptional(final Optional optional) {
        if (optional == null) {
            throw new IllegalArgumentException("Null not allowed!");
        }
        // An empty Optional maps to null and becomes NONE below. A present value that is not
        // Parcelable throws ClassCastException at this cast.
        Object mapped = optional.map(value -> new ParcelableOptional((Parcelable) value)).orElse(null);
        return (ParcelableOptional) (mapped == null ? NONE : mapped);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (getClass() != o.getClass()) {
            return false;
        }

        ParcelableOptional other = (ParcelableOptional) o;

        if (value == null) {
            return other.value == null;
        }

        return value.equals(other.value);
    }

    @Override
    public int hashCode() {
        int result = 1;
        // A null value contributes 0, so an empty instance hashes to 31. Otherwise the result is
        // 31 plus the value's hash, e.g. 31 + 7 = 38 for a value hashing to 7.
        result = 31 * result + (!(value != null) ? 0 : value.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return (value != null) ? String.format("option[%s]", value) : "option[empty]";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The presence flag comes first, 1 with a value and 0 without, and CREATOR reads it before
        // anything else.
        dest.writeByte((byte) (value != null ? 1 : 0));

        if (value != null) {
            // The runtime class name lets CREATOR find the matching creator without knowing the
            // value's type in advance.
            dest.writeString(value.getClass().getName());
            value.writeToParcel(dest, flags);
        }
    }
}
