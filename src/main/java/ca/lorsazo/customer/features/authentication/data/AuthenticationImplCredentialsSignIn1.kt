/*
 * Builds email sign-in Credentials once a referral code is known. The nullable recaptcha token and
 * the SDK's nullable device id are turned into Options, so an absent value becomes None.
 */
package ca.lorsazo.customer.features.authentication.data

import arrow.core.Option
import arrow.core.toOption
import ca.lorsazo.customer.analytics.garsatia.nullableDeviceId
import ca.lorsazo.customer.features.authentication.model.Credentials
import com.garsatia.core.GarsatiaSDK

internal class AuthenticationImplCredentialsSignIn1(
    private val email: String,
    private val password: String,
    private val recaptchaToken: String?
) : (Option<String>) -> Credentials {

    override fun invoke(referralCode: Option<String>): Credentials {
        return Credentials(email, password, referralCode, recaptchaToken.toOption(), GarsatiaSDK.nullableDeviceId.toOption())
    }
}
