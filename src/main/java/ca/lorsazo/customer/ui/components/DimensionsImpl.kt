/*
 * Supplies each Dimensions value by passing a fixed dip count through the dip extension. Each
 * value is a getter, so it is computed again on every read.
 */
package ca.lorsazo.customer.ui.components

import android.content.Context
import ca.lorsazo.customer.ui.extensions.dip

class DimensionsImpl(private val context: Context) : Dimensions {
  override val actionBarElevation: Int
    get() = 4.dip
  override val actionBarHeight: Int
    get() = 56.dip
  override val buttonMinHeight: Int
    get() = 62.dip
  override val cornerRadiusBig: Int
    get() = 8.dip
  override val cornerRadiusSmall: Int
    get() = 2.dip
  /**
   * The margins rise in steps of four: extra small 4, small 8, medium 12, default 16, big 20,
   * bigger 24.
   */
  override val marginBig: Int
    get() = 20.dip
  override val marginBigger: Int
    get() = 24.dip
  override val marginDefault: Int
    get() = 16.dip
  override val marginExtraSmall: Int
    get() = 4.dip
  override val marginMedium: Int
    get() = 12.dip
  override val marginSmall: Int
    get() = 8.dip
}
