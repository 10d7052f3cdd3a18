/*
 * Maps an address to its displayAddress string, the same text the address comparator matches and
 * sorts by.
 */
package com.lorretor.lorsazo_android.fragments

import ca.lorsazo.customer.address.api.model.UserAddress

internal object OrderParamsPageFragmentSetupSubscriptions7CurrentAddress1 : (UserAddress) -> String {

    override fun invoke(address: UserAddress): String {
        return address.displayAddress
    }
}
