/*
 * Binds the row for a menu item's quantity and special instructions, and turns user input into
 * MenuItemAction events for the supplied callback. Each bind first detaches the text watchers from
 * the previous binding. It then applies the enabled or disabled look and restores the quantity and
 * the instructions text. Only after that does it attach the listeners again, so restored text is
 * not sent back as a new instruction. At the end it reports the current quantity once.
 */
package ca.lorsazo.customer.concrete.menuItem.ui.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import ca.lorsazo.customer.concrete.menuItem.ui.menu.adapter.MenuItemsAdapter
import ca.lorsazo.customer.concrete.menuItem.ui.model.state.MenuItemAction
import ca.lorsazo.customer.menu.item.concrete.R
import ca.lorsazo.customer.menu.item.concrete.databinding.MenuItemQuantityInstructionsBinding
import ca.lorsazo.customer.uikit.extensions.getColorFromAttr
import ca.lorsazo.customer.uikit.pie.inputstepper.InputStepperState
import ca.lorsazo.customer.helpers.views.DebounceOnClickListener

class QuantityInstructionsViewHolder(
    val binding: MenuItemQuantityInstructionsBinding,
    val onMenuItemActionListener: (MenuItemAction) -> Unit
) : RecyclerView.ViewHolder(binding.root), Bindable<MenuItemsAdapter.QuantityInstructions> {
    /**
     * Holds each watcher this holder added so bind can remove them, because addTextChangedListener
     * stacks listeners and a recycled holder would otherwise send duplicate actions for every
     * keystroke.
     */
    private val textWatchers = mutableListOf<TextWatcher>()
    /**
     * Setting the stepper callback replaces the previous one, so repeated binds keep a single
     * quantity listener.
     */
    private fun addQuantityListener() {
        binding.menuItemCountInputStepper.onStepperClickUpdateListener = { _, quantity ->
            onMenuItemActionListener(MenuItemAction.MenuItemQuantity(quantity))
        }
    }

    private fun addSpecialInstructionsClickListener() {
        binding.menuItemInstructions.setOnClickListener(object : DebounceOnClickListener(300L) {
            override fun doClick(v: View) {
                onMenuItemActionListener(MenuItemAction.SpecialInstructionClick(true))
            }
        })
    }

    /** The first text watcher replaces any new line character in the text
     * with a space and sets the text again.
     * This makes it impossible to place a new line into the
     * editable text of EditText.
     * **/
    private fun addSpecialInstructionsTextListener() {
        // Both gaining and losing focus are reported, as SpecialInstructionClick(true) or
        // SpecialInstructionClick(false); setting the listener replaces the earlier one.
        binding.menuItemInstructions.setOnFocusChangeListener { _, hasFocus ->
            onMenuItemActionListener(
                MenuItemAction.SpecialInstructionClick(
                    hasFocus
                )
            )
        }
        binding.menuItemInstructions.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // For example, "a\nb" becomes "a b" and is set back into the field; that setText
                // calls this method again, which finds no newline and stops, so the rewrite
                // happens only once.
                s.toString().replace('\n', ' ').let {
                    if (s.toString().isNotEmpty() && it != s.toString()) {
                        binding.menuItemInstructions.setText(it)
                    }
                }
            }
        }.also { textWatchers.add(it) })

        /** This second text watcher passes each change onward
         */
        binding.menuItemInstructions.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // This fires for every edit, including the nested change caused by the newline
                // watcher's setText.
                onMenuItemActionListener(MenuItemAction.AddSpecialInstruction(s.toString()))
            }
        }.also { textWatchers.add(it) })
    }

    override fun bind(data: MenuItemsAdapter.QuantityInstructions) = with(binding) {
        // Watchers are removed before the list is cleared, because once the list is empty the old
        // watchers can no longer be detached.
        textWatchers.forEach { menuItemInstructions.removeTextChangedListener(it) }
        textWatchers.clear()
        // A disabled row blocks editing, shows the stepper as sold out and greys the input box;
        // the else branch undoes each of these, since a reused holder may still carry the disabled
        // look.
        if (data.disabled) {
            menuItemInstructions.isClickable = false
            menuItemInstructions.isEnabled = false

            menuItemTextInputLayout.isEnabled = false
            menuItemTextInputLayout.isClickable = false

            menuItemCountInputStepper.state = InputStepperState.SoldOut

            menuItemTextInputLayout.setBoxBackgroundColor(
                binding.root.context.getColorFromAttr(
                    R.attr.colorGreyLossless200
                )
            )
        } else {
            menuItemInstructions.isClickable = true
            menuItemInstructions.isEnabled = true

            menuItemTextInputLayout.isEnabled = true
            menuItemTextInputLayout.isClickable = true

            menuItemCountInputStepper.state = InputStepperState.InputState(data.quantity)

            menuItemTextInputLayout.setBoxBackgroundColor(
                binding.root.context.getColorFromAttr(
                    R.attr.colorCardBackground
                )
            )
        }

        binding.menuItemCountInputStepper.disableManualEntry()
        binding.menuItemCountInputStepper.state = (
            InputStepperState.LabelText(
                ContextCompat.getString(
                    binding.root.context,
                    R.string.item_menu_option_quantity_stepper_label
                )
            )
        )
        binding.menuItemCountInputStepper.state = InputStepperState.InputState(data.quantity)
        if (data.allowsSpecialInstructions) {
            menuItemTextInputLayout.visibility = View.VISIBLE
            binding.specialInstructionsLabel.visibility = View.VISIBLE
            // The text is restored while no text watchers are attached, so it sends no
            // AddSpecialInstruction and does not trigger the newline rewrite.
            binding.menuItemInstructions.setText(data.specialInstructions)
        } else {
            menuItemTextInputLayout.visibility = View.GONE
            binding.specialInstructionsLabel.visibility = View.GONE
        }
        if (data.isFreeItem) {
            binding.menuItemCountInputStepper.visibility = View.GONE
        } else {
            binding.menuItemCountInputStepper.visibility = View.VISIBLE
        }
        // When maxQuantity is null, the stepper keeps the maximum it already had, which may come
        // from an earlier binding.
        data.maxQuantity?.let {
            binding.menuItemCountInputStepper.stepperMaxValue = it.toInt()
        }
        addSpecialInstructionsClickListener()
        addSpecialInstructionsTextListener()
        addQuantityListener()
        // Quantities of zero or less are reported as 1: quantity 0 sends MenuItemQuantity(1), and
        // quantity 3 sends MenuItemQuantity(3); this report goes out on every bind.
        val quantityInt = if (data.quantity > 0) data.quantity else 1
        onMenuItemActionListener(MenuItemAction.MenuItemQuantity(quantityInt))
    }
}
