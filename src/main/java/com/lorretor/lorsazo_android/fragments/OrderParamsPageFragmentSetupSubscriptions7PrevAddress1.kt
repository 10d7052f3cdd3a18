/*
 * Projects an address onto its displayAddress text, with no formatting or null handling added.
 */
package com.lorretor.lorsazo_android.fragments

import ca.lorsazo.customer.address.api.model.UserAddress

internal object OrderParamsPageFragmentSetupSubscriptions7PrevAddress1 : (UserAddress) -> String {

    override fun invoke(address: UserAddress): String {
        return address.displayAddress
    }
}
