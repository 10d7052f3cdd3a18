/*
 * Koin wiring for the notification and permission features: the data module binds the services,
 * builders, preferences and repositories, and the view-model module builds screen state from those
 * bindings. Each get() is resolved from the constructor parameter's type when the definition is
 * first created, not when the module loads, so the order of declarations does not matter. Only
 * notificationModule is public, so it is the only module to load.
 */
package ca.lorsazo.customer.features.permissions.notifications.di

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import ca.lorsazo.customer.core_android.di.Names
import ca.lorsazo.customer.core_android.service.ActivityProviderImpl
import ca.lorsazo.customer.features.order.data.PusherFactory
import ca.lorsazo.customer.features.order.data.PusherFactoryImpl
import ca.lorsazo.customer.features.permissions.notifications.data.CourierChatNotificationBuilderImpl
import ca.lorsazo.customer.features.permissions.notifications.data.CustomerNotificationServiceImpl
import ca.lorsazo.customer.features.permissions.notifications.data.NotificationBuilder
import ca.lorsazo.customer.features.permissions.notifications.data.NotificationBuilderImpl
import ca.lorsazo.customer.features.permissions.notifications.data.NotificationProcessor
import ca.lorsazo.customer.features.permissions.notifications.data.NotificationProcessorImpl
import ca.lorsazo.customer.features.permissions.notifications.data.Notifications
import ca.lorsazo.customer.features.permissions.notifications.data.NotificationsImpl
import ca.lorsazo.customer.features.permissions.notifications.data.Permissions
import ca.lorsazo.customer.features.permissions.notifications.data.PermissionsImpl
import ca.lorsazo.customer.features.permissions.notifications.data.preferences.INotificationSharedPreferences
import ca.lorsazo.customer.features.permissions.notifications.data.preferences.NotificationSharedPreferences
import ca.lorsazo.customer.features.permissions.notifications.data.repository.INotificationRepository
import ca.lorsazo.customer.features.permissions.notifications.data.repository.NotificationRepository
import ca.lorsazo.customer.features.permissions.notifications.ui.INotificationRationaleViewModel
import ca.lorsazo.customer.features.permissions.notifications.ui.NotificationRationaleViewModel
import ca.lorsazo.customer.features.permissions.notifications.ui.NotificationReceiverViewModel
import ca.lorsazo.customer.features.permissions.notifications.ui.NotificationReceiverViewModelImpl
import ca.lorsazo.customer.notification.CustomerNotificationService
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

private val notificationDataModule = module {

    // Needs a Context registered in another module, and Koin keeps the wrapper for the container's
    // lifetime.
    single<NotificationManagerCompat> {
        NotificationManagerCompat.from(get<Context>())
    }

    single<Notifications> {
        NotificationsImpl(get(), get(), get(), get(), get())
    }

    single<NotificationProcessor> {
        NotificationProcessorImpl(get(), get())
    }

    // The cast makes the definition's type NotificationBuilder rather than
    // NotificationBuilderImpl, so a lookup for NotificationBuilder with this name finds it.
    single(named("defaultNotificationBuilder")) {
        NotificationBuilderImpl() as NotificationBuilder
    }

    // Both builders share one type and differ only by name, so a plain get<NotificationBuilder>()
    // with no qualifier matches neither.
    single<NotificationBuilder>(named("sendbird_courierchat")) {
        CourierChatNotificationBuilderImpl()
    }

    // A factory builds a new instance on every get(), unlike the single definitions, which are
    // shared.
    factory<INotificationSharedPreferences> {
        NotificationSharedPreferences(get())
    }

    single<PusherFactory> {
        PusherFactoryImpl()
    }

    factory<INotificationRepository> {
        NotificationRepository(get(), get())
    }

    single<CustomerNotificationService> { CustomerNotificationServiceImpl(get(), get(), get()) }
    // Permissions resolves to the PermissionsImpl singleton below
    single<Permissions> { get<PermissionsImpl>() }
    // Registering the concrete type as well means a lookup by either type yields this one
    // instance.
    single<PermissionsImpl> { PermissionsImpl(get()) }
    single<ActivityProviderImpl> { ActivityProviderImpl() }
}

private val notificationViewModelModule = module {

    viewModel<INotificationRationaleViewModel> {
        NotificationRationaleViewModel(get(), get())
    }

    // The third argument is resolved with the Names.androidMain qualifier, not by type alone.
    viewModel<NotificationReceiverViewModel> {
        NotificationReceiverViewModelImpl(get(), get(), get(Names.androidMain))
    }
}

/**
 * Loading this module also loads both private modules through includes.
 */
val notificationModule = module {
    includes(notificationDataModule, notificationViewModelModule)
}
