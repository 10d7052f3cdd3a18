package ca.lorsazo.customer.features.checkout.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Voucher(
    val type: String,
    val code: String,
    val isValid: Boolean,
    val savings: Long,
    val failedRestrictionType: VoucherRestrictions,
    val remainingAmountRequired: Long?
): Parcelable {
    /**
     * Case-sensitive suffix check: "ABC_REFER" is a referral, "ABC_refer" is not.
     */
    val isReferral get() = code.endsWith(REFERRAL_SUFFIX)

    companion object {
        const val REFERRAL_SUFFIX = "_REFER"
    }
}
