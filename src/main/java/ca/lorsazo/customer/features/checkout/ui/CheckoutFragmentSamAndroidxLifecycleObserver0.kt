/*
 * Adapts a Kotlin function to an androidx Observer and forwards each changed value to it. Equality
 * and hashing use the wrapped function, so two adapters around the same function compare equal.
 */
package ca.lorsazo.customer.features.checkout.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class CheckoutFragmentSamAndroidxLifecycleObserver0(
	private val function: Function1<Any?, Unit>
): Observer<Any?>, FunctionAdapter {
	override fun onChanged(value: Any?) {
		return function(value)
	}

	override fun equals(other: Any?): Boolean {
		// Only an object that is both an Observer and a FunctionAdapter can match. Anything else
		// returns false.
		return (other is Observer<*>) && other is FunctionAdapter &&
			function == other.getFunctionDelegate()
	}

	override fun getFunctionDelegate(): Function<*> {
		return function
	}

	override fun hashCode(): Int {
		return function.hashCode()
	}
}
