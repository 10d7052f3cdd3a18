/*
 * Converts the PIE spacing scale to dp and derives spacer, corner, elevation, line-height and
 * button sizes from it, so changing one scale step moves every alias built on it.
 */
package ca.lorsazo.customer.uikit.pie.compose.theme

import androidx.compose.ui.unit.dp
import com.privomex.pie.theme.JetSpacings

internal object Dimens {

    /*
     * Paddings, taken from the PIE spacing scale
     */
    val paddingSmall = JetSpacings.spacingA.dp

    val paddingMedium = JetSpacings.spacingB.dp

    val paddingDefault = JetSpacings.spacingC.dp

    val paddingBig = JetSpacings.spacingD.dp

    val paddingLarge = JetSpacings.spacingE.dp

    val paddingXLarge = JetSpacings.spacingF.dp

    /*
     * Spacers
     */
    val spacerSmall = paddingSmall
    val spacerMedium = paddingMedium
    val spacerDefault = paddingDefault
    val spacerBig = paddingBig
    val spacerLarge = paddingLarge


    /**
     * corner size
     */
    val cornerRadiusBigger = spacerBig
    /**
     * The object initializes these vals in declaration order, so an alias must stay below the val
     * it copies.
     */
    val elevationSmall = spacerSmall
    val textLineHeightMedium = spacerLarge
    val buttonSize = paddingXLarge

    /*
     * Fixed sizes not taken from the spacing scale
     */
    val paddingXXSmall = 1.dp
    /**
     * Fixed sizes stay the same when the scale changes.
     */
    val paddingIcon = 10.dp
    val iconSize = 18.dp
    val iconSize14dp = 14.dp
}
