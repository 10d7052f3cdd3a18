/*
 * Request body for merging a social sign-in with an email and password, serialized by Moshi's
 * generated adapter. The secondary constructor fills the fields from a SocialAccount. Both
 * constructors default the platform to PLATFORM_SOCIAL and leave the referral code and device id
 * null unless given.
 */
package ca.lorsazo.customer.features.profile.model

import ca.lorsazo.customer.features.authentication.model.SocialAccount

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MergeSocialAccount(
    val provider: String,
    val idToken: String,
    val email: String,
    val password: String,
    val customerReferralCode: String? = null,
    val deviceId: String? = null,
    val platform: String = PLATFORM_SOCIAL
) {
    /**
     * The provider enum's name becomes the provider string, the access token is sent as idToken,
     * and a null email becomes an empty string.
     */
    constructor(
        socialAccount: SocialAccount,
        password: String,
        customerReferralCode: String? = null,
        deviceId: String? = null,
        platform: String = PLATFORM_SOCIAL
    ): this(
        provider = socialAccount.provider.name,
        idToken = socialAccount.accessToken,
        email = socialAccount.email.orEmpty(),
        password = password,
        customerReferralCode = customerReferralCode,
        deviceId = deviceId,
        platform = platform
    )

    companion object {
        const val PLATFORM_SOCIAL = "ANDROID"
    }
}
