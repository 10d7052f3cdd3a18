/*
 * Builds a composite stepper in code: a label, a minus button, a numeric text field, a plus button
 * and an error row, laid out with a ConstraintSet. It keeps one integer count, clamped by
 * validateInput to 1..99 by default. Each way the count can change goes through a
 * StepperClickListener: minus clicks, plus clicks, typed text and InputState counts. Each listener
 * clamps the count, writes it back to the field through changeTextWithoutWatcher and reports it to
 * onStepperClickUpdateListener. Assigning state switches between the normal, error, label-only and
 * sold-out looks. The order of steps in init matters, because the views, constraints, watcher and
 * listeners depend on each other.
 */
package ca.lorsazo.customer.uikit.pie.inputstepper

import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import ca.lorsazo.customer.helpers.views.DebounceOnClickListener
import ca.lorsazo.customer.uikit.R
import ca.lorsazo.customer.uikit.components.dim
import ca.lorsazo.customer.uikit.extensions.changeTextWithoutWatcher
import ca.lorsazo.customer.uikit.extensions.dp
import ca.lorsazo.customer.uikit.extensions.getColorFromAttr
import ca.lorsazo.customer.uikit.pie.buttons.LargeIconButtonSecondary
import ca.lorsazo.customer.uikit.pie.inputstepper.InputStepperState.InputError
import ca.lorsazo.customer.uikit.pie.inputstepper.InputStepperState.InputState
import ca.lorsazo.customer.uikit.pie.inputstepper.InputStepperState.LabelText
import ca.lorsazo.customer.uikit.pie.inputstepper.InputStepperState.SoldOut

/**
 * PIE component - InputStepper
 */
