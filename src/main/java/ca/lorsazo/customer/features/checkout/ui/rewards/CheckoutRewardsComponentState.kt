/*
 * Builds the view state for the checkout rewards section from an optional disabled reason, a
 * points total text and an optional limit warning. The private constructor makes callers go
 * through create, which derives the enabled flag and picks the string resource for the "don't use
 * points" row.
 */
package ca.lorsazo.customer.features.checkout.ui.rewards

import arrow.core.None
import arrow.core.Option
import arrow.core.Some

import ca.lorsazo.customer.core_android.extras.TextPart
import ca.lorsazo.customer.rewardsold.rewards.model.DisabledReason

data class CheckoutRewardsComponentState private constructor(
    val isEnabled: Boolean,
    val titleTextColor: Int,
    val totalPointsText: List<TextPart>,
    val dontUsePointsText: Int,
    val dontUsePointsTextColor: Int,
    val pointsLimitWarningText: Option<*> = None,
) {
    companion object {
        // The component is enabled only without a disabled reason; a reason replaces the "don't use points" text.
        fun create(
            disabledReason: Option<*> = None,
            totalPointsText: List<TextPart> = listOf(),
            pointsLimitWarning: Option<*> = None,
        ): CheckoutRewardsComponentState {
            // Both text colours use the same theme attribute whichever branch is taken, and the
            // warning option is passed through unchanged.
            return CheckoutRewardsComponentState(
                isEnabled = disabledReason.isEmpty(),
                totalPointsText = totalPointsText,
                dontUsePointsText = when (disabledReason) {
                    // With no reason the plain opt-out text is used, so create() with all defaults
                    // yields an enabled state showing crf_dont_use_points.
                    None -> com.lorretor.lorsazo_android.R.string.crf_dont_use_points
                    is Some<*> -> when (disabledReason.t as DisabledReason) {
                        DisabledReason.CASH_ORDER -> com.lorretor.lorsazo_android.R.string.crf_rewards_not_valid_cash
                        DisabledReason.ALCOHOL_ORDER -> com.lorretor.lorsazo_android.R.string.crf_rewards_not_valid_alcohol
                        DisabledReason.FULLY_PAID_WITH_SKIP_CREDITS_ORDER -> com.lorretor.lorsazo_android.R.string.crf_rewards_not_valid_full_skip_credits
                        DisabledReason.SKIPPAY -> com.lorretor.lorsazo_android.R.string.crf_rewards_not_valid_skippay_skip_credits
                        DisabledReason.CANNABIS_ORDER -> com.lorretor.lorsazo_android.R.string.crf_rewards_not_valid_cannabis
                    }
                },
                dontUsePointsTextColor = ca.lorsazo.customer.uikit.R.attr.content_default,
                titleTextColor = ca.lorsazo.customer.uikit.R.attr.content_default,
                pointsLimitWarningText = pointsLimitWarning,
            )
        }
    }
}
