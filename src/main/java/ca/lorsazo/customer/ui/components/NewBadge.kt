/*
 * Shows a fixed localized "new" badge whose text and stroke colors follow a Boolean state: the
 * brand color when true, and subdued text with the default border when false.
 */
package ca.lorsazo.customer.ui.components

import android.content.Context
import android.util.AttributeSet
import ca.lorsazo.customer.ui.R
import ca.lorsazo.customer.ui.extensions.dip

class NewBadge(
  context: Context,
  attrs: AttributeSet? = null
) : BadgeView(context, attrs), Component<Any, Unit> {

  init {
    minWidth = 36.dip
    minHeight = 24.dip

    setTextAppearance(R.style.Header)

    text = resources.getString(R.string.ui_badge_new)
  }

  /**
   * Casts to Boolean, so any other state type throws.
   */
  override fun render(state: Any) = render(state as Boolean)

  fun render(state: Boolean) {
    with(colors) {
      setTextColor(if (state) contentBrand else contentSubdued)
    }

    shape = shape.copy(
      strokeColor = if (state) colors.contentBrand else colors.borderDefault
    )
  }

}
