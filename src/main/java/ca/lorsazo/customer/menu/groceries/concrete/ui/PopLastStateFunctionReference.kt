/*
 * Wraps popLastState of a GroceriesMenuViewModel receiver as a no-argument function, so each
 * invoke pops that receiver's last state.
 */
package ca.lorsazo.customer.menu.groceries.concrete.ui

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class PopLastStateFunctionReference(
    receiver: Any,
) : FunctionReferenceImpl(
    0,
    receiver,
    GroceriesMenuViewModel::class.java,
    "popLastState",
    "popLastState()V",
    0
),
    Function0<Unit> {
    override fun invoke() {
        invokePopLastState()
    }

    /**
     * The receiver must be a GroceriesMenuViewModel, or the cast fails.
     */
    fun invokePopLastState() {
        (this.receiver as GroceriesMenuViewModel).popLastState()
    }
}
