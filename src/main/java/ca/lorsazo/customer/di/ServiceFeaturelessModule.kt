/*
 * Registers app-wide infrastructure in one Koin module: RxJava schedulers, an app-lifetime
 * disposable bag, the clock, preferences, formatters, and permission and update helpers. Most
 * entries are single, so Koin builds each once on first lookup and returns that instance on every
 * later get(); IEnvironmentPreferences is the exception. Several definitions draw on others here:
 * ActivityProvider feeds UpdateService and Permissions, and Configuration feeds RfoAndroidService.
 */
package ca.lorsazo.customer.di

import ca.lorsazo.customer.core_android.service.ActivityProvider
import ca.lorsazo.customer.core_android.service.ActivityProviderImpl
import ca.lorsazo.customer.features.permissions.notifications.data.Permissions
import ca.lorsazo.customer.features.permissions.notifications.data.PermissionsImpl
import ca.lorsazo.customer.features.restaurants.data.RfoAndroidService
import ca.lorsazo.customer.preferences.IEnvironmentPreferences
import ca.lorsazo.customer.preferences.Preferences
import ca.lorsazo.customer.services.cache.InMemoryStore
import ca.lorsazo.customer.services.remoteconfig.RemoteConfigService
import ca.lorsazo.customer.services.utilities.AnimationService
import ca.lorsazo.customer.services.utilities.ApplicationBehaviourService
import ca.lorsazo.customer.services.utilities.Configuration
import ca.lorsazo.customer.services.utilities.DeepLinks
import ca.lorsazo.customer.services.utilities.DeveloperOptionsService
import ca.lorsazo.customer.services.utilities.EmojiQueryFormatter
import ca.lorsazo.customer.services.utilities.Formatter
import ca.lorsazo.customer.services.utilities.PrefetchImage
import ca.lorsazo.customer.services.utilities.QueuedActions
import ca.lorsazo.customer.services.utilities.Resources
import ca.lorsazo.customer.services.utilities.UpdateService
import ca.lorsazo.customer.services.utilities.Validator

import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.threeten.bp.Clock

internal val serviceFeaturelessModule = module {

    // Both schedulers share the Scheduler type, so callers must pass the matching Names qualifier;
    // an unqualified get<Scheduler>() matches neither of them.
    single<Scheduler>(Names.IO) { Schedulers.io() }
    single<Scheduler>(Names.computation) { Schedulers.computation() }
    // Shared across the whole container, so disposables added here stay held until someone clears
    // or disposes this bag.
    single<CompositeDisposable>(Names.applicationDisposable) { CompositeDisposable() }
    single<Clock> { Clock.systemDefaultZone() }
    single<AppUpdateManager> { AppUpdateManagerFactory.create(androidContext()) }
    single { Preferences(androidContext()) }
    // This is a factory, not a single, so each IEnvironmentPreferences lookup builds a new
    // Preferences, separate from the singleton above.
    factory<IEnvironmentPreferences> { Preferences(androidContext()) }
    single { Configuration() }
    single { RemoteConfigService() }
    single { Resources(androidContext()) }
    single {
        Validator(
            androidContext(),
            get()
        )
    }
    // The second argument needs a definition registered under named("android"), which this module
    // does not declare; without it, resolution fails on first use.
    single {
        Formatter(
            androidContext(),
            get(named("android"))
        )
    }
    single { EmojiQueryFormatter() }
    single {
        UpdateService(
            activityProvider = get(),
            appUpdateManager = get()
        )
    }
    single { InMemoryStore() }
    single { QueuedActions() }
    single { AnimationService(androidContext()) }
    single { ApplicationBehaviourService(androidContext()) }
    single { DeveloperOptionsService(androidContext()) }
    single { Permissions(androidContext(), activityProvider = get()) }
    single { PermissionsImpl(permissions = get()) }
    single { ActivityProviderImpl(androidContext()) }
    // Points the interface at the ActivityProviderImpl singleton, so both types resolve to one
    // shared instance.
    single<ActivityProvider> { get<ActivityProviderImpl>() }
    single { DeepLinks() }
    // subdomain is read from Configuration only once, when this singleton is first created.
    single { RfoAndroidService(subdomain = get<Configuration>().subdomain) }
    single { PrefetchImage(androidContext(), get()) }
}
