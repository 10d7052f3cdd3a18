/*
 * Supplies a new OrderParamsPageFragment.EditMode on every call. No instance is cached or shared.
 */
package com.lorretor.lorsazo_android.fragments

internal object OrderParamsPageFragmentEditModeCompanionInstance2 : () -> OrderParamsPageFragment.EditMode {

    override fun invoke(): OrderParamsPageFragment.EditMode {
        return OrderParamsPageFragment.EditMode()
    }
}
