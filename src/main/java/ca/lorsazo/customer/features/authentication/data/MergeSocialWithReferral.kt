/*
 * Builds the merge request to send by copying the stored MergeSocialAccount with a referral code
 * and the current device id.
 */
package ca.lorsazo.customer.features.authentication.data

import arrow.core.Option
import ca.lorsazo.customer.analytics.garsatia.getNullableDeviceId
import ca.lorsazo.customer.features.profile.model.MergeSocialAccount
import com.garsatia.core.GarsatiaSDK

class MergeSocialWithReferral(
    private val accountMerge: MergeSocialAccount
): (Option<String?>) -> MergeSocialAccount {
    override fun invoke(referralCode: Option<String?>): MergeSocialAccount {
        return accountMerge.copy(
            customerReferralCode = referralCode.orNull(),
            deviceId = GarsatiaSDK.getNullableDeviceId()
        )
    }
}
