/*
 * Returns the same captured fragment on every call, acting as a fixed owner producer.
 */
package com.lorretor.lorsazo_android.fragments

import androidx.fragment.app.Fragment

class OrderParamsPageFragmentOrderParamsVMOwner(private val fragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
