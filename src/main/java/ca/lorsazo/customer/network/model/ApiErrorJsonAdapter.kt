/*
 * Maps between the raw JSON shape ApiErrorJson and the domain ApiError through Moshi's @FromJson
 * and @ToJson hooks. A missing error becomes "Unknown" and a missing type is read as "UNKNOWN".
 */
package ca.lorsazo.customer.network.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object ApiErrorJsonAdapter {
    @FromJson
    fun fromJson(json: ApiErrorJson): ApiError {
        val typed = ApiErrorType.from(json.type ?: "UNKNOWN")
        // message may be a string, an object, where {"message":"x"} gives "x" and an object
        // without that key gives null, or any other JSON value, which is stringified.
        val msg = json.message?.let {
            when (it) {

                is String -> it
                is Map<*, *> -> it["message"]?.toString()
                else -> it.toString()
            }
        }
        return ApiError(
            error = json.error ?: "Unknown",
            type = typed,
            message = msg,
            data = json.data
        )
    }

    @ToJson
    fun toJson(value: ApiError): ApiErrorJson = ApiErrorJson(value.error, value.type.name, value.message, value.data)
 
    @JsonClass(generateAdapter = true)
    data class ApiErrorJson(
        @Json(name = "error") val error: String?,
        @Json(name = "type") val type: String?,
        @Json(name = "message") val message: Any? = null,
        @Json(name = "data") val data: Map<String, Any?>?
    )
}
