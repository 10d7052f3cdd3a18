package kttp

import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.map
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import types.BIO
import types.Either

abstract class JsonHttpClient(val json: Json): HttpClient() {
    /**
     * A getter, so every access builds a new encoder bound to this client's fetch.
     */
    val encoderDecoder get() = JsonHttpEncoderDecoder(json, ::fetch)

    inline fun <reified Res> getJson(
        url: String,
        queryParams: Map<String, List<String>> = emptyMap(),
    ): BIO<NetworkError, Res> = fetchJson(Request(Method.GET, url, queryParams)) { decodeBody<Res>(it) }

    inline fun <reified Res, reified Req> postJson(
        url: String,
        data: Req,
        queryParams: Map<String, List<String>> = emptyMap(),
    ): BIO<NetworkError, Res> =
        fetchJson(Request(Method.POST, url, queryParams, body = encodeBody(data))) { decodeBody<Res>(it) }

    inline fun <reified Res, reified Req> putJson(
        url: String,
        data: Req,
        queryParams: Map<String, List<String>> = emptyMap(),
    ): BIO<NetworkError, Res> =
        fetchJson(Request(Method.PUT, url, queryParams, body = encodeBody(data))) { decodeBody<Res>(it) }

    /**
     * A String is sent as it is; anything else is encoded as JSON.
     */
    inline fun <reified Req> encodeBody(data: Req): String =
        data as? String ?: json.encodeToString(serializer<Req>(), data)

    /**
     * Unit ignores the body and String takes it raw; anything else is decoded from JSON, and a
     * missing body then fails.
     */
    @Suppress("UNCHECKED_CAST")
    inline fun <reified Res> decodeBody(body: String?): Res = when (Res::class) {
        Unit::class -> Unit as Res
        String::class -> body as Res
        else -> json.decodeFromString(serializer<Res>(), body!!)
    }

    /**
     * A failed fetch becomes ConnectionError, a non-2xx status ServerError (the body is not read),
     * and a body that cannot be read DecodingError.
     */
    fun <Res> fetchJson(request: Request, read: (String?) -> Res): BIO<NetworkError, Res> =
        BIO((fetch(request) as Single<Either<Throwable, ResponseText>>).map { either ->
            when (either) {
                is Either.Left -> {
                    errorHandler(either.value)
                    Either.Left(NetworkError.ConnectionError(either.value))
                }
                is Either.Right -> {
                    val text = either.value
                    if (!text.status.isSuccess) {
                        Either.Left(NetworkError.ServerError(text.status, text.body, text.headers))
                    } else {
                        try {
                            Either.Right(read(text.body))
                        } catch (e: Throwable) {
                            errorHandler(e)
                            Either.Left(NetworkError.DecodingError(responseBody = text.body, error = e))
                        }
                    }
                }
            }
        })
}
