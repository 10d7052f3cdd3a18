/*
 * Comparator that sorts addresses by displayAddress and pins two chosen address strings ahead of
 * all the others.
 */
package com.lorretor.lorsazo_android.fragments

import ca.lorsazo.customer.address.api.model.UserAddress
import kotlin.jvm.internal.Ref

internal class OrderParamsPageFragmentSetupSubscriptions72(private val objectRef: Ref.ObjectRef<String?>, private val prevAddress: String?) : (UserAddress, UserAddress) -> Int {

    // Orders the current address first, then the previous one, then the rest alphabetically.
    override fun invoke(first: UserAddress, second: UserAddress): Int {
        // The value is read from the shared ref at every comparison, so it reflects the ref as it
        // is when compare runs.
        val currentAddress = objectRef.element
        return when {
            // Example: with current "B" and prev "C", compare(B, A) is -1 and compare(C, A) is -1,
            // giving the order B, C, A.
            currentAddress == first.displayAddress -> -1
            currentAddress == second.displayAddress -> 1
            prevAddress == first.displayAddress -> -1
            prevAddress == second.displayAddress -> 1
            else -> first.displayAddress.compareTo(second.displayAddress)
        }
    }
}
