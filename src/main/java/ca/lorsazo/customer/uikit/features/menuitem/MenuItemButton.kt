/*
 * Renders a full-width order button from a MenuItemButtonState: a progress-capable button fills
 * the background, a centred label sits over it and a price is pinned to the right. Constraints are
 * set once in init, and each render sets enablement, visibility and text, then re-anchors the
 * label's right edge.
 */
package ca.lorsazo.customer.uikit.features.menuitem

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import ca.lorsazo.customer.uikit.R
import ca.lorsazo.customer.uikit.builders.PrimaryBottomSheetButton
import ca.lorsazo.customer.uikit.builders.ProgressLayout
import ca.lorsazo.customer.uikit.builders.TextView
import ca.lorsazo.customer.uikit.components.Component
import ca.lorsazo.customer.uikit.components.ProgressLayout
import ca.lorsazo.customer.uikit.components.dim
import ca.lorsazo.customer.uikit.text.capitalizeWords
import com.squareup.contour.ContourLayout
import common.feature.menuitem.state.MenuItemButtonState

class MenuItemButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ContourLayout(context, attrs), Component<MenuItemButtonState, Unit> {

    /**
     * Taps come only from the progress layout's event stream.
     */
    override fun events() = content.events()

    /**
     * Example: with priceView.left() at 300px, a label preferring 180px (over 150) ends at 300
     * minus the margin, while one preferring 120px keeps the full width.
     */
    override fun render(state: MenuItemButtonState) {
        content.render(state.showProgress)
        // The container is enabled whatever the state, and only the label reflects Locked.
        content.isEnabled = true
        textView.isEnabled = state !is MenuItemButtonState.Locked
        // Every state but Idle hides the price without keeping its space.
        priceView.visibility = if (state is MenuItemButtonState.Idle) View.VISIBLE else View.GONE
        textView.text = state.text.capitalizeWords()
        priceView.text = state.itemTotal
        // The label ends before the price once it is wider than half the space left of the price
        textView.updateLayoutBy(
            x = leftTo { parent.left() + dim.marginDefault }.rightTo { (if (textView.preferredWidth() > priceView.left() / 2) priceView.left() else parent.right()) - dim.marginDefault },
        )
    }

    private val textView = TextView(R.style.PrimarySmallBrandButton, "Add To Order") {
        isAllCaps = false
        maxLines = 1
        gravity = Gravity.CENTER
        textAlignment = View.TEXT_ALIGNMENT_GRAVITY
    }

    val content: ProgressLayout = ProgressLayout(R.attr.content_interactive_primary) {
        PrimaryBottomSheetButton()
    }

    private val priceView = TextView(R.style.PrimarySmallBrandButton)

    init {
        val verticalSpacing = 6.ydip

        content.layoutBy(
            x = leftTo { parent.left() }.rightTo { parent.right() },
            y = topTo { parent.top() - verticalSpacing },
        )

        priceView.layoutBy(
            x = rightTo { parent.right() - dim.marginDefault },
            y = centerVerticallyTo { parent.height() / 2 }
        )

        textView.layoutBy(
            x = leftTo { parent.left() }.rightTo { parent.right() },
            y = centerVerticallyTo { parent.height() / 2 }
        )

        contourWidthMatchParent()
        // The button overhangs both edges by 6dip: a 60dip content spans -6 to 54 in a 48dip-tall
        // view.
        contourHeightOf { content.bottom() - verticalSpacing }
    }
}
