/*
 * Koin module that registers two singletons: a FastPathAndroidScheduler on the main looper under
 * Names.androidMain, and private-mode SharedPreferences opened with a null name.
 */
@file:JvmName("AndroidModuleKt")

package ca.lorsazo.customer.di

import android.content.Context
import android.os.Looper

import ca.lorsazo.customer.core_android.di.Names
import ca.lorsazo.customer.extras.utilities.FastPathAndroidScheduler

import io.reactivex.Scheduler

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val androidModule = module {
    single<Scheduler>(Names.androidMain) {
        FastPathAndroidScheduler(Looper.getMainLooper())
    }

    single { androidContext().getSharedPreferences(null as String?, Context.MODE_PRIVATE) }
}
