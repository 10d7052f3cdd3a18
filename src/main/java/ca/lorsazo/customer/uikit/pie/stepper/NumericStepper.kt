/*
 * A counter row made of a minus button, a count label, a plus button and a name label, placed with
 * ConstraintSet. stepperCount holds the number shown. Taps step it within 0..maxValue,
 * updateCountText refreshes the label and hides or shows the minus button, and
 * onStepperClickListener reports the direction and new value. handleStateChanges sets drawables
 * from state, but reaching maxValue also disables the plus button. Init adds views before cloning
 * constraints, then applies the initial REGULAR drawables last.
 */
package ca.lorsazo.customer.uikit.pie.stepper

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.Button

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat

import androidx.appcompat.content.res.AppCompatResources.getDrawable

import ca.lorsazo.customer.helpers.views.DebounceOnClickListener
import ca.lorsazo.customer.uikit.R
import ca.lorsazo.customer.uikit.extensions.getColorFromAttr
import ca.lorsazo.customer.uikit.extensions.dp

class NumericStepper(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    /**
     * Gets true for plus and false for minus, together with the count after clamping and after the
     * label has been refreshed.
     */
    var onStepperClickListener: ((isIncreased: Boolean, newCounterValue: Int) -> Unit)? = null
    /**
     * Changed by taps and by updateCountText(count); both tap handlers read and write it.
     */
    private var stepperCount: Int = 0
    private var state = NumericStepperState.REGULAR

    private val stepperIconSize: Int = 24.dp
    private val stepperIconGapSize: Int = 12.dp

    /**
     * Public and checked on each tap and each updateCountText call; changing it does not redraw
     * the view until one of those runs.
     */
    var maxValue = STEPPER_DEFAULT_MAX_VALUE

    /**
     * Hidden while the count is 0; its icon is the background drawable, drawn 24dp square.
     */
    private val leftStepper: Button = Button(context, attrs).apply {
        id = View.generateViewId()

        visibility = View.GONE
        layoutParams = LayoutParams(stepperIconSize, stepperIconSize)
    }

    /**
     * Hidden together with the minus button while the count is 0.
     */
    private val countText: AppCompatTextView = AppCompatTextView(context, attrs).apply {
        id = View.generateViewId()

        visibility = View.GONE
        setTextSize(TypedValue.COMPLEX_UNIT_SP, COUNT_TEXT_SIZE)
        typeface = ResourcesCompat.getFont(context, R.font.jet_sans_digital_bold)
        setTextColor(context.getColorFromAttr(R.attr.content_light))
        gravity = Gravity.CENTER
        layoutParams = LayoutParams(stepperIconSize, stepperIconSize)
    }

    private val rightStepper: Button = Button(context, attrs).apply {
        id = View.generateViewId()

        layoutParams = LayoutParams(stepperIconSize, stepperIconSize)
    }

    // the style resource is applied as a text appearance
    private val nameText: AppCompatTextView = AppCompatTextView(context, attrs).apply {
        id = View.generateViewId()
        TextViewCompat.setTextAppearance(this, R.style.TextAppearance_Stepper_Name)

        // Width 0 lets the name fill the space between the plus button and the parent's end.
        layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT)
    }

    init {
        setUpStepper()
        setUpConstraints()
        setUpClickEvents()
        // Must run last, since the buttons have no icon drawables until a state is applied.
        handleStateChanges()
    }

    /**
     * Each state sets its own drawables; DISABLED only touches the plus button, so the minus and
     * count backgrounds stay as the last state left them.
     */
    private fun handleStateChanges() {
        when (state) {
            NumericStepperState.REGULAR -> setRegularState()
            NumericStepperState.DISABLED -> setDisabledState()
            NumericStepperState.ERROR -> setErrorState()
        }
    }

    /**
     * Only the plus button is disabled, since this is the way the count is kept from passing
     * maxValue.
     */
    private fun setDisabledState() {
        rightStepper.apply {
            isEnabled = false
            background = getDrawable(context, R.drawable.iconography_jet_plus_outlined_small_disabled)
        }
    }

    /**
     * Leaves the plus button's enabled flag as it is, so a plus button disabled at the maximum
     * stays disabled.
     */
    private fun setErrorState() {
        leftStepper.background = getDrawable(context, R.drawable.iconography_jet_outlined_minus_small_error)
        countText.background = getDrawable(context, R.drawable.stepper_text_background_error)
        rightStepper.background = getDrawable(context, R.drawable.iconography_jet_plus_outlined_small_error)
    }

    /**
     * Re-enables the plus button as well as resetting all three drawables.
     */
    private fun setRegularState() {
        rightStepper.isEnabled = true
        leftStepper.background = getDrawable(context, R.drawable.iconography_jet_outlined_minus_small)
        countText.background = getDrawable(context, R.drawable.stepper_text_background)
        rightStepper.background = getDrawable(context, R.drawable.iconography_jet_plus_outlined_small)
    }

    private fun setUpClickEvents() {
        rightStepper.setOnClickListener(object : DebounceOnClickListener(300) {
            override fun doClick(v: View) {
                stepperCount += 1
                // Clamped to maxValue; for example, count 98 with max 99 goes to 99, and the plus
                // button is then disabled.
                stepperCount = kotlin.math.min(stepperCount, maxValue)
                updateCountText()
                onStepperClickListener?.invoke(true, stepperCount)
                // At the maximum the plus button takes the disabled drawable even in ERROR state.
                if (stepperCount == maxValue) setDisabledState()
            }
        })

        leftStepper.setOnClickListener(object : DebounceOnClickListener(300) {
            override fun doClick(v: View) {
                stepperCount -= 1
                // Clamped at 0; once the count reaches 0 the minus button is hidden, so it can't
                // be tapped again.
                stepperCount = kotlin.math.max(stepperCount, 0)
                updateCountText()
                onStepperClickListener?.invoke(false, stepperCount)
                // Leaving the maximum re-enables plus: states other than ERROR return to the
                // regular look, for example 99 to 98 with max 99, while ERROR re-enables plus by
                // hand and reapplies the error drawables.
                if (stepperCount < maxValue && state != NumericStepperState.ERROR) setRegularState()
                else if (stepperCount < maxValue) { rightStepper.isEnabled = true; setErrorState() }
            }
        })
    }

    private fun setUpConstraints() {
        ConstraintSet().apply {
            clone(this@NumericStepper)
            connect(leftStepper.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            connect(leftStepper.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            connect(leftStepper.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)

            // The count sits between minus and plus with 12dp gaps on each side; at 0 both are
            // GONE, which ConstraintLayout treats as zero size, so plus moves to the start edge.
            connect(countText.id, ConstraintSet.START, leftStepper.id, ConstraintSet.END)
            connect(countText.id, ConstraintSet.TOP, leftStepper.id, ConstraintSet.TOP)
            connect(countText.id, ConstraintSet.BOTTOM, leftStepper.id, ConstraintSet.BOTTOM)
            connect(countText.id, ConstraintSet.END, rightStepper.id, ConstraintSet.START)
            setMargin(countText.id, ConstraintSet.START, stepperIconGapSize)
            setMargin(countText.id, ConstraintSet.END, stepperIconGapSize)

            connect(rightStepper.id, ConstraintSet.START, countText.id, ConstraintSet.END)
            connect(rightStepper.id, ConstraintSet.END, nameText.id, ConstraintSet.START)
            setGoneMargin(rightStepper.id, ConstraintSet.END, 0)
            connect(rightStepper.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            connect(rightStepper.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)

            connect(nameText.id, ConstraintSet.START, rightStepper.id, ConstraintSet.END)
            connect(nameText.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            connect(nameText.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            connect(nameText.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            setMargin(nameText.id, ConstraintSet.START, 16.dp)
            setMargin(nameText.id, ConstraintSet.END, 16.dp)
            applyTo(this@NumericStepper)
        }
    }

    /**
     * Adds all four children; this has to happen before setUpConstraints clones the layout.
     */
    private fun setUpStepper() {
        addView(leftStepper)
        addView(countText)
        addView(rightStepper)
        addView(nameText)

        setBackgroundColor(context.getColorFromAttr(R.attr.container_default))
    }

    /**
     * Only ever disables; true does nothing, and the plus button is re-enabled by setRegularState
     * or by the minus handler.
     */
    private fun updateStepperState(isEnabled: Boolean) {
        if (!isEnabled) setDisabledState()
    }

    var text: String
        get() = nameText.text.toString()
        set(value) {
            nameText.text = value
        }

    /**
     * Null keeps the current count. For example, updateCountText(3) shows "3" and reveals the
     * minus button, and updateCountText(0) hides both; a count at maxValue or above disables the
     * plus button.
     */
    fun updateCountText(count: Int? = null) {
        count?.let { stepperCount = it }
        countText.setText(stepperCount.toString())
        leftStepper.visibility = if (stepperCount == 0) View.GONE else View.VISIBLE
        countText.visibility = if (stepperCount == 0) View.GONE else View.VISIBLE

        val shouldUpdateState = stepperCount < maxValue
        updateStepperState(shouldUpdateState)
        invalidate()
    }

    /**
     * Stores the state and reapplies its drawables at once.
     */
    fun updateState(newState: NumericStepperState) {
        state = newState
        handleStateChanges()
    }

    companion object {
        private const val COUNT_TEXT_SIZE = 19f
        /**
         * Used as maxValue until a caller sets it.
         */
        private const val STEPPER_DEFAULT_MAX_VALUE = 99
    }
}
