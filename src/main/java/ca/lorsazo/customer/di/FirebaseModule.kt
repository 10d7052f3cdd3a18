/*
 * Registers Firebase SDK objects and the app's wrappers around them as Koin singletons, each built
 * on first injection except the platform remote-config binding, which is built when Koin starts.
 * Each get() resolves a dependency by type from this or another loaded module.
 */
package ca.lorsazo.customer.di

import ca.lorsazo.customer.analytics.firebase.FirebaseAnalyticsTool
import ca.lorsazo.customer.analytics.firebase.FirebaseSessionService
import ca.lorsazo.customer.analytics.firebase.FirebaseSessionServiceImpl
import ca.lorsazo.customer.analytics.firebase.FirebaseWrapper
import ca.lorsazo.customer.analytics.firebase.FirebaseWrapperImpl
import ca.lorsazo.customer.core_android.di.Names
import ca.lorsazo.customer.logging.crash.FirebaseCrashlyticsSdk
import ca.lorsazo.customer.logging.crash.ICrashlyticsSdk
import ca.lorsazo.customer.services.remoteconfig.FirebaseRemoteConfigImpl
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.RemoteConfigComponent
import org.koin.core.module.Module
import org.koin.dsl.module

val firebaseModule: Module = module {

    single<FirebaseDynamicLinks> {
        // Holds the lock on the class object while fetching the shared instance.
        synchronized(FirebaseDynamicLinks::class.java) {
            return@single FirebaseDynamicLinks.getInstance()
        }
    }
    single<FirebaseRemoteConfig> {
        // Indexing the component with the "firebase" key returns the remote-config instance for
        // that name.
        FirebaseApp.getInstance().get(RemoteConfigComponent::class.java)["firebase"]
    }
    single<FirebaseCrashlytics> {
        // A missing component fails this binding's first resolution with an explicit message.
        FirebaseApp.getInstance().get(FirebaseCrashlytics::class.java)
            ?: throw NullPointerException("FirebaseCrashlytics component is not present.")
    }
    single<FirebaseAnalyticsTool> {
        FirebaseAnalyticsTool(
            get(),
            get(),
        )
    }
    single<FirebaseSessionService> {
        FirebaseSessionServiceImpl()
    }
    single<FirebaseWrapper> {
        FirebaseWrapperImpl(
            FirebaseAnalytics.getInstance(get()),
            get(),
            get()
        )
    }

    // The third dependency is chosen by the Names.applicationDisposable qualifier rather than by
    // type alone.
    single<common.platform.FirebaseRemoteConfig>(createdAtStart = true) { FirebaseRemoteConfigImpl(get(), get(), get(Names.applicationDisposable)) }
    single<ICrashlyticsSdk> { FirebaseCrashlyticsSdk(get()) }
}
