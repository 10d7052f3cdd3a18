package ca.lorsazo.customer.uikit.pie.compose.theme

/*
 * Class with constants to help colors
 */

object ComposeColors {

    /**
     * ARGB ints with zero alpha: fully invisible, differing only in RGB.
     */
    const val WHITE_ALPHA_0 = 0x00FFFFFF
    const val BLACK_ALPHA_0 = 0x00000000
    const val TRANSPARENT_ALPHA = 0.0f
    const val HALF_TRANSPARENT_ALPHA = 0.5f

}
