/*
 * A compound view that builds a minus button, a count label, a plus button and a name label in
 * code, then lays them out in one horizontal chain with a ConstraintSet. It keeps an integer count
 * that the click handlers hold between zero and maxValue. Setup runs in a fixed order: add the
 * children, constrain them, then wire the clicks. Each click changes the count, refreshes
 * visibility and the enabled state through updateCountText, and then reports the side and the new
 * count to onStepperClickListener. Callers can also set the count directly through
 * updateCountText.
 */
package ca.lorsazo.customer.uikit.pie.stepper

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat

import ca.lorsazo.customer.uikit.R
import ca.lorsazo.customer.uikit.extensions.getColorFromAttr
import ca.lorsazo.customer.uikit.extensions.dp
import ca.lorsazo.customer.uikit.pie.buttons.IconButtonOutline

class Stepper(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    /**
     * Both buttons and the count label use this square size.
     */
    private val stepperIconSize = 24.dp
    private val stepperIconGapSize = 10.dp

    // maxValue describes the maximum value that
    // may exist in the stepper value
    var maxValue: Int = STEPPER_DEFAULT_MAX_VALUE
    /**
     * Starts at 0, so the minus button and the label stay hidden until the first plus click.
     */
    private var stepperCount = 0

    /**
     * Receives true for plus and false for minus, with the count after clamping. It is called
     * after every click, even when clamping left the count unchanged.
     */
    var onStepperClickListener: ((isRightButton: Boolean, updatedCount: Int) -> Unit)? = null

    /**
     * Hidden at first; updateCountText shows it only while the count is nonzero.
     */
    private val leftStepper = IconButtonOutline(context, attrs).apply {
        id = View.generateViewId()
        setIconResource(R.drawable.iconography_jet_minus_small)
        isVisible = false
        layoutParams = LayoutParams(stepperIconSize, stepperIconSize)
        setIconGravity(2)
    }

    private val countText = AppCompatTextView(context, attrs).apply {
        id = View.generateViewId()
        isVisible = false // we dont want to expose the text by default
        layoutParams = LayoutParams(stepperIconSize, stepperIconSize)

        // style above stepper...
        setTextSize(TypedValue.COMPLEX_UNIT_SP, COUNT_TEXT_SIZE)
        background = AppCompatResources.getDrawable(context, R.drawable.stepper_text_background)
        typeface = ResourcesCompat.getFont(context, R.font.jet_sans_digital_bold)
        setTextColor(context.getColorFromAttr(R.attr.content_light))
        gravity = Gravity.CENTER
    }

    /**
     * Never hidden; updateCountText disables it once the count reaches maxValue.
     */
    private val rightStepper = IconButtonOutline(context, attrs).apply {
        id = View.generateViewId()
        setIconResource(R.drawable.iconography_jet_plus_small)
        layoutParams = LayoutParams(stepperIconSize, stepperIconSize)
        setIconGravity(2)
    }

    // This is the name of the stepper to describe it.
    private val nameText = AppCompatTextView(context, attrs).apply {
        TextViewCompat.setTextAppearance(this, R.style.BodyL_Default)
        id = View.generateViewId()
        // A width of 0 means match constraints, so the label fills the space between rightStepper
        // and the parent end, less its margins.
        layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT)
    }

    var text: String
        get() = nameText.text.toString()
        set(value) {
            nameText.text = value
        }

    /**
     * The children must be added before setUConstraints clones this layout, so that their ids
     * exist when the constraints are applied.
     */
    init {
        setUpStepper()
        setUConstraints()
        setUpClickEvents()
    }

    /**
     *  Sets the constraints for the stepper
     */
    private fun setUConstraints() {
        val set = ConstraintSet()
        set.clone(this)

        set.connect(leftStepper.id, START, id, START)
        set.connect(leftStepper.id, TOP, id, TOP)
        set.connect(leftStepper.id, BOTTOM, id, BOTTOM)

        set.connect(countText.id, START, leftStepper.id, END)
        set.connect(countText.id, TOP, leftStepper.id, TOP)
        set.connect(countText.id, BOTTOM, leftStepper.id, BOTTOM)
        set.connect(countText.id, END, rightStepper.id, START)
        // These margins keep a gap on both sides of the count label.
        set.setMargin(countText.id, START, stepperIconGapSize)
        set.setMargin(countText.id, END, stepperIconGapSize)

        set.connect(rightStepper.id, START, countText.id, END)
        set.connect(rightStepper.id, END, nameText.id, START)
        // When nameText is GONE, rightStepper keeps no end margin toward it.
        set.setGoneMargin(rightStepper.id, END, 0)
        set.connect(rightStepper.id, TOP, id, TOP)
        set.connect(rightStepper.id, BOTTOM, id, BOTTOM)

        set.connect(nameText.id, START, rightStepper.id, END)
        set.connect(nameText.id, TOP, id, TOP)
        set.connect(nameText.id, BOTTOM, id, BOTTOM)
        set.connect(nameText.id, END, id, END)
        set.setMargin(nameText.id, START, 16.dp)
        set.setMargin(nameText.id, END, 16.dp)

        set.applyTo(this)
    }

    /**
     * Sets up all the click event for the Stepper when item is clicked
     */
    private fun setUpClickEvents() {
        rightStepper.setOnClickListener {
            // With maxValue 99 and a count of 99, 100 > 99, so the count stays at 99.
            stepperCount = if (stepperCount + 1 > maxValue) maxValue else stepperCount + 1
            updateCountText()
            onStepperClickListener?.invoke(true, stepperCount)
        }
        leftStepper.setOnClickListener {
            // From 1 this gives 0, and updateCountText then hides the minus button and the label.
            stepperCount = if (stepperCount - 1 < 0) 0 else stepperCount - 1
            updateCountText()
            onStepperClickListener?.invoke(false, stepperCount)
        }
    }

    /**
     * General Setup of the Stepper Layout with some basic styling
     */
    private fun setUpStepper() {
        addView(leftStepper)
        addView(countText)
        addView(rightStepper)
        addView(nameText)
        setBackgroundColor(context.getColorFromAttr(R.attr.container_default))
    }

    /**
     * Updates the count Text and is exposed to the Customer as a public method
     * Also, visually changes the stepper accordingly, which is done by invalidating
     * the stepper
     *
     * @param count: Value You Would like to set equal to the countText
     */
    fun updateCountText(count: Int? = null) {
        // A null argument keeps the current count, which the click handlers rely on after changing
        // stepperCount themselves. A count passed in is stored without clamping to the range 0 to
        // maxValue.
        if (count != null) {
            this.stepperCount = count
        }
        countText.text = stepperCount.toString()
        leftStepper.isVisible = stepperCount != 0
        countText.isVisible = stepperCount != 0
        // For example, a count of 99 with maxValue 99 disables plus. Changing maxValue alone has
        // no effect on this until the next call.
        rightStepper.isEnabled = stepperCount < maxValue
        invalidate()
    }

    companion object {
        /**
         * Applied in sp units.
         */
        private const val COUNT_TEXT_SIZE = 19f
        private const val STEPPER_DEFAULT_MAX_VALUE = 99
    }
}
