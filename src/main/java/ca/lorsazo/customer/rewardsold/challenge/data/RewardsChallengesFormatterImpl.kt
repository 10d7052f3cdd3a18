/*
 * Turns challenge data into display strings and styled text-part lists for the rewards challenge
 * screens. Plain strings come from the resources wrapper and a locale-aware number format. Each of
 * the four title builders passes a number, a points label and a point icon to the injected rewards
 * formatter, then appends a title part and a separator part. All of them go through formatNumber,
 * so every point amount uses the current supported locale's formatting.
 */
package ca.lorsazo.customer.rewardsold.challenge.data

import arrow.core.Option
import arrow.core.Some

import ca.lorsazo.customer.concrete.rewards.R
import ca.lorsazo.customer.core_android.extras.TextPart
import ca.lorsazo.customer.core_android.utils.Resources
import ca.lorsazo.customer.locale.LocaleUtils
import ca.lorsazo.customer.features.challenges.data.RewardsChallengesFormatter
import common.model.rewards.ChallengeReadStatus
import ca.lorsazo.customer.rewardsold.rewards.data.formatter.IRewardsFormatter

import java.text.NumberFormat

/**
 * Holds no mutable state, so each result depends only on the arguments, the two injected
 * collaborators and the locale at the time of the call.
 */
