/*
 * Wraps a thrown error in a failed Either, passing the same Throwable through unchanged.
 */
package com.lorretor.lorsazo_android.fragments

import arrow.core.Either

internal object OrderParamsPageFragmentDeleteAddress4 : (Throwable) -> Either<Throwable, Unit> {

    override fun invoke(e: Throwable): Either<Throwable, Unit> {
        return Either.Left(e)
    }
}
