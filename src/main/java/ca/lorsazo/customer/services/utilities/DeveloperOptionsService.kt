/*
 * Declares reading the API environment Flavor, either asynchronously through a Single or
 * synchronously as an Option, and storing a new one.
 */
package ca.lorsazo.customer.services.utilities

import arrow.core.Option
import io.reactivex.Single
import kotlin.Unit

interface DeveloperOptionsService {
    fun getApiEnvironment(): Single<Flavor>

    fun getSelectedEnvironment(): Option<Flavor>

    fun setApiEnvironment(env: Flavor): Single<Unit>
}
