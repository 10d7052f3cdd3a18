/*
 * Applies the small heading style to a BottomSheetButton: core_sans_65 font, 14sp all-caps text
 * and a minimum height taken from dim.buttonMinHeight.
 */
package ca.lorsazo.customer.ui.components

import android.content.Context
import android.util.AttributeSet
import ca.lorsazo.customer.ui.R
import ca.lorsazo.customer.ui.extensions.typefaceId

abstract class H5BottomSheetButton(
    context: Context,
    attrs: AttributeSet? = null
) : BottomSheetButton(context, attrs) {

  init {
    typefaceId = R.font.core_sans_65
    textSize = 14f
    isAllCaps = true
    minHeight = dim.buttonMinHeight
  }

}
