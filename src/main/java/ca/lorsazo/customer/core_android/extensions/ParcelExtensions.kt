/*
 * Helpers that write and read values on an Android Parcel in a fixed layout, where each write
 * function is paired with a read function that must consume the same fields in the same order. An
 * int flag or count comes first for nullable values, maps and booleans, and two helpers measure
 * the bytes a Parcelable or Bundle takes once written.
 */
package ca.lorsazo.customer.core_android.extensions

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

/**
 * Writes 1 and then the value through writer, or only 0 for null; readNullable reads that flag and
 * calls reader only when it is nonzero.
 */
fun <T> Parcel.writeNullable(value: T?, writer: (Parcel, T) -> Unit) {
    if (value != null) {
        writeInt(1)
        writer(this, value)
    } else {
        writeInt(0)
    }
}

fun <T> Parcel.readNullable(reader: Parcel.() -> T): T? {
    return if (readInt() != 0) {
        reader()
    } else {
        null
    }
}

fun Parcel.writeParcelableStringMap(map: Map<String, String>) {
    writeInt(map.size)
    map.entries.forEach { (key, value) ->
        writeString(key)
        writeString(value)
    }
}

fun Parcel.readParcelableStringMap(): Map<String, String> {
    // Reads the count and then that many key/value pairs. A count of 0 gives the empty range 1..0
    // and so an empty map, and toMap lets a later duplicate key replace an earlier one.
    return (1..readInt()).map { readNonNullString() to readNonNullString() }.toMap()
}

fun Parcel.writeParcelableListMap(map: Map<String, List<String>>) {
    writeInt(map.size)
    map.entries.forEach { (key, value) ->
        writeString(key)
        writeStringList(value)
    }
}

fun Parcel.readParcelableListMap(): Map<String, List<String>> {
    return (1..readInt()).map {
        val key = readNonNullString()
        // readStringList fills the fresh list from the parcel, matching the writeStringList call
        // on the write side.
        val value = mutableListOf<String>().apply(::readStringList)
        key to value
    }.toMap()
}

fun Parcel.readNonNullString(): String = readString()!!

fun sizeAsParcel(parcelable: Parcelable): Int {
    // Writes into a pooled Parcel and returns its data size in bytes; finally recycles it even if
    // writing throws.
    val p = Parcel.obtain()
    return try {
        p.writeParcelable(parcelable, 0)
        p.dataSize()
    } finally {
        p.recycle()
    }
}

fun sizeAsParcel(bundle: Bundle): Int {
    val p = Parcel.obtain()
    return try {
        p.writeBundle(bundle)
        p.dataSize()
    } finally {
        p.recycle()
    }
}

inline fun <reified T: Enum<T>> Parcel.writeEnum(value: T) {
    writeInt(value.ordinal)
}

inline fun <reified T: Enum<T>> Parcel.readEnum(): T {
    // The stored ordinal indexes enumValues, so reordering the enum constants changes what earlier
    // written ordinals decode to.
    return enumValues<T>()[readInt()]
}

fun Parcel.writeBooleanCompat(value: Boolean) {
    writeInt(if (value) 1 else 0)
}

fun Parcel.readBooleanCompat(): Boolean {
    return readInt() != 0
}

fun <T> Parcel.readListOf(creator: Parcelable.Creator<T>): List<T> {
    return createTypedArrayList(creator)!!
}

inline fun <reified T> parcelableCreator(crossinline create: (Parcel) -> T): Parcelable.Creator<T> =
    object : Parcelable.Creator<T> {
        override fun createFromParcel(source: Parcel): T = create(source)

        override fun newArray(size: Int): Array<T?> = arrayOfNulls(size)
    }
