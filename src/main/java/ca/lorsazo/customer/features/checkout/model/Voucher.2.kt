package ca.lorsazo.customer.features.checkout.model

import com.lorretor.lorsazo_android.model.Voucher as SkipVoucher

/**
 * The suffix match is exact and case-sensitive, so "_refer" does not count.
 */
fun Voucher.isReferral() = this.code.endsWith("_REFER")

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
 * Unknown server keys became DEFAULT, so they come back as "DEFAULT", not the original string.
 */
fun Voucher.toJava(): com.lorretor.lorsazo_android.model.Voucher =
    com.lorretor.lorsazo_android.model.Voucher(
        this.code,
        this.isValid,
        this.savings,
        this.failedRestrictionType.name,
        this.remainingAmountRequired
    )
