/*
 * Converts each Customer into a UserProfile through the toJava extension, so Customer values can
 * feed code typed on UserProfile.
 */
package com.lorretor.lorsazo_android.fragments

import ca.lorsazo.customer.features.profile.model.Customer
import ca.lorsazo.customer.features.profile.model.UserProfile
import ca.lorsazo.customer.features.profile.model.toJava

internal object OrderParamsPageFragmentSetupSubscriptions6 : (Customer) -> UserProfile {

    override fun invoke(it: Customer): UserProfile {
        return it.toJava()
    }
}
