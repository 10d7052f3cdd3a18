/*
 * Contract for reading the chosen API Flavor as an Option and for saving it, both returned as
 * Single values.
 */
package ca.lorsazo.customer.services.preferences

import arrow.core.Option

import ca.lorsazo.customer.services.environment.Flavor

import io.reactivex.Single

interface IEnvironmentPreferences {
    val apiEnvironment: Single<Option<Flavor>>

    fun setApiEnvironment(env: Flavor): Single<Unit>
}
