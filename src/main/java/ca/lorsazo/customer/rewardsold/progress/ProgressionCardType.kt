/*
 * Maps each progression card state to the string resources for its title, subtitle and two-part
 * earning-rate message. It also sets the opacities and theme colours that setupView applies to the
 * card.
 */
package ca.lorsazo.customer.rewardsold.progress

import ca.lorsazo.customer.concrete.rewards.R

private const val NO_OPACITY = 1F

private const val FIFTY_PERCENT_OPACITY = 0.5F

/**
 * The two colour fields hold theme attribute ids rather than colour values, so a theme must
 * resolve them. Unless a state overrides them, states are fully opaque with the default and brand
 * colours.
 */
enum class ProgressionCardType(
	val title: Int,
	val subtitle: Int,
	val earningRatePart1: Int,
	val earningRatePart2: Int,
	val cardAlpha: Float = NO_OPACITY,
	val tierIconAlpha: Float = NO_OPACITY,
	val earningRateInfoColor: Int = ca.lorsazo.customer.uikit.R.attr.content_default,
	val skipPointsIconColor: Int = ca.lorsazo.customer.uikit.R.attr.content_brand
) {

	/**
	 * LOCKED and KEEP_TIER both dim only the tier icon to half opacity and use the subdued info
	 * colour. KEEP_TIER also reuses the locked subtitle.
	 */
	LOCKED(
		title = R.string.title_tier_locked,
		subtitle = R.string.subtitle_tier_locked,
		earningRatePart1 = R.string.message_rewards_progression_card_part1_locked,
		earningRatePart2 = R.string.message_rewards_progression_card_part2,
		tierIconAlpha = FIFTY_PERCENT_OPACITY,
		earningRateInfoColor = ca.lorsazo.customer.uikit.R.attr.content_subdued
	),
	UNLOCKED(
		title = R.string.title_tier_unlocked,
		subtitle = R.string.subtitle_tier_unlocked,
		earningRatePart1 = R.string.message_rewards_progression_card_part1,
		earningRatePart2 = R.string.message_rewards_progression_card_part2_unlocked
	),
	KEEP_TIER(
		title = R.string.title_keep_tier,
		subtitle = R.string.subtitle_tier_locked,
		earningRatePart1 = R.string.message_rewards_progression_card_part1_keep_tier,
		earningRatePart2 = R.string.message_rewards_progression_card_part2_keep_tier,
		tierIconAlpha = FIFTY_PERCENT_OPACITY,
		earningRateInfoColor = ca.lorsazo.customer.uikit.R.attr.content_subdued
	),
	/**
	 * This state shares all text with UNLOCKED and differs only by dimming the whole card to half
	 * opacity.
	 */
	UNLOCKED_INACTIVE(
		title = R.string.title_tier_unlocked,
		subtitle = R.string.subtitle_tier_unlocked,
		earningRatePart1 = R.string.message_rewards_progression_card_part1,
		earningRatePart2 = R.string.message_rewards_progression_card_part2_unlocked,
		cardAlpha = FIFTY_PERCENT_OPACITY
	)
}
