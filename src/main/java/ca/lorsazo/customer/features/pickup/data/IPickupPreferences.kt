/*
 * Reads and sets a flag recording that the pickup map onboarding was shown.
 */
package ca.lorsazo.customer.features.pickup.data

import io.reactivex.Single

interface IPickupPreferences {

    val onboardingPickupMapDisplayed: Single<Boolean>

    fun saveOnboardingPickupMapDisplayed()
}
