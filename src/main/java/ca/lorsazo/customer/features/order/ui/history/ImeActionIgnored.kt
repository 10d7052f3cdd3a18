/*
 * Accepts an editor action code and does nothing with it.
 */
package ca.lorsazo.customer.features.order.ui.history

object ImeActionIgnored : Function1<Int, Unit> {
    override fun invoke(action: Int) {
    }
}
