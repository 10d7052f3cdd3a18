package ca.lorsazo.customer.features.restaurants.ui

import androidx.lifecycle.Observer

/**
 * Lambdas compare by identity, so only wrappers of the same function instance match.
 */
private class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) = function(value)

    // Observers wrapping the same function are treated as equal
    override fun equals(other: Any?) = other is FunctionObserver<*> && function == other.function

    override fun hashCode() = function.hashCode()
}
