/*
 * Runs interceptors in index order, and past the last index it hands the request to main. Each
 * interceptor gets a chain whose proceed calls the next one, so with two interceptors, index 0
 * leads to index 1, and index 2 reaches main.
 */
package kttp.interceptors

import com.badoo.reaktive.single.Single
import kttp.Request
import kttp.ResponseText
import kttp.interceptors.Interceptor.Chain

public class RequestChain(
    private val main: Chain,
    private val interceptors: List<Interceptor>,
    private val index: Int,
) : Chain {
    public override fun proceed(request: Request): Single<Result<ResponseText>> {
        val interceptorsCount = interceptors.size

        return if (index >= interceptorsCount) {
            main.proceed(request)
        } else {
            // The wrapper built below reports the request passed in here through request() and
            // forwards proceed to this level's main.
            val next = main::proceed
            interceptors[index].intercept(
                RequestChain(
                    object : Chain {
                        override fun request(): Request = request

                        override fun proceed(request: Request): Single<Result<ResponseText>> = next(request)
                    },
                    interceptors,
                    index + 1,
                ),
            )
        }
    }

    public override fun request(): Request = main.request()
}
