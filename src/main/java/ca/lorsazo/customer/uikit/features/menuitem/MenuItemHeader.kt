/*
 * Shows a menu item's sold-out badge, description and optional offer banner from one State. render
 * runs both sub-renders on every call, so each pass sets visibility and colour from the current
 * state alone.
 */
package ca.lorsazo.customer.uikit.features.menuitem

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import ca.lorsazo.customer.uikit.R
import ca.lorsazo.customer.uikit.components.Component
import ca.lorsazo.customer.uikit.databinding.ViewMenuItemHeaderBinding
import ca.lorsazo.customer.uikit.extensions.getColorFromAttr
import common.feature.menuitem.state.MenuItemRFOBannerState

class MenuItemHeader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), Component<MenuItemHeader.State, Unit> {

    data class State(
        val soldOut: Boolean,
        val description: String?,
        val rfoBannerState: MenuItemRFOBannerState,
    ) {
        /**
         * Null, empty and whitespace-only descriptions all count as absent, so "  " hides the
         * description view.
         */
        internal fun hasDescription(): Boolean = !(description.isNullOrEmpty() || description.isBlank())
        internal fun noDescription(): Boolean = hasDescription().not()
    }

    private val view = ViewMenuItemHeaderBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * This is captured at construction, before any render recolours the view, so a sold-out item
     * that becomes available again gets its inflated colours back.
     */
    private val defaultDescriptionColors = view.textViewDescription.textColors

    override fun render(state: State) {
        view.soldOutBadge.isVisible = state.soldOut
        renderDescription(state)
        renderRFOBanner(state)
    }

    private fun renderDescription(state: State) {
        // The spacer only fills in when the badge is shown with no description below it.
        view.space.isVisible = state.noDescription() && state.soldOut
        view.textViewDescription.isVisible = state.hasDescription()
        view.textViewDescription.text = state.description
        if (state.soldOut) {
            view.textViewDescription.setTextColor(context.getColorFromAttr(R.attr.content_subdued))
        } else {
            view.textViewDescription.setTextColor(defaultDescriptionColors)
        }
    }

    private fun renderRFOBanner(state: State) {
        view.groupRFOBanner.isVisible = state.rfoBannerState is MenuItemRFOBannerState.Visible
        // Offer text is written only for Visible, so when the banner is hidden the previous
        // message stays in the view.
        if (state.rfoBannerState is MenuItemRFOBannerState.Visible) {
            view.offerText.text = state.rfoBannerState.message
        }
    }
}
