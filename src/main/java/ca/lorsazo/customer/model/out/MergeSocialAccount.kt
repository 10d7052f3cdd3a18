/*
 * Bundles a social sign-in token with the account's email and password as one value, and asks
 * Moshi to generate its JSON adapter.
 */
package ca.lorsazo.customer.model.out

import ca.lorsazo.customer.model.SocialAccount
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MergeSocialAccount(
    val provider: String,
    val idToken: String,
    val email: String,
    val password: String,
    val customerReferralCode: String? = null,
    val deviceId: String? = null
) {
    /**
     * Builds the value from a SocialAccount, sending its accessToken as idToken and its provider's
     * name as provider.
     */
    constructor(socialAccount: SocialAccount, password: String, customerReferralCode: String? = null, deviceId: String? = null) : this(
        socialAccount.provider.name, socialAccount.accessToken, socialAccount.email, password, customerReferralCode, deviceId
    )
}
