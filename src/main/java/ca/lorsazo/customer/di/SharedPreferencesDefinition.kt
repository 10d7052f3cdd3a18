/*
 * Provides SharedPreferences by calling getSharedPreferences on Koin's androidContext with a null
 * name and Context.MODE_PRIVATE, which keeps the file private to the app.
 */
package ca.lorsazo.customer.di

import android.content.Context
import android.content.SharedPreferences
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val SharedPreferencesDefinition: (Scope, ParametersHolder) -> SharedPreferences = { s: Scope, _: ParametersHolder ->
    s.androidContext().getSharedPreferences(null as String?, Context.MODE_PRIVATE)
}
