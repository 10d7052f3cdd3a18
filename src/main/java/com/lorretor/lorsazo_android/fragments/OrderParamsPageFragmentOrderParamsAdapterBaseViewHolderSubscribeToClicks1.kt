/*
 * Wraps a no-argument action, so invoking this object runs it once.
 */
package com.lorretor.lorsazo_android.fragments

internal class OrderParamsPageFragmentOrderParamsAdapterBaseViewHolderSubscribeToClicks1(private val action: () -> Unit) : () -> Unit {

    override fun invoke() {
        action()
    }
}
