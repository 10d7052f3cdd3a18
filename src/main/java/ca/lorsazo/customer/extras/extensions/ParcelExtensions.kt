/*
 * Parcel helpers that write and read values in matching order: booleans and nullability flags as
 * ints (1 or 0), enums as ordinals, and maps as a size followed by their entries. Each read
 * function must run at the position its write counterpart wrote, since the parcel holds no type
 * tags.
 */
package ca.lorsazo.customer.extras.extensions

import android.os.Parcel
import android.os.Parcelable
import arrow.core.Option

/**
 * T is reified so newArray can build a typed array of nulls.
 */
inline fun <reified T> parcelableCreator(noinline create: (Parcel) -> T): Parcelable.Creator<T> =
    object : Parcelable.Creator<T> {
        override fun createFromParcel(source: Parcel) = create(source)

        override fun newArray(size: Int) = arrayOfNulls<T>(size)
    }

fun Parcel.readBooleanCompat() = readInt() != 0

fun Parcel.writeBooleanCompat(value: Boolean) = writeInt(if (value) 1 else 0)

/**
 * Indexes the enum constants by the ordinal that writeEnum wrote, so both sides need the same
 * constant order.
 */
inline fun <reified T : Enum<T>> Parcel.readEnum(): T = enumValues<T>()[readInt()]

fun <T : Enum<T>> Parcel.writeEnum(value: T) = writeInt(value.ordinal)

fun <T> Parcel.readNullable(reader: Parcel.() -> T): T? =
    if ((readInt() != 0)) reader(this) else null

fun <T> Parcel.writeNullable(value: T?, writer: Parcel.(T) -> Unit) {
    if (value != null) {
        writeInt(1)
        writer(this, value)
    } else {
        writeInt(0)
    }
}

/**
 * A reader that returns null also yields None.
 */
fun <T> Parcel.readOption(reader: Parcel.() -> T): Option<T> = Option.fromNullable(readNullable(reader))

fun <T> Parcel.writeOption(value: Option<T>, writer: Parcel.(T) -> Unit) =
    writeNullable(value.orNull(), writer)

fun Parcel.writeParcelableStringMap(map: Map<String, String>) {
    writeInt(map.size)
    map.forEach { (key, value) ->
        writeString(key)
        writeString(value)
    }
}

fun Parcel.readParcelableStringMap(): Map<String, String> {
    // For a size of 0 the range 1..0 is empty, so no strings are read; duplicate keys keep the
    // last value.
    return (1..readInt()).map { readNonNullString() to readNonNullString() }.toMap()
}

/**
 * Writes the map as its size followed by each key and its string list.
 */
fun Parcel.writeParcelableListMap(map: Map<String, List<String>>) {
    writeInt(map.size)
    map.forEach { (key, list) ->
        writeString(key)
        writeStringList(list)
    }
}

/**
 * Reads a map written by [writeParcelableListMap].
 */
fun Parcel.readParcelableListMap(): Map<String, List<String>> {
    return (1..readInt()).map {
        readNonNullString() to ArrayList<String>().also { readStringList(it) }
    }.toMap()
}

fun Parcel.readNonNullString() = readString()!!

fun <T> Parcel.readListOf(creator: Parcelable.Creator<T>): List<T> = createTypedArrayList(creator)!!
