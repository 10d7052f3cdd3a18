/*
 * Request body for deleting an account; Moshi serializes reasons as the JSON field "reasons".
 */
package ca.lorsazo.account.delete.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountDeleteRequest(
    @Json(name = "reasons")
    val reasons: List<String>
)
