/*
 * Builds a tappable row in code: a radio button that only shows state, a primary label, an
 * optional secondary label beneath it, and an optional chevron at the end, all placed with
 * ConstraintSet. The whole row takes the tap and hands it to a parent PieRadioGroup, which decides
 * which option is checked. Whether the secondary label shows decides which child anchors the row's
 * bottom edge, so setting secondaryText rewrites constraints. In init, views must be added before
 * constraints are cloned from the layout.
 */
package ca.lorsazo.customer.uikit.pie.radiobutton

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import ca.lorsazo.customer.uikit.R
import ca.lorsazo.customer.uikit.extensions.getColorFromAttr
import ca.lorsazo.customer.uikit.extensions.dp

class PieRadioOption(context: Context, attributeSet: AttributeSet) : ConstraintLayout(context, attributeSet) {

    /**
     * Not clickable or focusable, so taps reach the row's listener and go through the group. It is
     * built with the row's attributeSet, so XML attributes on the row also reach it.
     */
    private val radioButton = PieRadioButton(context, attributeSet).apply {
        id = View.generateViewId()
        layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            setMargins(12.dp, 12.dp, 0, 16.dp)
        }
        isClickable = false
        isFocusable = false
    }

    /**
     * Width 0 with both start and end linked lets the label fill the space between the radio
     * button and the chevron.
     */
    private val primaryTextView = AppCompatTextView(context, attributeSet).apply {
        id = View.generateViewId()
        // text appearance style resource
        setTextAppearance(R.style.TextAppearance_Stepper_Name)
        // Set after the text appearance, so this 16sp size replaces the appearance's size.
        textSize = PRIMARY_TEXT_SIZE
        layoutParams = LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            setMargins(16.dp, 0, 0, 0)
        }
    }

    private val secondaryTextView = AppCompatTextView(context, attributeSet).apply {
        id = View.generateViewId()
        setTextAppearance(R.style.BodyS_Subdued)
        // Starts hidden and matches the initial constraints, where the radio button anchors the
        // bottom.
        visibility = View.GONE
        layoutParams = LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            setMargins(16.dp, 0, 0, 12.dp)
        }
    }

    private val chevron = AppCompatImageView(context, attributeSet).apply {
        id = View.generateViewId()
        setColorFilter(context.getColorFromAttr(R.attr.content_subdued))
        // Starts hidden; chevronVisibility shows it.
        visibility = View.GONE
        layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            setMargins(12.dp, 0, 30.dp, 0)
        }
    }

    init {
        // Order matters: setConstraints clones the current layout, so the children must already be
        // added.
        setView()
        setConstraints()
        setOnClickListener { handleClick() }
    }

    /**
     * Only a PieRadioGroup parent changes the checked state; with any other parent the tap does
     * nothing but log an error.
     */
    private fun handleClick() {
        (parent as? PieRadioGroup)?.radioOptionClicked(this)
        if (parent !is PieRadioGroup) {
            Log.e(
                PieRadioOption::class.java.name,
                "PieRadioOption requires PieRadioGroup to handle selection properly"
            )
        }
    }

    /**
     * Moves the bottom anchor back to the radio button, so the row's height follows the radio
     * button and primary label again.
     */
    private fun hideSecondaryText() {
        secondaryTextView.visibility = View.GONE
        ConstraintSet().apply {
            clone(this@PieRadioOption)
            clear(secondaryTextView.id, ConstraintSet.BOTTOM)
            connect(radioButton.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            applyTo(this@PieRadioOption)
        }
    }

    /**
     * The initial layout matches the hidden-secondary case: the radio button, not the secondary
     * label, is tied to the parent's bottom.
     */
    private fun setConstraints() {
        ConstraintSet().apply {
            clone(this@PieRadioOption)
            connect(radioButton.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            connect(radioButton.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)

            connect(primaryTextView.id, ConstraintSet.START, radioButton.id, ConstraintSet.END)
            connect(primaryTextView.id, ConstraintSet.TOP, radioButton.id, ConstraintSet.TOP)
            // Top and bottom both tied to the radio button, so the primary label is centred on it
            // vertically.
            connect(primaryTextView.id, ConstraintSet.BOTTOM, radioButton.id, ConstraintSet.BOTTOM)
            connect(primaryTextView.id, ConstraintSet.END, chevron.id, ConstraintSet.START)

            connect(secondaryTextView.id, ConstraintSet.START, radioButton.id, ConstraintSet.END)
            connect(secondaryTextView.id, ConstraintSet.TOP, primaryTextView.id, ConstraintSet.BOTTOM)
            connect(secondaryTextView.id, ConstraintSet.END, chevron.id, ConstraintSet.START)

            connect(radioButton.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)

            connect(chevron.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            connect(chevron.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            connect(chevron.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            applyTo(this@PieRadioOption)
        }
    }

    private fun setView() {
        addView(radioButton)
        addView(primaryTextView)
        addView(secondaryTextView)
        addView(chevron)

        setBackgroundColor(context.getColorFromAttr(R.attr.container_default))
    }

    /**
     * Ties the secondary label's bottom to the parent in place of the radio button, so the row
     * grows to hold both labels.
     */
    private fun showSecondaryText() {
        secondaryTextView.visibility = View.VISIBLE
        ConstraintSet().apply {
            clone(this@PieRadioOption)
            clear(radioButton.id, ConstraintSet.BOTTOM)
            connect(secondaryTextView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            applyTo(this@PieRadioOption)
        }
    }

    /**
     * True only when the chevron is VISIBLE.
     */
    var chevronVisibility: Boolean
        get() = chevron.visibility == View.VISIBLE
        set(value) {
            chevron.visibility = if (value) View.VISIBLE else View.GONE
        }

    var primaryText: String
        get() = primaryTextView.text.toString()
        set(value) {
            primaryTextView.text = value
        }

    /**
     * An empty string hides the secondary label and any other value shows it; every assignment
     * reapplies constraints, even when visibility is already right.
     */
    var secondaryText: String
        get() = secondaryTextView.text.toString()
        set(value) {
            secondaryTextView.text = value
            if (value.isEmpty()) {
                hideSecondaryText()
            } else {
                showSecondaryText()
            }
        }

    /**
     * Setting this directly skips the group, so other options are not unchecked.
     */
    var isChecked: Boolean
        get() = radioButton.isChecked
        set(value) {
            radioButton.isChecked = value
        }

    /**
     * The radio button is disabled as well so it draws as disabled; a disabled row also delivers
     * no clicks, so the group is not told.
     */
    override fun setEnabled(enabled: Boolean) {
        radioButton.isEnabled = enabled
        super.setEnabled(enabled)
    }

    companion object {
        const val PRIMARY_TEXT_SIZE = 16f
    }
}
