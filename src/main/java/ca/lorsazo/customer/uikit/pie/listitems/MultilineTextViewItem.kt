/*
 * A list row view that shows up to four text lines and a leading, trailing, thumbnail or locked
 * icon, all driven by an ItemState. render passes the state to setUpVisibility, which lets
 * IconManager place the icon for the state's item type, sets the primary text and hands the state
 * to HandleMultiLineViewState. For Interactive states it also wires a debounced row click. That
 * click may check the CompoundButton in the leading icon slot, through IconManager, before calling
 * onItemClickListener.
 */
package ca.lorsazo.customer.uikit.pie.listitems

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import ca.lorsazo.customer.helpers.views.DebounceOnClickListener
import ca.lorsazo.customer.uikit.R
import ca.lorsazo.customer.uikit.components.Renderable
import ca.lorsazo.customer.uikit.databinding.ViewMultiLineTextItemBinding
import ca.lorsazo.customer.uikit.extensions.setLeadingIconVerticalBias
import ca.lorsazo.customer.uikit.extensions.setTextOrHide
import ca.lorsazo.customer.uikit.pie.listitems.manager.HandleMultiLineViewState
import ca.lorsazo.customer.uikit.pie.listitems.manager.IconManager
import ca.lorsazo.customer.uikit.pie.listitems.state.HasMultipleViews
import ca.lorsazo.customer.uikit.pie.listitems.state.Interactive
import ca.lorsazo.customer.uikit.pie.listitems.state.ItemState
import ca.lorsazo.customer.uikit.pie.listitems.state.ItemType

