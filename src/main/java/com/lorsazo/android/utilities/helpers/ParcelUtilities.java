/*
 * Writes String-keyed maps, with Long or Parcelable values, into a Parcel and reads them back. A
 * write stores the entry count, then each key followed by its value, and the matching read
 * consumes the count and that many pairs in the same order.
 */
package com.lorsazo.android.utilities.helpers;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.Map;

public class ParcelUtilities {
    public static void writeParcelableMap(Parcel out, @Nullable Map<String, Long> map) {
        if (map != null) {
            out.writeInt(map.size());
            Stream.of(map.entrySet()).forEach(pair -> {
                out.writeString(pair.getKey());
                out.writeLong(pair.getValue());
            });
        } else {
            // A null map is written as count 0, so it reads back as an empty map rather than null.
            out.writeInt(0);
        }
    }

    public static Map<String, Long> readParcelableMap(Parcel in) {
        // Relies on the key being read before its value for each index, matching the write order.
        return Stream.range(0, in.readInt()).collect(Collectors.toMap(i -> in.readString(), i -> in.readLong()));
    }

    public static <T extends Parcelable> void writeParcelableMap(Parcel out, int flags, @Nullable Map<String, T> map) {
        if (map != null) {
            out.writeInt(map.size());
            Stream.of(map.entrySet()).forEach(pair -> {
                out.writeString(pair.getKey());
                out.writeParcelable(pair.getValue(), flags);
            });
        } else {
            out.writeInt(0);
        }
    }

    public static <T extends Parcelable> Map<String, T> readParcelableMap(Parcel in, ClassLoader classLoader) {
        return Stream.range(0, in.readInt())
                     .collect(Collectors.toMap(i -> in.readString(), i -> in.readParcelable(classLoader)));
    }
}
