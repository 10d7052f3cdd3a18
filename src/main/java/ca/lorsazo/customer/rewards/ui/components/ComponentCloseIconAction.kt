package ca.lorsazo.customer.rewards.ui.components

/**
 * A single shared no-op action: invoking it does nothing.
 */
internal object ComponentCloseIconAction: Function0<Unit> {
    override fun invoke() {
        // Static lambda, no logic required
    }
}
