/*
 * A single-method callback taking a count, used by each stepper input path.
 */
package ca.lorsazo.customer.uikit.pie.inputstepper

fun interface StepperClickListener {
    fun onClick(itemCount: Int)
}
