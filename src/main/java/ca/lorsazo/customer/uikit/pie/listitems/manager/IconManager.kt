/*
 * Builds the content of a MultilineTextViewItem's leading, trailing and thumbnail slots from an
 * ItemState, or switches the row to the locked layout. Each public setter shows its container and
 * calls createListItemView. That method re-anchors the primary text, empties the container,
 * inflates the view for the state, adds it to the container and records it in itemView.allViews.
 * Checkbox and radio views become itemView.interactiveView and send toggles through
 * onCheckedChanged. onCheckedChanged stores the flag and reports it to the item's listener, tagged
 * by control type. Steppers pass their clicks on to onStepperClickListener.
 */
package ca.lorsazo.customer.uikit.pie.listitems.manager

import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Switch

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import androidx.appcompat.content.res.AppCompatResources.getDrawable

import ca.lorsazo.customer.uikit.R
import ca.lorsazo.customer.uikit.databinding.ViewListItemCheckboxBinding
import ca.lorsazo.customer.uikit.databinding.ViewListItemRadioButtonBinding
import ca.lorsazo.customer.uikit.databinding.ViewListItemStepperBinding
import ca.lorsazo.customer.uikit.databinding.ViewListItemThumbnailBinding
import ca.lorsazo.customer.uikit.extensions.dp
import ca.lorsazo.customer.uikit.extensions.setLeadingIconVerticalBias
import ca.lorsazo.customer.uikit.pie.listitems.ListItemViews
import ca.lorsazo.customer.uikit.pie.listitems.MultilineTextViewItem
import ca.lorsazo.customer.uikit.pie.listitems.state.ItemState
import ca.lorsazo.customer.uikit.pie.stepper.NumericStepperState

internal class IconManager(private val itemView: MultilineTextViewItem) {

    private val binding = itemView.binding

    /**
     * Biases the leading container to 0.2 vertically before inflating. An Error state swaps in the
     * partial-selection drawable.
     */
    private fun createCheckboxView(state: ItemState.Checkbox): View {
        val partialDrawable =
            getDrawable(itemView.context, R.drawable.pie_checkbox_partial_selection_state_list)
        binding.leadingIcon.setLeadingIconVerticalBias(
            bias = 0.2F,
            itemView.isSingleLineView
        )

        val binding = ViewListItemCheckboxBinding.inflate(LayoutInflater.from(itemView.context))

        val checkbox = binding.root.apply {
            if (state is ItemState.Checkbox.Error) {
                setButtonDrawable(partialDrawable)
            }

            isChecked = state.checked
            // An unchecked box hides the row's secondary text; nothing here shows it again when
            // checked.
            if (!state.checked) {
                this@IconManager.binding.secondaryText.isVisible = false
            }

            setOnCheckedChangeListener { buttonView, isChecked ->
                onCheckedChanged(buttonView, isChecked)
            }
        }
        // Recorded so that onCheckedChanged recognises a CheckBox and reports CHECKBOX.
        itemView.interactiveView = checkbox
        return checkbox
    }

    /**
     * Unavailable produces no view, so its slot ends up empty after createListItemView clears it.
     */
    private fun createImageView(state: ItemState.Image): View? {
        return when (state) {
            is ItemState.Image.Regular -> ImageView(binding.root.context).apply {
                setBackgroundResource(state.imageResource)
            }

            is ItemState.Image.Unavailable -> null
        }
    }

    private fun createListItemView(state: ItemState, container: FrameLayout?) {
        // These constraints are applied on every call: after text_left_barrier, before metaText,
        // and centred vertically. For a Locked state, createLockedView then replaces them.
        binding.primaryText.layoutParams = binding.primaryText.apply {
            (layoutParams as ConstraintLayout.LayoutParams).apply {
                startToEnd = R.id.text_left_barrier
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                endToStart = R.id.metaText
                layoutParams = this
            }
        }.layoutParams

        // Emptying the container first lets repeated calls replace the old icon instead of
        // stacking a second one.
        if (container != null && container.childCount > 0) {
            container.removeAllViews()
        }
        val view = when (state) {
            is ItemState.Radio -> createRadioButtonView(state)
            is ItemState.Checkbox -> createCheckboxView(state)
                .apply {
                    // Checkboxes get a fixed 24dp width; other views keep their inflated size.
                    layoutParams =
                        ConstraintLayout.LayoutParams(24.dp, ConstraintLayout.LayoutParams.WRAP_CONTENT)
                }
            is ItemState.Locked -> {
                createLockedView()
                null
            }

            is ItemState.Stepper -> createStepperView(state)
            is ItemState.Image -> createImageView(state)
            is ItemState.Thumbnail -> createThumbnailView(state)
        }
        // Locked and unavailable images yield null, so nothing is added to the container or to
        // allViews.
        if (view != null) {
            container?.addView(view)
            itemView.allViews.add(view)
        }
    }

