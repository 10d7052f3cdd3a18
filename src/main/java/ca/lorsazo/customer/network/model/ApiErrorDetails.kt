/*
 * Holds an error payload whose message string may itself contain JSON. clean() parses that string
 * as Message. On success it returns a copy with the inner error and message and the same type and
 * statusCode. If parsing fails or yields null, it returns this unchanged.
 */
package ca.lorsazo.customer.network.model

import com.squareup.moshi.JsonClass
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import java.io.IOException

@JsonClass(generateAdapter = true)
data class ApiErrorDetails (
    val error: String,
    val message: String,
    val type: String?,
    var statusCode: Int,
) {
    fun clean() : ApiErrorDetails{
        val moshi = Moshi.Builder().build()
        val jsonAdapter = moshi.adapter(Message::class.java)
        try {
            jsonAdapter.fromJson(message)?.let {
                return ApiErrorDetails(it.error, it.message, type, statusCode)
            }
        } catch (e: JsonDataException) {
            return this
        } catch (e: IOException) {
            return this
        }
        return this
    }
}
