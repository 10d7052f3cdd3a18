/*
 * Hosts the stepper's count text, built with the InputStepperEditText style attribute and then
 * given the matching text appearance.
 */
package ca.lorsazo.customer.uikit.pie.inputstepper

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import ca.lorsazo.customer.uikit.R

class InputEditText(context: Context, attributeSet: AttributeSet) :
    AppCompatEditText(context, attributeSet, R.attr.InputStepperEditText) {
    init {
        setTextAppearance(R.style.InputStepperEditText)
    }
}
