/*
 * Turns the JSON form of an error into ApiError through Moshi's FromJson hook. It returns null
 * instead of failing when the type string matches no ApiErrorType constant.
 */
package ca.lorsazo.customer.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass

object ApiErrorJsonAdapter {

  @FromJson
  fun fromJson(json: ApiErrorJson): ApiError? {
    val typeErrorType = ApiErrorType.safeCheck(json.type)
    return typeErrorType?.let { type ->
      ApiError(json.error, type)
    }
  }

  @JsonClass(generateAdapter = true)
  data class ApiErrorJson(val error: String, val type: String)
}
