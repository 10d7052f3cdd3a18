/*
 * Sets the large heading button style once at construction: core_sans_65 font, 20sp all-caps text
 * and a 69 dip minimum height, with subclasses supplying the rest.
 */
package ca.lorsazo.customer.ui.components

import android.content.Context
import android.util.AttributeSet
import ca.lorsazo.customer.ui.R
import ca.lorsazo.customer.ui.extensions.dip
import ca.lorsazo.customer.ui.extensions.typefaceId

abstract class H1Button(context: Context, attrs: AttributeSet? = null) : UnelevatedButton(context, attrs) {

  init {
    typefaceId = R.font.core_sans_65
    textSize = 20f
    isAllCaps = true
    minHeight = 69.dip
  }

}
