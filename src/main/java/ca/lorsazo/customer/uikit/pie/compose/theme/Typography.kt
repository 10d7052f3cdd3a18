/*
 * Holds the app's text styles as shared Compose TextStyle values, built from three bundled fonts
 * (regular, bold, extra bold) and an eight-step size scale. Each style reads its size from a scale
 * constant, so editing a constant resizes every style that uses it. Only the body styles set a
 * weight; the rest take the look of the font file they load.
 */
package ca.lorsazo.customer.uikit.pie.compose.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import ca.lorsazo.customer.uikit.R

object Typography {

  /**
   * Steps ascend from A to H, and the number in each name equals its sp value.
   */
  val fontSizeA12 = 12.sp
  val fontSizeB14 = 14.sp
  val fontSizeC16 = 16.sp
  val fontSizeD20 = 20.sp
  val fontSizeE24 = 24.sp
  val fontSizeF28 = 28.sp
  val fontSizeG32 = 32.sp
  val fontSizeH48 = 48.sp

  val bodyL =
      TextStyle(
        fontFamily = FontFamily(Font(R.font.jet_sans_digital_regular)),
        fontSize = fontSizeC16,
        fontWeight = FontWeight.Normal
      )

  val bodyS =
      TextStyle(
        fontFamily = FontFamily(Font(R.font.jet_sans_digital_regular)),
        fontSize = fontSizeB14,
        fontWeight = FontWeight.Normal
      )

  /**
   * The family holds only the regular font, so this Bold is drawn by Compose's font synthesis.
   */
  val bodyStrongS =
      TextStyle(
        fontFamily = FontFamily(Font(R.font.jet_sans_digital_regular)),
        fontSize = fontSizeB14,
        fontWeight = FontWeight.Bold
      )

  val bodyXS =
      TextStyle(
        fontFamily = FontFamily(Font(R.font.jet_sans_digital_regular)),
        fontSize = fontSizeA12,
        fontWeight = FontWeight.Normal
      )

  /**
   * The interactive styles use the bold font at 20, 16 and 14 sp.
   */
  val interactiveL =
      TextStyle(
        fontFamily = FontFamily(Font(R.font.jet_sans_digital_bold)),
        fontSize = fontSizeD20
      )

  val interactiveS =
      TextStyle(
        fontFamily = FontFamily(Font(R.font.jet_sans_digital_bold)),
        fontSize = fontSizeC16
      )

  val interactiveXS =
      TextStyle(
        fontFamily = FontFamily(Font(R.font.jet_sans_digital_bold)),
        fontSize = fontSizeB14
      )

  val headingS =
      TextStyle(
        fontFamily = FontFamily(Font(R.font.jet_sans_digital_extra_bold)),
        fontSize = fontSizeC16
      )

  val headingL =
      TextStyle(
        fontFamily = FontFamily(Font(R.font.jet_sans_digital_extra_bold)),
        fontSize = fontSizeE24
      )

  val headingM =
      TextStyle(
        fontFamily = FontFamily(Font(R.font.jet_sans_digital_extra_bold)),
        fontSize = fontSizeD20
      )

  val captionS =
      TextStyle(
        fontFamily = FontFamily(Font(R.font.jet_sans_digital_regular)),
        fontSize = fontSizeA12
      )

  /**
   * Same 12 sp size as captionS, but with the extra-bold font.
   */
  val captionL =
      TextStyle(
        fontFamily = FontFamily(Font(R.font.jet_sans_digital_extra_bold)),
        fontSize = fontSizeA12
      )
}
