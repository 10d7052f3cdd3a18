/*
 * Returns the stored customer id from authentication preferences, blocking the calling thread
 * until that reactive source yields, and giving null when no id is present.
 */
package ca.lorsazo.customer.features.skippay.data.provider

import ca.lorsazo.customer.features.authentication.data.preferences.IAuthenticationPreferences
import ca.lorsazo.customer.skippay.concrete.data.provider.ISkipPayUserDataProvider

class SkipPayUserDataProvider(
    private val preferences: IAuthenticationPreferences
) : ISkipPayUserDataProvider {
    override fun getCustomerId(): String? {
        return preferences.singleCustomerId
            .blockingGet()
            .orNull()
    }
}
