/*
 * Converts a checkout billing address into the profile model's billing address by copying both
 * fields. The JvmName makes Java callers see this class as BillingAddressKt.
 */
@file:JvmName("BillingAddressKt")

package ca.lorsazo.customer.features.checkout.model

import ca.lorsazo.customer.features.profile.model.UserProfile

public fun BillingAddress.toJava(): UserProfile.BillingAddress =
    UserProfile.BillingAddress(address, postalCode)
