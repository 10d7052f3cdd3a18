/*
 * Builds the display state for a profile rewards points progress bar from a points balance and an
 * optional tier formatter. create is the only way to get an instance: with no tier formatter it
 * returns an empty state. With one, it reads the fourth-level redeem option as the bar's maximum,
 * maps all four levels into progress options scaled against that maximum, looks up the redeemable
 * value for the balance, and formats the balance as text parts. formatPoints produces a larger
 * text-and-icon rendering of a balance and is independent of create.
 */
package ca.lorsazo.customer.rewardsold.rewards.ui.profile

import arrow.core.None
import arrow.core.Option
import arrow.core.Some

import ca.lorsazo.customer.core_android.extras.TextPart
import ca.lorsazo.customer.core_android.formatters.currency.ICurrencyFormatter
import ca.lorsazo.customer.core_android.formatters.number.INumberFormatter
import ca.lorsazo.customer.rewardsold.progress.ProgressBarRedeemOption
import ca.lorsazo.customer.rewardsold.progress.findRedeemableValueForPoints
import ca.lorsazo.customer.rewardsold.rewards.data.formatter.IRewardsFormatter
import ca.lorsazo.customer.rewardsold.rewards.data.formatter.IRewardsTierFormatter
import ca.lorsazo.customer.rewardsold.rewards.model.RewardsOptionLevel
import ca.lorsazo.customer.uikit.R
import ca.lorsazo.customer.concrete.rewards.R as RewardsR

/**
 * The private constructor forces callers through create, so the clamping of redeemablePoints and
 * the option scaling are always applied together.
 */
