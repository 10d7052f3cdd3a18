/*
 * Runs a Request through the registered interceptors, if any, and then through the subclass's
 * nativeFetch, returning a BIO over Either<Throwable, ResponseText>. The interceptor list is
 * shared mutable state that each fetch call reads.
 */
package kttp

import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.map
import kttp.interceptors.Interceptor
import kttp.interceptors.RequestChain
import types.BIO
import types.Either

abstract class HttpClient {
    val interceptorsRef: ArrayList<Interceptor> = ArrayList()

    protected abstract fun nativeFetch(request: Request): Single<Result<ResponseText>>

    fun fetch(request: Request): BIO<Throwable, ResponseText> {
        val chain = HttpClientFetchChain(request) { nativeFetch(it) }
        // Without interceptors the request goes straight to the platform, otherwise the first interceptor starts the chain
        val single = if (interceptorsRef.size <= 0) {
            chain.proceed(request)
        } else {
            val next: (Request) -> Single<Result<ResponseText>> = { chain.proceed(it) }
            interceptorsRef[0].intercept(RequestChain(HttpClientFetchChain(request, next), interceptorsRef, 1))
        }
        // A failure held in the Result becomes Left with its exception, and a success becomes
        // Right with the response.
        return BIO(single.map { result ->
            val e = result.exceptionOrNull()
            val either: Either<Throwable, ResponseText> =
                if (e == null) Either.Right(result.getOrThrow()) else Either.Left(e)
            either
        })
    }
}
