package kttp

import kotlinx.serialization.json.Json

abstract class JsonHttpClient(val json: Json): HttpClient() {
    /**
     * A getter, so every access builds a new encoder bound to this client's fetch.
     */
    val encoderDecoder get() = JsonHttpEncoderDecoder(json, ::fetch)
}
