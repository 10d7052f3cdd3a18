// R8 host class: the optimised build moved calls into org.brotli.dec.Prefix, a class of the Brotli decoder, which
// is not on the class path. Each member hands on to the function the callers mean: Moshi's Types and
// kotlinx-coroutines-rx2's await.
package org.brotli.dec

import com.squareup.moshi.Types
import io.reactivex.SingleSource
import kotlinx.coroutines.rx2.await
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object Prefix {
    @JvmStatic
    fun newParameterizedType(rawType: Type, vararg typeArguments: Type): ParameterizedType =
        Types.newParameterizedType(rawType, *typeArguments)

    @JvmStatic
    fun getRawType(type: Type): Class<*> = Types.getRawType(type)

    /** Single.await() with an explicit continuation; returns the value or COROUTINE_SUSPENDED. */
    @JvmStatic
    fun <T> await(source: SingleSource<T>, continuation: Continuation<T>): Any? =
        (suspend { source.await() }).startCoroutineUninterceptedOrReturn(continuation)
}
