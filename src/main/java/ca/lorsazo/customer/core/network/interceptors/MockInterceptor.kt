/*
 * An OkHttp interceptor whose intercept passes each request on to the chain unchanged. Beside it
 * are helpers for canned JSON replies: getJsonStream loads json/<path>.json from the class loader,
 * asString reads a stream whole, and createResponse wraps a string as an HTTP/1.1 JSON response to
 * the current request.
 */
package ca.lorsazo.customer.core.network.interceptors

import java.io.ByteArrayInputStream
import java.io.InputStream
import java.util.Scanner
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

internal class MockInterceptor : Interceptor {

    private fun createResponse(chain: Interceptor.Chain, body: String, code: Int = 200): Response {
        // The body text doubles as the status message, and code defaults to 200.
        return Response.Builder().code(code)
            .request(chain.request())
            .message(body)
            .protocol(Protocol.HTTP_1_1)
            .body(body.toResponseBody("application/json".toMediaType()))
            .addHeader("content-type", "application/json")
            .build()
    }

    fun InputStream.asString(): String {
        // The \A delimiter matches only at the start of input, so the first token is the whole
        // stream. An empty stream has no token and yields "".
        val string = Scanner(this).useDelimiter("\\A")
        return if (string.hasNext()) string.next() else ""
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val pathSegments = chain.request().url.encodedPath
        return chain.proceed(chain.request())
    }

    private fun getJsonStream(path: String): InputStream {
        // A missing resource or class loader gives an empty stream instead of null, which asString
        // turns into "".
        return this::class.java.classLoader?.getResourceAsStream("json/$path.json") ?: ByteArrayInputStream(
            ByteArray(0)
        )
    }

}
