/*
 * Shows a menu item's quantity between decrease and increase buttons and turns taps on those
 * buttons into events, without ever changing the number itself. Callers subscribe to events(),
 * apply the change elsewhere, and push the new value back through render. The shared-module state
 * is first converted into the local State, then every visibility, enabled flag, text and colour is
 * set from it.
 */
package ca.lorsazo.customer.uikit.features.menuitem

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import ca.lorsazo.customer.uikit.R
import ca.lorsazo.customer.uikit.components.Component
import ca.lorsazo.customer.uikit.databinding.ViewMenuItemQuantitySelectorBinding
import ca.lorsazo.customer.uikit.extensions.getColorFromAttr
import com.jakewharton.rxbinding3.view.clicks
import common.feature.menuitem.state.MenuItemQuantitySelectorState
import io.reactivex.Observable

class MenuItemQuantitySelector @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs), Component<MenuItemQuantitySelector.State, MenuItemQuantitySelector.Events> {
    sealed class Events {
        object IncreaseQuantity : Events()
        object DecreaseQuantity : Events()
    }

    private val view = ViewMenuItemQuantitySelectorBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * These theme colours are resolved from attributes only on first access, which happens inside
     * render, not during construction.
     */
    private val colorContentDefault by lazy { context.getColorFromAttr(R.attr.content_default) }
    private val colorContentDisabled by lazy { context.getColorFromAttr(R.attr.content_disabled) }
    private val colorContentInverse by lazy { context.getColorFromAttr(R.attr.content_inverse) }
    private val colorInteractivePrimary by lazy { context.getColorFromAttr(R.attr.interactive_primary) }
    private val colorContainerSubtle by lazy { context.getColorFromAttr(R.attr.container_subtle) }

    /**
     * Both buttons' click streams are merged into one stream, and each tap maps to a fixed
     * singleton event, so subscribers can match events by identity.
     */
    override fun events(): Observable<Events> =
            Observable.merge(
                    view.buttonIncreaseQuantity.clicks().map { Events.IncreaseQuantity },
                    view.buttonDecreaseQuantity.clicks().map { Events.DecreaseQuantity }
            )

    fun render(state: MenuItemQuantitySelectorState) {
        render(State(state))
    }

    /**
     * The secondary constructor unwraps the quantity through its value, so a wrapped quantity of 2
     * later renders as the text "2".
     */
    data class State(val visible: Boolean, val enabled: Boolean, val quantity: Int) {
        constructor(state: MenuItemQuantitySelectorState) : this(state.visible, state.enabled, state.quantity.value)
    }

    /**
     * Every property is written on each call, so the view keeps no state of its own. When
     * disabled, the field text and both button labels turn grey and the buttons take the subtle
     * container fill. When enabled, the field uses the default text colour and the buttons use
     * inverse text on a primary fill.
     */
    override fun render(state: State) {
        visibility = if (state.visible) VISIBLE else GONE
        view.editTextQuantity.isEnabled = state.enabled
        view.buttonIncreaseQuantity.isEnabled = state.enabled
        view.buttonDecreaseQuantity.isEnabled = state.enabled
        // This replaces whatever the user typed into the field on every render, so the shown
        // number always follows the state.
        view.editTextQuantity.setText("${state.quantity}")
        view.editTextQuantity.setTextColor(if (state.enabled) colorContentDefault else colorContentDisabled)
        view.buttonDecreaseQuantity.setTextColor(if (state.enabled) colorContentInverse else colorContentDisabled)
        view.buttonIncreaseQuantity.setTextColor(if (state.enabled) colorContentInverse else colorContentDisabled)
        view.buttonDecreaseQuantity.backgroundTintList = ColorStateList.valueOf(if (state.enabled) colorInteractivePrimary else colorContainerSubtle)
        view.buttonIncreaseQuantity.backgroundTintList = ColorStateList.valueOf(if (state.enabled) colorInteractivePrimary else colorContainerSubtle)
    }
}
