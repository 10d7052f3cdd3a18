/*
 * Sends a kttp Request through OkHttp. The request is converted to an OkHttp request and enqueued
 * asynchronously, and the callback completes the Single with a ResponseText. Query parameters and
 * headers are multimaps, so each value becomes its own entry. Disposing the Single cancels the
 * call.
 */
package kttp

import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.single.Single
import extensions.attemptSingle
import java.io.IOException
import kotlinx.serialization.json.Json
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Headers
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

class OkHttp3Client(val client: OkHttpClient, json: Json): JsonHttpClient(json) {
    /**
     * toHttpUrl parses the url string and throws on an invalid one; each query key-value pair is
     * then appended with addQueryParameter.
     */
    override fun nativeFetch(request: Request): Single<Result<ResponseText>> = attemptSingle<ResponseText> { emitter ->
        val url = request.url.toHttpUrl().newBuilder().let { builder1 ->
            request.query.flatMap { (key, values) ->
                values.map { (key to it) }
            }.fold(builder1) { acc, (k, v) ->
                acc.addQueryParameter(k, v)
            }
        }.build()
        // Headers.Builder.add appends rather than replaces, so a key with several values yields
        // several header lines.
        val headers = request.headers.flatMap { (key, values) ->
            values.map { (key to it) }
        }.fold(Headers.Builder()) { acc, (k, v) ->
            acc.add(k, v)
        }.build()
        val req = okhttp3.Request.Builder()
            .method(
                request.method.name,
                (request.body as String?)?.let { body -> body.toRequestBody() }
            ).url(url).headers(headers).build()
        val call = client.newCall(req)
        call.enqueue(object: Callback {
            override fun onFailure(call: Call, e: IOException) {
                emitter.onError(PlatformNetworkException(e))
            }

            override fun onResponse(call: Call, response: Response) {
                // use closes the response once the body has been read as a string, so the body is
                // read only this once.
                val text = response.use {
                    ResponseText(
                        StatusCode(it.code),
                        it.body?.string(),
                        it.headers.toMultimap()
                    )
                }
                emitter.onSuccess(text)
            }
        })
        emitter.setDisposable(Disposable { call.cancel() })
    }
}
