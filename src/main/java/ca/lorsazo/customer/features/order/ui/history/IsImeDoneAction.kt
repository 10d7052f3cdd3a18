/*
 * Returns true only when the given editor action code equals 6.
 */
package ca.lorsazo.customer.features.order.ui.history

object IsImeDoneAction : Function1<Int, Boolean> {
    override fun invoke(action: Int): Boolean {
        return action == 6
    }
}
