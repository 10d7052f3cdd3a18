package ca.lorsazo.customer.model

import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

/**
 * Writes AccountInfo in its wire shape: the referral code goes out as customerReferralCode and a
 * recaptcha token, when there is one, as a recaptcha object. Absent values become null.
 */
object AccountInfoAdapter {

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
            AccountInfoJson(
                name,
                phoneNumber,
                email,
                password,
                referralCode.orNull(),
                deviceId.orNull(),
                recaptchaToken.orNull()?.let(::Recaptcha)
            )
        }
}
