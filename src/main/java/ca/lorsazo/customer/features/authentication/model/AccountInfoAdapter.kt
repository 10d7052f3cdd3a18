/*
 * Moshi adapter that maps AccountInfo to a JSON shape in which referralCode is renamed
 * customerReferralCode and the recaptcha token is wrapped in a Recaptcha object.
 */
package ca.lorsazo.customer.features.authentication.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object AccountInfoAdapter {

    /**
     * JSON shape whose property names become the keys that are written out.
     */
    @JsonClass(generateAdapter = true)
    data class AccountInfoJson(
        val name: String,
        val phoneNumber: String,
        val email: String,
        val password: String,
        val customerReferralCode: String?,
        val deviceId: String?,
        val recaptcha: Recaptcha?
    )

    @ToJson
    fun toJson(value: AccountInfo): AccountInfoJson =
            with(value) {
                /**
                 * A null recaptchaToken stays null, and a non-null one is passed to Recaptcha's
                 * constructor.
                 */
                AccountInfoJson(
                        name,
                        phoneNumber,
                        email,
                        password,
                        referralCode,
                        deviceId,
                        recaptchaToken?.let(::Recaptcha)
                )
            }

    @FromJson
    fun fromJson(json: AccountInfoJson): AccountInfo = TODO()
}
