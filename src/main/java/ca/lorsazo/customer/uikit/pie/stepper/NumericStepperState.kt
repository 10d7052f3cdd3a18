/*
 * States NumericStepper.updateState uses to choose its drawables and enablement.
 */
package ca.lorsazo.customer.uikit.pie.stepper

enum class NumericStepperState {
    REGULAR, DISABLED, ERROR
}
