/*
 * Wraps a request: it can inspect or change it, call Chain.proceed, and then adjust the Result in
 * the Single.
 */
package kttp.interceptors

import com.badoo.reaktive.single.Single
import kttp.Request
import kttp.ResponseText

interface Interceptor {
    fun intercept(chain: Chain): Single<Result<ResponseText>>

    interface Chain {
        fun request(): Request
        fun proceed(request: Request): Single<Result<ResponseText>>
    }
}
