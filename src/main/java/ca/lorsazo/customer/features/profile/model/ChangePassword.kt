/*
 * Request model holding the current and new password, with a Moshi-generated adapter.
 */
package ca.lorsazo.customer.features.profile.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChangePassword(
    val currentPassword: String,
    val newPassword: String,
)
