/*
 * Material card that measures itself with the width constraint applied to both dimensions.
 */
package ca.lorsazo.customer.ui.views

import android.content.Context
import android.util.AttributeSet

import com.google.android.material.card.MaterialCardView

class SquareCardView
@JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : MaterialCardView(context, attrs, defStyleAttr) {

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    // Passing the width spec twice means the parent's height constraint is ignored.
    super.onMeasure(widthMeasureSpec, widthMeasureSpec)
  }
}
