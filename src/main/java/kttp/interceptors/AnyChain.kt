/*
 * Builds an interceptor chain from a fixed request and a proceed function.
 */
package kttp.interceptors

import com.badoo.reaktive.single.Single
import kotlin.Result
import kttp.Request
import kttp.ResponseText

class AnyChain(
    private val chainRequest: Request,
    private val proceedFn: (Request) -> Single<Result<ResponseText>>,
) : Interceptor.Chain {
    override fun request(): Request = chainRequest
    /**
     * Forwards the argument rather than chainRequest, so an interceptor can pass on a changed
     * request.
     */
    override fun proceed(request: Request): Single<Result<ResponseText>> = proceedFn(request)
}
