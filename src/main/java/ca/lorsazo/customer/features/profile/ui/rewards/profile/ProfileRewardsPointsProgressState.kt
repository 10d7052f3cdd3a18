/*
 * Builds the display state for a rewards-points progress bar from a points balance. Instances come
 * from the companion's create method because the constructor is private. It reads four redeem
 * levels from an optional RewardsFormatter and uses the fourth level's points as the bar's
 * maximum. It then picks a redeemable value for the balance from those levels and assembles styled
 * text showing the balance, returning the all-default state when no RewardsFormatter is present.
 */
package ca.lorsazo.customer.features.profile.ui.rewards.profile

import arrow.core.Option
import arrow.core.Some
import arrow.core.getOrElse
import arrow.core.orNull

import ca.lorsazo.customer.core_android.extras.TextPart
import ca.lorsazo.customer.services.utilities.Formatter
import ca.lorsazo.customer.features.profile.ui.findRedeemableValueForPoints
import ca.lorsazo.customer.features.profile.ui.progress.ProgressBarRedeemOption
import ca.lorsazo.customer.uikit.R
import com.lorretor.lorsazo_android.R as AppR

import common.services.rewards.RewardsFormatter
import common.services.rewards.RewardsOptionLevel

/**
 * The defaults form the empty state (zero points, blank value, default options) that create
 * returns when rewards formatting is unavailable.
 */
data class ProfileRewardsPointsProgressState private constructor(
  var pointsTextParts: List<TextPart> = listOf(),
  val redeemablePoints: Int = 0,
  val maxPointsAvailable: Int = 0,
  val redeemableValue: String = "",
  val rewardsPoints: Int = 0,
  val option1: ProgressBarRedeemOption = ProgressBarRedeemOption(),
  val option2: ProgressBarRedeemOption = ProgressBarRedeemOption(),
  val option3: ProgressBarRedeemOption = ProgressBarRedeemOption(),
  val option4: ProgressBarRedeemOption = ProgressBarRedeemOption()
) {


  companion object {

    /**
     * An empty Option returns the default state early; otherwise the block runs with the
     * RewardsFormatter as receiver, so unqualified calls such as getRedeemOptionByLevel go to it.
     */
    fun create(points: Int, formatter: Formatter, optRewardsFormatter: Option<RewardsFormatter>): ProfileRewardsPointsProgressState { return (optRewardsFormatter.orNull()
      ?: return ProfileRewardsPointsProgressState()
    ).run {
      // The highest redeem level defines the end of the progress bar
      val maxOption = getRedeemOptionByLevel(RewardsOptionLevel.FOURTH)
      // creator fixes the RewardsFormatter and the maximum once and returns a function of the
      // level, so the four calls below differ only in level.
      val createProgress = ProgressBarRedeemOption.creator(
        formatter = this,
        maxRedeemablePoints = maxOption.points
      )

      val option1 = createProgress(RewardsOptionLevel.FIRST)
      val option2= createProgress(RewardsOptionLevel.SECOND)
      val option3 = createProgress(RewardsOptionLevel.THIRD)
      val option4  = createProgress(RewardsOptionLevel.FOURTH)

      val redeemOptions = listOf(option1, option2, option3, option4)

      // If no option yields a value for the balance, the value falls back to zero cents formatted
      // as dollars.
      val redeemableValue = findRedeemableValueForPoints(redeemOptions, points)
        ?: formatter.formatCentsToSmartDollars(0)

      // The balance text is combined with the points label and a point icon, all set in the same
      // font and size.
      val parts = formatter.formatTextRewards(
        textLeft = TextPart.Text(
          text = formatter.formatInteger(points),
          fontId = Some(R.font.jet_sans_digital_extra_bold),
          textSize = Some(AppR.dimen.rewards_points_button_text_size_large)
        ),
        textRight =  TextPart.TextResource(
          resourceId = AppR.string.challenge_tile_points,
          fontId = Some(R.font.jet_sans_digital_extra_bold),
          textSize = Some(AppR.dimen.rewards_points_button_text_size_large)
        ),
        icon = TextPart.Icon(
          R.drawable.ic_skip_point,
          sizeId = Some(R.dimen.rewards_points_size),
          extraY = 3
        )
      )

      // redeemablePoints is capped at the top level: with 1500 points and a fourth level of 1000
      // it becomes 1000, while rewardsPoints stays 1500.
      ProfileRewardsPointsProgressState(
        redeemableValue = redeemableValue,
        rewardsPoints = points,
        maxPointsAvailable = maxOption.points,
        redeemablePoints = minOf(points, maxOption.points),
        pointsTextParts = parts,
        option1 = option1,
        option2 = option2,
        option3 = option3,
        option4 = option4
      )
    }
    }

  }
}
