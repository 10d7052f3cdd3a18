package ca.lorsazo.customer.uikit.pie.numericcounter

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat

import ca.lorsazo.customer.helpers.views.DebounceOnClickListener
import ca.lorsazo.customer.uikit.R
import ca.lorsazo.customer.uikit.components.dim
import ca.lorsazo.customer.uikit.extensions.getColorFromAttr
import ca.lorsazo.customer.uikit.pie.buttons.IconButtonOutline

/**
 * This view can be used in places where a numeric counter is to be displayed
 * It can be used to show a counter with up and down navigation icons along with the label
 * which can be updated programmatically
 */

class NumericCounter(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    /**
     * Starts gone because the counter starts at the minimum of 0. init never calls
     * updateCountText, so these defaults set the first look.
     */
    private val leftStepper = IconButtonOutline(context, attrs).apply {
        id = generateViewId()
        isGone = true
        layoutParams = LayoutParams(dim.iconButtonXSSize, dim.iconButtonXSSize)
    }
    /**
     * Hidden at 0, like leftStepper, until a tap raises the count.
     */
    private val countText = AppCompatTextView(context, attrs).apply {
        id = generateViewId()
        isGone = true
        layoutParams = LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
            setMargins(dim.marginMedium, NO_MARGIN, NO_MARGIN, NO_MARGIN)
        }
        this.textSize = COUNT_TEXT_SIZE
        typeface = ResourcesCompat.getFont(
            context,
            R.font.jet_sans_digital_bold
        )
        setTextColor(context.getColorFromAttr(R.attr.content_default))
    }
    private val rightStepper =
        IconButtonOutline(context, attrs).apply {
            id = generateViewId()
            layoutParams = LayoutParams(dim.iconButtonXSSize, dim.iconButtonXSSize).apply {
                setMargins(dim.marginMedium, NO_MARGIN, dim.marginMedium, NO_MARGIN)
            }
        }
    private val nameText =
        AppCompatTextView(context, attrs).apply {
            id = generateViewId()
            TextViewCompat.setTextAppearance(this, R.style.Text_Desktop_BodyText)
            // Match-constraint width lets the name fill the space between rightStepper and the
            // parent's end.
            layoutParams = LayoutParams(LayoutParams.MATCH_CONSTRAINT_SPREAD, WRAP_CONTENT)
        }

    /**
     * Setting this neither clamps counterValue nor refreshes the stepper. The new limit applies on
     * the next tap.
     */
    var maxValue: Int = COUNTER_DEFAULT_MAX_VALUE
    private var counterValue = COUNTER_DEFAULT_MIN_VALUE

    /**
     * <pre>
     * This method sets the appropriate constraints to the different numeric counter views.
     * </pre>
     */
    private fun setUConstraints() {
        with(ConstraintSet()) {
            // Clones the constraints of the current children, so the views must already be added.
            // init runs setUpCounter before this for that reason.
            clone(this@NumericCounter)

            connect(leftStepper.id, ConstraintSet.START, this@NumericCounter.id, ConstraintSet.START)
            connect(leftStepper.id, ConstraintSet.TOP, this@NumericCounter.id, ConstraintSet.TOP)

            connect(countText.id, ConstraintSet.START, leftStepper.id, ConstraintSet.END)
            connect(countText.id, ConstraintSet.TOP, leftStepper.id, ConstraintSet.TOP)
            connect(countText.id, ConstraintSet.BOTTOM, leftStepper.id, ConstraintSet.BOTTOM)

            // countText and rightStepper are linked both ways. At 0 the gone views collapse, so
            // rightStepper moves to the start.
            connect(countText.id, ConstraintSet.END, rightStepper.id, ConstraintSet.START)

            connect(rightStepper.id, ConstraintSet.START, countText.id, ConstraintSet.END)

            connect(nameText.id, ConstraintSet.START, rightStepper.id, ConstraintSet.END)
            connect(nameText.id, ConstraintSet.TOP, this@NumericCounter.id, ConstraintSet.TOP)
            connect(nameText.id, ConstraintSet.BOTTOM, this@NumericCounter.id, ConstraintSet.BOTTOM)
            connect(nameText.id, ConstraintSet.END, this@NumericCounter.id, ConstraintSet.END)

            setMargin(nameText.id, ConstraintSet.START, dim.marginDefault)
            setMargin(nameText.id, ConstraintSet.END, dim.marginDefault)

            setGoneMargin(rightStepper.id, ConstraintSet.END, NO_MARGIN)

            applyTo(this@NumericCounter)
        }
    }

    /**
     * <pre>
     * This method sets up the click/touch events on the buttons of the numeric counter
     * and updates the count text as per the increment / decrement values.
     * </pre>
     */
    private fun setUpClickEvents() {
        // Taps within 300 ms are debounced, so rapid tapping counts once per window.
        rightStepper.setOnClickListener(object : DebounceOnClickListener(300L) {
            override fun doClick(view: View) {
                counterValue += 1
                // Clamps to the top, e.g. 99 + 1 = 100 becomes 99. If maxValue was lowered below
                // the count, the next tap snaps to it.
                counterValue =
                    if (counterValue > maxValue) maxValue else counterValue
                updateCountText()
            }
        })

        leftStepper.setOnClickListener(object : DebounceOnClickListener(300L) {
            override fun doClick(view: View) {
                // Clamps to the bottom, e.g. 0 - 1 = -1 becomes 0.
                counterValue -= 1
                counterValue =
                    if (counterValue < COUNTER_DEFAULT_MIN_VALUE) COUNTER_DEFAULT_MIN_VALUE else counterValue
                updateCountText()
            }
        })
    }

    /**
     * <pre>
     * This method sets the padding to the parent layout
     * and also initializes it with the icon button and text views
     * </pre>
     */
    private fun setUpCounter() {
        with(dim.marginDefault) { setPadding(this, this, this, this) }
        addView(leftStepper)
        addView(countText)
        addView(rightStepper)
        addView(nameText)
        setBackgroundColor(context.getColorFromAttr(R.attr.container_default))
    }

    /**
     * <pre>
     * This method updates the counter text on the basis of the counter value.
     * It also updates the UI components based on the counter value.
     * </pre>
     */
    private fun updateCountText() {
        countText.text = "$counterValue"
        // At 0 only rightStepper and the name show; any other value also reveals the count and the
        // decrement button.
        leftStepper.isVisible =
            counterValue != COUNTER_DEFAULT_MIN_VALUE
        countText.isVisible =
            counterValue != COUNTER_DEFAULT_MIN_VALUE
        // Disabled once the count reaches maxValue, e.g. at 99 with the default.
        rightStepper.isEnabled =
            counterValue < maxValue
        invalidate()
    }

    /**
     * <pre>
     * This method returns the text currently assigned to the component.
     * </pre>
     * @return the text assigned to the component
     */
    var text: String
        get() = nameText.text.toString()
        set(value) {
            nameText.text = value
        }

    /**
     * <pre>
     * This is the constructor to initialize the numeric counter view.
     * Attributes can also be passed as params
     * </pre>
     */
    init {
        setUpCounter()
        setUConstraints()
        setUpClickEvents()

    }

    companion object {
        private const val NO_MARGIN = 0
        private const val COUNTER_DEFAULT_MIN_VALUE = 0
        private const val COUNTER_DEFAULT_MAX_VALUE = 99
        private const val COUNT_TEXT_SIZE = 16f
    }
}
