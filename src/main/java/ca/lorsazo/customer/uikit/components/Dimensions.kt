/*
 * Declares the shared size values of the UI kit as integer pixel amounts, which DimensionsImpl
 * supplies.
 */
package ca.lorsazo.customer.uikit.components

interface Dimensions {

  val actionBarElevation: Int

  val actionBarHeight: Int

  val iconButtonXSSize: Int

  val iconButtonSmallSize: Int

  val buttonMinHeight: Int

  val marginExtraSmall: Int

  val marginSmall: Int

  val marginMedium: Int

  val marginDefault: Int

  val marginBig: Int

  val marginBigger: Int

  val cornerRadiusSmall: Int

  val cornerRadiusBig: Int
}
