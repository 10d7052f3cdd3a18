/*
 * Each object bundles one button size's height, progress indicator size and stroke, text style,
 * text height and icon size. LabelValueButton passes Medium on and also reads its text height and
 * style for its own texts.
 */
package ca.lorsazo.customer.uikit.pie.compose.buttons

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.privomex.pie.theme.JetTypography

sealed class PieButtonAttributes(
  val height: Dp,
  val progressSize: Dp,
  val progressStroke: Dp,
  val fontStyle: TextStyle,
  val textHeight: Dp,
  val iconSize: Dp
) {
  object Medium : PieButtonAttributes(
    height = 48.dp,
    progressSize = 24.dp,
    progressStroke = 3.dp,
    fontStyle = JetTypography.interactiveL,
    textHeight = 28.dp,
    iconSize = 24.dp,
  )

  /**
   * Same as Medium except for the taller 56 dp height.
   */
  object Large : PieButtonAttributes(
    height = 56.dp,
    progressSize = 24.dp,
    progressStroke = 3.dp,
    fontStyle = JetTypography.interactiveL,
    textHeight = 28.dp,
    iconSize = 24.dp
  )

  /**
   * Shares its height, progress and icon values with SmallProductive but uses the larger
   * interactiveL style and a 28 dp text height.
   */
  object SmallExpressive : PieButtonAttributes(
    height = 40.dp,
    progressSize = 20.dp,
    progressStroke = 2.5.dp,
    fontStyle = JetTypography.interactiveL,
    textHeight = 28.dp,
    iconSize = 20.dp
  )

  /**
   * Uses the interactiveS style with a 24 dp text height.
   */
  object SmallProductive : PieButtonAttributes(
    height = 40.dp,
    progressSize = 20.dp,
    progressStroke = 2.5.dp,
    fontStyle = JetTypography.interactiveS,
    textHeight = 24.dp,
    iconSize = 20.dp
  )

  object XSmall : PieButtonAttributes(
    height = 32.dp,
    progressSize = 20.dp,
    progressStroke = 2.5.dp,
    fontStyle = JetTypography.interactiveXs,
    textHeight = 20.dp,
    iconSize = 16.dp
  )
}
