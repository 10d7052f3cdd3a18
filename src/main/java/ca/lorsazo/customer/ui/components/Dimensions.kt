/*
 * Names the integer sizes that views read through dim, such as margins, corner radii and bar
 * metrics.
 */
package ca.lorsazo.customer.ui.components

interface Dimensions {
  val actionBarElevation: Int
  val actionBarHeight: Int
  val buttonMinHeight: Int
  val cornerRadiusBig: Int
  val cornerRadiusSmall: Int
  val marginBig: Int
  val marginBigger: Int
  val marginDefault: Int
  val marginExtraSmall: Int
  val marginMedium: Int
  val marginSmall: Int
}
