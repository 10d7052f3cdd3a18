/*
 * Turns a raw direction-paths text response into a ResponseJson<DirectionPathsJson>. On a success
 * status, the body text is parsed as JSON into DirectionPathsJson. On any other status, an Error
 * keeps the raw body, status and headers without parsing anything.
 */
package common.feature.orderTracker.services

import common.feature.orderTracker.json.DirectionPathsJson
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.serializer
import kttp.JsonHttpEncoderDecoder
import kttp.ResponseJson
import kttp.ResponseText

class GetDirectionPathsBodyDecoder(
  private val responseText: ResponseText,
  private val decoder: JsonHttpEncoderDecoder
) : () -> ResponseJson<DirectionPathsJson> {
  /**
   * The opt-in is required for the KClass.serializer() call, which kotlinx.serialization marks as
   * an internal API.
   */
  @OptIn(InternalSerializationApi::class)
  override fun invoke(): ResponseJson<DirectionPathsJson> {
    return if (responseText.status.isSuccess) {
      // Unit and String bodies are taken as they are, anything else is decoded from JSON
      val body = when (DirectionPathsJson::class) {
        Unit::class -> Unit as DirectionPathsJson
        String::class -> {
          val body = responseText.body
          @Suppress("UNCHECKED_CAST")
          body as DirectionPathsJson
        }
        else -> {
          val body = responseText.body
          // A null body makes the !! throw a NullPointerException, and malformed or mismatched
          // JSON makes decodeFromString throw. Both exceptions propagate out of invoke, and
          // GetDirectionPathsDecodeErrorMapper can wrap such a throwable together with the body.
          decoder.json.decodeFromString(DirectionPathsJson::class.serializer(), body!!)
        }
      }
      ResponseJson.Success(
        status = responseText.status,
        headers = responseText.headers,
        body = body
      )
    } else {
      ResponseJson.Error(
        status = responseText.status,
        body = responseText.body,
        headers = responseText.headers
      )
    }
  }
}
