/*
 * Persists a chosen user address as the current address in the fragment's preferences.
 */
package com.lorretor.lorsazo_android.fragments

import ca.lorsazo.customer.address.api.model.UserAddress

internal class UserAddressSaver(private val fragment: OrderParamsFragment) : (UserAddress) -> Unit {
    override fun invoke(address: UserAddress) {
        // take(1) ends after the first emission, and adding to fragment.disposable lets that
        // container dispose it.
        fragment.disposable.add(
                fragment.preferences.setCurrentAddress(address = address.toAddress())
                        .take(1)
                        .subscribe())
    }
}
