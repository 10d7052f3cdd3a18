/*
 * OkHttp interceptor that answers one fixed encoded path with canned JSON and passes every other
 * request on down the chain unchanged. intercept compares the request's encoded path with that
 * single path; on a match, readMockResponse finds a raw Android resource by name and reads it
 * whole through asString. createResponse then wraps the text in a JSON response tied to the
 * original request, so the network is never reached for that path.
 */
package ca.lorsazo.customer.network.interceptors

import android.content.Context

import java.io.ByteArrayInputStream
import java.io.InputStream
import java.util.Scanner

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class MockInterceptor(private val context: Context) : Interceptor {
    /**
     * The body text doubles as the status message, and the code defaults to 200.
     */
    private fun createResponse(chain: Interceptor.Chain, body: String, code: Int = 200): Response {
        return Response.Builder()
            .code(code)
            .request(chain.request())
            .message(body)
            .protocol(Protocol.HTTP_1_1)
            .body(body.toResponseBody("application/json".toMediaType()))
            .addHeader("content-type", "application/json")
            .build()
    }

    /**
     * Falls back to an empty stream when no such resource exists, so callers get empty text rather
     * than null.
     */
    private fun getJsonStream(path: String): InputStream =
        javaClass.classLoader?.getResourceAsStream("json/$path.json") ?: ByteArrayInputStream(
            "".toByteArray()
        )

    private fun readMockResponse(name: String): String {
        // getIdentifier returns 0 when no raw resource has this name, and openRawResource then
        // throws Resources.NotFoundException.
        val resId = context.resources.getIdentifier(name, "raw", context.packageName)
        // asString reads the whole file in one piece; an empty file yields "".
        return context.resources.openRawResource(resId).use { it.asString() }
    }

    /**
     * The Scanner is not closed here; the caller's use block closes the underlying stream.
     */
    fun InputStream.asString() = Scanner(this).useDelimiter("\\A").run {
        if (hasNext()) next() else ""
    }

    override fun intercept(chain: Interceptor.Chain): Response =
        when (chain.request().url.encodedPath) {
            "/customer-experience/bff/v1/partner/72c3d399-8a24-40b8-998a-ff8a44842be3/menu-items/478648e4-2839-4982-841d-0dbdc06ac8dc" ->
                createResponse(chain, readMockResponse("menu_item_response"))
            else -> chain.proceed(chain.request())
        }
}
