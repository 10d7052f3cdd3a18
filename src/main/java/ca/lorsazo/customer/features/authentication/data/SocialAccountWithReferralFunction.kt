/*
 * Copies the held social account with the referral code filled in, or null when the Option is
 * empty. It also adds the device id from the analytics SDK, which is read again on every call.
 */
package ca.lorsazo.customer.features.authentication.data

import arrow.core.Option
import ca.lorsazo.customer.analytics.garsatia.getNullableDeviceId
import ca.lorsazo.customer.features.authentication.model.SocialAccount
import com.garsatia.core.GarsatiaSDK

internal class SocialAccountWithReferralFunction(private val account: SocialAccount) :
    (Option<String>) -> SocialAccount {

    override fun invoke(referralCode: Option<String>): SocialAccount {
        return account.copy(
            referralCode = referralCode.orNull(),
            deviceId = GarsatiaSDK.getNullableDeviceId()
        )
    }
}
