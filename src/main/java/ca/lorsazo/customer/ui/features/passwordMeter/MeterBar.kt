/*
 * Draws one rounded, coloured strip of the password meter. Each render swaps the colour in a
 * stored shape and sets a new drawable as the view's background.
 */
package ca.lorsazo.customer.ui.features.passwordMeter

import android.content.Context
import android.util.AttributeSet
import android.view.View

import ca.lorsazo.customer.ui.components.Component
import ca.lorsazo.customer.ui.components.RoundRectangle
import ca.lorsazo.customer.ui.components.colors
import ca.lorsazo.customer.ui.components.dim
import ca.lorsazo.customer.ui.components.toDrawable
import ca.lorsazo.customer.ui.extensions.dip

class MeterBar(context: Context, attrs: AttributeSet? = null) : View(context, attrs), Component<Any, Unit> {

  /**
   * Starts red; only the first value is replaced on render, so the other shape settings persist
   * across renders.
   */
  private var shape = RoundRectangle(colors.red, 0.dip, colors.transparent, dim.cornerRadiusSmall)

  init {
    // Gives the bar visible height even though it has no content to measure.
    minimumHeight = 4.dip
  }

  /**
   * Any state that is not an Int throws ClassCastException here.
   */
  override fun render(state: Any) = render(state as Int)

  fun render(state: Int) {
    shape = shape.copy(state)
    // A new drawable is built and assigned on every render.
    background = shape.toDrawable()
  }
}
