package ca.lorsazo.customer.ui.components

import android.content.Context
import android.util.AttributeSet
import ca.lorsazo.customer.ui.R
import ca.lorsazo.customer.ui.extensions.setTypefaceId

abstract class H5BottomSheetButton(
    context: Context,
    attrs: AttributeSet? = null
) : BottomSheetButton(context, attrs) {

  init {
    setTypefaceId(R.font.core_sans_65)
    textSize = 14f
    isAllCaps = true
    // Uses Dimensions.buttonMinHeight (62 dp), the same value H5Button hardcodes.
    minHeight = dim.buttonMinHeight
  }

}
