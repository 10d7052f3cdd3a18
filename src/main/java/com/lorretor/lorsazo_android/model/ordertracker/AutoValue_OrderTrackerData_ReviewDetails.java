/*
 * Makes review details Parcelable: writeToParcel writes the score's enum name, a null flag with
 * the optional review text, then the tag map, and CREATOR reads them back in that same order.
 */
package com.lorretor.lorsazo_android.model.ordertracker;

import android.os.Parcel;

import androidx.annotation.Nullable;

import java.util.Map;

final class AutoValue_OrderTrackerData_ReviewDetails extends $AutoValue_OrderTrackerData_ReviewDetails {

    public static final Creator<AutoValue_OrderTrackerData_ReviewDetails> CREATOR
            = new Creator<AutoValue_OrderTrackerData_ReviewDetails>() {
        @Override
        public AutoValue_OrderTrackerData_ReviewDetails createFromParcel(Parcel in) {
            return new AutoValue_OrderTrackerData_ReviewDetails(
                java.lang.Enum.valueOf(OrderTrackerData.ReviewDetails.ReviewScore.class, in.readString()),
                    (in.readInt() == 0 ? in.readString() : null),
                    (java.util.Map<java.lang.String, java.lang.String>) in.readHashMap((OrderTrackerData.ReviewDetails.class.getClassLoader()))
            );
        }

        @Override
        public AutoValue_OrderTrackerData_ReviewDetails[] newArray(int size) {
            return new AutoValue_OrderTrackerData_ReviewDetails[size];
        }
    };

    public AutoValue_OrderTrackerData_ReviewDetails(
            OrderTrackerData.ReviewDetails.ReviewScore score,
            @Nullable String customerReview,
            Map<java.lang.String, java.lang.String> tagsWithDescription
    ) {
        super(score, customerReview, tagsWithDescription);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The score is stored by name(), so score() must not be null, and the name must still
        // match a constant when Enum.valueOf reads it back.
        dest.writeString(score().name());
        if (customerReview() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(customerReview());
        }
        dest.writeMap(tagsWithDescription());
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields holds a file descriptor.
        return 0;
    }

}
