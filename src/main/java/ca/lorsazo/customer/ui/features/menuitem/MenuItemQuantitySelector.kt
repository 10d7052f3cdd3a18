/*
 * Shows a quantity field between decrease and increase buttons, and reports each button tap as an
 * Events value through events(). The view never changes the quantity itself: a caller turns the
 * events into a new state and passes it back to render, which redraws everything. render accepts
 * either the shared MenuItemQuantitySelectorState, which the secondary State constructor converts,
 * or the local State. One enabled flag drives the editability and the text and background colors
 * of all three child views together.
 */
package ca.lorsazo.customer.ui.features.menuitem

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import ca.lorsazo.customer.ui.R
import ca.lorsazo.customer.ui.components.Component
import ca.lorsazo.customer.ui.databinding.ViewMenuItemQuantitySelectorBinding
import ca.lorsazo.customer.ui.extensions.getColorFromAttr
import com.jakewharton.rxbinding3.view.clicks
import common.feature.menuitem.state.MenuItemQuantitySelectorState
import io.reactivex.Observable

class MenuItemQuantitySelector(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs), Component<MenuItemQuantitySelector.State,
        MenuItemQuantitySelector.Events> {

    /**
     * Inflating with attachToParent set to true adds the layout as this FrameLayout's child during
     * construction, so the bindings can be used right away.
     */
    private val view: ViewMenuItemQuantitySelectorBinding = ViewMenuItemQuantitySelectorBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Each theme color is read from its attribute on first use and then cached for the view's
     * lifetime, so a later theme change is not picked up.
     */
    private val colorContentDefault by lazy { context.getColorFromAttr(R.attr.content_default) }
    private val colorContentDisabled by lazy { context.getColorFromAttr(R.attr.content_disabled) }
    private val colorContentInverse by lazy { context.getColorFromAttr(R.attr.content_inverse) }
    private val colorInteractiveInverse by lazy { context.getColorFromAttr(R.attr.interactive_inverse_02) }
    private val colorContainerSubtle by lazy { context.getColorFromAttr(R.attr.container_subtle) }

    /**
     * Each tap becomes a stateless object event, so two quick taps on increase give two
     * IncreaseQuantity emissions in the merged stream.
     */
    override fun events(): Observable<Events> {
        return Observable.merge(
            view.buttonIncreaseQuantity.clicks().map { Events.IncreaseQuantity },
            view.buttonDecreaseQuantity.clicks().map { Events.DecreaseQuantity }
        )
    }

    fun render(state: MenuItemQuantitySelectorState) {
        render(State(state))
    }

    override fun render(state: State) {
        // GONE rather than INVISIBLE, so a hidden selector takes no layout space.
        visibility = if (state.visible) View.VISIBLE else View.GONE
        view.editTextQuantity.isEnabled = state.enabled
        view.buttonIncreaseQuantity.isEnabled = state.enabled
        view.buttonDecreaseQuantity.isEnabled = state.enabled
        // The whole text is replaced on every render; for example, a quantity of 3 shows "3",
        // whatever the user had typed.
        view.editTextQuantity.setText(state.quantity.toString())

        val textColorQuantity = if (state.enabled) colorContentDefault else colorContentDisabled
        view.editTextQuantity.setTextColor(textColorQuantity)

        val textColorButtons = if (state.enabled) colorContentInverse else colorContentDisabled
        view.buttonDecreaseQuantity.setTextColor(textColorButtons)
        view.buttonIncreaseQuantity.setTextColor(textColorButtons)

        // ColorStateList.valueOf applies one tint to every button state, so the color depends only
        // on the enabled flag and not on pressed or focused states.
        val backgroundColor = if (state.enabled) colorInteractiveInverse else colorContainerSubtle
        view.buttonDecreaseQuantity.backgroundTintList = ColorStateList.valueOf(backgroundColor)
        view.buttonIncreaseQuantity.backgroundTintList = ColorStateList.valueOf(backgroundColor)
    }

    data class State(
        val visible: Boolean,
        val enabled: Boolean,
        val quantity: Int
    ) {
        /**
         * Unwraps the quantity's value so that State holds a plain Int.
         */
        constructor(state: MenuItemQuantitySelectorState) : this(
            visible = state.visible,
            enabled = state.enabled,
            quantity = state.quantity.value
        )
    }

    sealed class Events {
        object IncreaseQuantity : Events()
        object DecreaseQuantity : Events()
    }
}
