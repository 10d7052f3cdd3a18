/*
 * Request body that holds only the email for a password reset.
 */
package ca.lorsazo.customer.features.authentication.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResetPassword(val email: String)
