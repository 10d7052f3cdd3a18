/*
 * Enumerates four progression card states, each bundling title, subtitle and two earning-rate
 * string resources with display styling. Opacities default to fully opaque and colors to the
 * default and brand content attributes, so each constant lists only what differs.
 */
package ca.lorsazo.customer.features.profile.ui.progress

import androidx.annotation.AttrRes
import androidx.annotation.StringRes

import com.lorretor.lorsazo_android.R

/**
 * Alpha values for views, where 0.5 dims to half and 1.0 leaves a view fully opaque.
 */
private const val FIFTY_PERCENT_OPACITY: Float = 0.5F
private const val NO_OPACITY: Float = 1.0F

enum class ProgressionCardType(
        @StringRes val title: Int,
        @StringRes val subtitle: Int,
        @StringRes val earningRatePart1: Int,
        @StringRes val earningRatePart2: Int,
        val cardAlpha: Float = NO_OPACITY,
        val tierIconAlpha: Float = NO_OPACITY,
        @AttrRes val earningRateInfoColor: Int = ca.lorsazo.customer.uikit.R.attr.content_default,
        @AttrRes val skipPointsIconColor: Int = ca.lorsazo.customer.uikit.R.attr.content_brand
) {
    /**
     * Dims only the tier icon and uses subdued earning-rate text, while the card itself stays
     * opaque.
     */
    LOCKED(R.string.title_tier_locked,
            R.string.subtitle_tier_locked,
            R.string.message_rewards_progression_card_part1_locked,
            R.string.message_rewards_progression_card_part2,
            tierIconAlpha = FIFTY_PERCENT_OPACITY,
            earningRateInfoColor = ca.lorsazo.customer.uikit.R.attr.content_subdued),

    UNLOCKED(R.string.title_tier_unlocked,
            R.string.subtitle_tier_unlocked,
            R.string.message_rewards_progression_card_part1,
            R.string.message_rewards_progression_card_part2_unlocked),

    /**
     * Reuses the locked subtitle but has its own title and earning-rate strings, styled like
     * LOCKED.
     */
    KEEP_TIER(R.string.title_keep_tier,
            R.string.subtitle_tier_locked,
            R.string.message_rewards_progression_card_part1_keep_tier,
            R.string.message_rewards_progression_card_part2_keep_tier,
            tierIconAlpha = FIFTY_PERCENT_OPACITY,
            earningRateInfoColor = ca.lorsazo.customer.uikit.R.attr.content_subdued),

    /**
     * This half opacity is passed by position, so it lands on cardAlpha and dims the whole card,
     * while the strings match UNLOCKED.
     */
    UNLOCKED_INACTIVE(R.string.title_tier_unlocked,
            R.string.subtitle_tier_unlocked,
            R.string.message_rewards_progression_card_part1,
            R.string.message_rewards_progression_card_part2_unlocked,
            FIFTY_PERCENT_OPACITY);
}
