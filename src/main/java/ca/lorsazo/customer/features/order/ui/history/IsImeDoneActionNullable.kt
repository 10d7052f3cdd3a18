/*
 * Applies the same test as IsImeDoneAction: true only for action code 6.
 */
package ca.lorsazo.customer.features.order.ui.history

object IsImeDoneActionNullable : Function1<Int, Boolean> {
    override fun invoke(action: Int): Boolean {
        return action == 6
    }
}