data class ProfileRewardsPointsProgressState private constructor(
    var pointsTextParts: List<TextPart> = emptyList(),
    val redeemablePoints: Int = 0,
    val maxPointsAvailable: Int = 0,
    val redeemableValue: String = "",
    val rewardsPoints: Int = 0,
    val option1: ProgressBarRedeemOption = ProgressBarRedeemOption(),
    val option2: ProgressBarRedeemOption = ProgressBarRedeemOption(),
    val option3: ProgressBarRedeemOption = ProgressBarRedeemOption(),
    val option4: ProgressBarRedeemOption = ProgressBarRedeemOption(),
) {
    companion object {
        /**
         * Vertical offset passed as extraY for the icon in formatPoints; create uses its own
         * smaller offset of 3 instead.
         */
        private const val ICON_Y_TRANSLATION = 10

        /**
         * Every field of the result depends on the tier formatter being present, which is why a
         * missing formatter yields the all-default state rather than a partial one.
         */
        fun create(
            points: Int,
            formatter: IRewardsFormatter,
            numberFormatter: INumberFormatter,
            currencyFormatter: ICurrencyFormatter,
            optRewardsFormatter: Option<IRewardsTierFormatter>,
        ): ProfileRewardsPointsProgressState {
            return when (optRewardsFormatter) {
                // Spells out the same values as the constructor defaults: zero points, an empty
                // value string and four default options.
                None -> {
                    ProfileRewardsPointsProgressState(
                        pointsTextParts = emptyList(),
                        redeemablePoints = 0,
                        maxPointsAvailable = 0,
                        redeemableValue = "",
                        rewardsPoints = 0,
                        option1 = ProgressBarRedeemOption(),
                        option2 = ProgressBarRedeemOption(),
                        option3 = ProgressBarRedeemOption(),
                        option4 = ProgressBarRedeemOption(),
                    )
                }
                is Some -> {
                    val rewardsFormatter = optRewardsFormatter.t
                    // The fourth level's points act as the maximum for the whole bar, both for
                    // scaling each option and for clamping the balance below.
                    val redeemOption =
                        rewardsFormatter.getRedeemOptionByLevel(RewardsOptionLevel.FOURTH)
                    // creator returns a function from level to option, built once with the shared
                    // maximum so all four options use the same scale.
                    val optionMapping =
                        ProgressBarRedeemOption.creator(
                            rewardsFormatter,
                            redeemOption.points
                        )
                    // The levels are mapped in order FIRST to FOURTH, and the same order is kept
                    // in the list passed to the value lookup.
                    val option1 = optionMapping(RewardsOptionLevel.FIRST)
                    val option2 = optionMapping(RewardsOptionLevel.SECOND)
                    val option3 = optionMapping(RewardsOptionLevel.THIRD)
                    val option4 = optionMapping(RewardsOptionLevel.FOURTH)
                    // Searches the four options for the value matching the current balance; the
                    // result is nullable and handled just below.
                    val redeemablePoints = findRedeemableValueForPoints(
                        listOf(
                            option1,
                            option2,
                            option3,
                            option4
                        ), points
                    )
                    // When the lookup finds nothing, for example when the balance is below every
                    // option, the value shows zero cents through the currency formatter.
                    val redeemableValue =
                        redeemablePoints ?: currencyFormatter.formatCentsToSmartDollars(0L)
                    // Left text is the formatted balance, right text is the points label, and the
                    // icon sits between or beside them as formatTextRewards arranges; both texts
                    // share the same font and large button text size.
                    val pointsTextParts = formatter.formatTextRewards(
                        textLeft = TextPart.Text(
                            text = numberFormatter.formatInteger(points),
                            fontId = Some(R.font.jet_sans_digital_extra_bold),
                            textSize = Some(RewardsR.dimen.rewards_points_button_text_size_large),
                        ),
                        textRight = TextPart.TextResource(
                            resourceId = RewardsR.string.challenge_tile_points,
                            fontId = Some(R.font.jet_sans_digital_extra_bold),
                            textSize = Some(RewardsR.dimen.rewards_points_button_text_size_large),
                        ),
                        icon = TextPart.Icon(
                            resourceId = R.drawable.ic_skip_point,
                            sizeId = Some(R.dimen.rewards_points_size),
                            extraY = 3
                        )
                    )
                    // redeemablePoints is the balance capped at the maximum: with a maximum of
                    // 10000, a balance of 12000 gives 10000 and a balance of 4000 gives 4000.
                    // rewardsPoints keeps the uncapped balance.
                    val profileRewardsPointsProgressState =
                        ProfileRewardsPointsProgressState(
                            pointsTextParts = pointsTextParts,
                            redeemablePoints = redeemOption.points
                                .let { redeemOptionPoints -> if (points > redeemOptionPoints) redeemOptionPoints else points },
                            maxPointsAvailable = redeemOption.points,
                            redeemableValue = redeemableValue,
                            rewardsPoints = points,
                            option1 = option1,
                            option2 = option2,
                            option3 = option3,
                            option4 = option4
                        )
                    profileRewardsPointsProgressState
                }
            }
        }

        /**
         * Unlike create, the left number gets no font override, and the sizes are larger: the
         * points text and icon use the large dimensions, and the icon is shifted by
         * ICON_Y_TRANSLATION.
         */
        fun formatPoints(
            points: Int,
            formatter: IRewardsFormatter,
            numberFormatter: INumberFormatter,
        ): List<TextPart> = formatter.formatTextRewards(
            textLeft = TextPart.Text(
                text = numberFormatter.formatInteger(points),
                textSize = Some(RewardsR.dimen.rewards_points_text_size_large),
            ),
            textRight = TextPart.TextResource(
                resourceId = RewardsR.string.challenge_tile_points,
                fontId = Some(R.font.jet_sans_digital_extra_bold),
                textSize = Some(RewardsR.dimen.rewards_points_text_size_large),
            ),
            icon = TextPart.Icon(
                resourceId = R.drawable.ic_skip_point,
                sizeId = Some(RewardsR.dimen.rewards_points_size_large),
                extraY = ICON_Y_TRANSLATION
            )
        )
    }
}
