/*
 * Turns Credentials into the JSON body shape for Moshi. The @ToJson method maps each Arrow Option
 * to a nullable field, and the nested CredentialsJson class is the object that is actually
 * written.
 */
package ca.lorsazo.customer.features.authentication.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object CredentialsJsonAdapter {
    @ToJson
    fun toJson(value: Credentials): CredentialsJson {
        // Passing recaptchaToken by name selects the secondary constructor, so Some("abc") becomes
        // Recaptcha("abc", "V2_ANDROID") and None becomes a null recaptcha.
        return CredentialsJson(
            email = value.email,
            password = value.password,
            customerReferralCode = value.referralCode.orNull(),
            recaptchaToken = value.recaptchaToken.orNull(),
            deviceId = value.deviceId.orNull(),
        )
    }

    @FromJson fun fromJson(json: CredentialsJson): Credentials = TODO()

    @JsonClass(generateAdapter = true)
    data class CredentialsJson(
        val email: String,
        val password: String,
        val customerReferralCode: String?,
        val recaptcha: Recaptcha?,
        val deviceId: String?,
    ) {
        // Lets callers pass a bare token string, while the serialized field stays the nested
        // recaptcha object.
        constructor(
            email: String,
            password: String,
            customerReferralCode: String?,
            recaptchaToken: String?,
            deviceId: String?,
        ) : this(
            email = email,
            password = password,
            customerReferralCode = customerReferralCode,
            recaptcha = recaptchaToken?.let { Recaptcha(it) },
            deviceId = deviceId,
        )
    }
}
