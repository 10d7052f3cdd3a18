/*
 * Presents a restaurant summary as a rounded, elevated card with press feedback inside a Contour
 * layout row, and passes each render call to an inner RestaurantSummaryCard. The card spans the
 * row width minus a default margin on each side and starts at the row's top. The row's height is
 * the card's bottom plus one margin, which leaves space beneath the card.
 */
package ca.lorsazo.customer.uikit.components

import android.content.Context
import android.util.AttributeSet

import ca.lorsazo.customer.uikit.builders.CardView
import ca.lorsazo.customer.uikit.extensions.getDrawableFromAttr

import com.squareup.contour.ContourLayout

class RestaurantSummaryRow(context: Context, attrs: AttributeSet? = null) : ContourLayout(context, attrs), Component<RestaurantSummaryViewState, Unit> {

  val content = RestaurantSummaryCard(context)

  /**
   * The row keeps no state of its own, and the card draws everything.
   */
  override fun render(state: RestaurantSummaryViewState) {
    content.render(state)
  }

  init {
    val rowCard = CardView(
      radius = 4f.dip,
      elevation = 2f.dip)
    {
      foreground = context.getDrawableFromAttr(android.R.attr.selectableItemBackground)
      setCardBackgroundColor(colors.containerDefault)
    }

    setBackgroundColor(colors.backgroundDefault)

    contourWidthMatchParent()

    contourHeightOf {
      rowCard.bottom() + dim.marginDefault
    }

    rowCard.layoutBy(
      matchParentX(dim.marginDefault, dim.marginDefault),
      topTo { parent.top() }
    )
    rowCard.addView(content)
  }

  companion object {
    // Creates a row and applies the given configuration block to it.
    operator fun invoke(context: Context, fn: RestaurantSummaryRow.() -> Unit): RestaurantSummaryRow {
      val row = RestaurantSummaryRow(context)
      row.fn()
      return row
    }
  }

}
