/*
 * A callback that passes the held params pair to the fragment's alertOnConfirm when invoked.
 */
package com.lorretor.lorsazo_android.fragments

internal class ConfirmAlertAction(private val fragment: OrderParamsFragment,
                                  private val params: Pair<*, *>) : () -> Unit {
    override fun invoke() {
        fragment.alertOnConfirm(params)
    }

}
