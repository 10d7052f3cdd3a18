/*
 * Delegates environment storage to IEnvironmentPreferences and substitutes PROD when the
 * asynchronous read finds nothing stored.
 */
package ca.lorsazo.customer.services.utilities

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import ca.lorsazo.customer.preferences.IEnvironmentPreferences
import io.reactivex.Single
import kotlin.Unit

internal class DeveloperOptionsServiceImpl(val preferences: IEnvironmentPreferences) : DeveloperOptionsService {

    /**
     * A getter, so it is evaluated on each access; getApiEnvironment uses it as its fallback.
     */
    private val defaultFlavor
        get() = Flavor.PROD

    override fun getApiEnvironment() : Single<Flavor> = preferences.getApiEnvironment().map {
        when(it) {
            is Some -> it.t
            is None -> defaultFlavor
        }
    }

    /**
     * Blocks the caller until the preference Single emits, and returns the raw Option with no PROD
     * default, so None means nothing is stored.
     */
    override fun getSelectedEnvironment(): Option<Flavor> = preferences.getApiEnvironment().blockingGet()

    override fun setApiEnvironment(env: Flavor): Single<Unit> = preferences.setApiEnvironment(env)
}