class InputStepper(
    context: Context,
    attributeSet: AttributeSet,
) : ConstraintLayout(context, attributeSet) {

    /**
     * Default bounds for the count; the default validateInput clamps into 1..99 unless
     * stepperMaxValue or validateInput itself is replaced.
     */
    companion object {
        private const val LABEL_TEXT_SIZE = 14f
        private const val NO_MARGIN = 0
        private const val STEPPER_DEFAULT_MAX_VALUE = 99
        private const val STEPPER_DEFAULT_MIN_VALUE = 1
    }

    // Must be set before the views below, the count field reads it on creation
    private var stepperCount = STEPPER_DEFAULT_MIN_VALUE
    /**
     * Public and mutable; a new max only affects the next clamp, so a count already above it stays
     * shown until the next click or edit.
     */
    var stepperMaxValue = STEPPER_DEFAULT_MAX_VALUE
    private var stepperMinValue = STEPPER_DEFAULT_MIN_VALUE

    private val label = AppCompatTextView(context, attributeSet).apply {
        id = View.generateViewId()
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT,
        )
        typeface = ResourcesCompat.getFont(context, R.font.jet_sans_digital_bold)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, LABEL_TEXT_SIZE)
        setTextColor(context.getColorFromAttr(R.attr.content_default))
        setPadding(0.dp, 4.dp, 0.dp, 4.dp)
    }
    private val leftStepper = LargeIconButtonSecondary(context, attributeSet).apply {
        id = View.generateViewId()
        setIconResource(R.drawable.ic_minus_24)
        layoutParams = LayoutParams(dim.iconButtonSmallSize, dim.iconButtonSmallSize)
    }
    private val countEditText = InputEditText(context, attributeSet).apply {
        id = View.generateViewId()
        setText(getStepperCountText())
        // A zero width and height act as match-constraint once setUConstraints connects both
        // sides, so the field fills the gap between the steppers and takes their height.
        layoutParams = LinearLayout.LayoutParams(NO_MARGIN.dp, NO_MARGIN.dp)
        gravity = Gravity.CENTER
        inputType = InputType.TYPE_CLASS_NUMBER
        setTextColor(context.getColorFromAttr(R.attr.content_default))
        setTextIsSelectable(false)
        isFocusable = true
        isFocusableInTouchMode = true
    }
    private val rightStepper = LargeIconButtonSecondary(context, attributeSet).apply {
        id = View.generateViewId()
        setIconResource(R.drawable.ic_plus_24)
        layoutParams = LayoutParams(dim.iconButtonSmallSize, dim.iconButtonSmallSize)
    }
    private val errorIcon = AppCompatImageView(context, attributeSet).apply {
        id = View.generateViewId()
        layoutParams = LayoutParams(dim.marginDefault, dim.marginDefault)
        setImageResource(R.drawable.ic_circle_exclamatory_24)
        imageTintList = ColorStateList.valueOf(context.getColorFromAttr(R.attr.support_error))
        visibility = View.GONE
    }
    private val errorTextView = AppCompatTextView(context, attributeSet).apply {
        id = View.generateViewId()
        setTextColor(context.getColorFromAttr(R.attr.support_error))
        // A zero width with start and end constraints stretches the message from the icon's end to
        // the parent's end.
        layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT)
        visibility = View.GONE
        textAlignment = TEXT_ALIGNMENT_VIEW_START
    }

    /**
     * The watcher is attached only in init, so the setText call made while the field is built runs
     * before it exists and triggers nothing.
     */
    private val textWatcher: TextWatcher =
        object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) = Unit

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Empty or non-numeric text falls back to the current count, as does a number too
                // large for Int, since toIntOrNull returns null. For example, with a count of 5,
                // clearing the field sends 5 back through the listener.
                handleTextChange(s.toString().toIntOrNull() ?: stepperCount)
            }
        }

    /**
     * Fills the field, and the click handlers also parse it back into the value they pass on.
     */
    internal fun getStepperCountText(): String = stepperCount.toString()

    /**
     * The initializer sets the backing field directly, so construction does not run
     * handleStateChanges; only later assignments restyle the view.
     */
    var state: InputStepperState = InputState(STEPPER_DEFAULT_MIN_VALUE)
        set(value) {
            field = value
            handleStateChanges(value)
        }

    /**
     * Every path shown passes true and the clamped count, even when clamping leaves the count
     * unchanged, such as pressing plus at 99.
     */
    var onStepperClickUpdateListener: ((Boolean, Int) -> Unit)? = null

    /**
     * Assigned in init; the minus and plus handlers ignore their argument and step from
     * stepperCount instead.
     */
    internal lateinit var leftStepperMinusOnClickListener: StepperClickListener
    internal lateinit var rightStepperPlusOnClickListener: StepperClickListener
    private lateinit var editTextInputClickListener: StepperClickListener

    /**
     * Assigned in init to a clamp into stepperMinValue..stepperMaxValue; callers may replace it,
     * and every count change passes through it.
     */
    var validateInput: (Int) -> Int

    private fun handleStateChanges(state: InputStepperState) {
        when (state) {
            is InputError -> setInputErrorState(state)
            is InputState -> setInputState(state)
            is LabelText -> setLabelText(state)
            is SoldOut -> setInputDisabledState()
        }
    }

    /**
     * Typed text and InputState counts share this one path, so a state count is clamped like user
     * input: InputState(0) becomes 1.
     */
    private fun handleTextChange(countText: Int) {
        editTextInputClickListener.onClick(countText)
    }

    /**
     * setInputState only swaps the background and hides the error row, so it does not undo the
     * disabled field, unclickable buttons or disabled text colour set here.
     */
    private fun setInputDisabledState() {
        countEditText.background =
            AppCompatResources.getDrawable(context, R.drawable.boxed_edit_text_disabled_state)
        errorTextView.isVisible = false
        errorIcon.isVisible = false
        countEditText.isEnabled = false
        leftStepper.isClickable = false
        rightStepper.isClickable = false
        countEditText.setTextColor(context.getColorFromAttr(R.attr.content_disabled))
    }

    /**
     * Leaves the count untouched; a null errorText shows the error border with no icon or message.
     */
    private fun setInputErrorState(errorState: InputError) {
        countEditText.background =
            AppCompatResources.getDrawable(context, R.drawable.boxed_edit_text_error)
        errorIcon.isVisible = errorState.errorText != null
        errorTextView.isVisible = errorState.errorText != null
        errorTextView.text = errorState.errorText
    }

    private fun setInputState(
        state: InputState,
    ) {
        countEditText.background =
            AppCompatResources.getDrawable(context, R.drawable.boxed_edit_text)
        errorTextView.isVisible = false
        errorIcon.isVisible = false
        handleTextChange(state.count)
    }

    private fun setLabelText(labelText: LabelText) {
        label.text = labelText.labelText
    }

    /**
     * The views must already be children, since clone copies and applyTo updates the layout's
     * current children; init ensures this by running setUpStepper first.
     */
    private fun setUConstraints() {
        ConstraintSet().run {
            clone(this@InputStepper)
            // The label's bottom and the left stepper's top point at each other, stacking the
            // stepper row under the label.
            connect(label.id, ConstraintSet.TOP, this@InputStepper.id, ConstraintSet.TOP)
            connect(label.id, ConstraintSet.START, this@InputStepper.id, ConstraintSet.START)
            connect(label.id, ConstraintSet.BOTTOM, leftStepper.id, ConstraintSet.TOP)

            connect(leftStepper.id, ConstraintSet.START, this@InputStepper.id, ConstraintSet.START)
            connect(leftStepper.id, ConstraintSet.TOP, label.id, ConstraintSet.BOTTOM)

            connect(countEditText.id, ConstraintSet.START, leftStepper.id, ConstraintSet.END)
            connect(countEditText.id, ConstraintSet.TOP, leftStepper.id, ConstraintSet.TOP)
            connect(countEditText.id, ConstraintSet.BOTTOM, leftStepper.id, ConstraintSet.BOTTOM)

            connect(countEditText.id, ConstraintSet.END, rightStepper.id, ConstraintSet.START)

            connect(rightStepper.id, ConstraintSet.END, this@InputStepper.id, ConstraintSet.END)
            connect(rightStepper.id, ConstraintSet.TOP, label.id, ConstraintSet.BOTTOM)

            // The error row hangs below the left stepper; while both of its views are GONE it
            // takes no space.
            connect(errorIcon.id, ConstraintSet.TOP, leftStepper.id, ConstraintSet.BOTTOM)
            connect(errorIcon.id, ConstraintSet.START, leftStepper.id, ConstraintSet.START)

            connect(errorTextView.id, ConstraintSet.TOP, errorIcon.id, ConstraintSet.TOP)
            connect(errorTextView.id, ConstraintSet.BOTTOM, errorIcon.id, ConstraintSet.BOTTOM)
            connect(errorTextView.id, ConstraintSet.START, errorIcon.id, ConstraintSet.END)
            connect(errorTextView.id, ConstraintSet.END, this@InputStepper.id, ConstraintSet.END)

            setMargin(errorIcon.id, ConstraintSet.TOP, dim.marginExtraSmall)
            setMargin(errorTextView.id, ConstraintSet.START, dim.marginSmall)
            setMargin(countEditText.id, ConstraintSet.START, dim.marginSmall)
            setMargin(countEditText.id, ConstraintSet.END, dim.marginSmall)

            applyTo(this@InputStepper)
        }
    }

    private fun setUpEvents() {
        // Wrapped in DebounceOnClickListener with 300L. The value passed is stepperCount turned to
        // text and back, which always parses, and the minus handler ignores it anyway.
        leftStepper.setOnClickListener(object : DebounceOnClickListener(300L) {
            override fun doClick(view: View) {
                leftStepperMinusOnClickListener.onClick(getStepperCountText().toInt())
            }
        })
        rightStepper.setOnClickListener(object : DebounceOnClickListener(300L) {
            override fun doClick(view: View) {
                rightStepperPlusOnClickListener.onClick(getStepperCountText().toInt())
            }
        })
    }

    private fun setUpStepper() {
        val paddingDefault = dim.marginDefault
        setPadding(paddingDefault, paddingDefault, paddingDefault, paddingDefault)
        addView(label)
        addView(leftStepper)
        addView(countEditText)
        addView(rightStepper)
        addView(errorIcon)
        addView(errorTextView)
        setBackgroundColor(context.getColorFromAttr(R.attr.container_default))
    }

    /**
     * Only the text field is disabled; the minus and plus buttons keep working.
     */
    fun disableManualEntry() {
        countEditText.isEnabled = false
    }

    /**
     * The watcher is attached before editTextInputClickListener is assigned, but no text changes
     * in between. So that lateinit listener is set before afterTextChanged can reach it.
     */
    init {
        setUpStepper()
        setUConstraints()
        setUpEvents()
        validateInput = { innerCount ->
            innerCount.coerceIn(stepperMinValue, stepperMaxValue)
        }

        countEditText.addTextChangedListener(textWatcher)

        // At the minimum, 1 - 1 = 0 clamps back to 1, and the callback still fires with 1.
        leftStepperMinusOnClickListener =
            StepperClickListener { _ ->
                stepperCount = validateInput(stepperCount - 1)
                countEditText.changeTextWithoutWatcher(textWatcher, getStepperCountText())
                onStepperClickUpdateListener?.invoke(true, stepperCount)
            }

        rightStepperPlusOnClickListener =
            StepperClickListener { _ ->
                stepperCount = validateInput(stepperCount + 1)
                countEditText.changeTextWithoutWatcher(textWatcher, getStepperCountText())
                onStepperClickUpdateListener?.invoke(true, stepperCount)
            }

        // Receives typed values and InputState counts; with the default bounds, 150 becomes 99 and
        // -3 becomes 1.
        editTextInputClickListener = StepperClickListener { innerCount ->
            stepperCount = validateInput(innerCount)
            countEditText.changeTextWithoutWatcher(textWatcher, getStepperCountText())
            onStepperClickUpdateListener?.invoke(true, stepperCount)
        }
    }
}
