package ca.lorsazo.customer.features.pickup.ui

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(private val function: Function1<Object, Any>) : Observer<Object>,
    FunctionAdapter {
  override val functionDelegate: Function<*>
    get() = function

  /**
   * Equality and hash follow the wrapped function, so two wrappers of one function count as the
   * same observer.
   */
  override fun equals(other: kotlin.Any?): Boolean {
    return if(other is Observer<*> && other is FunctionAdapter) functionDelegate == (other as FunctionAdapter).functionDelegate else false
  }

  override fun hashCode(): Int {
    return functionDelegate.hashCode()
  }

  override fun onChanged(value: Object) {
    function.invoke(value)
  }
}
