/*
 * Parcelable form of RequestedTime. writeToParcel writes the time as a Serializable and then
 * padding as an int, and CREATOR reads them back in the same order to rebuild the value.
 */
package com.lorretor.lorsazo_android.managers.models;

import android.os.Parcel;

import java.time.ZonedDateTime;

final class AutoValue_RequestedTime extends $AutoValue_RequestedTime {

  public static final Creator<AutoValue_RequestedTime> CREATOR =
      new Creator<AutoValue_RequestedTime>() {
        @Override
        public AutoValue_RequestedTime createFromParcel(Parcel in) {
          return new AutoValue_RequestedTime(
              (ZonedDateTime) in.readSerializable(),
        in.readInt());
        }

        @Override
        public AutoValue_RequestedTime[] newArray(int size) {
          return new AutoValue_RequestedTime[size];
        }
      };

  public AutoValue_RequestedTime(ZonedDateTime requestedTime, int padding) {
    super(requestedTime, padding);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The order must match createFromParcel; swapping these two writes would misread both fields.
    dest.writeSerializable(requestedTime());
    dest.writeInt(padding());
  }

  @Override
  public int describeContents() {
    // 0 because no file descriptors are written.
    return 0;
  }
}
