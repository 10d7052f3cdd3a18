/*
 * Koin module wiring Android services: a qualified main-looper Rx scheduler, one private
 * SharedPreferences instance and, inside the activity scope, a Context factory.
 */
package ca.lorsazo.customer.services.utilities

import android.content.Context
import android.content.SharedPreferences
import android.os.Looper
import ca.lorsazo.customer.di.Names
import io.reactivex.Scheduler
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val androidModule = module {
    // Consumers must request this scheduler with the Names.androidMain qualifier to get it.
    single<Scheduler>(Names.androidMain) { FastPathAndroidScheduler(Looper.getMainLooper()) }

    single<SharedPreferences> { androidContext().getSharedPreferences(null as String?, Context.MODE_PRIVATE) }

    scope(Names.activityContext) { factory<Context> { get() } }
}
