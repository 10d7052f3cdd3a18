/*
 * Renders a menu item header from a State: a sold-out badge, the description and an optional offer
 * banner, all inflated from ViewMenuItemHeaderBinding. render() sets the badge, then passes the
 * same state to the description and banner helpers. Each helper changes only its own views.
 */
package ca.lorsazo.customer.ui.features.menuitem

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import ca.lorsazo.customer.ui.R
import ca.lorsazo.customer.ui.components.Component
import ca.lorsazo.customer.ui.databinding.ViewMenuItemHeaderBinding
import ca.lorsazo.customer.ui.extensions.getColorFromAttr
import common.feature.menuitem.state.MenuItemRFOBannerState

class MenuItemHeader(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), Component<MenuItemHeader.State, Unit> {

    private val view = ViewMenuItemHeaderBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Captured right after inflation so the original color list can be restored once an item is no
     * longer sold out.
     */
    private val defaultDescriptionColors = view.textViewDescription.textColors

    override fun render(state: State) {
        view.soldOutBadge.isVisible = state.soldOut
        renderDescription(state)
        renderRFOBanner(state)
    }

    private fun renderDescription(state: State) {
        // The spacer shows only when the badge is visible and the description is hidden.
        view.space.isVisible = state.noDescription() && state.soldOut
        view.textViewDescription.isGone = state.noDescription()
        view.textViewDescription.text = state.description
        if (state.soldOut) {
            view.textViewDescription.setTextColor(context.getColorFromAttr(R.attr.content_subdued))
        } else {
            view.textViewDescription.setTextColor(defaultDescriptionColors)
        }
    }

    private fun renderRFOBanner(state: State) {
        // A banner state that is not Visible hides the whole group, and the previous message text
        // is left in place.
        view.groupRFOBanner.isGone = state.rfoBannerState !is MenuItemRFOBannerState.Visible
        if (state.rfoBannerState is MenuItemRFOBannerState.Visible) {
            // The smart cast holds because rfoBannerState is a val.
            view.offerText.text = state.rfoBannerState.message
        }
    }

    data class State(
        val soldOut: Boolean,
        val description: String?,
        val rfoBannerState: MenuItemRFOBannerState
    ) {
        /**
         * Null, empty and whitespace-only descriptions all count as missing, so a blank string
         * hides the description view.
         */
        internal fun hasDescription(): Boolean = description?.isNotBlank() ?: false
        internal fun noDescription(): Boolean = !hasDescription()
    }
}
