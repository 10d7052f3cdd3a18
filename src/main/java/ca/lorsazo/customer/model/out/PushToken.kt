/*
 * Pairs a push token string with its type, which defaults to ANDROID.
 */
package ca.lorsazo.customer.model.out

data class PushToken(
    val token: String,
    val type: String = "ANDROID"
)
