/*
 * Declares a member-less annotation that ComposePreviews carries, grouped with the FONT_SIZE
 * constants.
 */
package ca.lorsazo.customer.uikit.pie.compose

annotation class FontPreviews
