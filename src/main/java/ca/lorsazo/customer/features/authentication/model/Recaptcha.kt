/*
 * Recaptcha payload holding a response token and a type. The one-argument constructor sets the
 * type to V2_ANDROID.
 */
package ca.lorsazo.customer.features.authentication.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Recaptcha(val response : String, val type: String) {
    constructor(response: String) : this(response, "V2_ANDROID")
}
