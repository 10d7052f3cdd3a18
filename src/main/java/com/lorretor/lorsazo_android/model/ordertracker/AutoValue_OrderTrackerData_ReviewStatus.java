/*
 * Lets an order's review state pass through Android Parcels. writeToParcel writes the five tag
 * maps and then the two submitted review details. CREATOR reads them back in that same order and
 * passes them to the constructor. The nested details go through writeParcelable, so each one is
 * rebuilt by the ReviewDetails CREATOR.
 */
package com.lorretor.lorsazo_android.model.ordertracker;

import android.os.Parcel;

import java.util.List;
import java.util.Map;

final class AutoValue_OrderTrackerData_ReviewStatus extends $AutoValue_OrderTrackerData_ReviewStatus {

    public static final Creator<AutoValue_OrderTrackerData_ReviewStatus> CREATOR
            = new Creator<AutoValue_OrderTrackerData_ReviewStatus>() {
        @Override
        public AutoValue_OrderTrackerData_ReviewStatus createFromParcel(Parcel in) {
            // A Parcel has no field names, so these arguments must mirror writeToParcel exactly;
            // swapping two maps of the same type would silently mix courier and restaurant data.
            return new AutoValue_OrderTrackerData_ReviewStatus(
                    (java.util.Map<java.lang.String, java.util.List<java.lang.String>>) in.readHashMap((OrderTrackerData.ReviewStatus.class.getClassLoader())),
                    (java.util.Map<java.lang.String, java.util.List<java.lang.String>>) in.readHashMap((OrderTrackerData.ReviewStatus.class.getClassLoader())),
                    (java.util.Map<java.lang.String, java.lang.String>) in.readHashMap((OrderTrackerData.ReviewStatus.class.getClassLoader())),
                    (java.util.Map<java.lang.String, java.lang.String>) in.readHashMap((OrderTrackerData.ReviewStatus.class.getClassLoader())),
                    (java.util.Map<java.lang.String, java.lang.String>) in.readHashMap((OrderTrackerData.ReviewStatus.class.getClassLoader())),
                    (com.lorretor.lorsazo_android.model.ordertracker.OrderTrackerData.ReviewDetails) in.readParcelable((OrderTrackerData.ReviewStatus.class.getClassLoader())),
                    (com.lorretor.lorsazo_android.model.ordertracker.OrderTrackerData.ReviewDetails) in.readParcelable((OrderTrackerData.ReviewStatus.class.getClassLoader()))
            );
        }

        @Override
        public AutoValue_OrderTrackerData_ReviewStatus[] newArray(int size) {
            return new AutoValue_OrderTrackerData_ReviewStatus[size];
        }
    };

    public AutoValue_OrderTrackerData_ReviewStatus(
            Map<String, List<String>> courierTags,
            Map<String, List<String>> restaurantTags,
            Map<String, String> courierTagResources,
            Map<String, String> restaurantTagResources,
            Map<String, String> restaurantTagCommentPrompts,
            OrderTrackerData.ReviewDetails restaurantSubmittedReviewDetails,
            OrderTrackerData.ReviewDetails courierSubmittedReviewDetails
    ) {
        super(
            courierTags,
            restaurantTags,
            courierTagResources,
            restaurantTagResources,
            restaurantTagCommentPrompts,
            restaurantSubmittedReviewDetails,
            courierSubmittedReviewDetails
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeMap(courierTags());
        dest.writeMap(restaurantTags());
        dest.writeMap(courierTagResources());
        dest.writeMap(restaurantTagResources());
        dest.writeMap(restaurantTagCommentPrompts());
        // flags pass through to the nested details, restaurant first and courier second, matching
        // the read order in createFromParcel.
        dest.writeParcelable(restaurantSubmittedReviewDetails(), flags);
        dest.writeParcelable(courierSubmittedReviewDetails(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
