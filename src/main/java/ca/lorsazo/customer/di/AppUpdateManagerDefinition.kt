/*
 * Obtains the Play Core AppUpdateManager from AppUpdateManagerFactory, using a Context that must
 * already be registered in the scope that runs this lambda.
 */
package ca.lorsazo.customer.di

import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val AppUpdateManagerDefinition: Scope.(ParametersHolder) -> AppUpdateManager
        = { AppUpdateManagerFactory.create(get<Context>()) }
