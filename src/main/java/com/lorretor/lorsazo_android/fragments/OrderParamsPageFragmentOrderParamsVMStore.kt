/*
 * Looks up the ViewModelStore of whichever owner the producer yields, calling the producer again
 * on each invocation.
 */
package com.lorretor.lorsazo_android.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OrderParamsPageFragmentOrderParamsVMStore(private val ownerProducer:  () -> ViewModelStoreOwner) :  () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
