package ca.lorsazo.customer.ui.pie.inputstepper

/**
 * interface to reduce the number of callbacks (pass only one callback which returns the stepper
 * operation which has taken place)
 */
interface StepperClickListener {

    /**
     * Called when the stepper is clicked.
     *
     * @param itemCount the current count of the stepper
     */
    fun onClick(itemCount: Int)
}
