/*
 * Builds the display strings and rich-text part lists for challenge tiles, banners and their info
 * titles. Each title method creates Text, TextResource and Icon parts for the point amount and
 * hands those three to the injected IRewardsFormatter through formatTextRewards. It then appends
 * the title parts after that result, so whatever formatTextRewards returns always precedes the
 * title in the returned list. Every point amount goes through formatNumber, and read status maps
 * to a drawable through isUnread. The class holds no mutable state, and each call builds new
 * parts.
 */
package ca.lorsazo.customer.features.challenges.data

import arrow.core.None
import arrow.core.Option
import arrow.core.Some

import ca.lorsazo.customer.core_android.extras.TextPart
import ca.lorsazo.customer.core_android.extras.TextPart.Icon
import ca.lorsazo.customer.core_android.extras.TextPart.Text
import ca.lorsazo.customer.core_android.extras.TextPart.TextResource
import ca.lorsazo.customer.rewardsold.rewards.data.formatter.IRewardsFormatter
import ca.lorsazo.customer.extras.utilities.Resources

import com.lorretor.lorsazo_android.R
import com.lorsazo.android.utilities.helpers.LocaleUtilities

import common.model.rewards.ChallengeReadStatus

import java.text.NumberFormat

import ca.lorsazo.customer.uikit.R as UiKitR

/**
 * Strings are resolved through the injected Resources wrapper, and the combining of the three
 * point parts is left to formatter.
 */