class RewardsChallengesFormatterImpl(
    private val formatter: IRewardsFormatter,
    private val resources: Resources
) : RewardsChallengesFormatter {
    /**
     * The format string gets completedChallenges first and totalChallenges second, which is the
     * reverse of the parameter order. For example, totalChallenges 5 and completedChallenges 2
     * fill the placeholders as 2, then 5.
     */
    override fun formatChallengesCompleted(totalChallenges: Int, completedChallenges: Int): String =
        String.format(resources.getString(R.string.active_challenges_completed), completedChallenges, totalChallenges)

    /**
     * daysLeft is passed only as the plural quantity that picks the string form, and no separate
     * format argument is supplied.
     */
    override fun formatPendingDays(daysLeft: Int): String =
        resources.getQuantityString(R.plurals.active_challenges_pending_days, daysLeft)

    /**
     * Only UNREAD counts as unread, and every other status returns false.
     */
    override fun isUnread(readStatus: ChallengeReadStatus): Boolean =
        readStatus == ChallengeReadStatus.UNREAD

    /**
     * Chooses the drawable through isUnread, so any status other than UNREAD gets the ongoing
     * background.
     */
    override fun getStatusBackground(readStatus: ChallengeReadStatus): Int =
        if (isUnread(readStatus)) R.drawable.challenge_new else R.drawable.challenge_ongoing

    /**
     * Creates a new NumberFormat on each call for the current supported locale, so digit grouping
     * follows that locale. For example, 1500 becomes 1,500 under an English locale.
     */
    override fun formatNumber(points: Int): String =
        NumberFormat
            .getInstance(LocaleUtils.getCurrentSupportedLocale())
            .format(points)

    /**
     * The number and the points label both use the fixed content_default color and the extra-bold
     * font, and the icon uses support_brand_01. After the formatter's result come the regular-font
     * title part and a newline, so anything that follows starts on its own line.
     */
    override fun formatEarnPointsForActiveTile(points: Int): List<TextPart> =
        formatter.formatTextRewards(
            TextPart.Text(
                text = formatNumber(points),
                attrId = Some(ca.lorsazo.customer.uikit.R.attr.content_default),
                fontId = Some(ca.lorsazo.customer.uikit.R.font.jet_sans_digital_extra_bold)
            ),
            TextPart.TextResource(
                resourceId = R.string.challenge_tile_points,
                attrId = Some(ca.lorsazo.customer.uikit.R.attr.content_default),
                fontId = Some(ca.lorsazo.customer.uikit.R.font.jet_sans_digital_extra_bold)
            ),
            TextPart.Icon(
                resourceId = ca.lorsazo.customer.uikit.R.drawable.ic_skip_point,
                attrId = Some(ca.lorsazo.customer.uikit.R.attr.support_brand_01),
                sizeId = Some(ca.lorsazo.customer.uikit.R.dimen.rewards_points_size),
                3
            )
        ) + listOf(
            TextPart.TextResource(
                resourceId = R.string.challenge_tile_title_part1,
                fontId = Some(ca.lorsazo.customer.uikit.R.font.jet_sans_digital_regular)
            ),
            TextPart.TextResource(
                resourceId = ca.lorsazo.customer.core_android.R.string.newline
            )
        )

    /**
     * Unlike the tile variant, the number and the points label carry no color or font, the icon
     * uses content_brand with 0 as its last argument, and the list ends with a unicode space part
     * instead of a newline.
     */
    override fun formatEarnPointsForChallengeInfoTitle(points: Int): List<TextPart> =
        formatter.formatTextRewards(
            TextPart.Text(
                text = formatNumber(points)
            ),
            TextPart.TextResource(
                resourceId = R.string.challenge_tile_points
            ),
            TextPart.Icon(
                resourceId = ca.lorsazo.customer.uikit.R.drawable.ic_skip_point,
                attrId = Some(ca.lorsazo.customer.uikit.R.attr.content_brand),
                sizeId = Some(ca.lorsazo.customer.uikit.R.dimen.rewards_points_size),
                0
            )
        ) + listOf(
            TextPart.TextResource(
                resourceId = R.string.challenge_tile_title_part1
            ),
            TextPart.TextResource(
                resourceId = ca.lorsazo.customer.core_android.R.string.unicode_space
            )
        )

    /**
     * textColor goes to the number and the points label as given, so None leaves both without a
     * color while the icon keeps support_brand_01.
     */
    override fun formatTitle(points: Int, textColor: Option<Int>): List<TextPart> =
        formatter.formatTextRewards(
            TextPart.Text(
                text = formatNumber(points),
                attrId = textColor,
                fontId = Some(ca.lorsazo.customer.uikit.R.font.jet_sans_digital_extra_bold)
            ),
            TextPart.TextResource(
                resourceId = R.string.challenge_tile_points,
                attrId = textColor,
                fontId = Some(ca.lorsazo.customer.uikit.R.font.jet_sans_digital_extra_bold)
            ),
            TextPart.Icon(
                resourceId = ca.lorsazo.customer.uikit.R.drawable.ic_skip_point,
                attrId = Some(ca.lorsazo.customer.uikit.R.attr.support_brand_01),
                sizeId = Some(ca.lorsazo.customer.uikit.R.dimen.rewards_points_size),
                3)
        ) + listOf(
            TextPart.TextResource(
                resourceId = R.string.challenge_tile_title_part1,
                fontId = Some(ca.lorsazo.customer.uikit.R.font.jet_sans_digital_regular)
            ),
            TextPart.TextResource(
                resourceId = ca.lorsazo.customer.core_android.R.string.unicode_space
            )
        )

    /**
     * Same parts as formatTitle except bold = true on the title part.
     */
    override fun formatTitleForBanner(points: Int, textColor: Option<Int>): List<TextPart> =
        formatter.formatTextRewards(
            TextPart.Text(
                text = formatNumber(points),
                attrId = textColor,
                fontId = Some(ca.lorsazo.customer.uikit.R.font.jet_sans_digital_extra_bold)
            ),
            TextPart.TextResource(
                resourceId = R.string.challenge_tile_points,
                attrId = textColor,
                fontId = Some(ca.lorsazo.customer.uikit.R.font.jet_sans_digital_extra_bold)
            ),
            TextPart.Icon(
                resourceId = ca.lorsazo.customer.uikit.R.drawable.ic_skip_point,
                attrId = Some(ca.lorsazo.customer.uikit.R.attr.support_brand_01),
                sizeId = Some(ca.lorsazo.customer.uikit.R.dimen.rewards_points_size),
                3)
        ) + listOf(
            TextPart.TextResource(
                resourceId = R.string.challenge_tile_title_part1,
                fontId = Some(ca.lorsazo.customer.uikit.R.font.jet_sans_digital_regular),
                bold = true
            ),
            TextPart.TextResource(
                resourceId = ca.lorsazo.customer.core_android.R.string.unicode_space
            )
        )
}
