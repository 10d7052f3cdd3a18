/*
 * Saves the chosen API Flavor as its name under one SharedPreferences key and reads it back, with
 * both operations wrapped in Single values that run on the injected scheduler. Reading yields None
 * when nothing usable is stored.
 */
package ca.lorsazo.customer.services.preferences

import android.content.SharedPreferences

import arrow.core.Either
import common.extensions.catch
import arrow.core.Option

import ca.lorsazo.customer.services.environment.Flavor

import io.reactivex.Scheduler
import io.reactivex.Single

class EnvironmentPreferences(
    private val sharedPreferences: SharedPreferences,
    private val scheduler: Scheduler
) : IEnvironmentPreferences {
    override val apiEnvironment: Single<Option<Flavor>>
        get() = Single.fromCallable {
            Either.catch {
                // A missing key makes !! throw, and an unknown name makes valueOf throw;
                // Either.catch captures the exception, and toOption turns it into None.
                Flavor.valueOf(sharedPreferences.getString(SELECTED_ENV, null)!!)
            }.toOption()
        }.subscribeOn(scheduler)

    override fun setApiEnvironment(env: Flavor): Single<Unit> =
        Single.fromCallable {
            // apply() commits to memory at once but writes to disk asynchronously, so the Single
            // can succeed before the value is persisted.
            sharedPreferences.edit()
                .putString(SELECTED_ENV, env.toString())
                .apply()
        }.subscribeOn(scheduler)

    companion object {
        private const val SELECTED_ENV = "selectedEnv"
    }
}
