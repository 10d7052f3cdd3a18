/*
 * Evaluation result for one coupon code: validity, savings, restriction type and category;
 * remaining amount and phone-verification flag may be null.
 */
package common.model

data class CalculatedCoupon(
    val code: String,
    val isValid: Boolean,
    val savings: Int,
    val failedRestrictionType: CouponRestriction,
    val remainingAmountRequired: Int?,
    val category: VoucherCategory,
    val requiresPhoneVerification: Boolean?
)
