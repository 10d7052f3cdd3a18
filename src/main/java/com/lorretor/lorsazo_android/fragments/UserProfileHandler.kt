/*
 * Handles a loaded user profile by storing its addresses on the fragment and sorting them so the
 * shared manager's current and previous addresses come first. It then sends the sorted list to the
 * fragment's address list and ends any pending deletion.
 */
package com.lorretor.lorsazo_android.fragments

import ca.lorsazo.customer.features.profile.model.UserProfile
import java.util.UUID

internal class UserProfileHandler(private val fragment: OrderParamsPageFragment) : (UserProfile) -> Unit {

    override fun invoke(userProfile: UserProfile) {
        fragment.userProfileAddresses = userProfile.addresses
        // Addresses are matched by their string form, and an absent address becomes an empty
        // string.
        var currentAddress: String? = fragment.sharedManager.customerAddress.map { it.toString() }.orElse("")
        val previousAddress: String? = fragment.sharedManager.previousAddress.map { it.toString() }.orElse("")
        // If the current address is temporary, the previous one is used in its place for sorting.
        if (fragment.sharedManager.customerAddress.mapToBoolean { it.isTemporaryAddress }.orElse(false)) {
            currentAddress = previousAddress
        }
        // Addresses matching the current one, then the previous one, come first
        val sortedAddresses = userProfile.addresses.sortedWith { first, second ->
            compareValuesBy(first, second, { it.toString() != currentAddress }, { it.toString() != previousAddress })
        }
        fragment.updateAddressList(
            sortedAddresses.map { OrderParamsPageFragment.OrderBasicAddress(UUID.randomUUID().toString(), it) }
        )
        // The deletion state ends only after the refreshed list has been posted.
        if (fragment.deleteAddressInProgress) {
            fragment.deletionInProgress(false)
        }
    }
}
