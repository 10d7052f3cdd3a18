/*
 * Builds the Kotlin Voucher from the Java one. The caller's key becomes type, an unknown or null
 * restriction name maps to DEFAULT, and a null amount becomes None.
 */
@file:JvmName("VoucherKt")

package ca.lorsazo.customer.model

import arrow.core.toOption
import com.lorretor.lorsazo_android.model.Voucher as JVoucher

fun JVoucher.toKt(key: String): Voucher = Voucher(
    type = key,
    code = code,
    isValid = isValid,
    savings = savings,
    failedRestrictionType = VoucherRestrictions.safeCheck(failedRestrictionType),
    remainingAmountRequired = remainingAmountRequired.toOption()
)