class RewardsChallengesFormatterImpl(
    private val formatter: IRewardsFormatter,
    private val resources: Resources,
) :
    RewardsChallengesFormatter {
    /**
     * Arguments go to format with completed first, then total, so for 3 of 5 challenges the call
     * is format(3, 5). This format uses the default JVM locale, not the locale formatNumber uses.
     */
    override fun formatChallengesCompleted(
        totalChallenges: Int,
        completedChallenges: Int,
    ): String =
        resources.getString(R.string.active_challenges_completed)
            .format(completedChallenges, totalChallenges)

    /**
     * daysLeft only selects the plural form, and no format arguments are passed here.
     */
    override fun formatPendingDays(daysLeft: Int): String =
        resources.getQuantityString(R.plurals.active_challenges_pending_days, daysLeft)

    /**
     * The text parts carry no custom font or colour, unlike the other title methods; only the icon
     * is tinted, with content_brand.
     */
    override fun formatEarnPointsForChallengeInfoTitle(points: Int): List<TextPart> {
        val textPointsPart1 =
            Text(formatNumber(points))
        val textPointsPart2 =
            TextResource(R.string.challenge_tile_points)
        // The last Icon argument is 0 here, while every other method in this class passes 3.
        val textPointsPart3 =
            Icon(
                UiKitR.drawable.ic_skip_point,
                Some(UiKitR.attr.content_brand),
                Some(UiKitR.dimen.rewards_points_size),
                0
            )
        val formattedTextPoints =
            formatter.formatTextRewards(
                textPointsPart1,
                textPointsPart2,
                textPointsPart3
            )
        val textTitlePart1 =
            TextResource(R.string.challenge_tile_title_part1)
        // Two entries follow the point parts: the title resource, then the space resource.
        val textTitlePart2 =
            TextResource(R.string.unicode_space)
        return formattedTextPoints + listOf(textTitlePart1, textTitlePart2)
    }

    /**
     * Digits are grouped for the locale LocaleUtilities returns, so 1500 becomes "1,500" under an
     * English locale. A new NumberFormat is created on every call.
     */
    override fun formatNumber(points: Int) =
        NumberFormat.getInstance(LocaleUtilities.getCurrentSupportedLocale()).format(points)

    /**
     * Differs from the info title in two ways: a newline resource follows the title instead of a
     * space, and the amount and points label get the extra-bold font with the content_default
     * colour.
     */
    override fun formatEarnPointsForActiveTile(points: Int): List<TextPart> {
        val textTitlePart1 =
            TextResource(
                R.string.challenge_tile_title_part1,
                None,
                Some(UiKitR.font.jet_sans_digital_regular)
            )
        val textTitlePart2 =
            TextResource(R.string.newline)
        val textPointsPart1 =
            Text(
                formatNumber(points),
                Some(UiKitR.attr.content_default),
                Some(UiKitR.font.jet_sans_digital_extra_bold)
            )
        val textPointsPart2 =
            TextResource(
                R.string.challenge_tile_points,
                Some(UiKitR.attr.content_default),
                Some(UiKitR.font.jet_sans_digital_extra_bold)
            )
        val textPointsPart3 =
            Icon(
                UiKitR.drawable.ic_skip_point,
                Some(UiKitR.attr.support_brand_01),
                Some(UiKitR.dimen.rewards_points_size),
                3
            )
        val formattedPoints =
            formatter.formatTextRewards(textPointsPart1,
                textPointsPart2,
                textPointsPart3)
        return formattedPoints + listOf(textTitlePart1, textTitlePart2)
    }

    /**
     * textColor reaches only the amount and the points label; passing None leaves their colour
     * unset. The title stays uncoloured and the icon keeps support_brand_01.
     */
    override fun formatTitleForBanner(points: Int, textColor: Option<Int>): List<TextPart> {
        // These positional arguments match formatTitle's except the sixth, which is true here and
        // false there; that flag is the only difference between the banner and plain titles.
        val formattedTextTitle =
            TextResource(
                R.string.challenge_tile_title_part1,
                None,
                Some(UiKitR.font.jet_sans_digital_regular),
                None,
                false,
                true,
                false,
                None
            )

        val formattedUnicodeSpace =
            TextResource(R.string.unicode_space)

        val formattedTextPoint =
            Text(formatNumber(points), textColor,
                Some(UiKitR.font.jet_sans_digital_extra_bold))

        val formattedTextPartResource =
            TextResource(R.string.challenge_tile_points, textColor,
                Some(UiKitR.font.jet_sans_digital_extra_bold))

        val formattedIcon =
            Icon(
                UiKitR.drawable.ic_skip_point,
                Some(UiKitR.attr.support_brand_01),
                Some(UiKitR.dimen.rewards_points_size), 3
            )

        val formattedPoints =
            formatter.formatTextRewards(formattedTextPoint, formattedTextPartResource, formattedIcon)

        return formattedPoints + listOf(formattedTextTitle, formattedUnicodeSpace)
    }

    /**
     * Same parts, colours and order as formatTitleForBanner, apart from the sixth TextResource
     * argument of the title part.
     */
    override fun formatTitle(points: Int, textColor: Option<Int>): List<TextPart> {
        val formattedTextTitle =
            TextResource(
                R.string.challenge_tile_title_part1,
                None,
                Some(UiKitR.font.jet_sans_digital_regular),
                None,
                false,
                false,
                false,
                None
            )

        val formattedUnicodeSpace =
            TextResource(R.string.unicode_space)

        val formattedTextPoint =
            Text(formatNumber(points), textColor,
                Some(UiKitR.font.jet_sans_digital_extra_bold))

        val formattedTextPartResource =
            TextResource(R.string.challenge_tile_points, textColor,
                Some(UiKitR.font.jet_sans_digital_extra_bold))

        val formattedIcon =
            Icon(
                UiKitR.drawable.ic_skip_point,
                Some(UiKitR.attr.support_brand_01),
                Some(UiKitR.dimen.rewards_points_size), 3
            )

        val formattedPoints =
            formatter.formatTextRewards(formattedTextPoint, formattedTextPartResource, formattedIcon)

        return formattedPoints + listOf(formattedTextTitle, formattedUnicodeSpace)
    }

    /**
     * Only UNREAD picks challenge_new; every other read status falls back to challenge_ongoing.
     */
    override fun getStatusBackground(readStatus: ChallengeReadStatus): Int =
        if (isUnread(readStatus)) R.drawable.challenge_new else R.drawable.challenge_ongoing

    override fun isUnread(readStatus: ChallengeReadStatus): Boolean =
        readStatus == ChallengeReadStatus.UNREAD
}
