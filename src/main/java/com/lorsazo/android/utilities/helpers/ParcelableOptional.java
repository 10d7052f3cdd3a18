package com.lorsazo.android.utilities.helpers;

import android.os.Parcel;
import android.os.Parcelable;

import com.annimon.stream.Optional;
import com.sendbird.android.internal.di.SendbirdChatMainProvider$$ExternalSyntheticLambda0;

import java.io.Serializable;

import zendesk.belvedere.MediaIntent$1;

public final class ParcelableOptional implements Serializable, Parcelable {

    private static final long serialVersionUID = 5621445373601999739L;

    public static final ParcelableOptional NONE = new ParcelableOptional(null);

    public static final Parcelable.Creator<ParcelableOptional> CREATOR = new MediaIntent$1(5);

    public final Parcelable value;

    public ParcelableOptional(final Parcelable value) {
        this.value = value;
    }

    public static ParcelableOptional fromOptional(final Optional optional) {
        if (optional == null) {
            throw new IllegalArgumentException("Null not allowed!");
        }
        Object mapped = optional.map(new SendbirdChatMainProvider$$ExternalSyntheticLambda0(29)).value;
        // An empty Optional yields the shared NONE instance.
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

        // Two empty wrappers are equal, so NONE equals any wrapper built with null.
        if (value == null) {
            return other.value == null;
        }

        return value.equals(other.value);
    }

    @Override
    public int hashCode() {
        int result = 1;
        // An empty wrapper hashes to 31 (31 * 1 + 0). Otherwise the hash is 31 plus the value's
        // hash.
        result = 31 * result + (!(value != null) ? 0 : value.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return (value != null) ? String.format("option[%s]", value) : "option[empty]";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The layout is a presence byte, 1 or 0. Only when it is 1 do the value's class name and
        // then its own fields follow, and a reader must keep this order.
        dest.writeByte((byte) (value != null ? 1 : 0));

        if (value != null) {
            dest.writeString(value.getClass().getName());
            value.writeToParcel(dest, flags);
        }
    }
}
