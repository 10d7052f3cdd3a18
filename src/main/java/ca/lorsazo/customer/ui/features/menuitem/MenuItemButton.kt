/*
 * Lays out an add-to-order bar with Contour. A primary button with a progress state fills the
 * width, and a centered label and a right-aligned price sit on top of it. Clicks reach callers
 * through events() from the wrapped button. render() maps MenuItemButtonState to the progress
 * display, the label's enabled look, price visibility and the label's right edge.
 */
package ca.lorsazo.customer.ui.features.menuitem

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.core.view.isVisible
import ca.lorsazo.customer.ui.R
import ca.lorsazo.customer.ui.builders.PrimaryBottomSheetButton
import ca.lorsazo.customer.ui.builders.ProgressLayout
import ca.lorsazo.customer.ui.builders.TextView
import ca.lorsazo.customer.ui.components.Component
import ca.lorsazo.customer.ui.components.ProgressLayout
import ca.lorsazo.customer.ui.components.dim
import com.squareup.contour.ContourLayout
import common.feature.menuitem.state.MenuItemButtonState
import io.reactivex.Observable

class MenuItemButton(context: Context, attrs: AttributeSet? = null) : ContourLayout(context, attrs),
    Component<MenuItemButtonState, Unit> {

    private val text = TextView(R.style.H5_InteractivePrimary, "Add to Order") {
        isAllCaps = true
        maxLines = 1
        gravity = Gravity.CENTER
        textAlignment = View.TEXT_ALIGNMENT_GRAVITY
    }

    /**
     * The button's top is moved up by this offset and the view's height is cut by it again, so the
     * button overhangs both the top and bottom edges by 6dip.
     */
    private val lineVerticalBias = 6.ydip

    val content = ProgressLayout(R.attr.content_interactive_primary) { PrimaryBottomSheetButton() }.apply {
        layoutBy(leftTo { parent.left() }.rightTo { parent.right() }, topTo { parent.top() - lineVerticalBias })
    }

    private val price = TextView(R.style.H5_InteractivePrimary)

    init {
        price.layoutBy(
            rightTo { parent.right() - dim.marginDefault },
            centerVerticallyTo { parent.centerY() }
        )

        text.layoutBy(
            leftTo { parent.left() }.rightTo { parent.right() },
            centerVerticallyTo { parent.centerY() }
        )

        contourWidthMatchParent()
        // Example: a 60dip button spans -6 to 54dip, which makes this view 48dip tall.
        contourHeightOf { content.bottom() - lineVerticalBias }
    }

    override fun events(): Observable<out Unit> = content.events()

    override fun render(state: MenuItemButtonState) {
        content.render(state.showProgress)

        // The button is enabled on every render, Locked included; only the label's enabled look
        // changes with state.
        content.isEnabled = true
        text.isEnabled = state !is MenuItemButtonState.Locked
        price.isVisible = state is MenuItemButtonState.Idle

        text.text = state.text
        price.text = state.itemTotal

        // Wide text ends before the price; narrow text may span up to the right edge.
        text.updateLayoutBy(leftTo { parent.left() + dim.marginDefault }.rightTo {
            // Example: with price.left() at 300px the threshold is 150px, so a 200px label stops a
            // margin before the price, while a 120px label keeps the full width.
            if(text.preferredWidth() > price.left() / 2)
                price.left() - dim.marginDefault
            else
                parent.right() - dim.marginDefault
        })
    }
}
