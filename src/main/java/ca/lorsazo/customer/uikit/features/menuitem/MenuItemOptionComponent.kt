/*
 * Renders one menu-item option row as a radio button, checkbox, quantity dropdown, sold-out badge
 * or plain preselected label, chosen by the sealed State. Each render call sets visibility, then
 * colors, then data, and each step branches on the same state. Nothing is kept between calls, so
 * every render rewrites the whole row. The Interactive and Disabled marker interfaces cut across
 * the state kinds, so the color rules can treat every enabled or unavailable variant alike.
 */
package ca.lorsazo.customer.uikit.features.menuitem

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import ca.lorsazo.customer.uikit.R
import ca.lorsazo.customer.uikit.components.Component
import ca.lorsazo.customer.uikit.databinding.ViewMenuItemOptionBinding
import ca.lorsazo.customer.uikit.extensions.getColorFromAttr
import common.feature.menuitem.state.MenuItemQuantity

class MenuItemOptionComponent(
  context: Context,
  attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), Component<MenuItemOptionComponent.State, Unit> {

  private val binding: ViewMenuItemOptionBinding =
    ViewMenuItemOptionBinding.inflate(LayoutInflater.from(context), this, true)

  /**
   * Disabled is tested before Interactive and gets the disabled color. A selected interactive
   * option gets the subdued color: a Dropdown.Regular with quantity 2 counts as selected, so its
   * label is subdued. PreSelected.Regular falls to the default color.
   */
  private fun getTextColor(state: State): Int {
    val colorAttr = when (state) {
      is Disabled -> R.attr.content_disabled
      is Interactive -> if (state.selected) R.attr.content_subdued else R.attr.content_default
      else -> R.attr.content_default
    }
    return context.getColorFromAttr(colorAttr)
  }

  private fun setupColors(state: State) {
    binding.textView.setTextColor(getTextColor(state))

    // Disabled is checked before invalid. The error tint therefore applies only to Interactive
    // states flagged invalid.
    val buttonTintList = when {
      state is Disabled -> ColorStateList.valueOf(context.getColorFromAttr(R.attr.content_disabled))
      state is Interactive && state.invalid -> ContextCompat.getColorStateList(context, R.color.error_radio_state_list)
      else -> ContextCompat.getColorStateList(context, R.color.radio_state_list)
    }

    when (state) {
      is State.Radio -> binding.radioButton.buttonTintList = buttonTintList
      is State.Checkbox -> binding.checkbox.buttonTintList = buttonTintList
      is State.Dropdown -> {
        // The dropdown has no button, so the same tint list colors both its quantity text and its
        // chevron.
        binding.dropdown.textViewQuantity.setTextColor(buttonTintList)
        binding.dropdown.chevron.imageTintList = buttonTintList
      }
      is State.PreSelected -> { /* no-op */ }
      is State.SoldOut -> { /* no-op */ }
    }

    // PreSelected rows get the default background, and every other state gets the container
    // background.
    val backgroundColor = when (state) {
      is State.PreSelected -> R.attr.background_default
      else -> R.attr.container_default
    }
    binding.root.setBackgroundColor(context.getColorFromAttr(backgroundColor))
  }

  private fun setupData(state: State) {
    binding.textView.text = state.optionName

    when (state) {
      is State.Radio -> binding.radioButton.isChecked = state.selected
      is State.Checkbox -> binding.checkbox.isChecked = state.checked
      is State.Dropdown -> binding.dropdown.textViewQuantity.text = state.quantity.toString()
      is State.SoldOut -> { /* no-op */ }
      is State.PreSelected -> { /* no-op */ }
    }
  }

  private fun setupVisibility(state: State) {
    // At most one control is shown per state. PreSelected shows none, and SoldOut shows only the
    // badge.
    binding.soldOutBadge.soldOut.isVisible = state is State.SoldOut
    binding.radioButton.isVisible = state is State.Radio
    binding.checkbox.isVisible = state is State.Checkbox
    binding.dropdown.root.isVisible = state is State.Dropdown
  }

  /**
   * The three steps each set only their own properties, so their order affects no result.
   */
  override fun render(state: State) {
    setupVisibility(state)
    setupColors(state)
    setupData(state)
  }

  sealed class State {
    abstract val optionName: String

    sealed class PreSelected : State() {
      data class Regular(override val optionName: String) : PreSelected()
      data class Unavailable(override val optionName: String) : PreSelected(), Disabled
    }

    sealed class Radio : State() {
      abstract val selected: Boolean

      data class Regular(
        override val optionName: String,
        override val invalid: Boolean,
        override val selected: Boolean,
      ) : Radio(), Interactive

      data class Unavailable(
        override val optionName: String,
      ) : Radio(), Disabled {
        /**
         * Unavailable radios are never selected, so the color logic treats them as unselected.
         */
        override val selected = false
      }
    }

    sealed class Checkbox : State() {
      abstract val checked: Boolean

      data class Regular(
        override val optionName: String,
        override val invalid: Boolean,
        override val checked: Boolean,
      ) : Checkbox(), Interactive {
        /**
         * For checkboxes, selected mirrors checked, so a checked box gets the subdued label color.
         */
        override val selected = checked
      }

      data class Unavailable(
        override val optionName: String,
      ) : Checkbox(), Disabled {
        override val checked = false
      }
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
         * A quantity of 0 is unselected, and 1 or more is selected.
         */
        override val selected = quantity > 0
      }

      data class Unavailable(
        override val optionName: String,
      ) : Dropdown(), Disabled {
        override val quantity = 0
        /**
         * An unavailable dropdown still reports a maximum, taken from MenuItemQuantity.Maximum.
         */
        override val maxQuantity = MenuItemQuantity.Maximum.value
      }
    }

    /**
     * SoldOut is Disabled, so its text uses the disabled color, though it has no visible control
     * to tint.
     */
    data class SoldOut(override val optionName: String) : State(), Disabled
  }

  /**
   * Implemented by Radio.Regular, Checkbox.Regular and Dropdown.Regular, but not
   * PreSelected.Regular.
   */
  interface Interactive {
    val selected: Boolean
    val invalid: Boolean
  }

  /**
   * Marks every Unavailable variant and SoldOut. Being Disabled overrides selection and validity
   * in the color rules.
   */
  interface Disabled
}
