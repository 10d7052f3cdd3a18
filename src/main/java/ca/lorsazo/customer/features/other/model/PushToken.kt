/*
 * Push token model for Moshi whose type defaults to "ANDROID" when not given.
 */
package ca.lorsazo.customer.features.other.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PushToken(val token: String, val type: String = "ANDROID")
