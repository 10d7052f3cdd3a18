/*
 * Contract for saving the selected API Flavor and reading it back as an Option, with both calls
 * deferred in Singles.
 */
package ca.lorsazo.customer.preferences

import arrow.core.Option

import ca.lorsazo.customer.services.utilities.Flavor

import io.reactivex.Single

interface IEnvironmentPreferences {
    fun getApiEnvironment(): Single<Option<Flavor>>
    fun setApiEnvironment(env: Flavor): Single<Unit>
}
