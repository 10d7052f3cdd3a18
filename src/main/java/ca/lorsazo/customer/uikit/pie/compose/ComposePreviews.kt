package ca.lorsazo.customer.uikit.pie.compose

/**
 * Stacks device, font and mode previews so one annotation covers all three.
 */
@DevicePreviews
@FontPreviews
@ModePreviews
annotation class ComposePreviews

/**
 *  Default scaleFactor for font size preview.
 */
const val FONT_SIZE_M = 1f

/**
 * Default scaleFactor for small font size preview.
 */
const val FONT_SIZE_S = 0.8f

/**
 * Default scaleFactor for large font size preview.
 */
const val FONT_SIZE_L1 = 1.2f

/**
 * Default scaleFactor for largest font size preview.
 */
const val FONT_SIZE_L2 = 1.5f
