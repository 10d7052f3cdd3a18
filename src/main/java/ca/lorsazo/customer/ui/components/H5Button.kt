/*
 * Applies the small heading style to UnelevatedButton: core_sans_65 font, 14sp all-caps text and a
 * 62 dip minimum height written directly instead of through dim.
 */
package ca.lorsazo.customer.ui.components

import android.content.Context
import android.util.AttributeSet
import ca.lorsazo.customer.ui.R
import ca.lorsazo.customer.ui.extensions.dip
import ca.lorsazo.customer.ui.extensions.typefaceId

abstract class H5Button(context: Context, attrs: AttributeSet? = null) : UnelevatedButton(context, attrs) {

  init {
    typefaceId = R.font.core_sans_65
    textSize = 14f
    isAllCaps = true
    minHeight = 62.dip
  }

}