class MultilineTextViewItem @JvmOverloads constructor(
    context: Context,
    private val attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr), Renderable<ItemState> {

    var interactiveView: View? = null
    var onCheckedChangeListener: ((ListItemViews, Boolean) -> Unit)? = null
    var onStepperClickListener: ((Boolean, Int) -> Unit)? = null

    var primaryText: String? = null
        set(value) {
            binding.primaryText.setTextOrHide(value)
            field = value
        }
    var secondaryText: String? = null
        set(value) {
            binding.secondaryText.setTextOrHide(value)
            field = value
        }
    var metaText: String? = null
        set(value) {
            binding.metaText.setTextOrHide(value)
            field = value
        }
    var verticalLabel: String? = null
        set(value) {
            binding.verticalLabel.setTextOrHide(value)
            field = value
        }

    /**
     * Setting this to true hides the secondary text, but setting it back to false does not make
     * that view visible again.
     */
    var isSingleLineView: Boolean = false
        set(value) {
            field = value
            if (value) {
                binding.secondaryText.visibility = View.GONE
            }
        }
    var isListItemChecked: Boolean = false

    /**
     * The text setters write through this binding, so it must exist before setUpView runs; the
     * init block is declared below it, which keeps that order.
     */
    internal val binding = ViewMultiLineTextItemBinding.inflate(LayoutInflater.from(context), this, true)
    private val iconManager = IconManager(this)
    internal val viewStateHandler: HandleMultiLineViewState = HandleMultiLineViewState(this)
    internal val allViews = mutableListOf<View>()
    var onItemClickListener: (() -> Unit)? = null

    init {
        setUpView()
    }

    private fun setUpView() {
        // Without XML attributes (created in code), no text is read; allViews holds the four text views either way.
        allViews.addAll(listOf(binding.primaryText, binding.secondaryText, binding.metaText, binding.verticalLabel))
        attributeSet?.let { attributes ->
            context.obtainStyledAttributes(attributes, R.styleable.MultilineTextViewItem).apply {
                try {
                    // Read values from XML
                    primaryText = getString(R.styleable.MultilineTextViewItem_primaryText)
                    secondaryText = getString(R.styleable.MultilineTextViewItem_secondaryText)
                    metaText = getString(R.styleable.MultilineTextViewItem_metaText)
                    // The vertical label is never read from XML; assigning null here goes through
                    // the setter and so also updates its view.
                    verticalLabel = null

                    // Retrieve isSingleLine attribute
                    isSingleLineView = getBoolean(R.styleable.MultilineTextViewItem_singleLine, false)

                    (binding.leadingIcon).apply {
                        // Only multi-line items get the 0.25 bias on the leading icon.
                        if (!isSingleLineView) setLeadingIconVerticalBias(TEXT_VERTICAL_BIAS)
                    }

                } finally {
                    // Runs in finally so the TypedArray is recycled even if reading an attribute
                    // throws.
                    recycle() // Clean up TypedArray
                }
            }
        }
    }

    private fun setUpVisibility(itemState: ItemState) {
        // Manage individual item visibility
        itemState.itemType.run {
            // Other item types leave the icon slots as they are.
            when (this) {
                ItemType.LEADING -> iconManager.setLeadingIcon(itemState)
                ItemType.TRAILING -> iconManager.setTrailingIcon(itemState)
                ItemType.THUMBNAIL -> iconManager.setThumbnailIcon(itemState)
                ItemType.LOCKED -> iconManager.setLockedIcon(itemState)
                else -> Unit // no op
            }
        }

        // If multiple views have been handled dont show any text views
        if (itemState is HasMultipleViews && itemState.hasMultipleViews) return

        // Show the option name as the primary text
        primaryText = itemState.optionName

        // Let the state handler update the views
        viewStateHandler.updateViewState(itemState)


        if (itemState is Interactive) {
            // The listener is replaced on each Interactive render, but a non-Interactive render
            // does not remove a listener set by an earlier render.
            setUpClickListener(itemState)
        }
    }

    private fun setUpClickListener(itemState: ItemState) {
        // Clicks are debounced with a 300 ms window.
        binding.root.setOnClickListener(object : DebounceOnClickListener(300L) {
            override fun doClick(v: View) {
                // Only the first child of the leading icon container is checked; if it is not a
                // CompoundButton, nothing is toggled but onItemClickListener still runs.
                val checkedCompoundButton = binding.leadingIcon
                    .children
                    .firstOrNull()
                (checkedCompoundButton as? CompoundButton)?.let { checkedButton ->
                    handleIconCheckStateToggle(itemState, checkedButton)
                }
                onItemClickListener?.invoke()
            }
        })
    }

    private fun handleIconCheckStateToggle(itemState: ItemState, checkedButton: CompoundButton) {
        when (itemState) {
            is ItemState.Image, is ItemState.Stepper -> Unit

            is ItemState.Locked -> Unit
            is ItemState.Radio -> {
                // A row click can only select a radio, never clear it: when selected is false,
                // true is passed.
                if (!itemState.selected) {
                    toggleIconSelection(checkedButton, !itemState.selected)
                }
            }
            is ItemState.Checkbox -> {
                when (itemState) {
                    is ItemState.Checkbox.Regular -> {
                        // For example, invalid=true and checked=false returns here, and
                        // checked=true returns on the next line. Only a valid, unchecked box is
                        // checked.
                        if (itemState.invalid && !itemState.checked) return
                        if (itemState.checked) return
                        toggleIconSelection(checkedButton, !itemState.checked)
                    }

                    is ItemState.Checkbox.Error, is ItemState.Checkbox.Unavailable -> {
                        // Error and Unavailable boxes are checked when unchecked, without looking
                        // at invalid.
                        if (!itemState.checked) toggleIconSelection(checkedButton, !itemState.checked)
                    }
                }
            }
            // Thumbnail icons are not supported yet
            is ItemState.Thumbnail.Regular -> TODO()
            else -> Unit
        }
    }

    private fun toggleIconSelection(checkedButton: CompoundButton, shouldBeChecked: Boolean) {
        // The check change is handled by IconManager rather than by setting the button directly.
        iconManager.onCheckedChanged(checkedButton, shouldBeChecked)
    }

    companion object {
        const val TEXT_VERTICAL_BIAS = 0.25f
        const val DEFAULT_VERTICAL_BIAS = 0.2f
    }

    /**
     * This is the single entry point for applying a new state.
     */
    override fun render(state: ItemState) {
        setUpVisibility(state)
    }
}
