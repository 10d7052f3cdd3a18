/*
 * Implements three callback interfaces in one class: the constructor stores an integer selector
 * and a captured object, and the interface method called decides how target is cast. accept treats
 * target as a Parcel and writes a map entry's String key and Long value. apply reads a String for
 * selector 1 or 2 and a long otherwise. onMismatch passes target to a static
 * OrderTrackerServiceImpl method.
 */
package com.lorretor.lorsazo_android.utilities;

import android.os.Parcel;

import com.annimon.stream.function.Consumer;
import com.annimon.stream.function.Function;

import java.util.Map;

public final class ParcelUtilities$$ExternalSyntheticLambda0 implements Consumer, Function, OrderTrackerServiceImpl.OrderTrackerVersionMismatchListener {
    public final int classId;
    public final Object target;

    public ParcelUtilities$$ExternalSyntheticLambda0(int i, Object obj) {
        this.classId = i;
        this.target = obj;
    }

    // Writes a String/Long map entry into the captured parcel
    @Override
    public final void accept(Object obj) {
        Parcel parcel = (Parcel) this.target;
        Map.Entry entry = (Map.Entry) obj;
        parcel.writeString((String) entry.getKey());
        // Unboxing throws if the entry's value is null.
        parcel.writeLong((Long) entry.getValue());
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.classId;
        Object captured = this.target;
        switch (i) {
            case 1:
                return ((Parcel) captured).readString();
            case 2:
                return ((Parcel) captured).readString();
            default:
                return ((Parcel) captured).readLong();
        }
    }

    @Override
    public final void onMismatch() {
        OrderTrackerServiceImpl.$r8$lambda$6MvUr2gOptZiSB25Q7JZupjaw8A((OrderTrackerServiceImpl) this.target);
    }
}
