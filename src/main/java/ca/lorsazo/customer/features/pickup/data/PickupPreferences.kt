/*
 * Keeps the pickup map onboarding flag in SharedPreferences and reads it on the given scheduler.
 */
package ca.lorsazo.customer.features.pickup.data

import android.content.SharedPreferences

import io.reactivex.Scheduler
import io.reactivex.Single

class PickupPreferences(private val sharedPreferences: SharedPreferences, private val scheduler: Scheduler) :
    IPickupPreferences {

    /**
     * Each subscription reads the stored value again. A missing key reads as false until
     * saveOnboardingPickupMapDisplayed runs.
     */
    override val onboardingPickupMapDisplayed: Single<Boolean>
        get() = Single.fromCallable { sharedPreferences.getBoolean(ONBOARDING_PICKUP_MAP_FLAG, false) }.subscribeOn(scheduler)

    override fun saveOnboardingPickupMapDisplayed() {
        // apply() writes in the background, and this class only ever writes true.
        sharedPreferences.edit().putBoolean(ONBOARDING_PICKUP_MAP_FLAG, true).apply()
    }

    companion object {
        const val ONBOARDING_PICKUP_MAP_FLAG = "onboardingPickupMap"
    }
}
