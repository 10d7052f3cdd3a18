/*
 * Parcelable voucher record with a code, a validity flag, savings, a failed restriction type and
 * an optional remaining amount. The referral flag is derived from the code. @Parcelize generates
 * the Parcel writing and reading for the five constructor properties only.
 */
package com.lorretor.lorsazo_android.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Voucher(
    val code: String,
    val isValid: Boolean,
    val savings: Long,
    val failedRestrictionType: String,
    val remainingAmountRequired: Long?,
) : Parcelable {
    companion object {
        internal const val REFERRAL_SUFFIX = "_REFER"
    }

    /**
     * Computed on each read and neither stored nor parcelled, so "ABC_REFER" gives true and "ABC"
     * gives false.
     */
    val isReferral: Boolean
        get() = code.endsWith(REFERRAL_SUFFIX)

    /**
     * Compares the same five constructor properties, and two null remainingAmountRequired values
     * count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Voucher

        if (isValid != other.isValid) return false
        if (savings != other.savings) return false
        if (remainingAmountRequired != other.remainingAmountRequired) return false
        if (code != other.code) return false
        if (failedRestrictionType != other.failedRestrictionType) return false

        return true
    }
}
