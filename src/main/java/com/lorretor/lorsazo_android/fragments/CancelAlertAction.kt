/*
 * A zero-argument callback that forwards to the fragment's alertOnCancel when invoked.
 */
package com.lorretor.lorsazo_android.fragments

internal class CancelAlertAction(private val fragment: OrderParamsFragment) : () -> Unit {
    override fun invoke() {
        fragment.alertOnCancel()
    }
}
