package ca.lorsazo.customer.uikit.components

import androidx.compose.runtime.Stable
import ca.lorsazo.customer.uikit.extensions.getDip

/**
 * Every property is a getter, so getDip runs on each read and nothing is cached.
 */
@Stable
class DimensionsImpl : Dimensions {
  override val actionBarElevation: Int get() = 4.getDip()

  override val actionBarHeight: Int get() = 56.getDip()

  override val iconButtonXSSize: Int get() = 32.getDip()

  override val iconButtonSmallSize: Int get() = 48.getDip()

  /**
   * Matches the literal 62.getDip() in H5Button; change both to keep H5 buttons the same height.
   */
  override val buttonMinHeight: Int get() = 62.getDip()

  override val marginExtraSmall: Int get() = 4.getDip()

  override val marginSmall: Int get() = 8.getDip()

  override val marginMedium: Int get() = 12.getDip()

  override val marginDefault: Int get() = 16.getDip()

  override val marginBig: Int get() = 20.getDip()

  override val marginBigger: Int get() = 24.getDip()

  override val cornerRadiusSmall: Int get() = 2.getDip()

  override val cornerRadiusBig: Int get() = 8.getDip()
}
