/*
 * Lists the values InputStepper.state accepts: a count, a label, an optional error message, or
 * SoldOut, which disables input.
 */
package ca.lorsazo.customer.uikit.pie.inputstepper

/**
 * PIE component - InputStepperState
 */
sealed class InputStepperState {
    data class InputState(
        val count: Int = 0,
    ) : InputStepperState()

    data class LabelText(
        val labelText: String?,
    ) : InputStepperState()

    data class InputError(
        val errorText: String?,
    ) : InputStepperState()

    data object SoldOut : InputStepperState()
}
