package ca.lorsazo.customer.model

import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

/**
 * This adapter is responsible for converting outgoing Credentials data into JSON format.
 * A reCAPTCHA token might not always be available so if it is not present,
 * it is skipped. If it is available it is wrapped in an object with a recaptcha field.
 */
object CredentialsJsonAdapter {
    @JsonClass(generateAdapter = true)
    data class CredentialsJson(
        val email: String,
        val password: String,
        val customerReferralCode: String?,
        val recaptcha: Recaptcha?,
        val deviceId: String?
    ) {
        /**
         * A null token gives a null recaptcha rather than an object holding no token, so the field
         * can be left out.
         */
        constructor(
            email: String,
            password: String,
            customerReferralCode: String?,
            recaptchaToken: String?,
            deviceId: String?
        ) : this(
            email = email,
            password = password,
            customerReferralCode = customerReferralCode,
            deviceId = deviceId,
            recaptcha = recaptchaToken?.let { Recaptcha(it) }
        )
    }

    /**
     * Moshi uses this to write Credentials as CredentialsJson. Each optional value that is absent
     * becomes null.
     */
    @ToJson
    fun toJson(value: Credentials): CredentialsJson {
        return with(value) {
            CredentialsJson(
                email = email,
                password = password,
                customerReferralCode = referralCode.orNull(),
                recaptchaToken = recaptchaToken.orNull(),
                deviceId = deviceId.orNull()
            )
        }
    }
}
