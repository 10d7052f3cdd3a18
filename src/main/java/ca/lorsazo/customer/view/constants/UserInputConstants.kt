package ca.lorsazo.customer.view.constants

object UserInputConstants {
    /**
     * Time to wait before allowing the user to retrigger an action.
     */
    const val THROTTLE_LONG: Long = 500

    /**
     * A shorter retrigger wait than THROTTLE_LONG, in the same unit.
     */
    const val THROTTLE_MEDIUM: Long = 300
}
