/*
 * Defines a parcelable checkout voucher and converts it to and from the API Voucher model. The API
 * model has no type field, so conversion in takes the type from a key and conversion out drops it.
 */
package ca.lorsazo.customer.features.checkout.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.lorretor.lorsazo_android.model.Voucher as SkipVoucher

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
     * True when code ends with REFERRAL_SUFFIX.
     */
    val isReferral get() = code.endsWith(REFERRAL_SUFFIX)

    companion object {
        const val REFERRAL_SUFFIX = "_REFER"
    }
}

/**
 * Runs the same suffix test as the isReferral property, but with the suffix written as a literal
 * instead of REFERRAL_SUFFIX.
 */
fun Voucher.isReferral() = this.code.endsWith("_REFER")

/**
 * key becomes the voucher type, and the restriction value is passed through
 * VoucherRestrictions.from.
 */
fun SkipVoucher.toFeatureVoucher(key: String): Voucher {
    return Voucher(
        key,
        this.code,
        this.isValid,
        this.savings,
        VoucherRestrictions.from(this.failedRestrictionType),
        this.remainingAmountRequired
    )
}

/**
 * The restriction is written back as the enum constant's name.
 */
fun Voucher.toJava(): com.lorretor.lorsazo_android.model.Voucher =
    com.lorretor.lorsazo_android.model.Voucher(
        this.code,
        this.isValid,
        this.savings,
        this.failedRestrictionType.name,
        this.remainingAmountRequired
    )
