/*
 * Styles large heading buttons with the bold font, all-caps text and a 69 dip minimum height.
 */
package ca.lorsazo.customer.uikit.components

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.compose.runtime.Stable
import ca.lorsazo.customer.uikit.R
import ca.lorsazo.customer.uikit.extensions.dip
import ca.lorsazo.customer.uikit.extensions.typefaceId

@Stable
abstract class HeadingLButton(
  context: Context, attrs: AttributeSet? = null
) : UnelevatedButton(context, attrs) {
  init {
    typefaceId = R.font.jet_sans_digital_bold
    // getDimension already returns pixels, so the size is set in PX units to keep it from being
    // scaled a second time.
    setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.jetBoldButtonLarge))
    isAllCaps = true
    minHeight = 69.dip
  }
}
