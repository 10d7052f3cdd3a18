/*
 * Supplies the Dimensions values through the dip conversion; each getter recomputes its value on
 * every read.
 */
package ca.lorsazo.customer.uikit.components

import androidx.compose.runtime.Stable
import ca.lorsazo.customer.uikit.extensions.dip

@Stable
class DimensionsImpl : Dimensions {
  /**
   * DefaultScreenView uses this as the app bar elevation.
   */
  override val actionBarElevation: Int get() = 4.dip

  override val actionBarHeight: Int get() = 56.dip

  override val iconButtonXSSize: Int get() = 32.dip

  override val iconButtonSmallSize: Int get() = 48.dip

  /**
   * Matches the literal 62.dip in H5Button; change both to keep H5 buttons the same height.
   */
  override val buttonMinHeight: Int get() = 62.dip

  /**
   * Margins step up 4, 8, 12, 16, 20 and 24 dip, from extra small to bigger.
   */
  override val marginExtraSmall: Int get() = 4.dip

  override val marginSmall: Int get() = 8.dip

  override val marginMedium: Int get() = 12.dip

  override val marginDefault: Int get() = 16.dip

  override val marginBig: Int get() = 20.dip

  override val marginBigger: Int get() = 24.dip

  override val cornerRadiusSmall: Int get() = 2.dip

  override val cornerRadiusBig: Int get() = 8.dip
}
