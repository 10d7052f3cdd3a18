/*
 * Builds lists of TextPart pieces (plain text, string resources and icons) for rewards
 * earning-rate, bonus and tier texts. Each earning-rate method reads the remote-config
 * base-points-removal flag: when it is on, the method returns one message resource, and when it is
 * off, it builds a sentence from a leading part, a space, a points group, a space and a trailing
 * part. Every points group comes from formatTextRewards, which orders the left text, the icon and
 * the right text by the default locale. formatSkipPoints wraps that call with the shared
 * extra-bold font, the icon size and optional colors. getRewardsTierIcon maps a tier to its
 * drawable.
 */
package ca.lorsazo.customer.rewardsold.rewards.data.formatter

import arrow.core.None
import arrow.core.Option
import arrow.core.some

import ca.lorsazo.customer.core_android.extras.TextPart
import ca.lorsazo.customer.core_android.utils.Resources
import ca.lorsazo.customer.locale.SupportedLocale
import ca.lorsazo.customer.rewardsold.progress.ProgressionCardType
import ca.lorsazo.customer.rewardsold.rewards.model.RewardsTier
import ca.lorsazo.customer.rewardsold.rewards.network.IRewardsRemoteConfigProvider
import ca.lorsazo.customer.shim.profile.Tiers
import ca.lorsazo.customer.shim.restaurant.Offers
import ca.lorsazo.customer.uikit.R
import ca.lorsazo.customer.concrete.rewards.R as RewardsR

/**
 * Holds no mutable state. The base-points-removal flag is read from the provider on every
 * earning-rate call and is never stored, and resources is used only to fill the progression card's
 * format string.
 */
