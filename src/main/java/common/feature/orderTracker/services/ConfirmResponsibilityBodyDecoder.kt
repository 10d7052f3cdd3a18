/*
 * Turns a raw confirm-responsibility text response into a ResponseJson<Unit>. A success status
 * gives a Success with Unit as its body, and any other status gives an Error that keeps the raw
 * body, status and headers.
 */
package common.feature.orderTracker.services

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.serializer
import kttp.JsonHttpEncoderDecoder
import kttp.ResponseJson
import kttp.ResponseText

class ConfirmResponsibilityBodyDecoder(
  private val responseText: ResponseText,
  private val decoder: JsonHttpEncoderDecoder
) : () -> ResponseJson<Unit> {
  /**
   * The opt-in is required for the KClass.serializer() call, which kotlinx.serialization marks as
   * an internal API.
   */
  @OptIn(InternalSerializationApi::class)
  override fun invoke(): ResponseJson<Unit> {
    // The status decides the branch, so an error response never reaches the body handling. A null
    // or non-JSON error body therefore cannot fail here.
    return if (responseText.status.isSuccess) {
      // Unit and String bodies are taken as they are, anything else is decoded from JSON
      val body = when (Unit::class) {
        Unit::class -> Unit
        String::class -> {
          val body = responseText.body
          @Suppress("UNCHECKED_CAST")
          body as Unit
        }
        else -> {
          val body = responseText.body
          decoder.json.decodeFromString(Unit::class.serializer(), body!!)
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
