/*
 * Applies an ItemState to a MultilineTextViewItem. updateViewState first recomputes the secondary
 * text and vertical label from the state's selection fields. It then takes exactly one branch:
 * disable the item's views, leave an error state's appearance untouched, or reset the text colours
 * through updateColorScheme. Disabling walks itemView.allViews, the list IconManager fills with
 * every icon view it creates, so icons built there are disabled here too.
 */
package ca.lorsazo.customer.uikit.pie.listitems.manager

import ca.lorsazo.customer.uikit.R
import ca.lorsazo.customer.uikit.extensions.getColorFromAttr
import ca.lorsazo.customer.uikit.extensions.noOfSelectionRequiredText
import ca.lorsazo.customer.uikit.pie.listitems.MultilineTextViewItem
import ca.lorsazo.customer.uikit.pie.listitems.state.Disabled
import ca.lorsazo.customer.uikit.pie.listitems.state.Interactive
import ca.lorsazo.customer.uikit.pie.listitems.state.ItemState
import ca.lorsazo.customer.uikit.pie.stepper.NumericStepper
import ca.lorsazo.customer.uikit.pie.stepper.NumericStepperState

internal class HandleMultiLineViewState(private val itemView: MultilineTextViewItem) {

    /**
     * Read once at construction from the item, so later reads go through this captured value.
     */
    var binding = itemView.binding

    /**
     * Only the first child of each icon container is touched. A NumericStepper in the leading slot
     * also gets its own DISABLED state, not just isEnabled = false.
     */
    private fun disableIcons() {
        binding.leadingIcon.getChildAt(0)?.let { view -> view.isEnabled = false }
        binding.trailingIcon.getChildAt(0)?.let { view -> view.isEnabled = false }

        if (binding.leadingIcon.getChildAt(0) is NumericStepper) {
            (binding.leadingIcon.getChildAt(0) as NumericStepper).updateState(NumericStepperState.DISABLED)
        }
    }

    /**
     * Clears the vertical label and makes the whole row non-clickable, so a disabled item shows no
     * hint and ignores taps.
     */
    private fun disableViews() {
        itemView.allViews.forEach { view -> view.isEnabled = false }
        itemView.verticalLabel = null
        disableIcons()
        binding.root.isClickable = false
    }

    /**
     * Non-Interactive states return early and leave the texts as they are; Disabled items get
     * their label cleared in disableViews instead.
     */
    private fun updateVerticalLabel(state: ItemState) {
        if (state !is Interactive) return

        val noOfSelectionRequired: Int
        val subSelectionRequired: Boolean
        val subSelection: String?
        val hasChildOptions: Boolean
        val isSelected: Boolean

        // Each of the four Regular/Error branches copies the same five fields. The else branch
        // gives any other Interactive state unselected defaults, which clears both texts below.
        if (state is ItemState.Radio && state is ItemState.Radio.Regular) {
            noOfSelectionRequired = state.noOfSelectionRequired
            subSelectionRequired = state.subSelectionRequired
            subSelection = state.subSelection
            hasChildOptions = state.hasChildOptions
            isSelected = state.selected
        } else if (state is ItemState.Checkbox && state is ItemState.Checkbox.Regular) {
            noOfSelectionRequired = state.noOfSelectionRequired
            subSelectionRequired = state.subSelectionRequired
            subSelection = state.subSelection
            hasChildOptions = state.hasChildOptions
            isSelected = state.selected
        } else if (state is ItemState.Checkbox && state is ItemState.Checkbox.Error) {
            noOfSelectionRequired = state.noOfSelectionRequired
            subSelectionRequired = state.subSelectionRequired
            subSelection = state.subSelection
            hasChildOptions = state.hasChildOptions
            isSelected = state.selected
        } else if (state is ItemState.Radio && state is ItemState.Radio.Error) {
            noOfSelectionRequired = state.noOfSelectionRequired
            subSelectionRequired = state.subSelectionRequired
            subSelection = state.subSelection
            hasChildOptions = state.hasChildOptions
            isSelected = state.selected
        } else {
            noOfSelectionRequired = 0
            subSelectionRequired = false
            subSelection = ""
            hasChildOptions = false
            isSelected = false
        }

        // An unselected item shows neither the sub-selection text nor a label, whatever its other
        // fields say.
        if (!isSelected) {
            itemView.secondaryText = null
            itemView.verticalLabel = null
        } else {
            itemView.secondaryText = subSelection
            // A required count outranks child options. With noOfSelectionRequired = 2, the label
            // comes from noOfSelectionRequiredText(2). With 0 and no sub-selection required but
            // hasChildOptions, it is the tap-to-customize string. If subSelectionRequired is true
            // with a count of 0, noOfSelectionRequiredText(0) is still used.
            itemView.verticalLabel =
                if (subSelectionRequired || noOfSelectionRequired != 0) {
                    itemView.context.noOfSelectionRequiredText(noOfSelectionRequired)
                } else if (hasChildOptions) {
                    itemView.context.getString(R.string.list_item_vertical_label_tap_to_customize)
                } else {
                    null
                }
        }
    }

    /**
     * Always resets all three text colours to their defaults first, so a previous error colour
     * never lingers. With the default null state, nothing more happens.
     */
    fun updateColorScheme(state: ItemState? = null) {
        itemView.context.let {
            binding.primaryText.setTextColor(it.getColorFromAttr(R.attr.content_default))
            binding.secondaryText.setTextColor(it.getColorFromAttr(R.attr.content_subdued))
            binding.verticalLabel.setTextColor(it.getColorFromAttr(R.attr.content_subdued))

            // Only a state whose validate flag is true turns the vertical label red.
            if (state?.validate == true) {
                binding.verticalLabel.setTextColor(it.getColorFromAttr(R.attr.content_error))
            }
        }
    }

    /**
     * The label update runs before the when, so the invalid and unselected branches below clear a
     * label that was just set.
     */
    internal fun updateViewState(state: ItemState) {
        updateVerticalLabel(state)

        // The first match wins: Disabled beats Error, and invalid beats unselected. A selected,
        // valid Interactive state falls to the last branch, which resets its colours.
        when {
            state is Disabled -> disableViews()
            // Error states keep their current appearance.
            state is ItemState.Radio.Error -> Unit
            state is ItemState.Checkbox.Error -> Unit
            // An invalid item is greyed out like a disabled one, and its colours are still
            // recomputed afterwards.
            state is Interactive && state.invalid -> {
                disableViews()
                updateColorScheme(state)
            }
            state is Interactive && !state.selected -> {
                itemView.verticalLabel = null
                updateColorScheme(state)
            }
            state is Interactive -> updateColorScheme(state)
        }
    }
}
