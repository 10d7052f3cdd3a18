/*
 * Turns a parsed error body into the ApiError model. Moshi first reads the body into ApiErrorJson
 * and then passes it to fromJson. Bodies whose type string ApiErrorType.from cannot map produce
 * null instead of an ApiError.
 */
package ca.lorsazo.customer.features.other.model

import ca.lorsazo.customer.core.network.model.ApiError
import ca.lorsazo.customer.core.network.model.ApiErrorType
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object ApiErrorJsonAdapter {
    @FromJson
    fun fromJson(json: ApiErrorJson): ApiError? {
        val type = ApiErrorType.from(json.type) ?: return null
        // The message may be a plain string or an object. From an object only its "message" entry
        // is kept, so {"message":"Bad code"} gives "Bad code". Any other value is turned into text
        // with toString.
        val message = when (val m = json.message) {
            is String -> m
            is Map<*, *> -> m["message"]?.toString()
            null -> null
            else -> m.toString()
        }
        return ApiError(
            json.error,
            type,
            message,
            json.data as Map<String, Any>?,
        )
    }

    @ToJson
    fun toJson(value: ApiError): ApiErrorJson = TODO()

    @JsonClass(generateAdapter = true)
    data class ApiErrorJson(
        val error: String,
        val type: String,
        val message: Any? = null,
        val data: Map<String, Any?>?,
    )
}
