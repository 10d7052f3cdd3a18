/*
 * Lays out three coloured bars in a row with a text message beneath them, using Contour's position
 * lambdas. A render call takes a PasswordStrength, resolves its three colours against the context
 * and passes one to each bar. It then shows the strength's message as the text.
 */
package ca.lorsazo.customer.ui.features.passwordMeter

import android.content.Context
import android.util.AttributeSet

import ca.lorsazo.customer.ui.R
import ca.lorsazo.customer.ui.builders.TextView
import ca.lorsazo.customer.ui.components.Component
import ca.lorsazo.customer.ui.components.dim
import ca.lorsazo.customer.ui.extensions.getResource

import com.squareup.contour.ContourLayout
import com.squareup.contour.LayoutContainer
import com.squareup.contour.XInt

import common.model.PasswordStrength

class PasswordMeter(context: Context, attrs: AttributeSet? = null) : ContourLayout(context, attrs), Component<Any, Unit> {
  private val bar1 = MeterBar(context)
  private val bar2 = MeterBar(context)
  private val bar3 = MeterBar(context)
  private val message = TextView(R.style.Subtitle2_Subdued)

  init {
    // Anchors the row; bar2 and bar3 chain off bar1's right edge and share its top.
    bar1.layoutBy(
      leftTo { parent.left() }.widthOf { barWidth(this) },
      topTo { parent.top() }
    )

    bar2.layoutBy(
      leftTo { bar1.right() + dim.marginExtraSmall }.widthOf { barWidth(this) },
      topTo { bar1.top() }
    )

    bar3.layoutBy(
      leftTo { bar2.right() + dim.marginExtraSmall }.widthOf { barWidth(this) },
      topTo { bar1.top() }
    )

    // Sits below the bars with a small gap, narrower than the parent by two default margins.
    message.layoutBy(
      leftTo { parent.left() }.widthOf { parent.width() - (dim.marginDefault*2) },
      topTo { bar1.bottom() + dim.marginSmall }
    )

    contourWidthMatchParent()
    contourHeightWrapContent()
  }

  // Three equal bars share the parent width, separated by two small gaps.
  private fun barWidth(container: LayoutContainer): XInt = (container.parent.width() - dim.marginExtraSmall * 2) / 3

  /**
   * Non-PasswordStrength states throw ClassCastException.
   */
  override fun render(state: Any) = render(state as PasswordStrength)

  fun render(state: PasswordStrength) {
    bar1.render(state.barColor1.getResource(context))
    bar2.render(state.barColor2.getResource(context))
    bar3.render(state.barColor3.getResource(context))
    message.text = state.message
  }
}
