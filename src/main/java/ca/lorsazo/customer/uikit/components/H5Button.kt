/*
 * Styles unelevated buttons with the extra bold font, 14 sp all-caps text and a fixed minimum
 * height; concrete subclasses add the rest.
 */
package ca.lorsazo.customer.uikit.components

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Stable
import ca.lorsazo.customer.uikit.R
import ca.lorsazo.customer.uikit.extensions.dip
import ca.lorsazo.customer.uikit.extensions.typefaceId

@Stable
abstract class H5Button(
  context: Context, attrs: AttributeSet? = null
) : UnelevatedButton(context, attrs) {
  init {
    typefaceId = R.font.jet_sans_digital_extra_bold
    textSize = 14f
    isAllCaps = true
    minHeight = 62.dip
  }
}
