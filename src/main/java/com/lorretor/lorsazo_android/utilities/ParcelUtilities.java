/*
 * Writes String-keyed maps to an Android Parcel, and reads them back, as a count followed by
 * key/value pairs. One writer/reader pair handles Long values and one handles Parcelable values.
 * Each reader must run at the same position in the parcel as its matching writer did.
 */
package com.lorretor.lorsazo_android.utilities;

import android.os.Parcel;
import android.os.Parcelable;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.Map;

public class ParcelUtilities {

    public static void writeParcelableMap(Parcel out, Map<String, Long> val) {
        if (val != null) {
            out.writeInt(val.size());
            Stream.of(val.entrySet())
                    .forEach(entry -> {
                        out.writeString(entry.getKey());
                        out.writeLong(entry.getValue());
                    });
        } else {
            // A null map writes the same count as an empty one, so reading it back yields an empty
            // map, not null.
            out.writeInt(0);
        }
    }

    public static <T extends Parcelable> void writeParcelableMap(
            Parcel out, int flags, Map<String, T> val) {
        if (val != null) {
            out.writeInt(val.size());
            Stream.of(val.entrySet())
                    .forEach(v -> {
                        out.writeString(v.getKey());
                        out.writeParcelable(v.getValue(), flags);
                    });

        } else {
            out.writeInt(0);
        }
    }

    public static Map<String, Long> readParcelableMap(Parcel in) {
        // The key function reads a string and the value function a long for each of count
        // elements. For {a=5}, the parcel holds int 1, string a, long 5, so the range runs once.
        return Stream.range(0, in.readInt())
                .collect(Collectors.toMap(
                        v -> in.readString(),
                        v  -> in.readLong()
                ));
    }

    public static <T extends Parcelable> Map<String, T> readParcelableMap(
            Parcel in, ClassLoader clazz) {
        return Stream.range(0, in.readInt())
                .collect(Collectors.toMap(
                        v -> in.readString(),
                        v  -> in.readParcelable(clazz)
                ));
    }
}
