/*
 * Reads and stores the backend environment chosen in developer options.
 */
package ca.lorsazo.customer.services.environment

import arrow.core.Option
import io.reactivex.Single

interface DeveloperOptionsService {
    val selectedEnvironment: Option<Flavor>
    val apiEnvironment: Single<Flavor>
    fun setApiEnvironment(env: Flavor): Single<Unit>
}
