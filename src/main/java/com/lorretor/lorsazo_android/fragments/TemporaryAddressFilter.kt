/*
 * Predicate that is true for addresses flagged as temporary, with the same logic as
 * TemporaryAddressCheck.
 */
package com.lorretor.lorsazo_android.fragments

import ca.lorsazo.customer.address.api.model.UserAddress

internal object TemporaryAddressFilter : (UserAddress) -> Boolean {

    override fun invoke(address: UserAddress): Boolean {
        return address.isTemporaryAddress
    }
}
