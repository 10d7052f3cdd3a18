/*
 * Adapts the environment preference to Flavor values. selectedEnvironment blocks the calling
 * thread until the preference Single emits. apiEnvironment stays asynchronous and falls back to
 * PROD when nothing is stored.
 */
package ca.lorsazo.customer.services.environment

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import ca.lorsazo.customer.services.preferences.IEnvironmentPreferences
import io.reactivex.Single

class DeveloperOptionsServiceImpl(val preferences: IEnvironmentPreferences) : DeveloperOptionsService {
    private val defaultFlavor = Flavor.PROD
    override val selectedEnvironment: Option<Flavor>
        get() = preferences.apiEnvironment.blockingGet()

    override val apiEnvironment: Single<Flavor>
        get() = preferences.apiEnvironment
            .map {
                when (it) {
                    is None -> defaultFlavor
                    is Some -> it.t
                }
            }

    /**
     * Delegates directly, so the result comes from the preferences store.
     */
    override fun setApiEnvironment(env: Flavor): Single<Unit> = preferences.setApiEnvironment(env)
}
