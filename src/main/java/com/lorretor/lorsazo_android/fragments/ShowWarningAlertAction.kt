/*
 * A suspend action that opens the order-params warning dialog in the fragment's child fragment
 * manager.
 */
package com.lorretor.lorsazo_android.fragments

import kotlinx.coroutines.CoroutineScope

internal class ShowWarningAlertAction(
        private val fragment: OrderParamsFragment,
        private val params: Pair<*, *>) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Cancel routes to alertOnCancel. Confirm hands params to alertOnConfirm. The scope
        // argument is unused.
        OrderParamsFragment.AlertWarningDialogFragment.create(
                fragment.childFragmentManager,
                CancelAlertAction(fragment),
                ConfirmAlertAction(fragment, params)
        )
    }

}