class RewardsFormatter(
    private val rewardsRemoteConfigProvider: IRewardsRemoteConfigProvider,
    private val resources: Resources,
) : IRewardsFormatter {

    override fun formatEarningRateForProgressionCard(
        tier: RewardsTier,
        cardType: ProgressionCardType
    ): List<TextPart> = if (rewardsRemoteConfigProvider.isBasePointsRemovalEnabled) {
        // Flag on: a single resource chosen by card type, with neither the points nor the tier
        // name shown.
        listOf(
            TextPart.TextResource(
                resourceId = when (cardType) {
                    // Only LOCKED gets the locked message, and every other card type falls through
                    // to the unlocked one.
                    ProgressionCardType.LOCKED -> RewardsR.string.message_rewards_progression_locked
                    else -> RewardsR.string.message_rewards_progression_card_unlocked
                },
                fontId = R.font.jet_sans_digital_regular.some(),
                attrId = cardType.earningRateInfoColor.some()
            )
        )
    } else {
        // Flag off: the output is part1, a space, the points group, a space, then part2, where
        // part2 is resolved to a string and filled with tier.name through String.format. For
        // example, a tier with pointsPerDollar 10 in a non-French locale gives part1, space, "10",
        // space, icon, space, points label, space, part2.
        listOf(
            TextPart.TextResource(
                resourceId = cardType.earningRatePart1,
                fontId = R.font.jet_sans_digital_regular.some(),
                attrId = cardType.earningRateInfoColor.some()
            ),
            TextPart.TextResource(resourceId = ca.lorsazo.customer.core_android.R.string.unicode_space)
        ) + formatSkipPoints(
            points = tier.pointsPerDollar,
            textColor = cardType.earningRateInfoColor.some(),
            iconColor = cardType.skipPointsIconColor.some()
        ) + listOf(
            TextPart.TextResource(resourceId = ca.lorsazo.customer.core_android.R.string.unicode_space),
            TextPart.Text(
                text = resources.getString(cardType.earningRatePart2).format(tier.name),
                fontId = R.font.jet_sans_digital_regular.some(),
                attrId = cardType.earningRateInfoColor.some()
            )
        )
    }

    /**
     * Builds the level-up earning-rate text from pointsPerDollar alone, and both branches give the
     * lead text the content_light attribute.
     */
    override fun formatEarningRateForLevelUp(pointsPerDollar: Int): List<TextPart> =
        if (rewardsRemoteConfigProvider.isBasePointsRemovalEnabled) {
            listOf(
                TextPart.TextResource(
                    resourceId = RewardsR.string.rewards_level_up_tier_description,
                    fontId = R.font.jet_sans_digital_regular.some(),
                    attrId = R.attr.content_light.some()
                )
            )
        } else {
            // Flag off: this calls formatTextRewards directly rather than formatSkipPoints, so the
            // number and the points label carry no font or color, and the icon is the white
            // skip-point drawable.
            listOf(
                TextPart.TextResource(
                    resourceId = RewardsR.string.rewards_level_up_earning_rate_info_sub1,
                    fontId = R.font.jet_sans_digital_regular.some(),
                    attrId = R.attr.content_light.some()
                ),
                TextPart.TextResource(resourceId = ca.lorsazo.customer.core_android.R.string.unicode_space)
            ) + formatTextRewards(
                textLeft = TextPart.Text(text = "$pointsPerDollar"),
                textRight = TextPart.TextResource(resourceId = RewardsR.string.points),
                icon = TextPart.Icon(
                    resourceId = RewardsR.drawable.ic_skip_point_white,
                    sizeId = R.dimen.rewards_points_size.some(),
                    extraY = 3
                )
            ) + listOf(
                TextPart.TextResource(resourceId = ca.lorsazo.customer.core_android.R.string.unicode_space),
                TextPart.TextResource(resourceId = RewardsR.string.rewards_level_up_earning_rate_info_sub2)
            )
        }

    override fun formatEarningRateForRewardsTierInfo(tier: RewardsTier): List<TextPart> =
        if (rewardsRemoteConfigProvider.isBasePointsRemovalEnabled) {
            listOf(
                TextPart.TextResource(
                    resourceId = when (tier.ordinal) {
                        // The when has no else branch, so these two cases must cover every value
                        // tier.ordinal can take, and each maps to its own subtitle.
                        Tiers.TIER_1 -> RewardsR.string.profile_rewards_tier_info_subtitle_tier1
                        Tiers.TIER_2 -> RewardsR.string.profile_rewards_tier_info_subtitle_tier2
                    },
                    fontId = R.font.jet_sans_digital_regular.some(),
                )
            )
        } else {
            // Flag off: formatSkipPoints is called with its default None colors, so only fonts are
            // set on the points group, and no attrId is passed anywhere in this method.
            listOf(
                TextPart.TextResource(
                    resourceId = RewardsR.string.profile_rewards_tier_info_sub1,
                    fontId = R.font.jet_sans_digital_regular.some(),
                ),
                TextPart.TextResource(resourceId = ca.lorsazo.customer.core_android.R.string.unicode_space)
            ) + formatSkipPoints(tier.pointsPerDollar) + listOf(
                TextPart.TextResource(resourceId = ca.lorsazo.customer.core_android.R.string.unicode_space),
                TextPart.TextResource(
                    resourceId = RewardsR.string.profile_rewards_tier_info_sub2,
                    fontId = R.font.jet_sans_digital_regular.some()
                )
            )
        }

    /**
     * Does not read the flag. A null bonus.points renders as two spaces, and the start text is
     * followed by the locale-ordered before-icon text, the inverse-white icon and the end text.
     */
    override fun formatBonusRewards(bonus: Offers): List<TextPart> =
        listOf(
            TextPart.TextResource(RewardsR.string.bonus_rewards_start),
            TextPart.Text(" ${bonus.points ?: ""} ")
        ) + formatTextRewards(
            textLeft = TextPart.TextResource(RewardsR.string.bonus_rewards_before_icon),
            textRight = TextPart.TextResource(RewardsR.string.bonus_rewards_end),
            icon = TextPart.Icon(
                resourceId = RewardsR.drawable.ic_skip_point_inverse_white,
                sizeId = R.dimen.rewards_points_size.some(),
                extraY = 3
            )
        )

    /**
     * The when is exhaustive over Tiers and returns one drawable resource id per tier.
     */
    override fun getRewardsTierIcon(tier: Tiers) = when (tier) {
        Tiers.TIER_1 -> RewardsR.drawable.ic_rewards_tier1
        Tiers.TIER_2 -> RewardsR.drawable.ic_rewards_tier2
    }

    /**
     * Always returns exactly five parts with a space between each pair. Callers add their own
     * surrounding spaces.
     */
    override fun formatTextRewards(
        textLeft: TextPart,
        textRight: TextPart,
        icon: TextPart.Icon
    ): List<TextPart> {
        // The same space part fills both gap positions in either ordering.
        val unicodeSpace = TextPart.TextResource(resourceId = ca.lorsazo.customer.core_android.R.string.unicode_space)
        // French places the icon after both texts; other locales put it between them
        return when (SupportedLocale.default) {
            SupportedLocale.CANADA_FRENCH -> listOf(textLeft, unicodeSpace, textRight, unicodeSpace, icon)
            else -> listOf(textLeft, unicodeSpace, icon, unicodeSpace, textRight)
        }
    }

    /**
     * Shared by the progression card and tier info paths. The number and the points label take
     * textColor and the extra-bold font, and the icon takes iconColor. For example, the
     * progression card passes earningRateInfoColor and skipPointsIconColor, while tier info leaves
     * both as None.
     */
    private fun formatSkipPoints(
        points: Int,
        textColor: Option<Int> = None,
        iconColor: Option<Int> = None
    ): List<TextPart> =
        formatTextRewards(
            textLeft = TextPart.Text(
                text = "$points",
                attrId = textColor,
                fontId = R.font.jet_sans_digital_extra_bold.some()
            ),
            textRight = TextPart.TextResource(
                resourceId = RewardsR.string.points,
                attrId = textColor,
                fontId = R.font.jet_sans_digital_extra_bold.some()
            ),
            icon = TextPart.Icon(
                resourceId = R.drawable.ic_skip_point,
                attrId = iconColor,
                sizeId = R.dimen.rewards_points_size.some(),
                extraY = 3
            )
        )
}
