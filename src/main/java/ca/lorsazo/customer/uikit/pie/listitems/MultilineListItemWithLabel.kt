/*
 * Builds a list item row that inflates its own binding and shows primary text, secondary text, a
 * vertical label and a radio button. Each text property passes its value to the bound view through
 * setTextOrHide and then asks for a new draw and layout. When the view is inflated from XML, the
 * three texts are read from styled attributes once, at construction. A radio button click listener
 * is also attached in that case. updateVerticalLabelState sets the label, switches its colour and
 * the button drawable between an error look and a normal look, and leaves the button checked.
 */
package ca.lorsazo.customer.uikit.pie.listitems

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.appcompat.content.res.AppCompatResources.getDrawable
import ca.lorsazo.customer.uikit.R
import ca.lorsazo.customer.uikit.databinding.ViewMultiLineWithLabelBinding
import ca.lorsazo.customer.uikit.extensions.getColorFromAttr
import ca.lorsazo.customer.uikit.extensions.setTextOrHide

// Custom layout for multi-line list item that supports labels with vertical text
class MultilineListItemWithLabel @JvmOverloads constructor(
    context: Context,
    private val attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * Kept separately from the button. onCheckedChanged flips it on each click and copies it to
     * the button, and updateVerticalLabelState forces it to true.
     */
    var isListItemChecked: Boolean = false

    var primaryText: String? = null
        set(value) {
            binding.primaryText.setTextOrHide(value)
            // A new text may change the measured size, so each setter invalidates and requests
            // layout; the backing field is stored only after the view is updated.
            refreshLayout()
            field = value
        }

    var secondaryText: String? = null
        set(value) {
            binding.secondaryText.setTextOrHide(value)
            refreshLayout()
            field = value
        }

    var verticalLabel: String? = null
        set(value) {
            binding.verticalLabel.setTextOrHide(value)
            refreshLayout()
            field = value
        }

    private val binding: ViewMultiLineWithLabelBinding =
        ViewMultiLineWithLabelBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Properties and init blocks run in declaration order, so this must stay below binding. If it
     * moved above, the setters called from setUpView would touch an uninitialised binding.
     */
    init {
        setUpView()
    }

    private fun onCheckedChanged(compoundButton: View) {
        // Flips the stored flag instead of reading the button, so a click on an already checked
        // radio button unchecks it, and the flag and the button stay in step.
        isListItemChecked = !(isListItemChecked)
        binding.multiLineRadioButton.isChecked = isListItemChecked
    }

    private fun refreshLayout() {
        invalidate()
        requestLayout()
    }

    private fun setUpView() {
        // Without an AttributeSet, as when the view is built in code, neither the XML texts nor
        // the click listener are set up, so clicks do not change isListItemChecked.
        attributeSet?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.MultilineListItemWithLabel)
            try {
                primaryText =
                    typedArray.getString(R.styleable.MultilineListItemWithLabel_primaryTextWithLabel)
                secondaryText =
                    typedArray.getString(R.styleable.MultilineListItemWithLabel_secondaryTextWithLabel)
                verticalLabel =
                    typedArray.getString(R.styleable.MultilineListItemWithLabel_verticalLabel)
            } finally {
                // Recycled in finally so the TypedArray is released even if reading an attribute
                // throws.
                typedArray.recycle()
            }

            binding.multiLineRadioButton.setOnClickListener(::onCheckedChanged)
        }
    }

    /**
     * selectionRequired true gives the error colour and the partial selection drawable, and false
     * gives the subdued colour and the normal drawable; either way the button and
     * isListItemChecked end up checked.
     */
    fun updateVerticalLabelState(text: String, selectionRequired: Boolean = false) {
        verticalLabel = text
        if (selectionRequired) {
            binding.verticalLabel.setTextColor(context.getColorFromAttr(R.attr.content_error))
            binding.multiLineRadioButton.setButtonDrawable(getDrawable(context, R.drawable.pie_radio_button_partial_selection_state_list))
        } else {
            binding.verticalLabel.setTextColor(context.getColorFromAttr(R.attr.content_subdued))
            binding.multiLineRadioButton.setButtonDrawable(getDrawable(context, R.drawable.pie_radio_button_state_list))
        }
        binding.multiLineRadioButton.isChecked = true
        isListItemChecked = true
    }
}
