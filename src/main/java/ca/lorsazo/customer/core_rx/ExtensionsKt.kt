/*
 * Writes and reads Either, nullable and Option values in an Android Parcel by writing an int tag
 * first, 0 for Left or absent and 1 for Right or present, and then the payload from the supplied
 * lambda. Reads must follow the same order and use matching lambdas, because the tag is consumed
 * before the payload.
 */
package ca.lorsazo.customer.core_rx

import android.os.Parcel

import arrow.core.Either
import arrow.core.Option
import arrow.core.none
import arrow.core.toOption

import kotlin.Unit

fun <T> List<T>.indexOfFirstOptional(predicate: (T) -> (Boolean)): Option<Int> {
    for ((index, item) in this.withIndex()) {
        if (predicate(item)) {
            return index.toOption()
        }
    }
    return arrow.core.none()
}

inline fun <A, B> Parcel.readEither(
    ifLeft: Parcel.() -> A,
    ifRight: Parcel.() -> B
): Either<A, B> = if (readInt() == 0) {
    Either.Left(ifLeft())
} else {
    Either.Right(ifRight())
}

inline fun <T> Parcel.readOption(reader: Parcel.() -> T): Option<T> =
    readNullable(reader).toOption()

inline fun <A, B> Parcel.writeEither(
    value: Either<A, B>,
    ifLeft: Parcel.(A) -> Unit,
    ifRight: Parcel.(B) -> Unit
) = when (value) {
    is Either.Left -> {
        writeInt(0)
        ifLeft(value.a)
    }
    is Either.Right -> {
        writeInt(1)
        ifRight(value.b)
    }
}

inline fun <T> Parcel.writeNullable(value: T?, writer: Parcel.(T) -> Unit) = when (value) {
    null -> writeInt(0)
    else -> {
        writeInt(1)
        writer(value)
    }
}

inline fun <T> Parcel.readNullable(reader: Parcel.() -> T): T? =
    when (readInt()) {
        0 -> null
        else -> reader()
    }

/**
 * A Some holding null is written as absent and reads back as None.
 */
inline fun <T> Parcel.writeOption(value: Option<T>, writer: Parcel.(T) -> Unit) =
    writeNullable(value.orNull(), writer)
