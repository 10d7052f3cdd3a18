/*
 * Serializable coupon calculation result; toModel copies the plain fields and converts the
 * optional restriction and category strings through CouponRestriction.from and
 * VoucherCategory.from.
 */
package common.json

import common.model.CalculatedCoupon
import common.model.CouponRestriction
import common.model.VoucherCategory
import kotlinx.serialization.Serializable

@Serializable
data class CalculatedCouponJson(
    val code: String,
    val isValid: Boolean,
    val savings: Int,
    val failedRestrictionType: String? = null,
    val remainingAmountRequired: Int? = null,
    val category: String? = null,
    val requiresPhoneVerification: Boolean? = null,
) {
    fun toModel() = CalculatedCoupon(
        code = code,
        isValid = isValid,
        savings = savings,
        failedRestrictionType = CouponRestriction.from(failedRestrictionType ?: ""),
        remainingAmountRequired = remainingAmountRequired,
        category = VoucherCategory.from(category ?: ""),
        requiresPhoneVerification = requiresPhoneVerification,
    )
}
