/*
 * Adapts a function to Interceptor.Chain: request() returns the stored request, and proceed passes
 * any given request to next.
 */
package kttp

import com.badoo.reaktive.single.Single
import kttp.interceptors.Interceptor

internal class HttpClientFetchChain(
    private val chainRequest: Request,
    private val next: (Request) -> Single<Result<ResponseText>>
): Interceptor.Chain {
    override fun request(): Request = chainRequest

    override fun proceed(request: Request): Single<Result<ResponseText>> = next(request)
}
