/*
 * Koin module with two singletons. One is a FastPathAndroidScheduler on the main looper, qualified
 * as androidMain. The other is SharedPreferences from the Android context, opened in private mode.
 */
package ca.lorsazo.customer.extras.koin

import android.content.Context
import android.content.SharedPreferences
import android.os.Looper

import io.reactivex.Scheduler

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val androidModule = module {
    single<Scheduler>(Names.androidMain) {
        FastPathAndroidScheduler(Looper.getMainLooper())
    }

    single<SharedPreferences> {
        androidContext().getSharedPreferences(null as String?, Context.MODE_PRIVATE)
    }
}
