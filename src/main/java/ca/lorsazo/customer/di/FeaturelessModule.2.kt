package ca.lorsazo.customer.di

import ca.lorsazo.customer.features.permissions.notifications.data.Permissions
import ca.lorsazo.customer.features.permissions.notifications.data.PermissionsImpl
import ca.lorsazo.customer.services.cache.InMemoryStore
import ca.lorsazo.customer.services.cache.InMemoryStoreImpl
import ca.lorsazo.customer.services.utilities.AnimationService
import ca.lorsazo.customer.services.utilities.AnimationServiceImpl
import ca.lorsazo.customer.services.utilities.ApplicationBehaviourService
import ca.lorsazo.customer.services.utilities.ApplicationBehaviourServiceImpl
import ca.lorsazo.customer.services.utilities.DeveloperOptionsService
import ca.lorsazo.customer.services.utilities.DeveloperOptionsServiceImpl
import ca.lorsazo.customer.services.utilities.EmojiQueryFormatter
import ca.lorsazo.customer.services.utilities.EmojiQueryFormatterImpl
import ca.lorsazo.customer.services.utilities.Formatter
import ca.lorsazo.customer.services.utilities.FormatterImpl
import ca.lorsazo.customer.services.utilities.QueuedActions
import ca.lorsazo.customer.services.utilities.QueuedActionsImpl
import ca.lorsazo.customer.services.utilities.Resources
import ca.lorsazo.customer.services.utilities.ResourcesImpl
import ca.lorsazo.customer.services.utilities.UpdateService
import ca.lorsazo.customer.services.utilities.UpdateServiceImpl
import ca.lorsazo.customer.services.utilities.Validator
import ca.lorsazo.customer.services.utilities.ValidatorImpl
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Services and utilities that don't belong to a specific feature
 */
private val serviceFeaturelessModule = module {
    // The Names qualifiers keep the two Scheduler singletons apart. Consumers must ask with the
    // same qualifier, as Validator and Formatter do.
    single<Scheduler>(Names.IO) { Schedulers.io() }

    single<Scheduler>(Names.computation) { Schedulers.computation() }

    single<Resources> {
        ResourcesImpl(context = get())
    }

    single<Validator> {
        ValidatorImpl(
            validationService = get(),
            resources = get(),
            io = get(qualifier = Names.IO),
        )
    }

    single<Formatter> {
        FormatterImpl(
            resources = get(),
            clock = get(),
            computation = get(qualifier = Names.computation)
        )
    }

    single<EmojiQueryFormatter> {
        EmojiQueryFormatterImpl(resources = get())
    }

    single<UpdateService> {
        // Uses the disposable registered under Names.applicationDisposable rather than owning one,
        // as ApplicationBehaviourService does.
        UpdateServiceImpl(
            remoteConfigService = get(),
            appUpdateManager = get(),
            disposable = get(Names.applicationDisposable),
        )
    }

    // As a single, one store is shared by every consumer and keeps its contents as long as the
    // Koin container lives.
    single<InMemoryStore> {
        InMemoryStoreImpl()
    }

    // Single, so every consumer sees the same queue.
    single<QueuedActions> {
        QueuedActionsImpl()
    }

    single<AnimationService> {
        AnimationServiceImpl(uiScheduler = get(Names.androidMain))
    }

    single<ApplicationBehaviourService> {
        ApplicationBehaviourServiceImpl(
            preferences = get(),
            disposable = get(Names.applicationDisposable),
            clock = get(),
            uiScheduler = get(Names.androidMain)
        )
    }

    single<DeveloperOptionsService> {
        DeveloperOptionsServiceImpl(preferences = get())
    }

    // Permissions is served by the PermissionsImpl definition
    single<Permissions> {
        // get resolves the PermissionsImpl binding instead of building a new object, so both types
        // hand out that binding's instance. Resolving Permissions fails if no PermissionsImpl is
        // registered.
        get<PermissionsImpl>()
    }
}

private val viewModelFeaturelessModule = module(
    moduleDeclaration = ViewModelFeaturelessModuleDeclaration,
)

/**
 * Combining all modules of this level into the single one
 */
val featurelessModule: Module = module {
    // Callers load featurelessModule alone; both child modules come with it.
    includes(
        serviceFeaturelessModule,
        viewModelFeaturelessModule,
    )
}
