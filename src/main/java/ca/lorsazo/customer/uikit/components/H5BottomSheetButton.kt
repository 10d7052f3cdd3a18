/*
 * Styles bottom sheet buttons like H5Button, with the extra bold font and 14 sp all-caps text, but
 * takes the minimum height from dim.buttonMinHeight.
 */
package ca.lorsazo.customer.uikit.components

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Stable
import ca.lorsazo.customer.uikit.R
import ca.lorsazo.customer.uikit.extensions.typefaceId

@Stable
abstract class H5BottomSheetButton(
  context: Context, attrs: AttributeSet? = null
) : BottomSheetButton(context, attrs) {
  init {
    typefaceId = R.font.jet_sans_digital_extra_bold
    textSize = 14f
    isAllCaps = true
    minHeight = dim.buttonMinHeight
  }
}
