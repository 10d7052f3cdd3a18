/*
 * Persists the chosen API Flavor in SharedPreferences under a single key, with each read and write
 * deferred into a Single on the injected scheduler.
 */
package ca.lorsazo.customer.preferences

import android.content.SharedPreferences

import arrow.core.Either
import common.extensions.catch
import arrow.core.Option

import ca.lorsazo.customer.services.utilities.Flavor

import io.reactivex.Scheduler
import io.reactivex.Single

class EnvironmentPreferences(
    private val sharedPreferences: SharedPreferences,
    private val scheduler: Scheduler,
) : IEnvironmentPreferences {
    override fun getApiEnvironment(): Single<Option<Flavor>> {
        return Single.fromCallable {
            // A missing key fails the !! and an unknown name fails valueOf; catch turns either
            // case into None instead of an error.
            Either.catch {
                sharedPreferences.getString(KEY_SELECTED_ENV, null)!!
                    .let(Flavor::valueOf)
            }.toOption()
        }.subscribeOn(scheduler)
    }

    override fun setApiEnvironment(env: Flavor): Single<Unit> {
        return Single.fromCallable {
            // The value is saved via toString and read back with valueOf, so the text must be a
            // constant's name.
            sharedPreferences.edit().putString(KEY_SELECTED_ENV, env.toString()).apply()
        }.subscribeOn(scheduler)
    }

    private companion object {
        const val KEY_SELECTED_ENV = "selectedEnv"
    }
}
