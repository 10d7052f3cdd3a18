/*
 * Parcel helpers that write an int tag before an Either, nullable or Option value: 0 means Left or
 * absent, 1 means Right or present, and a caller-supplied lambda writes the payload. Each read
 * must mirror its write, in the same order.
 */
@file:JvmName("ExtensionsKt")

package ca.lorsazo.customer.reactive

import android.os.Parcel
import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.toOption

public inline fun <T> List<T>.indexOfFirstOptional(
  predicate: (T) -> Boolean
): Option<Int> {
  // This return leaves the whole function at the first match, which works because forEachIndexed
  // is inline.
  forEachIndexed { index, element ->
    if (predicate(element)) return index.toOption()
  }
  return None
}

public fun <A, B> Parcel.readEither(ifLeft: (Parcel) -> A, ifRight: (Parcel) -> B): Either<A, B> {
  // Any nonzero tag is read as Right.
  return if (readInt() == 0) {
    Either.left(ifLeft(this))
  } else {
    Either.right(ifRight(this))
  }
}

public fun <T> Parcel.readNullable(reader: (Parcel) -> T): T? {
  return if (readInt() != 0) reader(this) else null
}

/**
 * A reader that returns null also yields None.
 */
public fun <T> Parcel.readOption(reader: (Parcel) -> T): Option<T> {
  return Option.fromNullable(readNullable(reader))
}

public fun <A, B> Parcel.writeEither(
  value: Either<A, B>,
  ifLeft: (Parcel, A) -> Unit,
  ifRight: (Parcel, B) -> Unit
) {
  when(value) {
    is Either.Left -> {
      writeInt(0)
      ifLeft(this, value.a)
    }
    is Either.Right -> {
      writeInt(1)
      ifRight(this, value.b)
    }
  }
}

public fun <T> Parcel.writeNullable(value: T?, writer: (Parcel, T) -> Unit) {
  if (value != null) {
    writeInt(1)
    writer(this, value)
  } else {
    writeInt(0)
  }
}

public fun <T> Parcel.writeOption(value: Option<T>, writer: (Parcel, T) -> Unit) {
  writeNullable(value.orNull(), writer)
}
