/*
 * Completes a social sign-up request once the referral code is known. It copies the captured
 * CreateSocialAccount, filling in that code and the SDK's device id, which becomes None when the
 * SDK has none.
 */
package ca.lorsazo.customer.features.authentication.data

import arrow.core.Option
import arrow.core.toOption
import ca.lorsazo.customer.analytics.garsatia.nullableDeviceId
import ca.lorsazo.customer.features.authentication.model.CreateSocialAccount
import com.garsatia.core.GarsatiaSDK

internal class AuthenticationImplCreateAccountFromSocial1(
    private val createSocialAccount: CreateSocialAccount
) : (Option<String>) -> CreateSocialAccount {

    override fun invoke(referralCode: Option<String>): CreateSocialAccount {
        // copy leaves the captured request untouched, so the same instance can be invoked again
        // with another code.
        return createSocialAccount.copy(
            referralCode = referralCode,
            deviceId = GarsatiaSDK.nullableDeviceId.toOption()
        )
    }
}
