/*
 * Holds one non-null token string, read and written as JSON through a Moshi-generated adapter.
 */
package ca.lorsazo.customer.features.authentication.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChangePasswordResponse(val newToken: String)
