/*
 * Renders one menu item option row as a radio button, checkbox, quantity dropdown, sold-out badge
 * or plain label, chosen by the State passed to render. render runs visibility, then colors, then
 * data against the same inflated binding, so each call decides afresh which controls show and how
 * they are tinted. Each control kind has a Regular and an Unavailable variant, and the Interactive
 * and Disabled marker interfaces pick colors across kinds without checking each kind separately.
 */
package ca.lorsazo.customer.ui.features.menuitem

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import ca.lorsazo.customer.ui.R
import ca.lorsazo.customer.ui.components.Component
import ca.lorsazo.customer.ui.databinding.ViewMenuItemOptionBinding
import ca.lorsazo.customer.ui.extensions.getColorFromAttr
import ca.lorsazo.customer.ui.features.menuitem.MenuItemOptionComponent.State
import ca.lorsazo.customer.ui.features.menuitem.MenuItemOptionComponent.State.Checkbox
import ca.lorsazo.customer.ui.features.menuitem.MenuItemOptionComponent.State.Dropdown
import ca.lorsazo.customer.ui.features.menuitem.MenuItemOptionComponent.State.PreSelected
import ca.lorsazo.customer.ui.features.menuitem.MenuItemOptionComponent.State.Radio
import ca.lorsazo.customer.ui.features.menuitem.MenuItemOptionComponent.State.SoldOut

import common.feature.menuitem.state.MenuItemQuantity

class MenuItemOptionComponent(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), Component<State, Unit> {

    /**
     * Inflated with this view as parent and attached, so every render step writes into these same
     * child views for the life of the component.
     */
    private val binding = ViewMenuItemOptionBinding.inflate(LayoutInflater.from(context), this, true)

    override fun render(state: State) {
        setupVisibility(state)
        setupColors(state)
        setupData(state)
    }

    private fun getTextColor(state: State): Int {
        // Disabled is tested first, so SoldOut and every Unavailable variant get the disabled
        // color. A checked Checkbox.Regular is selected and gets the subdued color.
        // PreSelected.Regular is neither Disabled nor Interactive and falls to the default.
        val textColorAttr = when (state) {
            is Disabled -> R.attr.content_disabled
            is Interactive -> if (state.selected) R.attr.content_subdued else R.attr.content_default
            else -> R.attr.content_default
        }

        return context.getColorFromAttr(textColorAttr)
    }

    private fun setupColors(state: State) {
        setupTextColor(state)
        setupButtonsColor(state)
        setupViewColors(state)
    }

    private fun setupTextColor(state: State) {
        binding.textView.setTextColor(getTextColor(state))
    }

    private fun setupViewColors(state: State) {
        // Only PreSelected states use the default background; every other state, SoldOut included,
        // sits on the container color.
        val backgroundColor = when (state) {
            is PreSelected -> R.attr.background_default
            else -> R.attr.container_default
        }

        binding.root.setBackgroundColor(context.getColorFromAttr(backgroundColor))
    }

    private fun setupButtonsColor(state: State) {
        // Disabled states get one flat color with no checked or pressed variation. Invalid
        // Interactive states get the error state list. Everything else, PreSelected.Regular
        // included, gets the normal radio state list.
        val resource = if (state is Disabled) {
            ColorStateList.valueOf(context.getColorFromAttr(R.attr.content_disabled))
        } else {
            if (state is Interactive && state.invalid) {
                ContextCompat.getColorStateList(context, R.color.error_radio_state_list)
            } else {
                ContextCompat.getColorStateList(context, R.color.radio_state_list)
            }
        }

        // Each State kind appears here, so the when covers the sealed hierarchy without an else.
        // PreSelected and SoldOut show no control, so there is nothing to tint.
        when (state) {
            is Radio -> {
                binding.radioButton.buttonTintList = resource
            }
            is Checkbox -> {
                binding.checkbox.buttonTintList = resource
            }
            is Dropdown -> {
                // The quantity text and the chevron share one tint, so an invalid dropdown turns
                // both to error colors.
                binding.dropdown.textViewQuantity.setTextColor(resource)
                binding.dropdown.chevron.imageTintList = resource
            }
            is PreSelected -> {
                //Do Nothing
            }
            is SoldOut -> {
                //Do Nothing
            }
        }
    }

    private fun setupData(state: State) {
        binding.textView.text = state.optionName

        // PreSelected shows only its name. The hidden controls keep whatever values an earlier
        // render left in them.
        if (state is PreSelected) {
            return
        }

        if (state is Radio) {
            binding.radioButton.isChecked = state.selected
        } else if (state is Checkbox) {
            binding.checkbox.isChecked = state.checked
        } else if (state is Dropdown) {
            // Dropdown.Unavailable always shows "0", because its quantity is fixed at zero.
            binding.dropdown.textViewQuantity.text = state.quantity.toString()
        }
    }

    /**
     * At most one of the radio, checkbox, dropdown or badge is visible. PreSelected shows none of
     * them.
     */
    private fun setupVisibility(state: State) {
        binding.soldOutBadge.soldOut.visibility =
            if (state is SoldOut) {
                View.VISIBLE
            } else {
                View.GONE
            }

        binding.radioButton.visibility = if (state is Radio) View.VISIBLE else View.GONE
        binding.checkbox.visibility = if (state is Checkbox) View.VISIBLE else View.GONE
        binding.dropdown.root.visibility = when (state) {
            is Dropdown -> View.VISIBLE
            else -> View.GONE
        }
    }

    sealed class State {
        abstract val optionName: String

        data class SoldOut(override val optionName: String) : State(), Disabled

        sealed class PreSelected : State() {
            data class Regular(override val optionName: String) : PreSelected()
            data class Unavailable(override val optionName: String) : PreSelected(), Disabled
        }

        sealed class Dropdown : State() {
            abstract val quantity: Int
            abstract val maxQuantity: Int

            data class Regular(
                override val optionName: String,
                override val invalid: Boolean,
                override val quantity: Int,
                override val maxQuantity: Int,
            ) : Dropdown(), Interactive {
                /**
                 * Derived from the count: a quantity of 2 gives true and 0 gives false. This value
                 * feeds the subdued text color.
                 */
                override val selected = quantity > 0
            }

            data class Unavailable(override val optionName: String) : Dropdown(), Disabled {
                override val quantity = 0
                /**
                 * maxQuantity is not read anywhere in this component.
                 */
                override val maxQuantity = MenuItemQuantity.Maximum.value
            }
        }

        sealed class Checkbox : State() {
            abstract val checked: Boolean

            data class Regular(
                override val optionName: String,
                override val invalid: Boolean,
                override val checked: Boolean,
            ) : Checkbox(), Interactive {
                override val selected = checked
            }

            data class Unavailable(override val optionName: String) : Checkbox(), Disabled {
                override val checked = false
            }
        }

        sealed class Radio : State() {
            /**
             * Declared on Radio itself so Regular (through Interactive) and Unavailable share one
             * property, which setupData reads without knowing the variant.
             */
            abstract val selected: Boolean

            data class Regular(
                override val optionName: String,
                override val invalid: Boolean,
                override val selected: Boolean,
            ) : Radio(), Interactive

            data class Unavailable(override val optionName: String) : Radio(), Disabled {
                override val selected = false
            }
        }
    }

    /**
     * Implemented only by the Regular variants of Dropdown, Checkbox and Radio.
     */
    interface Interactive {
        val selected: Boolean
        val invalid: Boolean
    }

    /**
     * Marker with no members, implemented by SoldOut and each Unavailable variant. It selects the
     * disabled text and tint colors.
     */
    interface Disabled
}
