/*
 * Full-width list row that places a RestaurantSummaryCard inside an elevated card view, inset by
 * the default margin on both sides. The row's height is the card plus a bottom margin, and render
 * passes the state straight to the inner card.
 */
package ca.lorsazo.customer.ui.components

import android.content.Context
import android.util.AttributeSet
import ca.lorsazo.customer.ui.R
import ca.lorsazo.customer.ui.builders.CardView
import ca.lorsazo.customer.ui.extensions.getDrawableFromAttr
import com.squareup.contour.ContourLayout

class RestaurantSummaryRow(context: Context, attrs: AttributeSet? = null) : ContourLayout(context, attrs), Component<RestaurantSummaryViewState, Unit> {
    val content = RestaurantSummaryCard(context)

    /**
     * Builder-style factory: RestaurantSummaryRow(context) { ... } constructs the row and then
     * applies the block to it.
     */
    companion object {
        operator fun invoke(context: Context, fn: RestaurantSummaryRow.() -> Unit): RestaurantSummaryRow =
            RestaurantSummaryRow(context).apply(fn)
    }

    init {
        val card = CardView(4f.dip, 2f.dip) {
            foreground = context.getDrawableFromAttr(R.attr.selectableItemBackground)
            setCardBackgroundColor(colors.containerDefault)
        }

        setBackgroundColor(colors.containerDefault)

        contourWidthMatchParent()
        // Adds the default margin below the card to create spacing between stacked rows.
        contourHeightOf { card.bottom() + dim.marginDefault }

        card.layoutBy(
            matchParentX(dim.marginDefault, dim.marginDefault),
            topTo { parent.top() }
        )
        card.addView(content)
    }

    override fun render(state: RestaurantSummaryViewState) {
        content.render(state)
    }
}
