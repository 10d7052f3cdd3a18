package common.extensions

import com.badoo.reaktive.single.singleOf
import types.BIO
import types.Either

/**
 * Left
 */
fun <E, T> BIO.Companion.Left(value: E): BIO<E, T> =
    BIO(singleOf(Either.Left(value)))

/**
 * Right
 */
fun <E, T> BIO.Companion.Right(value: T): BIO<E, T> =
    BIO(singleOf(Either.Right(value)))
