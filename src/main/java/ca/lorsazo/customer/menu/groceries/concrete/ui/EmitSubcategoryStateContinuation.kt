/*
 * Resumes GroceriesMenuViewModel.emitSubcategoryState after a suspension. On resume it stores the
 * outcome, sets the label's sign bit, and re-enters that method with a null first argument and
 * itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ca.lorsazo.customer.menu.groceries.concrete.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class EmitSubcategoryStateContinuation(
    private val model: GroceriesMenuViewModel,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var `L$0`: Any? = null

    var `L$1`: Any? = null
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Keeps the wrapped Result, so the re-entered call can tell success from failure.
        this.result = result
        // The sign bit tells the suspending function that it is being resumed.
        this.label = this.label or Integer.MIN_VALUE
        return model.emitSubcategoryState(null, this)
    }
}
