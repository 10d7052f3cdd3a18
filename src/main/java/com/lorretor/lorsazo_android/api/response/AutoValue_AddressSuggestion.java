/*
 * Concrete parcelable AddressSuggestion: writeToParcel stores the one address list and CREATOR
 * reads it back to build a new instance.
 */
package com.lorretor.lorsazo_android.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_AddressSuggestion extends $AutoValue_AddressSuggestion {

    public final static Parcelable.Creator<AutoValue_AddressSuggestion> CREATOR = new Parcelable.Creator<AutoValue_AddressSuggestion>() {
        @Override
        public AutoValue_AddressSuggestion createFromParcel(Parcel in) {
            // The raw cast accepts the untyped ArrayList, which holds strings only because
            // writeToParcel wrote addresses() there.
            return new AutoValue_AddressSuggestion(
                    (List) in.readArrayList(AddressSuggestion.class.getClassLoader()));
        }

        @Override
        public AutoValue_AddressSuggestion[] newArray(int size) {
            return new AutoValue_AddressSuggestion[size];
        }
    };

    public AutoValue_AddressSuggestion(List<String> addresses) {
        super(addresses);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList((List) addresses());
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags apply.
        return 0;
    }
}
