package ca.lorsazo.customer.features.authentication.data

import arrow.core.Option
import ca.lorsazo.customer.analytics.garsatia.getNullableDeviceId
import ca.lorsazo.customer.features.authentication.model.AccountInfo
import com.garsatia.core.GarsatiaSDK
import kotlin.jvm.functions.Function1

internal class AuthenticationImplCreateAccount1(
    private val accountInfo: AccountInfo,
    private val recaptchaToken: Option<*>
) : Function1<Option<*>, AccountInfo> {
    /**
     * An empty Option becomes a null field. A non-String value inside either Option throws
     * ClassCastException. The device id is read from GarsatiaSDK on every call.
     */
    override fun invoke(referralCode: Option<*>): AccountInfo {
        return accountInfo.copy(
            referralCode = referralCode.orNull() as String?,
            deviceId = GarsatiaSDK.getNullableDeviceId(),
            recaptchaToken = recaptchaToken.orNull() as String?
        )
    }
}