    /**
     * Hides the leading icon and stretches the primary text across the parent with a 16dp left
     * margin. The row is marked single-line.
     */
    private fun createLockedView() {
        itemView.binding.leadingIcon.isVisible = false
        itemView.isSingleLineView = true

        binding.primaryText.layoutParams = binding.primaryText.apply {
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                leftMargin = 16.dp
                leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
            }
        }.layoutParams
    }

    /**
     * Mirrors createCheckboxView, reading state.selected instead of state.checked.
     */
    private fun createRadioButtonView(state: ItemState.Radio): View {
        val partialDrawable =
            getDrawable(itemView.context, R.drawable.pie_radio_button_partial_selection_state_list)

        binding.leadingIcon.setLeadingIconVerticalBias(
            bias = 0.2F,
            itemView.isSingleLineView
        )

        val binding = ViewListItemRadioButtonBinding.inflate(LayoutInflater.from(itemView.context))

        val radioButton = binding.root.apply {
            if (state is ItemState.Radio.Error) {
                setButtonDrawable(partialDrawable)
            }

            isChecked = state.selected
            if (!state.selected) {
                this@IconManager.binding.secondaryText.isVisible = false
            }

            setOnCheckedChangeListener { buttonView, isChecked ->
                onCheckedChanged(buttonView, isChecked)
            }
        }

        // Not a Switch or CheckBox, so onCheckedChanged handles it in its else branch.
        itemView.interactiveView = radioButton

        return radioButton
    }

    /**
     * Each Stepper variant maps to one NumericStepperState: Error to ERROR, Unavailable to
     * DISABLED, Regular to REGULAR.
     */
    private fun createStepperView(state: ItemState.Stepper): View {
        val binding = ViewListItemStepperBinding.inflate(LayoutInflater.from(itemView.context))

        return binding.root.apply {
            when (state) {
                is ItemState.Stepper.Error -> updateState(NumericStepperState.ERROR)
                is ItemState.Stepper.Unavailable -> updateState(NumericStepperState.DISABLED)
                is ItemState.Stepper.Regular -> updateState(NumericStepperState.REGULAR)
            }

            maxValue = state.maxQuantity
            updateCountText(state.quantity)

            // The item's listener is read at click time, so one assigned after creation still
            // receives clicks.
            onStepperClickListener = { incremented, count ->
                itemView.onStepperClickListener?.invoke(incremented, count)
            }
        }
    }

    private fun createThumbnailView(thumbnail: ItemState.Thumbnail): View {
        return ViewListItemThumbnailBinding.inflate(LayoutInflater.from(itemView.context))
            .root
            .apply {
                // A null iconResId keeps the inflated layout's own background.
                thumbnail.iconResId?.let { setBackgroundResource(it) }
            }
    }

    /**
     * Stores the flag on the item, then reports it according to the type of the current
     * interactiveView.
     */
    fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        itemView.isListItemChecked = isChecked
        buttonView?.setChecked(isChecked)

        when (itemView.interactiveView) {
            is Switch -> itemView.onCheckedChangeListener?.invoke(ListItemViews.TOGGLE, isChecked)
            is CheckBox -> itemView.onCheckedChangeListener?.invoke(
                ListItemViews.CHECKBOX,
                isChecked
            )

            else -> {
                // Radio buttons and any other control only report being checked; an uncheck is not
                // passed on.
                if (isChecked) {
                    itemView.onCheckedChangeListener?.invoke(ListItemViews.RADIOBUTTON, true)
                }
            }
        }
    }

    /**
     * Clears any leftover background so only the new icon shows.
     */
    fun setLeadingIcon(state: ItemState) {
        binding.leadingIcon.isVisible = true
        binding.leadingIcon.background = null

        createListItemView(state, binding.leadingIcon)
    }

    fun setLockedIcon(state: ItemState) {
        // No container is passed, so only layout changes apply and no view is added.
        createListItemView(state, container = null)
    }

    fun setThumbnailIcon(state: ItemState) {
        binding.thumbnailIcon.isVisible = true
        createListItemView(state, binding.thumbnailIcon)
    }

    fun setTrailingIcon(state: ItemState) {
        binding.trailingIcon.isVisible = true
        createListItemView(state, binding.trailingIcon)
    }
}
