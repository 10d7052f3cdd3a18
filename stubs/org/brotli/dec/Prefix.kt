// R8 host class: the optimised build moved calls into org.brotli.dec.Prefix, a class of the Brotli decoder, which
// is not on the class path. Its member hands on to the function the caller means: kotlinx-coroutines-rx2's await.
package org.brotli.dec

import io.reactivex.SingleSource
import kotlinx.coroutines.rx2.await
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object Prefix {
    /** Single.await() with an explicit continuation; returns the value or COROUTINE_SUSPENDED. */
    @JvmStatic
    fun <T> await(source: SingleSource<T>, continuation: Continuation<T>): Any? =
        (suspend { source.await() }).startCoroutineUninterceptedOrReturn(continuation)
}
