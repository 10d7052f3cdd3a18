/*
 * Predicate that keeps only addresses flagged as temporary. It reads isTemporaryAddress directly
 * and makes no other checks.
 */
package com.lorretor.lorsazo_android.fragments

import ca.lorsazo.customer.address.api.model.UserAddress

internal object OrderParamsPageFragmentSetupSubscriptions71 : (UserAddress) -> Boolean {

    override fun invoke(address: UserAddress): Boolean {
        return address.isTemporaryAddress
    }
}
