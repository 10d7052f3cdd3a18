/*
 * Holds a reCAPTCHA response token with its type, defaulting to V2_ANDROID.
 */
package ca.lorsazo.customer.model

data class Recaptcha(
    val response: String,
    val type: String
) {
    constructor(response: String) : this(response, "V2_ANDROID")
}
