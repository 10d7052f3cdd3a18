/*
 * Bundles a Json instance with a fetch function as one value.
 */
package kttp

import kotlinx.serialization.json.Json
import types.BIO

class JsonHttpEncoderDecoder(
    val json: Json,
    val fetch: (Request) -> BIO<Throwable, ResponseText>
)
